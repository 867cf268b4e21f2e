package com.lorvirex.xxy.fragment

import android.content.Context
import android.widget.FrameLayout
import com.drakeet.multitype.ViewDelegate
import com.lorvirex.xxy.model.DataModel

/** An ad row of the older toolbox list: an empty frame (AppFragment's linker never picks it). */
class AdItemDelegate : ViewDelegate<DataModel, FrameLayout>() {
    override fun onCreateView(context: Context): FrameLayout = FrameLayout(context)

    override fun onBindView(view: FrameLayout, item: DataModel) {
    }
}
