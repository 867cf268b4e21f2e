package com.lorvirex.xxy.view

import android.content.Context
import android.view.View

/** A 10dp gap between groups of the older toolbox list. */
class SpaceView(context: Context) : View(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (10 * resources.displayMetrics.density).toInt())
    }
}
