/*
 * Feeds a RecyclerView with Data rows, building a tag view or a content view from each row's type
 * and handing the row to EnhanceVH to fill it. Rows live in the public data list, and addData
 * appends one and announces it at the new last index; code that changes data directly must send
 * its own notify call.
 */
package com.lorvirex.xxy.fragment.en

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvirex.xxy.model.Data
import com.lorvirex.xxy.widget.EnhanceContentView
import com.lorvirex.xxy.widget.EnhanceTagView

class EnhanceAdapter(private val context: Context) :
        RecyclerView.Adapter<EnhanceVH>() {

    companion object {
        const val TAG = 0
        const val CONTENT = 1
    }

    val data: MutableList<Data> = mutableListOf()

    override fun getItemViewType(position: Int): Int {
        // The row's own type field is the view type, so only TAG or CONTENT rows get a view that
        // EnhanceVH can fill.
        return data[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnhanceVH {
        return when (viewType) {
            TAG -> EnhanceVH(
                    EnhanceTagView(
                            context
                    )
            )
            CONTENT -> EnhanceVH(
                    EnhanceContentView(
                            context
                    )
            )
            else -> EnhanceVH(View(context))
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: EnhanceVH, position: Int) {
        holder.initView(data[position])
    }

    /**
     * Appends a row and notifies its insertion; call it on the main thread.
     */
    fun addData(data: Data) {
        this.data.add(data)
        // With 3 rows before the add, size becomes 4 and position 3 is announced.
        notifyItemInserted(this.data.size - 1)
    }

}
