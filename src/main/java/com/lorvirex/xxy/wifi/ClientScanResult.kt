/*
 * Mutable holder for one client's IP, hardware address, device name and vendor, all nullable.
 */
package com.lorvirex.xxy.wifi

data class ClientScanResult(
    var ipAddr: String?,
    var hwAddr: String?,
    var device: String?,
    var vendor: String?
)
