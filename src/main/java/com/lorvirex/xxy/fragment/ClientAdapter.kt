package com.lorvirex.xxy.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvirex.xxy.wifi.ClientScanResult

/**
 * convert sets no views, so each row shows item_device exactly as inflated.
 */
class ClientAdapter(layoutResId: Int, data: MutableList<ClientScanResult>?) : BaseQuickAdapter<ClientScanResult, BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder, item: ClientScanResult) {

    }
}
