/*
 * Extension helpers that set a View's visibility, or set a TextView's text with null and empty
 * input handled.
 */
package com.lorvirex.xxy.util

import android.text.TextUtils
import android.view.View
import android.widget.TextView

/**
 * 定义扩展函数
 */
/**
 * View的隐藏和显示
 */
fun View.hide() {
    // INVISIBLE keeps the view's layout space, while gone() frees it.
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * TextView的可视性操作
 */
fun TextView.show(text: String?) {
    // Null or empty input clears the text, and visibility is left as it is.
    if (text.isNullOrEmpty()) {
        this.text = ""
    } else {
        this.text = text
    }
}

fun TextView.showOrInvisible(content: String?) {
    // Null or empty content clears the text and hides the view but keeps its space.
    if (!TextUtils.isEmpty(content)) {
        visibility = View.VISIBLE
        text = content
    } else {
        text = ""
        visibility = View.INVISIBLE
    }
}
