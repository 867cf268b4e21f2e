/*
 * Supplies a full-width, wrap-height SpaceView for a list row. Binding does nothing, so the row's
 * DataModel data is never read and every such row looks the same whatever it carries.
 */
package com.lorvirex.xxy.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.drakeet.multitype.ViewDelegate
import com.lorvirex.xxy.model.DataModel
import com.lorvirex.xxy.view.SpaceView

class SpaceItemDelegate: ViewDelegate<DataModel, SpaceView>() {
    override fun onCreateView(context: Context): SpaceView {
        val view = SpaceView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return  view
    }

    override fun onBindView(view: SpaceView, item: DataModel) {

    }
}
