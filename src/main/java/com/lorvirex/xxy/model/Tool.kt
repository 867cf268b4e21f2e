/*
 * Tool entry: id, icon resource, title and a mutable description, empty by default.
 */
package com.lorvirex.xxy.model

data class Tool(val id: Int, val icon: Int, val title: String, var desc: String = "")
