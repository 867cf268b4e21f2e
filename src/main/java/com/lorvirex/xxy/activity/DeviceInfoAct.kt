/*
 * Shows the phone's current Wi-Fi details and a list of addresses found on the local network.
 * onCreate first fills the tips text synchronously through getNetworkInfo, which turns the packed
 * IP integer into text with getWifiIPAddress. It then shows a loading dialog while
 * ScanDeviceTool().scan() runs off the main thread. The scan result comes back on the UI thread,
 * where the dialog is dismissed and each address becomes a numbered row in the RecyclerView.
 */
package com.lorvirex.xxy.activity

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.lorvirex.xxy.R
import com.lorvirex.xxy.adapters.IPAdapter
import com.lorvirex.xxy.model.IPModel
import com.lorvirex.xxy.util.ScanDeviceTool
import java.net.InetAddress
import org.jetbrains.anko.doAsync

class DeviceInfoAct : AppCompatActivity() {

    // 路由器名称
    private var myWifiName: String? = null

    // 本机MAC
    private var myMac: String? = null

    // 本机IP
    private var myIp: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_device_layout)


        findViewById<QMUITopBar>(R.id.top_bar).addLeftBackImageButton().setOnClickListener { finish() }

        getNetworkInfo()

        findViewById<QMUITopBar>(R.id.top_bar).setTitle("设备信息")
        val tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在扫描")
            .create()
        tipDialog.show()


        // doAsync keeps the scan off the main thread; the dialog and views are touched only inside
        // runOnUiThread, because Android allows view changes only on the UI thread.
        doAsync {
            val ipList = ScanDeviceTool().scan()
            runOnUiThread {
                tipDialog.dismiss()
                // Numbering starts at 1, so the first address gets the label "设备1IP地址:" followed
                // by spaces.
                val deviceList =
                    ipList.mapIndexed { index, s ->
                        IPModel(
                            s,
                            "设备" + (index + 1) + "IP地址:     "
                        )
                    }.toMutableList()
                findViewById<RecyclerView>(R.id.device_list).isNestedScrollingEnabled = false
                findViewById<RecyclerView>(R.id.device_list).layoutManager = LinearLayoutManager(this@DeviceInfoAct)
                findViewById<RecyclerView>(R.id.device_list).adapter = IPAdapter(deviceList)
            }
        }
    }

    private fun getNetworkInfo() {
        // If getting the service fails, wifiM stays null, the block below is skipped and tv_tips
        // keeps its layout text.
        var wifiM: WifiManager? = null
        try {
            // 获取WifiM
            wifiM = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        } catch (e: Exception) {
        }

        try {
            if (wifiM != null && wifiM.isWifiEnabled) {
                val wi = wifiM.connectionInfo

                // When rssi equals -200 the IP is not read and myIp stays null, which the string
                // concatenation below prints as "null".
                if (wi.rssi != -200) {
                    // 转成后4个字节
                    myIp = getWifiIPAddress(wi.ipAddress)
                }

                myWifiName = wi.ssid
                myMac = wi.bssid
                val s = "路由器: " + myWifiName + "\n" + "本机IP: " + myIp + "\n" + "本机MAC: " + myMac
                findViewById<TextView>(R.id.tv_tips).text = s
            }
        } catch (e: Exception) {
            // Exceptions are swallowed and the tips text is left as it was.
            e.message
        }

    }


    // 转ip为后4字节形式的程序：
    private fun getWifiIPAddress(ipaddr: Int): String {
        // The int holds the first octet in its lowest byte, so bytes are taken low to high:
        // 0x0101A8C0 gives C0 A8 01 01, i.e. 192.168.1.1. Zero returns the empty string at once.
        var ret = ""
        if (ipaddr == 0) return ret
        val nbuf = byteArrayOf(
            (ipaddr and 0xFF).toByte(),
            (ipaddr shr 8 and 0xFF).toByte(),
            (ipaddr shr 16 and 0xFF).toByte(),
            (ipaddr shr 24 and 0xFF).toByte()
        )
        try {
            val address = InetAddress.getByAddress(nbuf).toString()
            if (address.length > 1) ret = address.substring(1, address.length)
        } catch (ex: Exception) {

        }
        return ret
    }
}
