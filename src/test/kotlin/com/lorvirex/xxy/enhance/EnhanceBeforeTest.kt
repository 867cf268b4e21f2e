/*
 * Tests EnhanceBeforeActivity under Robolectric, with ShadowAppTraffic installed and a
 * StandInServer behind UrlConst.apiBase. The screen shows the connected WiFi's name, signal and
 * score and runs a network test by itself. network() and wifi() seed the connectivity and WiFi
 * state before each activity is built. On WiFi the test starts at once, on mobile data it waits
 * for consent in a dialog, and with no network only a toast appears. With WiFi disabled the button
 * turns WiFi on, and a later WIFI_STATE_ENABLED broadcast brings back the enhance button and the
 * score.
 */
package com.lorvirex.xxy.enhance

import com.lorvirex.xxy.waitFor
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.EnhanceActivity
import com.lorvirex.xxy.activity.EnhanceBeforeActivity
import com.lorvirex.xxy.setEnhanced
import com.lorvirex.xxy.util.EnhanceUtil
import com.lorvirex.xxy.util.UrlConst
import com.lorvirex.xxy.wifi.WifiFixtures
import com.lorvirex.xxy.wifi.WifiFixtures.wifiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import server.StandInServer
import java.io.File

/** The test file comes from the stand-in server on loopback; the four ping hosts fail at once here. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppTraffic::class])
class EnhanceBeforeTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer(File("stubs/server/data"), 0)
        UrlConst.apiBase = server.baseUrl()
        // Resets the traffic counts before each test; the 1,000,000 here is the byte count behind
        // the 4 Mbps expected below.
        ShadowAppTraffic.reset(1_000_000)
    }

    @After
    fun stopServer() {
        UrlConst.apiBase = null
        server.stop()
    }

    /**
     * null clears the active network; any other type becomes a connected NetworkInfo of that type.
     */
    private fun network(type: Int?) {
        val cm = WifiFixtures.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
    }

    /**
     * Turns WiFi on and sets the current connection's SSID and its RSSI in dBm.
     */
    private fun wifi(ssid: String, rssi: Int) {
        wifiManager.isWifiEnabled = true
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(ssid)
            shadowOf(it).setRssi(rssi)
        })
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE


    @Test
    fun theTestRunsOnItsOwnAndEnhanceRerollsTheScore() {
        wifi("HomeNet", -66)
        network(ConnectivityManager.TYPE_WIFI)
        val activity = Robolectric.buildActivity(EnhanceBeforeActivity::class.java).setup().get()
        assertEquals("HomeNet", activity.text(R.id.tvSsid))
        // -66 is 34 dB above -100 within the 45 dB span up to -55: 34/45 ≈ 75.6, shown as 76%.
        assertEquals("76%", activity.text(R.id.tvRssi)) // -66 dBm between -100 and -55
        assertTrue(activity.text(R.id.tvSignal).toInt() in 60..80)
        assertEquals("立即增强", activity.text(R.id.btnEnhance))

        // tvTxSpeed is the last result to appear, so waiting for it waits for the whole test; 20 s
        // covers the failing ping hosts and the download.
        waitFor(20_000) { activity.shown(R.id.tvTxSpeed) }
        assertTrue(activity.shown(R.id.tvDelay) && activity.text(R.id.tvDelay).endsWith("ms"))
        // 1,000,000 bytes in 2 s = 4 Mbps; the upload estimate is half of it
        val (download, unit) = Regex("([\\d.]+)(\\w+)").matchEntire(activity.text(R.id.tvRxSpeed))!!.destructured
        assertEquals("Mbps", unit)
        assertEquals(4.0, download.toDouble(), 0.05)
        // The upload text is Kotlin's Double toString of half the download, followed by "Mbps",
        // for example "2.0Mbps".
        assertEquals("${download.toDouble() / 2}Mbps", activity.text(R.id.tvTxSpeed))
        // The downloaded test file is expected to remain in the app's files directory.
        assertTrue(File(activity.filesDir, "kodoimport.darwin.2022-02-28-22-52-40.tar.gz").isFile)

        activity.findViewById<View>(R.id.btnEnhance)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EnhanceActivity::class.java.name, started.component!!.className)
        // The enhanced state is set before the result is delivered, so the score shows 100 even
        // though the result code is RESULT_CANCELED.
        EnhanceUtil.setEnhance()
        setEnhanced(true)
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null)
        // Runs the posted result handling before the score is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("100", activity.text(R.id.tvSignal))
    }

    @Test
    fun withoutNetworkItAsksToCheckTheConnection() {
        wifi("HomeNet", -66)
        network(null)
        val activity = Robolectric.buildActivity(EnhanceBeforeActivity::class.java).setup().get()
        // Without an active network only a toast appears and the test never starts.
        assertEquals("请检查您的网络连接", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.shown(R.id.progressBar) && !activity.shown(R.id.tvDelay))
    }

    @Test
    fun offWifiTheTestWaitsForConsent() {
        wifi("HomeNet", -66)
        network(ConnectivityManager.TYPE_MOBILE)
        val activity = Robolectric.buildActivity(EnhanceBeforeActivity::class.java).setup().get()
        // On mobile data a consent dialog appears, and nothing starts until its positive button is
        // clicked.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("当前不在WiFi环境，继续测试会产生流量，是否继续？", shadowOf(dialog).message.toString())
        assertTrue(!activity.shown(R.id.progressBar) && !activity.shown(R.id.tvDelay))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(20_000) { activity.shown(R.id.tvTxSpeed) }
        assertTrue(activity.text(R.id.tvRxSpeed).endsWith("Mbps"))
    }

    @Test
    fun withWifiOffTheButtonTurnsItOn() {
        wifiManager.isWifiEnabled = false
        network(null)
        val activity = Robolectric.buildActivity(EnhanceBeforeActivity::class.java).setup().get()
        assertEquals("开启WiFi", activity.text(R.id.btnEnhance))
        // With WiFi off the score field stays empty.
        assertEquals("", activity.text(R.id.tvSignal))
        activity.findViewById<View>(R.id.btnEnhance)!!.performClick()
        assertTrue(wifiManager.isWifiEnabled)
        // The click only enables WiFi in the manager; the screen updates once the
        // WIFI_STATE_ENABLED broadcast arrives.
        WifiFixtures.sendWifiState(WifiManager.WIFI_STATE_ENABLED)
        waitFor(20_000) { activity.text(R.id.btnEnhance) == "立即增强" }
        assertTrue(activity.text(R.id.tvSignal).toInt() in 60..80)

        // opened while WiFi is still turning on, then left
        shadowOf(wifiManager).setWifiState(WifiManager.WIFI_STATE_ENABLING)
        // This last step has no assertion: it passes as long as building and pausing the screen
        // during WIFI_STATE_ENABLING throws nothing.
        Robolectric.buildActivity(EnhanceBeforeActivity::class.java).setup().pause()
    }
}
