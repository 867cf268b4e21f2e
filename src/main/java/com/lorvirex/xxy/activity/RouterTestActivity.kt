/*
 * Shows the current Wi-Fi connection's details and measures delay to its gateway once location
 * permission is granted. Each grant, on creation or on a test tap, snapshots WifiInfo and DhcpInfo
 * and calls setWiFiInfo. setWiFiInfo fills the static fields at once, pings the gateway three
 * times on a background thread, and posts the average and jitter back on the UI thread.
 */
package com.lorvirex.xxy.activity

import android.Manifest
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import com.rxjava.rxlife.RxLife
import com.tbruyelle.rxpermissions2.RxPermissions
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.util.hideLoading
import com.lorvirex.xxy.util.show
import com.lorvirex.xxy.util.showLoading
import com.lorvirex.xxy.util.toast
import com.lorvirex.xxy.util.LogUtil
import com.lorvirex.xxy.util.NetworkSpeedHelper
import com.lorvirex.xxy.wifi.NetworkUtils
import kotlinx.android.synthetic.main.activity_router_test.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class RouterTestActivity : BaseActivity() {

    /**
     * Set on every check, before the permission request; wifiInfo and dhcpInfo are read by
     * setWiFiInfo, so they must be assigned before it runs.
     */
    private lateinit var wifiManager: WifiManager
    private lateinit var wifiInfo: WifiInfo
    private lateinit var dhcpInfo: DhcpInfo
    private var networkSpeedHelper: NetworkSpeedHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_router_test)
        AdSdk.getInstance().showNewInter(this)
        router_test_top_bar.setTitle("路由器检测")
        router_test_top_bar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        this.checkBeforeGetWiFiInfo()
        rt_test.setOnClickListener {
            this.checkBeforeGetWiFiInfo()
        }
    }

    private fun checkBeforeGetWiFiInfo() {

        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The subscriber gets true only when both location permissions are granted, and the
        // subscription follows this activity's lifecycle on the main thread.
        RxPermissions(this)
            .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .`as`(RxLife.asOnMain(this))
            .subscribe {
                if (it) {
                    rt_loading.showLoading()
                    wifiInfo = wifiManager.connectionInfo
                    dhcpInfo = wifiManager.dhcpInfo
                    setWiFiInfo()
                } else {
                    toast("需要您授予权限才能获取 WiFi 信息")
                }
            }
    }

    private fun setWiFiInfo() {

        rt_router_name.show(wifiInfo.ssid)
        rt_sign_db.show(wifiInfo.rssi.toString())
        // TODO 解析安全性
        rt_safe.show("中")
        // TODO 解析厂商信息
        rt_vendor.show("未知")
        // TODO 解析路由器类型
        rt_type.show("未知")
        // Ping Ip
        val gateway = dhcpInfo.gateway
        // Pinging blocks, so it runs off the main thread; the extra 1.5 s sleep keeps the loading
        // indicator visible before the results appear.
        doAsync {
            val delays = pingIP(NetworkUtils.intToInetAddress(gateway).hostAddress)
            Thread.sleep(1500)
            uiThread {
                rt_ping.show("Ping：" + delays[0] + "ms")
                rt_dd.show("抖动：" + delays[1] + "ms")
                rt_lost.show("丢包：" + 0)
                rt_loading.hideLoading()
            }
        }
    }

    private fun pingIP(ip: String): Array<Int> {
        // Created on the first ping and reused by later tests.
        if (networkSpeedHelper == null) {
            networkSpeedHelper = NetworkSpeedHelper(this)
        }
        val ips = listOf(ip, ip, ip)
        val list: MutableList<Int> = ArrayList()
        var average = -1
        var sum = 0

        // Empty replies are skipped, so the average divides only by successful attempts: replies
        // 12, empty and 18 give a sum of 30 over 2, an average of 15.
        for (address in ips) {
            val delay = networkSpeedHelper!!.ping(address)
            if (delay.isNotEmpty()) sum += delay.toInt()
            if (delay.isNotEmpty()) {
                list.add(delay.toInt())
                LogUtil.e("delay=" + delay.toInt())
                // Divides by the attempts that returned a delay.
                average = sum / list.size
            }
        }
        // 最大值 - 最小值 = 抖动
        list.sortDescending()
        // Jitter is the largest delay minus the smallest, 18 − 12 = 6 in that example; with no
        // replies the result is an average of −1 and a jitter of 0.
        return arrayOf(average, (list.firstOrNull() ?: 0) - (list.lastOrNull() ?: 0))
    }
}
