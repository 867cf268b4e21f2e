/*
 * Binds a list of WifiBean items into WiFiItemView rows and passes row clicks to a callback set by
 * the caller. It can also cap how many rows are shown.
 */
package com.lorvirex.xxy.wifi

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirex.xxy.wifi.model.WifiBean
import com.lorvirex.xxy.wifi.view.WiFiItemView

class WiFiAdapter(var wfList: List<WifiBean>) : RecyclerView.Adapter<WiFiAdapter.Holder>() {

    /**
     * setOnItemClick must run before any row is clicked, since reading an unset lateinit throws.
     */
    private lateinit var block: (WifiBean, Int) -> Unit
    var showOnlyCount = true
    private var count = 10

    override fun getItemCount(): Int {
        // With the cap on and count 10, 25 networks show 10 rows and 4 networks show 4.
        return if (showOnlyCount) minOf(count, wfList.size) else wfList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(WiFiItemView(parent.context))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.mView.setOnClickListener {
            // Uses the position captured at bind time.
            block(wfList[position], position)
        }
        holder.setData(wfList[position])
    }

    /**
     * Only swaps the list; the caller must notify the adapter for the rows to refresh.
     */
    fun setNewData(wfList: List<WifiBean>) {
        this.wfList = wfList
    }

    fun setOnItemClick(block: (WifiBean, Int) -> Unit) {
        this.block = block
    }

    fun showOnlyCount(showOnlyCount: Boolean, count: Int) {
        this.showOnlyCount = showOnlyCount
        this.count = count
        notifyDataSetChanged()
    }

    class Holder(var mView: WiFiItemView) : RecyclerView.ViewHolder(mView) {
        fun setData(wifiBean: WifiBean) {
            mView.setData(wifiBean)
        }
    }

}
