/*
 * Read-only holder of three string lists, kept apart as download, ping and upload.
 */
package com.lorvirex.xxy.model

data class AddressBean(
    val download: List<String>,
    val ping: List<String>,
    val upload: List<String>
)
