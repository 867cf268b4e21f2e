/*
 * Tests ClientListFragment, the tab that lists the devices on the current WiFi, hosted in a bare
 * AppCompatActivity. Before each test WiFiAdmin.arpTable is pointed at a temp file that
 * neighbours() fills in /proc/net/arp format, and UrlConst.apiBase at a StandInServer that answers
 * the maker lookups; tearDown restores both. tab() adds the fragment and idles past its 5-second
 * radar, and scanned() then waits until the status line reports a device count. The tests cover
 * WiFi already on, WiFi switched on and off through broadcasts, and lookups that fail or time out.
 */
package com.lorvirex.xxy.fragment

import com.lorvirex.xxy.waitFor
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvirex.xxy.R
import com.lorvirex.xxy.util.UrlConst
import com.lorvirex.xxy.wifi.WiFiAdmin
import com.lorvirex.xxy.wifi.WifiFixtures
import com.lorvirex.xxy.wifi.WifiFixtures.wifiManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import server.StandInServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The 蹭网检测 tab in a plain AppCompatActivity, with the makers from the stand-in server of stubs/server. */
@RunWith(RobolectricTestRunner::class)
class ClientListFragmentTest {
    private lateinit var server: StandInServer
    /**
     * Created once per test instance, and JUnit 4 makes a new instance for each test method;
     * tearDown deletes the file.
     */
    private val arp = File.createTempFile("arp", "")

    /** The neighbour table in the form of the device's /proc/net/arp; loopback addresses only. */
    private fun neighbours(vararg rows: String) = arp.writeText(
        "IP address       HW type     Flags       HW address            Mask     Device\n" +
            rows.joinToString("") { "$it     *        wlan0\n" }
    )

    private fun fourNeighbours() = neighbours(
        "127.0.0.2        0x1         0x2         b8:27:eb:12:34:56",
        "127.0.0.3        0x1         0x2         64:09:80:ab:cd:ef",
        "127.0.0.4        0x1         0x0         00:00:00:00:00:00",
        "127.0.0.5        0x1         0x2         02:00:5e:10:00:01"
    )

    @Before
    fun setUp() {
        server = StandInServer(File("stubs/server/data"), 0)
        UrlConst.apiBase = server.baseUrl()
        // Redirected before any fragment is created, so every scan reads this file instead of the
        // device's table.
        WiFiAdmin.arpTable = arp.path
    }

    @After
    fun tearDown() {
        server.stop()
        UrlConst.apiBase = null
        // Restored to the default path, because arpTable is shared by every test.
        WiFiAdmin.arpTable = "/proc/net/arp"
        arp.delete()
    }

