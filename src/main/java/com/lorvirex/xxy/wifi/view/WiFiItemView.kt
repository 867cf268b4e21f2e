/*
 * Three Android list-row views share one pattern: each inflates its own layout in init, then a
 * setData call fills the synthetic view references. This one is a Wi-Fi row with a signal icon, an
 * SSID and at most one of three state icons. The state icons are driven either by WifiBean flags
 * or by a numeric StateModel state.
 */
package com.lorvirex.xxy.wifi.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.lorvirex.xxy.R
import com.lorvirex.xxy.wifi.WiFiAdmin
import com.lorvirex.xxy.wifi.model.StateModel
import com.lorvirex.xxy.wifi.model.WifiBean

import kotlinx.android.synthetic.main.layout_wifi_item.view.*

class WiFiItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private fun initView() {
        inflate(context, R.layout.layout_wifi_item, this)
    }

    companion object {
        /**
         * Three drawables, so the index from returnWifiLevel or StateModel.level must be 0 to 2 or
         * the lookup throws IndexOutOfBoundsException.
         */
        val levelIds = mutableListOf(R.drawable.ic_wifi_level_1, R.drawable.ic_wifi_level_2, R.drawable.ic_wifi_level_3)
    }

    // Inflation runs at construction so the synthetic view fields exist before any setData call.
    init {
        initView()
    }

    // All state icons are hidden first, so a reused row never keeps a stale icon; the when order
    // gives isConnecting precedence over isConnected, then isNeedPassword.
    fun setData(item: WifiBean) {
        wifi_item_level.setImageResource(levelIds[WiFiAdmin.returnWifiLevel(item.scanResult)])
        wifi_item_state_lock.visibility = View.GONE
        wifi_item_state_available.visibility = View.GONE
        wifi_item_state_ok.visibility = View.GONE
        // A null scanResult leaves the SSID text null.
        wifi_item_ssid.text = item.scanResult?.SSID

        when {
            item.isConnecting -> wifi_item_state_ok.visibility = View.VISIBLE
            item.isConnected -> wifi_item_state_available.visibility = View.VISIBLE
            item.isNeedPassword -> wifi_item_state_lock.visibility = View.VISIBLE
        }
    }

    fun setData(data: StateModel) {
        wifi_item_level.setImageResource(levelIds[data.level])
        wifi_item_ssid.text = data.ssid
        wifi_item_state_lock.visibility = View.GONE
        wifi_item_state_available.visibility = View.GONE
        wifi_item_state_ok.visibility = View.GONE
        // Code 1 shows the ok icon and 2 the available icon; any other value, including 0 or
        // negatives, shows the lock.
        when (data.state) {
            1 -> wifi_item_state_ok.visibility = View.VISIBLE
            2 -> wifi_item_state_available.visibility = View.VISIBLE
            else -> wifi_item_state_lock.visibility = View.VISIBLE
        }
    }

}
