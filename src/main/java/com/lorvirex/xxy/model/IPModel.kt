/*
 * Mutable ip and name strings, and data class equality compares both.
 */
package com.lorvirex.xxy.model

data class IPModel(var ip:String,var name:String)
