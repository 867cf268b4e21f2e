package com.lorvirex.xxy.util

import android.content.Context
import android.net.wifi.WifiManager
import com.lorvirex.xxy.App
import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Finds the hosts that answer on this device's WiFi subnet: the /24 of its WiFi address, each
 * other address probed once. Blocking; call it off the main thread.
 */
class ScanDeviceTool {

    fun scan(): List<String> {
        val wifi = App.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The int holds the lowest byte first, as in DeviceInfoAct.getWifiIPAddress.
        val ip = wifi.connectionInfo?.ipAddress ?: 0
        if (ip == 0) return emptyList()
        val prefix = "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}."
        val own = prefix + (ip shr 24 and 0xFF)
        val pool = Executors.newFixedThreadPool(THREADS)
        val probes = (1..254).map { prefix + it }.filter { it != own }.map { host ->
            pool.submit(Callable {
                host.takeIf { runCatching { InetAddress.getByName(host).isReachable(TIMEOUT_MS) }.getOrDefault(false) }
            })
        }
        pool.shutdown()
        return probes.mapNotNull { it.get() }
    }

    companion object {
        private const val THREADS = 32
        private const val TIMEOUT_MS = 1000
    }
}
