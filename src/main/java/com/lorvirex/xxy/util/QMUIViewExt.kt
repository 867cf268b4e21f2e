/*
 * Makes the view visible and starts it, or stops it and hides it.
 */
package com.lorvirex.xxy.util

import android.view.View
import com.qmuiteam.qmui.widget.QMUILoadingView

fun QMUILoadingView.showLoading(){
    visibility = View.VISIBLE
    start()
}

fun QMUILoadingView.hideLoading(){
    stop()
    visibility = View.GONE
}
