package com.lorvirex.xxy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.model.SpeedTest
import kotlinx.android.synthetic.main.item_speed_test.view.*

/**
 * One app of the speed test grid: icon, title and a check mark; a tap checks or unchecks it.
 */
class SpeedTestItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_speed_test, this)
    }

    fun setData(speedTest: SpeedTest) {
        st_icon.setImageResource(speedTest.icon)
        st_title.text = speedTest.title
        st_check.isChecked = speedTest.checked
        setOnClickListener {
            speedTest.checked = !speedTest.checked
            st_check.isChecked = speedTest.checked
        }
    }
}
