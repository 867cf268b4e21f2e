package com.lorvirex.xxy.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.drakeet.multitype.ViewDelegate
import com.lorvirex.xxy.model.DataModel
import com.lorvirex.xxy.model.Tool
import com.lorvirex.xxy.view.SecurityToolsGridView

/**
 * Shows a DataModel holding a tool list as a grid that spans the full width and wraps its content
 * in height.
 */
class SecurityToolViewDelegate : ViewDelegate<DataModel, SecurityToolsGridView>() {
    override fun onCreateView(context: Context): SecurityToolsGridView {
        val grid = SecurityToolsGridView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        grid.layoutParams = layoutParams
        return grid
    }

    override fun onBindView(view: SecurityToolsGridView, item: DataModel) {
        // Only the list type is checked at runtime. Elements are assumed to be Tool, and
        // null or non-list data throws here.
        view.grid = item.data as MutableList<Tool>
    }
}
