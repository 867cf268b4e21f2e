/*
 * Lets tests set the WiFi state that code under test reads, through Robolectric's shadows. scan,
 * save and connectTo change what the shadow WifiManager reports. The other helpers build system
 * WiFi broadcasts and hand them to send, which delivers them and then idles the main looper, so
 * receivers have run by the time it returns.
 */
package com.lorvirex.xxy.wifi

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/** The WiFi radio as the tests set it: scan results, saved networks, the connection, broadcasts. */
object WifiFixtures {
    val app: Context get() = RuntimeEnvironment.getApplication()
    val wifiManager: WifiManager get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun scan(vararg networks: Triple<String, Int, String>) {
        shadowOf(wifiManager).setScanResults(networks.mapIndexed { i, (ssid, level, caps) ->
            ScanResult().apply {
                SSID = ssid
                // Each network gets its own BSSID from its position, written as two hex digits:
                // the first gets 02:00:00:00:00:00 and the eleventh ends in :0a.
                BSSID = "02:00:00:00:00:%02x".format(i)
                this.level = level
                capabilities = caps
            }
        })
    }

    /**
     * The SSID is put in double quotes, the form WifiConfiguration uses for plain-text names. The
     * id that addNetwork returns is the one to pass to connectTo.
     */
    fun save(ssid: String): Int = wifiManager.addNetwork(WifiConfiguration().apply { SSID = "\"$ssid\"" })

    fun connectTo(ssid: String, networkId: Int) {
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(ssid)
            shadowOf(it).setNetworkId(networkId)
        })
    }

    /**
     * Only the detailed state varies here. The NetworkInfo is always of type WIFI and available,
     * and its coarse state stays UNKNOWN, so a receiver that reads getState() sees UNKNOWN.
     */
    fun sendNetworkState(state: NetworkInfo.DetailedState) = send(
        Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
            WifiManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.UNKNOWN)
        )
    )

    fun sendWifiState(state: Int) =
        send(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state))

    fun sendPasswordError() = send(
        Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING)
    )

    fun send(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

}
