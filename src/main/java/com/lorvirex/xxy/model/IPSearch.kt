/*
 * Four read-only strings for location and Isp, with names starting uppercase as written.
 */
package com.lorvirex.xxy.model

data class IPSearch(
    val City: String,
    val Country: String,
    val Isp: String,
    val Province: String
)
