/*
 * Builds the toolbox screen as one vertical list. It sets the top bar title and gives the
 * RecyclerView a linear layout. It registers DataModel with a MultiTypeAdapter, using a linker
 * that picks a row delegate from each item's type. It then fills the list with
 * ToolsDataProvider.data.
 */
package com.lorvirex.xxy.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.qmuiteam.qmui.widget.QMUITopBar
import com.lorvirex.xxy.R
import com.lorvirex.xxy.model.DataModel
import com.lorvirex.xxy.model.ToolsDataProvider

class AppFragment: Fragment(R.layout.fragment_app) {
    private  val adapter = MultiTypeAdapter()
    companion object {
        // These codes are matched against DataModel.type in the linker below, so each data item's
        // type must be one of them.
        const val TYPE_SECTION = 0
        const val TYPE_NET_TOOLS = 1
        const val TYPE_SECURITY_TOOLS = 2
        const val TYPE_PERFORMANCE_TOOLS = 3
        const val TYPE_LIFE_TOOLS = 4
        const val TYPE_SPACE = 5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("工具箱")
        requireView().findViewById<RecyclerView>(R.id.app_list).layoutManager = LinearLayoutManager(activity)
        // Registers one item class against several delegates, so the linker has to choose a
        // delegate for every item.
        adapter.register(DataModel::class).to(
                SectionViewDelegate(),
                NetToolViewDelegate(),
                SecurityToolViewDelegate(),
                PerformanceToolViewDelegate(),
                LifeToolViewDelegate(),
                AdItemDelegate(),
                SpaceItemDelegate()).withKotlinClassLinker { _, entity ->
            when (entity.type) {
                // For example, an item with type 3 is drawn by PerformanceToolViewDelegate. A type
                // outside 0 to 5, such as 6, throws IllegalArgumentException while the list is
                // being bound.
                TYPE_SECTION -> SectionViewDelegate::class
                TYPE_NET_TOOLS -> NetToolViewDelegate::class
                TYPE_SECURITY_TOOLS -> SecurityToolViewDelegate::class
                TYPE_PERFORMANCE_TOOLS -> PerformanceToolViewDelegate::class
                TYPE_LIFE_TOOLS -> LifeToolViewDelegate::class
                TYPE_SPACE -> SpaceItemDelegate::class
                else -> throw IllegalArgumentException("未知的类型，type=" + entity.type)
            }
        }
        // Attached only after registration, so the first bind already finds a delegate for every
        // type.
        requireView().findViewById<RecyclerView>(R.id.app_list).adapter = adapter
        // Replaces the whole item list, and notifyDataSetChanged then redraws every row because no
        // finer change is reported.
        adapter.items = ToolsDataProvider.data
        adapter.notifyDataSetChanged()
    }
}
