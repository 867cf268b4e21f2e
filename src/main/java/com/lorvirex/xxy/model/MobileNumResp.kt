/*
 * Same shape as IPResp, but it carries one MobileNum result instead.
 */
package com.lorvirex.xxy.model

data class MobileNumResp(
    val reason: String,
    val resultcode: String,
    val result: MobileNum
)
