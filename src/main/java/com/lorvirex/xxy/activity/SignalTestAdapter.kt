/*
 * Shows a list of WifiBean entries in a RecyclerView, with each row a WiFiSignalTestItemView that
 * receives its bean when bound.
 */
package com.lorvirex.xxy.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirex.xxy.wifi.model.WifiBean
import com.lorvirex.xxy.wifi.view.WiFiSignalTestItemView

class SignalTestAdapter(var wfList: MutableList<WifiBean>) :
    RecyclerView.Adapter<SignalTestAdapter.Holder>() {

    class Holder(var mView: WiFiSignalTestItemView) : RecyclerView.ViewHolder(mView) {
        fun setData(wifiBean: WifiBean) {
            mView.setData(wifiBean)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(WiFiSignalTestItemView(parent.context))
    }

    override fun getItemCount(): Int {
        return wfList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Items are clickable but clicks do nothing
        holder.mView.setOnClickListener { _: View ->

        }
        // The position indexes wfList directly, so the list must not shrink unless the adapter is
        // told.
        holder.setData(wfList.get(position))
    }

    /**
     * Only swaps the list reference and sends no notify call, so rows show the new data only after
     * the adapter is notified.
     */
    fun setNewData(wfList: MutableList<WifiBean>) {
        this.wfList = wfList
    }

}
