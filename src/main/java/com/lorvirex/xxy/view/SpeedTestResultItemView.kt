/*
 * Shows one speed test row: setData copies the icon and title from a SpeedTest and then chooses
 * which status and ping widgets are visible. The ping value drives two states. While the test is
 * running, the loading indicator is shown and started. When it has finished, the indicator is
 * stopped and the ping label is shown, so calling setData again switches between these states.
 */
package com.lorvirex.xxy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.model.SpeedTest
import com.lorvirex.xxy.util.hide
import com.lorvirex.xxy.util.show
import kotlinx.android.synthetic.main.item_speed_test_result.view.*

class SpeedTestResultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_speed_test_result, this)
    }

    fun setData(speedTest: SpeedTest) {
        str_icon.setImageResource(speedTest.icon)
        str_title.setText(speedTest.title)
        // The status label is hidden only when status equals this fixed placeholder string; any
        // other value is passed to the label.
        if (speedTest.status == "未知") {
            str_status.hide()
        } else {
            str_status.show()
            str_status.show(speedTest.status)
        }
        // A ping of -1 means the measurement is still running
        if (speedTest.ping == -1) {
            str_ping.hide()
            str_loading.show()
            str_loading.start()
        } else {
            // The indicator is stopped before it is hidden, so a row that moves from running to
            // finished leaves no indicator running.
            str_loading.stop()
            str_loading.hide()
            str_ping.show()
            // A failed ping (negative) shows no number beside its status.
            str_ping.show(speedTest.ping.takeIf { it >= 0 }?.toString())
        }
    }
}
