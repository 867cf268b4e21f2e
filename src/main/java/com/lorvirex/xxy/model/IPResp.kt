/*
 * Wraps one IPSearch result with the reason and resultcode strings.
 */
package com.lorvirex.xxy.model

data class IPResp(
    val reason: String,
    val resultcode: String,
    val result: IPSearch
)