    /** Connected to HomeNet, this device at 127.0.0.1. */
    private fun connect() = shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
        shadowOf(it).setSSID("HomeNet")
        shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1"))
    })

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The tab, after its 5-second radar. */
    private fun tab(): ClientListFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ClientListFragment.newInstance() as ClientListFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The radar shows right after commitNow and hides after 5 s of looper time.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id._view_radar).visibility)
        idle(5000)
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById<View>(R.id._view_radar).visibility)
        return fragment
    }

    private fun scanned(fragment: ClientListFragment, timeoutMs: Long = 8000): String {
        // Waits for a status beginning with "已连接", which the fragment writes once the scan is
        // done; the default 8 s deadline can be raised per call.
        waitFor(timeoutMs) { fragment.binding.tvStatus.text.startsWith("已连接") }
        return fragment.binding.tvStatus.text.toString()
    }

    /** Each row's IP, MAC and maker as shown. */
    private fun rows(fragment: ClientListFragment): List<List<String>> {
        val rv = fragment.binding.rv
        // measure(0, 0) is UNSPECIFIED in both directions, so the list sizes itself to its
        // content. The 480×2000 layout then binds the rows, so each position has a holder; a
        // position without one fails the !!.
        rv.measure(0, 0)
        rv.layout(0, 0, 480, 2000)
        return (0 until rv.adapter!!.itemCount).map { i ->
            val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.device_ip, R.id.device_mac, R.id.device_vendor).map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    @Test
    fun wifiOnListsThisDeviceThenTheNeighboursWithTheirMakers() {
        fourNeighbours()
        connect()
        val fragment = tab()
        assertEquals(View.VISIBLE, fragment.binding.panelWifi.visibility)
        assertEquals(View.GONE, fragment.binding.panelWifiDisabled.visibility)
        assertEquals("HomeNet", fragment.binding.tvSsid.text.toString())
        // While the scan is running the status reads "正在扫描...".
        assertEquals("正在扫描...", fragment.binding.tvStatus.text.toString())

        assertEquals("已连接4台设备", scanned(fragment))
        val rows = rows(fragment)
        // Row 0 is this device, with Build.BRAND as its maker; its MAC is not checked.
        assertEquals(listOf("127.0.0.1", Build.BRAND), listOf(rows[0][0], rows[0][2]))
        assertEquals(
            listOf(
                listOf("127.0.0.2", "b8:27:eb:12:34:56", "Raspberry Pi Foundation"),
                listOf("127.0.0.3", "64:09:80:ab:cd:ef", "Xiaomi Communications Co Ltd"),
                listOf("127.0.0.5", "02:00:5e:10:00:01", "")
            ),
            rows.drop(1)
        )

        // a new view of the tab (detached, then attached again) scans again after its radar
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        // commitNow keeps the detach and the attach synchronous, and fragment.binding is read
        // again afterwards, so it must refer to the new view.
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        idle(5000)
        assertEquals("已连接4台设备", scanned(fragment))
    }

    @Test
    fun wifiOffOpensWifiAndScansOnceConnectedAndClearsWhenItGoesOff() {
        wifiManager.isWifiEnabled = false
        // Only the header line, so there are no neighbours.
        neighbours()
        val fragment = tab()
        assertEquals(View.VISIBLE, fragment.binding.panelWifiDisabled.visibility)
        assertEquals(View.GONE, fragment.binding.panelWifi.visibility)
        // Even with WiFi off the scan lists one device, this one.
        assertEquals("已连接1台设备", scanned(fragment))

        fragment.binding.btnOpenWifi.performClick()
        // 100 ms of looper time lets the UI changes from the click run.
        idle(100)
        assertEquals(true, wifiManager.isWifiEnabled)
        assertEquals(View.VISIBLE, fragment.binding.panelWifi.visibility)
        assertEquals("正在开启WiFi...", fragment.binding.tvStatus.text.toString())
        assertEquals("等待连接...", fragment.binding.tvSsid.text.toString())

        WifiFixtures.sendWifiState(WifiManager.WIFI_STATE_ENABLING)
        // connect() and fourNeighbours() run before the CONNECTED broadcast, so the scan that
        // follows reads the new SSID and the new table.
        connect()
        fourNeighbours()
        WifiFixtures.sendNetworkState(NetworkInfo.DetailedState.CONNECTED)
        idle(3000)
        assertEquals("HomeNet", fragment.binding.tvSsid.text.toString())
        assertEquals("已连接4台设备", scanned(fragment))

        // A DISABLED broadcast brings back the disabled panel and empties the list.
        WifiFixtures.sendWifiState(WifiManager.WIFI_STATE_DISABLED)
        idle(100)
        assertEquals(View.VISIBLE, fragment.binding.panelWifiDisabled.visibility)
        assertEquals(0, fragment.binding.rv.adapter!!.itemCount)
    }

    @Test
    fun aFailedLookupStillListsTheDeviceAndATimeoutIsToasted() {
        // Answers b8:… with a JSON array (not a VendorBean) and the others not at all (a read timeout).
        val hanging = CountDownLatch(1)
        // A loopback HttpServer on port 0, so the system picks a free port, which is read back
        // through api.address.port.
        val api = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/mac2vendor") { ex ->
                if ("b8" in ex.requestURI.query) {
                    // The content length of 2 matches the two bytes of "[]".
                    ex.sendResponseHeaders(200, 2)
                    ex.responseBody.use { it.write("[]".toByteArray()) }
                } else hanging.countDown()
            }
            start()
        }
        try {
            UrlConst.apiBase = "http://127.0.0.1:${api.address.port}"
            neighbours(
                "127.0.0.2        0x1         0x2         b8:27:eb:12:34:56",
                "127.0.0.3        0x1         0x2         64:09:80:ab:cd:ef"
            )
            connect()
            val fragment = tab()
            // the shown list changes on the main thread only, once the scan is done
            assertTrue(hanging.await(10, TimeUnit.SECONDS))
            assertEquals(0, fragment.dataList.size)
            // The 20 s deadline leaves room for the read timeout. 3 devices means this one plus
            // both neighbours, each listed despite its failed lookup.
            assertEquals("已连接3台设备", scanned(fragment, 20_000))
            // The latest toast must be the timeout message.
            assertEquals("连接超时", ShadowToast.getTextOfLatestToast())
            // Both neighbours end up with an empty maker.
            assertEquals(listOf("", ""), rows(fragment).drop(1).map { it[2] })
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges, including the one
            // left hanging.
            api.stop(0)
        }
    }
}
