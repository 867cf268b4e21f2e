/*
 * Binds ClientScanResult entries into the given row layout. BaseQuickAdapter inflates the rows and
 * calls convert once for each item.
 */
package com.lorvirex.xxy.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvirex.xxy.R
import com.lorvirex.xxy.wifi.ClientScanResult

/**
 * Each row shows the device's IP, MAC and maker.
 */
class ClientAdapter(layoutResId: Int, data: MutableList<ClientScanResult>?) : BaseQuickAdapter<ClientScanResult, BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder, item: ClientScanResult) {
        // setText returns the holder, so the three fields are set in one chain.
        helper.setText(R.id.device_ip, item.ipAddr)
            .setText(R.id.device_mac, item.hwAddr)
            .setText(R.id.device_vendor, item.vendor)
    }
}
