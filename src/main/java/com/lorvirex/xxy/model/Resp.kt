/*
 * Generic single-payload wrapper; out T makes Resp<News> usable as Resp<Any>.
 */
package com.lorvirex.xxy.model

data class Resp<out T>(
        val data: T
)
