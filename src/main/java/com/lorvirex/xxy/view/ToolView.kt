/*
 * Shows one tool tile with an icon and title, and opens the matching screen when tapped.
 * setNetTool fills the views and installs a click listener that captures the given Tool. Each new
 * bind replaces the previous listener, so a reused view always follows its latest item. The tap
 * maps the tool id to an activity and adds an extra only for the speed test ids.
 */
package com.lorvirex.xxy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.IPSearchActivity
import com.lorvirex.xxy.activity.MobileNumActivity
import com.lorvirex.xxy.activity.MultiSpeedTestActivity
import com.lorvirex.xxy.activity.SystemInfoActivity
import com.lorvirex.xxy.model.Tool
import com.lorvirex.xxy.util.show
import com.lorvirex.xxy.util.anko.Internals
import kotlinx.android.synthetic.main.item_tool.view.*

class ToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_tool, this)
    }
    fun setNetTool(tool: Tool) {
        tool_icon.setImageResource(tool.icon)
        tool_title.show(tool.title)
        setOnClickListener {
            // Opens the screen that belongs to the tool id
            when (tool.id) {
                // Ids 15 to 18 all open the same speed test screen and differ only in the
                // TYPE_TEST extra, TYPE_GAME to TYPE_VIDEO.
                15 -> {
                    // The extra is a single key-value pair, built with to and handed over inside
                    // an array.
                    Internals.internalStartActivity(
                        context, MultiSpeedTestActivity::class.java,
                        arrayOf(MultiSpeedTestActivity.TYPE_TEST to MultiSpeedTestActivity.TYPE_GAME)
                    )
                }
                16 -> {
                    Internals.internalStartActivity(
                        context, MultiSpeedTestActivity::class.java,
                        arrayOf(MultiSpeedTestActivity.TYPE_TEST to MultiSpeedTestActivity.TYPE_ZB)
                    )
                }
                17 -> {
                    Internals.internalStartActivity(
                        context, MultiSpeedTestActivity::class.java,
                        arrayOf(MultiSpeedTestActivity.TYPE_TEST to MultiSpeedTestActivity.TYPE_HB)
                    )
                }
                18 -> {
                    Internals.internalStartActivity(
                        context, MultiSpeedTestActivity::class.java,
                        arrayOf(MultiSpeedTestActivity.TYPE_TEST to MultiSpeedTestActivity.TYPE_VIDEO)
                    )
                }
                // Ids 19, 20 and 11 open their screens with no extras, passed as an empty array.
                19 -> {
                    Internals.internalStartActivity(context, MobileNumActivity::class.java, emptyArray())
                }
                20 -> {
                    Internals.internalStartActivity(context, IPSearchActivity::class.java, emptyArray())
                }
                11 -> {
                    Internals.internalStartActivity(context, SystemInfoActivity::class.java, emptyArray())
                }
            }
        }
    }
}
