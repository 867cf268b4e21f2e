/*
 * Creates a full-width, wrap-height SectionView for a list row and binds it by casting the row's
 * DataModel data to Section and assigning it as the view's title; data that is not a Section
 * throws on bind.
 */
package com.lorvirex.xxy.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.drakeet.multitype.ViewDelegate
import com.lorvirex.xxy.model.DataModel
import com.lorvirex.xxy.model.Section
import com.lorvirex.xxy.view.SectionView

class SectionViewDelegate : ViewDelegate<DataModel, SectionView>() {
    override fun onCreateView(context: Context): SectionView {
        val view = SectionView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return view
    }

    override fun onBindView(view: SectionView, item: DataModel) {
        view.title = item.data as Section
    }
}
