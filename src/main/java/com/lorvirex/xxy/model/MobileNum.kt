/*
 * Six read-only strings, including areacode and zip, which are kept as text.
 */
package com.lorvirex.xxy.model

data class MobileNum(
    val areacode: String,
    val card: String,
    val city: String,
    val company: String,
    val province: String,
    val zip: String
)
