/*
 * Share-list row that inflates its layout and shows only a four-step signal icon and the SSID.
 * There are no state icons, unlike the plain Wi-Fi row.
 */
package com.lorvirex.xxy.wifi.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.lorvirex.xxy.R
import com.lorvirex.xxy.wifi.WiFiAdmin
import com.lorvirex.xxy.wifi.model.WifiBean

import kotlinx.android.synthetic.main.layout_wifi_share_item.view.*

class WiFiShareItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private fun initView() {
        inflate(context, R.layout.layout_wifi_share_item, this)
    }

    companion object {
        /**
         * Four entries, indexed by returnShareWifiLevel, so that result must lie in 0 to 3.
         */
        val levelIds = mutableListOf(
            R.drawable.connect_locked_signal_level_0,
            R.drawable.connect_locked_signal_level_1,
            R.drawable.connect_locked_signal_level_2,
            R.drawable.connect_locked_signal_level_3
        )
    }

    init {
        initView()
    }

    // Only the level icon and SSID are set, so the row has no state to reset between bindings.
    fun setData(item: WifiBean) {
        wifi_item_level.setImageResource(levelIds[WiFiAdmin.returnShareWifiLevel(item.scanResult)])
        wifi_item_ssid.text = item.scanResult?.SSID
    }

}
