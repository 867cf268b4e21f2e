/*
 * Binds each IPModel to an item_ip_layout row, putting name into ip_name and ip into ip_address.
 * BaseQuickAdapter calls convert for each row it displays.
 */
package com.lorvirex.xxy.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvirex.xxy.R
import com.lorvirex.xxy.model.IPModel

/**
 * One row per device found: its label, then its address.
 */
class IPAdapter(data: MutableList<IPModel>) :
    BaseQuickAdapter<IPModel, BaseViewHolder>(R.layout.item_ip_layout, data) {

    override fun convert(holder: BaseViewHolder, item: IPModel) {
        holder.setText(R.id.ip_name, item.name)
            .setText(R.id.ip_address, item.ip)
    }
}
