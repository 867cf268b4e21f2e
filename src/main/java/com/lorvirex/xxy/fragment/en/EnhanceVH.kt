/*
 * Fills one item view from a Data row, casting both the view and the payload by row type; the
 * adapter builds the matching view class for each type, so the casts line up.
 */
package com.lorvirex.xxy.fragment.en

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorvirex.xxy.model.Data
import com.lorvirex.xxy.model.EnhanceBean
import com.lorvirex.xxy.widget.EnhanceContentView
import com.lorvirex.xxy.widget.EnhanceTagView

class EnhanceVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun initView(data: Data) {
        // Rows of any other type are left unbound.
        when (data.type) {
            EnhanceAdapter.TAG -> (itemView as EnhanceTagView).setData(
                data.data as EnhanceBean
            )
            EnhanceAdapter.CONTENT -> (itemView as EnhanceContentView).setData(
                data.data as EnhanceBean
            )
        }
    }

}
