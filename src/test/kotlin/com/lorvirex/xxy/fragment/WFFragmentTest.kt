/*
 * Exercises the WiFi tab fragment against the shadowed WifiManager that WifiFixtures prepares.
 * Tests seed scan results and saved networks and may mark one network as connected. They host the
 * fragment in a bare AppCompatActivity, then fire system broadcasts and clicks. They read back
 * header texts, list rows, dialogs, toasts and the shadow's last enabled network. Location
 * permission and the location switch are set per test through locationAllowed. openTab must run
 * after the fixtures, because a tab opened as connected waits until its list has filled.
 */
package com.lorvirex.xxy.fragment

import com.lorvirex.xxy.waitFor
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import android.net.NetworkInfo.DetailedState
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.blankj.utilcode.util.SPUtils
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.IPSearchActivity
import com.lorvirex.xxy.activity.MobileNumActivity
import com.lorvirex.xxy.activity.WifiScanActivity
import com.lorvirex.xxy.util.ScreenTestAct
import com.lorvirex.xxy.wifi.WiFiAdmin
import com.lorvirex.xxy.wifi.WifiFixtures.app
import com.lorvirex.xxy.wifi.WifiFixtures.connectTo
import com.lorvirex.xxy.wifi.WifiFixtures.save
import com.lorvirex.xxy.wifi.WifiFixtures.scan
import com.lorvirex.xxy.wifi.WifiFixtures.sendNetworkState
import com.lorvirex.xxy.wifi.WifiFixtures.sendPasswordError
import com.lorvirex.xxy.wifi.WifiFixtures.sendWifiState
import com.lorvirex.xxy.wifi.WifiFixtures.wifiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WFFragmentTest {
    /**
     * Capabilities of a WPA2 personal network, used for most secured scan results below.
     */
    private val psk = "[WPA2-PSK-CCMP][ESS]"
    /**
     * Both fields are set by openTab and read by every helper below, so openTab must come first.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var view: View

    private fun locationAllowed(granted: Boolean, on: Boolean) {
        // Permissions are only granted when granted is true; false grants nothing here.
        if (granted) shadowOf(app as Application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // The location switch is set independently of the permission, so a test can cover
        // granted-but-off.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)
    }

    /** The WiFi tab in a plain app screen, as MainActivity hosts it. */
    private fun openTab(connectedTo: String? = null) {
        // connectTo gets the id WiFiAdmin holds for the ssid, so a saved network is connected
        // under its own configuration.
        connectedTo?.let { connectTo(it, WiFiAdmin.getInstance(app).isWifiConfig(it)) }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WFFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        view = fragment.requireView()
        if (connectedTo != null) {
            // The CONNECTED broadcast drives the header and list; waitFor holds the test until the
            // adapter has rows, since the list is filled after the broadcast rather than during
            // it.
            sendNetworkState(DetailedState.CONNECTED)
            waitFor { list().adapter!!.itemCount > 0 }
        }
    }

    private fun list() = view.findViewById<RecyclerView>(R.id.wifi_list)!!
    private fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
    private fun click(id: Int) = view.findViewById<View>(id)!!.performClick()

    private fun rows(): List<View> {
        val list = list()
        // Height 4000 rather than a screen height, so all seven rows of the expanded list are laid
        // out and returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun ssids() = rows().map { it.findViewById<TextView>(R.id.wifi_item_ssid)!!.text.toString() }

    /**
     * Clicks the first TextView with the given label and reports whether one was found; any stops
     * the walk at the first hit.
     */
    private fun clickDialogText(root: View, label: String): Boolean = when {
        root is TextView && root.text.toString() == label -> root.performClick().let { true }
        root is ViewGroup -> (0 until root.childCount).any { clickDialogText(root.getChildAt(it), label) }
        else -> false
    }

    @Test
    fun tabShowsTheConnectionAndTheNetworksCurrentAndSavedFirstCollapsedToFive() {
        locationAllowed(granted = true, on = true)
        scan(
            Triple("n1", -40, psk), Triple("n2", -50, psk), Triple("home", -70, psk), Triple("n3", -60, "[ESS]"),
            Triple("office", -80, psk), Triple("n4", -65, psk), Triple("n5", -75, psk)
        )
        save("home")
        save("office")
        openTab(connectedTo = "home")
        assertEquals("home", text(R.id.home_header_wifi_ssid))
        assertEquals("已连接", text(R.id.home_header_wifi_state))
        assertEquals(listOf("home", "office", "n1", "n2", "n3"), ssids())
        assertEquals("更多WiFi", text(R.id.wifi_more_item_text))

        // The more row toggles between its expand and collapse labels on each click.
        click(R.id.wifi_more_item)
        assertEquals(listOf("home", "office", "n1", "n2", "n3", "n4", "n5"), ssids())
        assertEquals("收起更多WiFi", text(R.id.wifi_more_item_text))
        click(R.id.wifi_more_item)
        assertEquals(5, ssids().size)
        assertEquals("更多WiFi", text(R.id.wifi_more_item_text))

        // A disconnect clears the ssid and shows the not-connected text; disabling WiFi then
        // replaces it with the off text.
        sendNetworkState(DetailedState.DISCONNECTED)
        assertEquals("", text(R.id.home_header_wifi_ssid))
        assertEquals("WiFi未连接", text(R.id.home_header_wifi_state))
        sendWifiState(WifiManager.WIFI_STATE_DISABLED)
        assertEquals("WiFi未打开", text(R.id.home_header_wifi_state))

        // a refresh that ends after the tab's view is gone leaves the view be
        sendNetworkState(DetailedState.CONNECTED)
        // There is no assertion after this: the test passes as long as the late refresh throws
        // nothing once the fragment is removed.
        activity.supportFragmentManager.run { beginTransaction().remove(fragments.single()).commitNow() }
        Thread.sleep(400)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun withoutLocationPermissionTheTabAsksAndRemembersThatLocationIsOff() {
        locationAllowed(granted = false, on = false)
        // reject starts false, so the assertion at the end can only pass if the tab sets it.
        SPUtils.getInstance().put("reject", false)
        openTab()
        // With no permission, tapping more opens a prompt whose confirm button is found by its
        // label.
        click(R.id.wifi_more_item)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(clickDialogText(dialog.window!!.decorView, "确定"))
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        // The request asks for coarse and then fine location, in that order.
        assertEquals(listOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        locationAllowed(granted = true, on = false)
        // The permission is now granted but location stays off, and the result is delivered to the
        // activity by hand. The tab must then record the off state in the reject preference.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertTrue(SPUtils.getInstance().getBoolean("reject"))
    }

    @Test
    fun tappingANetworkConnectsTheWayItsStateAsks() {
        locationAllowed(granted = true, on = true)
        scan(Triple("home", -50, psk), Triple("office", -60, psk), Triple("cafe", -40, psk), Triple("corp", -70, "[WPA2-EAP-CCMP][ESS]"))
        save("home")
        val officeId = save("office")
        openTab(connectedTo = "home")
        assertEquals(listOf("home", "office", "cafe", "corp"), ssids())

        rows()[0].performClick()
        assertEquals("已连接该WiFi", ShadowToast.getTextOfLatestToast())

        // Row 1 is the saved office; accepting the confirm enables office's existing id rather
        // than adding a configuration.
        rows()[1].performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("断开连接", shadowOf(confirm).title)
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(officeId, shadowOf(wifiManager).lastEnabledNetwork.first)

        rows()[2].performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText("1234567")
        // Seven characters leave the positive button disabled and eight enable it.
        assertFalse(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
        dialog.getInputField().setText("12345678")
        assertTrue(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val cafeId = WiFiAdmin.getInstance(app).isWifiConfig("cafe")
        // The key is stored in quotes, the form WifiConfiguration uses for a text passphrase.
        assertEquals("\"12345678\"", shadowOf(wifiManager).getWifiConfiguration(cafeId).preSharedKey)
        assertEquals(cafeId, shadowOf(wifiManager).lastEnabledNetwork.first)

        // Joining cafe added its configuration, so a password error now removes it and
        // isWifiConfig gives -1.
        sendPasswordError()
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(-1, WiFiAdmin.getInstance(app).isWifiConfig("cafe"))

        // a saved network's wrong password forgets no network that an earlier connection added
        fun connectWith(row: Int, password: String) {
            rows()[row].performClick()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.getInputField().setText(password)
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
        }
        connectWith(2, "12345678")
        // Joining office after cafe makes office the latest attempt, so the error below must leave
        // cafe's configuration in place.
        rows()[1].performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        sendPasswordError()
        assertTrue(WiFiAdmin.getInstance(app).isWifiConfig("cafe") != -1)

        // a network that can't be saved (EAP) is not connected
        connectWith(3, "12345678")
        // configWifi gives -1 for EAP, so nothing is enabled and the last enabled id is still
        // office's.
        assertEquals("无法连接该WiFi", ShadowToast.getTextOfLatestToast())
        assertEquals(officeId, shadowOf(wifiManager).lastEnabledNetwork.first)
    }

    /**
     * func3 must start WifiScanActivity for a result. The test returns RESULT_OK with the payload
     * under coded_content, then idles so the tab handles it.
     */
    private fun scanResult(code: String) {
        click(R.id.func3)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WifiScanActivity::class.java.name, request.intent.component!!.className)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("coded_content", code))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aScannedWifiQrCodeConnects() {
        locationAllowed(granted = true, on = true)
        openTab()
        scanResult("WIFI:T:WPA;S:cafe;P:12345678;;")
        val cafeId = WiFiAdmin.getInstance(app).isWifiConfig("cafe")
        assertEquals("\"12345678\"", shadowOf(wifiManager).getWifiConfiguration(cafeId).preSharedKey)
        assertEquals(cafeId, shadowOf(wifiManager).lastEnabledNetwork.first)
        // An unescaped colon inside P is kept as part of the password: ab:cd:1234.
        scanResult("WIFI:T:WPA;S:Lab;P:ab:cd:1234;;")
        assertEquals("\"ab:cd:1234\"", shadowOf(wifiManager).getWifiConfiguration(WiFiAdmin.getInstance(app).isWifiConfig("Lab")).preSharedKey)
        // fields in another order, escaped characters
        scanResult("WIFI:S:My\\;Lab;T:WPA;P:a\\\\b\\:c;;")
        // Example: S:My\;Lab and P:a\\b\:c give the ssid My;Lab and the key a\b:c.
        assertEquals("\"a\\b:c\"", shadowOf(wifiManager).getWifiConfiguration(WiFiAdmin.getInstance(app).isWifiConfig("My;Lab")).preSharedKey)

        // Once connected to cafe, scanning its code again only shows the already-connected toast.
        connectTo("cafe", cafeId)
        scanResult("WIFI:T:WPA;S:cafe;P:12345678;;")
        assertEquals("已连接该WiFi", ShadowToast.getTextOfLatestToast())
        // A WPA payload with no P field gives the failure toast.
        scanResult("WIFI:T:WPA;S:bar;;")
        assertEquals("未能处理扫描信息", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shortcutsOpenTheirTools() {
        openTab()
        // Each shortcut maps to one screen; nextStartedActivity consumes each intent, so every
        // pass reads the one its own click started.
        for ((id, screen) in listOf(R.id.func1 to IPSearchActivity::class.java, R.id.func2 to MobileNumActivity::class.java, R.id.func4 to ScreenTestAct::class.java)) {
            click(id)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
