package com.lorvirex.xxy.binding

import android.view.View

object BindingAdapters {
    /** Shows the view when [show], else removes it from the layout. */
    @JvmStatic
    fun showHide(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
