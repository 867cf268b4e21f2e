/*
 * A bold 16sp header text; setting title copies the Section's title into the text.
 */
package com.lorvirex.xxy.view

import android.content.Context
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import com.lorvirex.xxy.model.Section

/** A Section's header row of the older toolbox list. */
class SectionView(context: Context) : AppCompatTextView(context) {
    var title: Section = Section("")
        set(value) {
            field = value
            text = value.title
        }

    init {
        // 12dp in pixels, truncated: at density 2.0 it is 24px, with 12px at the bottom.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding / 2)
        textSize = 16f
        setTypeface(typeface, Typeface.BOLD)
    }
}
