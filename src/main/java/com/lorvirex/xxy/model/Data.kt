/*
 * Pairs an integer type tag with an untyped payload that readers must cast.
 */
package com.lorvirex.xxy.model

data class Data(val type: Int, val data: Any)
