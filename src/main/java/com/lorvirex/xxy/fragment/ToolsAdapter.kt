/*
 * Binds each item as a drawable resource id, which convert casts to Int and loads with Glide into
 * ic_tool. The delegate set in init picks view types; only type 1 gets an image.
 */
package com.lorvirex.xxy.fragment

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvirex.xxy.R

class ToolsAdapter(data: MutableList<Any?>) :
    BaseDelegateMultiAdapter<Any?, BaseViewHolder>(data) {
    init {
        setMultiTypeDelegate(MyMultiTypeDelegate())
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // A null or non-numeric item throws here.
        val id: Int = (item as Number).toInt()
        convert(holder, id)
    }

    protected fun convert(holder: BaseViewHolder, id: Int) {
        when (holder.itemViewType) {
            1 -> Glide.with(context).load(id)
                .into(holder.getView<ImageView>(R.id.ic_tool))
        }
    }
}
