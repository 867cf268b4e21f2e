/*
 * Exercises the screens and helper that ping hosts: the router test with and without location
 * permission, the multi-app speed test picker and its report, and NetworkSpeedHelper's ping
 * parsing. Wifi state is set on the shadowed WifiManager before the activity is built. Real pings
 * run on background threads, so their results are awaited in wall time with waitFor. Selections,
 * toasts and started intents are checked straight after each click.
 */
package com.lorvirex.xxy.activity

import com.lorvirex.xxy.waitFor
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lorvirex.xxy.R
import com.lorvirex.xxy.model.SpeedTest
import com.lorvirex.xxy.util.NetworkSpeedHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/** Pings go to loopback only: the router's gateway is 127.0.0.1, other host names fail in the test JVM. */
@RunWith(RobolectricTestRunner::class)
class PingToolsTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun routerTestShowsWifiAndPingsTheGateway() {
        // Granted before the activity starts. The next test covers the case without them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeWiFi")
        shadowOf(info).setRssi(-55)
        shadowOf(wifiManager).setConnectionInfo(info)
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007F }) // 127.0.0.1
        val activity = Robolectric.buildActivity(RouterTestActivity::class.java).setup().get()
        val loading = activity.findViewById<View>(R.id.rt_loading)
        // The loading view hides once the test completes. Pings take real time, so up to 40 s is
        // allowed.
        waitFor(40_000) { loading.visibility == View.GONE }
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertTrue(text(R.id.rt_router_name).contains("HomeWiFi"))
        assertEquals("-55", text(R.id.rt_sign_db))
        // Ping and jitter vary, so only their format is checked. The message argument shows the
        // actual text on failure.
        assertTrue(text(R.id.rt_ping), Regex("Ping：\\d+ms").matches(text(R.id.rt_ping)))
        assertTrue(text(R.id.rt_dd), Regex("抖动：\\d+ms").matches(text(R.id.rt_dd)))
        // The loopback gateway must report no lost packets.
        assertEquals("丢包：0", text(R.id.rt_lost))
    }

    @Test
    fun routerTestWithoutLocationPermissionAsksForIt() {
        val activity = Robolectric.buildActivity(RouterTestActivity::class.java).setup().get()
        // Nothing is granted in this test, so creating the activity has recorded a permission
        // request.
        val request = shadowOf(activity).lastRequestedPermission
        // Answers that request with every permission denied, reusing its request code and
        // permission list.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(getMainLooper()).idle()
        assertEquals("需要您授予权限才能获取 WiFi 信息", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun speedTestTogglesAppsAndStartsTheReport() {
        val intent = Intent(app, MultiSpeedTestActivity::class.java).putExtra(MultiSpeedTestActivity.TYPE_TEST, MultiSpeedTestActivity.TYPE_ZB)
        val activity = Robolectric.buildActivity(MultiSpeedTestActivity::class.java, intent).setup().get()
        shadowOf(getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.mst_list)
        // This test type lists 12 apps.
        assertEquals(12, list.adapter!!.itemCount)
        val start = activity.findViewById<View>(R.id.mst_speed_test)
        // With nothing selected, the start button must show a toast and start nothing.
        start.performClick()
        assertEquals("请选择需要测速的应用", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(activity).nextStartedActivity == null)

        val item = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Clicking the row toggles its check box.
        item.performClick()
        assertTrue(item.findViewById<CheckBox>(R.id.st_check).isChecked)
        start.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MultiSpeedTestResultActivity::class.java.name, started.component!!.className)
        // The report receives the selected entries as a Parcelable array. Only the one checked app
        // may be in it.
        val apps = started.getParcelableArrayExtra(MultiSpeedTestResultActivity.TEST_LIST_DATA)!!
        assertEquals(listOf("快手"), apps.map { (it as SpeedTest).title })

        item.performClick() // unchecks it again (the lists are shared by every visit)
        assertFalse(item.findViewById<CheckBox>(R.id.st_check).isChecked)
    }

    @Test
    fun speedTestReportShowsFailedPingsAsFailed() {
        // Two entries are passed straight to the report, skipping the picker.
        val apps = arrayOf(SpeedTest(R.drawable.g_1, "王者荣耀"), SpeedTest(R.drawable.g_2, "和平精英"))
        val intent = Intent(app, MultiSpeedTestResultActivity::class.java).putExtra(MultiSpeedTestResultActivity.TEST_LIST_DATA, apps)
        val activity = Robolectric.buildActivity(MultiSpeedTestResultActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.str_list)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        // Row 1 shows its spinner while its ping runs.
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.str_loading).visibility)
        // the public hosts do not resolve here, so each ping fails
        waitFor(40_000) { row(1).findViewById<TextView>(R.id.str_status).text.toString() == "失败" }
        // Once row 1 has failed, both rows must show failed, an empty ping and no visible spinner.
        for (i in 0..1) {
            assertEquals("失败", row(i).findViewById<TextView>(R.id.str_status).text.toString())
            assertEquals("", row(i).findViewById<TextView>(R.id.str_ping).text.toString())
            assertTrue(row(i).findViewById<View>(R.id.str_loading).visibility != View.VISIBLE)
        }
    }

    @Test
    fun pingGivesTheAverageInWholeMsOrEmptyOnFailure() {
        val helper = NetworkSpeedHelper(app)
        // A host that does not resolve gives the empty string, not an exception.
        assertEquals("", helper.ping("no-such-host.invalid"))
        // extractPingTime is private, so it is reached by reflection.
        val extract = NetworkSpeedHelper::class.java.getDeclaredMethod("extractPingTime", String::class.java)
        extract.isAccessible = true
        // The avg field 20.600 yields 21 whole ms.
        assertEquals("21", extract.invoke(helper, "rtt min/avg/max/mdev = 10.100/20.600/30.000/5.000 ms"))
        // Output with no rtt summary, as on full packet loss, yields the empty string.
        assertEquals("", extract.invoke(helper, "4 packets transmitted, 0 received, 100% packet loss"))
    }
}
