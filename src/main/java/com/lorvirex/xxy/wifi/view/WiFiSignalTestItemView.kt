/*
 * Signal-test row showing the SSID, a four-step level icon, the raw dBm value and a Chinese
 * strength label bucketed from that value.
 */
package com.lorvirex.xxy.wifi.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.lorvirex.xxy.R
import com.lorvirex.xxy.util.show
import com.lorvirex.xxy.wifi.WiFiAdmin
import com.lorvirex.xxy.wifi.model.WifiBean

import kotlinx.android.synthetic.main.layout_wifi_signal_test_item.view.*

class WiFiSignalTestItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private fun initView() {
        inflate(context, R.layout.layout_wifi_signal_test_item, this)
    }

    companion object {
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

    fun setData(item: WifiBean) {
        wifi_item_level.setImageResource(levelIds[WiFiAdmin.returnShareWifiLevel(item.scanResult)])
        wifi_item_ssid.text = item.scanResult?.SSID
        // Appends a slash so the label that follows reads e.g. "-55dBm/强".
        wifi_dbm.show("${item.dBm}dBm/")
        // The label means very strong, strong or weak. Values of -40 or more give 极强, values from
        // -60 up to -41 give 强, and anything below gives 弱; for example -60 maps to 强 and -61 to
        // 弱.
        wifi_dbm_status.show(when {
            item.dBm >= -40 -> "极强"
            item.dBm < -40 && item.dBm >= -60 -> "强"
            else -> "弱"
        })
    }

}
