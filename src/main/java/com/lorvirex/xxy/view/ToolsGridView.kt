/*
 * Lays out a group of Tool cells in a grid with a fixed column count, each cell bound by
 * ToolDelegate through one MultiTypeAdapter. Subclasses fix the columns (5 for network, 4 for the
 * rest) and pass a list to show, either through a setGrid method or through a grid property that
 * also keeps the list.
 */
package com.lorvirex.xxy.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvirex.xxy.model.Tool

/**
 * A group of the older toolbox list (AppFragment): its Tool cells in columns, each a ToolView
 * through ToolDelegate.
 */
open class ToolsGridView(context: Context, columns: Int) : RecyclerView(context) {
    private val tools = MultiTypeAdapter()

    init {
        layoutManager = GridLayoutManager(context, columns)
        // Off, so the grid does not take part in nested scrolling inside an outer scrolling list.
        isNestedScrollingEnabled = false
        tools.register(ToolDelegate())
        adapter = tools
    }

    protected fun show(grid: MutableList<Tool>) {
        tools.items = grid
        // Rebinds every cell, since the whole list may have been swapped.
        tools.notifyDataSetChanged()
    }
}

class NetToolsGridView(context: Context) : ToolsGridView(context, 5) {
    fun setGrid(grid: MutableList<Tool>) = show(grid)
}

class SecurityToolsGridView(context: Context) : ToolsGridView(context, 4) {
    var grid: MutableList<Tool> = mutableListOf()
        set(value) {
            field = value
            show(value)
        }
}

class PerformanceToolsGridView(context: Context) : ToolsGridView(context, 4) {
    var grid: MutableList<Tool> = mutableListOf()
        set(value) {
            field = value
            show(value)
        }
}

class LifeToolsGridView(context: Context) : ToolsGridView(context, 4) {
    fun setGrid(grid: MutableList<Tool>) = show(grid)
}
