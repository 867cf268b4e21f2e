package com.lorvirex.xxy.fragment

import android.content.Context
import android.widget.FrameLayout

import com.drakeet.multitype.ViewDelegate
import com.lorvirex.xxy.model.DataModel
import com.lorvirex.xxy.model.Tool
import com.lorvirex.xxy.view.LifeToolsGridView

class LifeToolViewDelegate : ViewDelegate<DataModel, LifeToolsGridView>() {
    override fun onCreateView(context: Context): LifeToolsGridView {
        val grid = LifeToolsGridView(context)
        grid.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return grid
    }
    override fun onBindView(view: LifeToolsGridView, item: DataModel) {
        // item.data must hold Tool values. The cast is unchecked, so a list of another element type
        // is not caught here.
        view.setGrid(item.data as MutableList<Tool>)

    }


}
