/*
 * Same shape as Data: an integer type plus an Any payload, unchecked.
 */
package com.lorvirex.xxy.model

data class DataModel(
    val type: Int,
    val data: Any
)
