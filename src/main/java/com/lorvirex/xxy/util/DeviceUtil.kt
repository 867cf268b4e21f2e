package com.lorvirex.xxy.util

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.blankj.utilcode.util.ConvertUtils
import com.lorvirex.xxy.App
import com.lorvirex.xxy.wifi.NetworkUtils
import java.net.InetAddress
import java.net.NetworkInterface

object DeviceUtil {
    /** Size in bytes of the shared (external) storage volume. */
    fun getTotalExternalMemorySize(): Long = StatFs(Environment.getExternalStorageDirectory().path).totalBytes

    /** Bytes of that same volume still free for apps. */
    fun getFreeSpace(): Long = StatFs(Environment.getExternalStorageDirectory().path).availableBytes

    /** A size for people to read, e.g. "12.3GB". */
    fun byte2FitMemorySize(size: Long): String = ConvertUtils.byte2FitMemorySize(size, 1)

    /** This device's IPv4 address on the WiFi, e.g. "192.168.1.5"; null when it has none. */
    fun getIpAddressString(): String? = wifiAddress()?.hostAddress

    /**
     * The MAC address ("aa:bb:cc:dd:ee:ff") of the network interface holding that address, read from
     * the interface because WifiInfo gives apps only 02:00:00:00:00:00.
     */
    fun getLocalMacAddressFromIp(): String? =
        wifiAddress()?.let { NetworkInterface.getByInetAddress(it) }?.hardwareAddress
            ?.joinToString(":") { "%02x".format(it) }

    fun getDeviceBrand(): String? = Build.BRAND

    private fun wifiAddress(): InetAddress? {
        val wifi = App.instance.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ip = wifi.connectionInfo?.ipAddress ?: 0
        return if (ip == 0) null else NetworkUtils.intToInetAddress(ip)
    }
}
