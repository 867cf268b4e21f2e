/*
 * All three fields are nullable, and num and enhanced can change after construction.
 */
package com.lorvirex.xxy.model

data class EnhanceBean(val text: String?, var num: String?, var enhanced: Boolean?)
