/*
 * Checks WiFiAdmin against the shadowed WifiManager. It covers how scan results become an ordered
 * list of beans, and how capability strings and QR type words map to security kinds when networks
 * are configured. It also covers how system broadcasts turn into listener callbacks. Each test
 * seeds state through WifiFixtures and reads it back through the shared instance from getInstance.
 */
package com.lorvirex.xxy.wifi

import android.net.NetworkInfo.DetailedState
import android.net.wifi.WifiManager
import com.lorvirex.xxy.wifi.WifiFixtures.app
import com.lorvirex.xxy.wifi.WifiFixtures.connectTo
import com.lorvirex.xxy.wifi.WifiFixtures.save
import com.lorvirex.xxy.wifi.WifiFixtures.scan
import com.lorvirex.xxy.wifi.WifiFixtures.send
import com.lorvirex.xxy.wifi.WifiFixtures.sendNetworkState
import com.lorvirex.xxy.wifi.WifiFixtures.sendPasswordError
import com.lorvirex.xxy.wifi.WifiFixtures.sendWifiState
import com.lorvirex.xxy.wifi.WifiFixtures.wifiManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WiFiAdminTest {
    /**
     * A getter, so each use calls getInstance with the current test's application.
     */
    private val admin get() = WiFiAdmin.getInstance(app)

    @Test
    fun oneBeanPerNetworkMarkedCurrentSavedAndSecured() {
        scan(
            Triple("home", -70, "[WPA2-PSK-CCMP][ESS]"),
            Triple("home", -45, "[WPA2-PSK-CCMP][ESS]"),
            Triple("office", -60, "[WPA2-PSK-CCMP][ESS]"),
            Triple("free", -50, "[ESS]"),
            Triple("", -30, "[ESS]")
        )
        val homeId = save("home")
        save("office")
        connectTo("home", homeId)

        val beans = admin.orderWifiBeanList
        assertEquals(listOf("home", "free", "office"), beans.map { it.scanResult!!.SSID })
        assertEquals(listOf(-45, -50, -60), beans.map { it.dBm })
        assertEquals(listOf(true, false, false), beans.map { it.isConnecting })
        // isConnecting marks only the current network; isConnected is true for the two saved
        // networks, home and office; isNeedPassword follows the secured capabilities.
        assertEquals(listOf(true, false, true), beans.map { it.isConnected })
        assertEquals(listOf(true, false, true), beans.map { it.isNeedPassword })
        // The two level functions grade the same readings on different scales: -45 and -50 give 2
        // and 3, while -60 gives 1 and 2.
        assertEquals(listOf(2, 2, 1), beans.map { WiFiAdmin.returnWifiLevel(it.scanResult) })
        assertEquals(listOf(3, 3, 2), beans.map { WiFiAdmin.returnShareWifiLevel(it.scanResult) })
    }

    @Test
    fun securityFromCapabilitiesOrQrTypeConfiguresTheNetwork() {
        // Capability strings and bare QR type words both map to security kinds; both nopass and an
        // open [ESS] count as none.
        assertEquals(
            listOf(WiFiAdmin.SECURITY_PSK, WiFiAdmin.SECURITY_PSK, WiFiAdmin.SECURITY_WEP, WiFiAdmin.SECURITY_EAP, WiFiAdmin.SECURITY_NONE, WiFiAdmin.SECURITY_NONE),
            listOf("[WPA2-PSK-CCMP][ESS]", "WPA", "WEP", "[WPA2-EAP-CCMP][ESS]", "[ESS]", "nopass").map { admin.getSecurity(it) }
        )
        admin.configWifi("cafe", "old-password", WiFiAdmin.SECURITY_PSK)
        // Configuring cafe a second time leaves one configuration, which holds the newer password.
        val netId = admin.configWifi("cafe", "12345678", admin.getSecurity("WPA"))
        assertEquals(netId, admin.isWifiConfig("cafe"))
        assertEquals(1, wifiManager.configuredNetworks.count { it.SSID == "\"cafe\"" })
        assertEquals("\"12345678\"", shadowOf(wifiManager).getWifiConfiguration(netId).preSharedKey)
        // An EAP network is not configured, and -1 is returned.
        assertEquals(-1, admin.configWifi("corp", "12345678", WiFiAdmin.SECURITY_EAP))

        admin.connectWifi(netId)
        assertEquals(netId, shadowOf(wifiManager).lastEnabledNetwork.first)
        // After forgetting, the ssid is no longer found and isWifiConfig gives -1.
        admin.forgetWifi(netId)
        assertEquals(-1, admin.isWifiConfig("cafe"))
    }

    @Test
    fun systemBroadcastsReachTheListeners() {
        val calls = mutableListOf<String>()
        val listener = object : WiFiAdmin.WifiStateChangeListener {
            override fun onWifiEnabling() { calls += "enabling" }
            override fun onWifiEnabled() { calls += "enabled" }
            override fun onWifiDisabled() { calls += "disabled" }
            override fun onWifiConnecting() { calls += "connecting" }
            override fun onWifiConnected() { calls += "connected" }
            override fun onWifiDisconnect() { calls += "disconnect" }
            override fun onWifiGettingIP() { calls += "ip" }
            override fun onPasswordError() { calls += "password" }
            override fun onSignalStrengthChanged(rssi: Int) { calls += "rssi $rssi" }
            override fun onWifiIDChange() { calls += "id" }
        }
        admin.addWifiStateChangeListener(listener)
        admin.addWifiStateChangeListener(listener)
        sendWifiState(WifiManager.WIFI_STATE_ENABLING)
        sendWifiState(WifiManager.WIFI_STATE_ENABLED)
        sendNetworkState(DetailedState.CONNECTING)
        sendNetworkState(DetailedState.OBTAINING_IPADDR)
        connectTo("home", 3)
        sendNetworkState(DetailedState.CONNECTED)
        send(Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -58))
        sendPasswordError()
        sendNetworkState(DetailedState.DISCONNECTED)
        sendWifiState(WifiManager.WIFI_STATE_DISABLED)
        admin.removeWifiStateChangeListener(listener)
        sendWifiState(WifiManager.WIFI_STATE_ENABLED)
        assertEquals(
            listOf("enabling", "enabled", "connecting", "ip", "connected", "id", "rssi -58", "password", "disconnect", "disabled"),
            calls
        )
    }
}
