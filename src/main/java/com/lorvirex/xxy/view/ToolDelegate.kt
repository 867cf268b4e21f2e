/*
 * Connects Tool items to ToolView in a MultiType list: onCreateView builds a bare ToolView that
 * wraps its content, and onBindView passes each bound Tool to setNetTool, which sets both its
 * content and its tap target.
 */
package com.lorvirex.xxy.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drakeet.multitype.ViewDelegate
import com.lorvirex.xxy.model.Tool

class ToolDelegate : ViewDelegate<Tool, ToolView>() {
    override fun onCreateView(context: Context): ToolView {
        return ToolView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindView(view: ToolView, item: Tool) {
        view.setNetTool(item)
    }
}
