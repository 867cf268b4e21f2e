/*
 * Immutable record of three non-null strings: manuf, comment and vendorinfo.
 */
package com.lorvirex.xxy.model

data class VendorBean(val manuf: String, val comment: String, val vendorinfo: String)
