/*
 * Lists nearby Wi-Fi networks sorted by signal strength and rates the area by how many there are.
 * refreshList fetches the ordered list from WiFiAdmin on a background thread. It puts connected or
 * connecting networks ahead of the rest, with each group sorted strongest first. It then replaces
 * the adapter data, the count and the rating on the UI thread.
 */
package com.lorvirex.xxy.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.util.hideLoading
import com.lorvirex.xxy.util.show
import com.lorvirex.xxy.util.showLoading
import com.lorvirex.xxy.wifi.WiFiAdmin
import com.lorvirex.xxy.wifi.model.WifiBean
import kotlinx.android.synthetic.main.activity_signal_test.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SignalTestActivity : BaseActivity() {

    private val wifiList: MutableList<WifiBean> = mutableListOf()
    /**
     * The adapter starts with this empty list; later refreshes swap in new data through
     * setNewData.
     */
    private val wifiAdapter = SignalTestAdapter(wifiList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signal_test)
        AdSdk.getInstance().showNewInter(this)
        st_top_bar.setTitle("信号检测")
        st_top_bar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        rt_test.setOnClickListener { refreshList(1500) }
        st_wifi_list.layoutManager = LinearLayoutManager(this)
        st_wifi_list.adapter = wifiAdapter
        refreshList(1000)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshList(delayMills: Long? = 300) {
        st_loading.showLoading()
        doAsync {
            val orderWifiBeanList = WiFiAdmin.getInstance(this@SignalTestActivity).orderWifiBeanList
            // When a list is already shown and the new scan returns nothing, the old list is kept
            // and only the loading indicator is hidden.
            if (wifiAdapter.wfList.isNotEmpty() && orderWifiBeanList.isEmpty()) {
                uiThread { st_loading.hideLoading() }
                return@doAsync
            }
            if (delayMills != null) {
                Thread.sleep(delayMills)
            }

            val wifiConnected: MutableList<WifiBean> = mutableListOf()
            val wifiNormal: MutableList<WifiBean> = mutableListOf()
            orderWifiBeanList.forEach {
                if (it.isConnected || it.isConnecting) {
                    wifiConnected.add(it)
                } else {
                    wifiNormal.add(it)
                }
            }
            if (wifiConnected.size > 1) {
                // A higher level means a stronger signal, so descending order puts the strongest
                // network first.
                wifiConnected.sortByDescending { it.scanResult!!.level }
            }
            if (wifiNormal.size > 1) {
                wifiNormal.sortByDescending { it.scanResult!!.level }
            }
            uiThread {
                st_loading.hideLoading()
                wifiAdapter.setNewData((wifiConnected + wifiNormal).toMutableList())
                wifiAdapter.notifyDataSetChanged()
                st_wifi_num.show(wifiAdapter.itemCount.toString())
                // The rating depends only on the count: 30 networks give the lowest label, 120 the
                // middle one, and 200 or more the highest.
                val level = when {
                    wifiAdapter.itemCount <= 50 -> "轻度辐射"
                    wifiAdapter.itemCount in 51..199 -> "有辐射"
                    else -> "有较强辐射"
                }
                st_wifi_radiation.show(level)
            }
        }
    }

}
