/*
 * One task item with an image id, a title and a position.
 */
package com.lorvirex.xxy.model

data class TaskData(
        val img:Int,
        val title:String,
        val position:Int
)
