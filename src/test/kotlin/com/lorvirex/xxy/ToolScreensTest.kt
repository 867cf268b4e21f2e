/*
 * Builds each tool screen under Robolectric and checks what it shows as its work advances. The
 * screens are the staged network test, the step-by-step network check, the storage and memory
 * screen with its scan-and-clean panel, the colour screen test, the subnet host scan, the traffic
 * settings shortcut and the wallpaper setter. Before every test, RxJava's computation scheduler is
 * swapped for one TestScheduler, and it is reset after. Timer-driven screens therefore move only
 * when advance moves virtual time and drains the main looper. Work on real threads, such as host
 * probes and Glide loads, is awaited in wall time with waitFor instead.
 */
package com.lorvirex.xxy

import android.app.ActivityManager
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvirex.xxy.activity.DeviceInfoAct
import com.lorvirex.xxy.activity.ImageAct
import com.lorvirex.xxy.activity.NetCheckActivity
import com.lorvirex.xxy.activity.NetTestActivity
import com.lorvirex.xxy.activity.SystemInfoActivity
import com.lorvirex.xxy.activity.TrafficStatsActivity
import com.lorvirex.xxy.adapters.IPAdapter
import com.lorvirex.xxy.fragment.en.EnhanceAdapter
import com.lorvirex.xxy.model.EnhanceBean
import com.lorvirex.xxy.util.ScreenTestAct
import com.lorvirex.xxy.widget.EnhanceContentView
import com.qmuiteam.qmui.util.QMUIDeviceHelper
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One virtual clock per test instance. Work scheduled on the computation scheduler waits on
     * it.
     */
    private val scheduler = TestScheduler()

    @Before
    fun timers() = RxJavaPlugins.setComputationSchedulerHandler { scheduler }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun advance(ms: Long) {
        // Fires the timers due within ms of virtual time on the test thread. Idling the main
        // looper then runs anything they posted there, before the assertions read the views.
        scheduler.advanceTimeBy(ms, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }


    /**
     * The !! makes a missing id fail at once, rather than comparing against null.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly,
     * checking a view before its children. Returns null when nothing matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /** The bar animates towards a new value as it draws (at most 1 s, on the wall clock): wait, draw, read. */
    private fun QMUIProgressBar.settled(): Int {
        // 1100 ms is longer than the 1 s the animation can take, so one draw afterwards yields the
        // final value.
        Thread.sleep(1100)
        // Drawing on an empty Canvas lets the bar update its animated progress.
        draw(Canvas())
        return progress
    }

    private fun RecyclerView.layOut() {
        // At 4000 px tall there is room for every row, so getChildAt(i) matches adapter position
        // i.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun netTestFillsTheBarWithItsFourDescriptionsThenShowsCompleted() {
        val root = Robolectric.buildActivity(NetTestActivity::class.java).setup().get().window.decorView
        val bar = root.findViewById<QMUIProgressBar>(R.id.net_test_pb)!!
        // advance(0) runs the work already due, so the starting 0% and the first description are
        // in place.
        advance(0)
        assertEquals("0%", root.text(R.id.net_test_pb_text))
        assertEquals("正在分析网络环境…", root.text(R.id.net_test_pb_desc_text))
        // Each tick is 200 ms, so 25 ticks (5000 ms) bring the bar to 25, where the second
        // description begins.
        advance(25 * 200)
        assertEquals(25, bar.settled())
        assertEquals("网络环境重构中…", root.text(R.id.net_test_pb_desc_text))
        // After 49 ticks the second description still shows. The 50th tick switches to the third,
        // so that change falls exactly at 50.
        advance(24 * 200)
        assertEquals("网络环境重构中…", root.text(R.id.net_test_pb_desc_text))
        advance(200)
        assertEquals("网络环境正在加密…", root.text(R.id.net_test_pb_desc_text))
        assertEquals(View.GONE, root.findViewById<View>(R.id.net_test_completed)!!.visibility)
        // Another 60 ticks take the count to 110, past 100. At completion the percentage hides and
        // the completed view appears.
        advance(60 * 200)
        assertEquals(100, bar.settled())
        assertEquals("网络环境优化完成", root.text(R.id.net_test_pb_desc_text))
        assertEquals(View.GONE, root.findViewById<View>(R.id.net_test_pb_text)!!.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.net_test_completed)!!.visibility)
    }

    @Test
    fun netCheckAddsTheRowsOneByOneChecksThemOffAndStopsTheRadar() {
        val activity = Robolectric.buildActivity(NetCheckActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.net_test_list)!!
        val adapter = list.adapter as EnhanceAdapter
        val status = activity.findViewById<TextView>(R.id.net_test_status)!!
        val radar = activity.findViewById<View>(R.id.net_test_radar_forward)!!
        // The radar starts with an animation, which must be cleared when the check ends.
        assertTrue(radar.animation != null)
        // Rows arrive over real time, so the test polls until at least two are in.
        waitFor(30_000) { adapter.itemCount >= 2 }
        val firstSeen = adapter.itemCount
        // The status line shows the text of the latest row.
        assertEquals((adapter.data.last().data as EnhanceBean).text, status.text.toString())
        waitFor(30_000) { status.text.toString() == "检测完成" }
        // Having fewer than the final 8 when the first wait passed shows that rows were added
        // gradually, not all at once.
        assertTrue("rows came one by one", firstSeen < 8)
        list.layOut()
        // Eight rows: a header followed by seven check rows.
        assertEquals(8, list.childCount)
        assertEquals("网络检测", list.getChildAt(0).text(R.id.tv))
        for (i in 1 until 8) {
            val row = list.getChildAt(i) as EnhanceContentView
            assertEquals(R.drawable.ic_enhance_finish, shadowOf(row.findViewById<ImageView>(R.id.iv)!!.drawable).createdFromResId)
        }
        assertEquals("检查 WIFi 是否存在泄密风险", list.getChildAt(7).text(R.id.tv))
        assertNull(radar.animation)
    }

    @Test
    fun systemInfoShowsTheDeviceAndRunsScanCleanAndCompletedPanels() {
        // At 4096-byte blocks, 1,000,000 blocks are 4,096,000,000 bytes, about 3.8 GB. The 250,000
        // free blocks are 1,024,000,000 bytes, about 976.6 MB, and free/total gives the bar of 25.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 250_000, 250_000)
        // 4 shl 30 bytes is 4 GiB total and 1 shl 30 is 1 GiB available. That gives 共4.0GB,
        // 剩余1.0GB and a bar of 25.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        val activity = Robolectric.buildActivity(SystemInfoActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertEquals(Build.BRAND, root.text(R.id.device_name))
        assertEquals("android " + Build.VERSION.RELEASE, root.text(R.id.device_version))
        assertEquals("共3.8GB", root.text(R.id.device_total_space))
        assertEquals("剩余976.6MB", root.text(R.id.device_left_space))
        assertEquals(25, root.findViewById<QMUIProgressBar>(R.id.device_space_progress)!!.settled())
        assertEquals("共4.0GB", root.text(R.id.device_total_memory))
        assertEquals("剩余1.0GB", root.text(R.id.device_left_memory))
        assertEquals(25, root.findViewById<QMUIProgressBar>(R.id.device_memory_progress)!!.settled())

        root.findViewById<View>(R.id.system_info_clean)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The panel's views are reached through the header's root view, so every panel id is
        // looked up in the dialog's tree.
        val panel = dialog.findViewById<View>(R.id.bottom_dialog_header)!!.rootView
        assertTrue(dialog.isShowing)
        // The first tick starts the scan: the status reads scanning and the clean button stays
        // hidden.
        advance(0)
        assertEquals("正在扫描…", panel.text(R.id.bottom_dialog_status))
        assertEquals(View.GONE, panel.findViewById<View>(R.id.bottom_dialog_clean_btn)!!.visibility)
        // 100 ticks of 200 ms (20 s of virtual time) end the scan and show the breakdown.
        advance(100 * 200)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.bottom_dialog_clean_layout)!!.visibility)
        // Each category reads in whole KB or MB. MB values are multiplied by 1024 and everything
        // is summed in KB, for example 2MB + 300KB = 2348 KB.
        val kb = listOf(R.id.bottom_dialog_clean_hc_size, R.id.bottom_dialog_clean_apk_size, R.id.bottom_dialog_clean_xzcl_size,
            R.id.bottom_dialog_clean_nclj_size, R.id.bottom_dialog_clean_other_size).sumOf {
            val t = panel.text(it)
            if (t.endsWith("MB")) t.removeSuffix("MB").toInt() * 1024 else t.removeSuffix("KB").toInt()
        }
        // The headline total is that sum in whole MB, rounded down: 2348 / 1024 gives 2.
        assertEquals((kb / 1024).toString(), panel.text(R.id.bottom_dialog_clean_size))

        panel.findViewById<View>(R.id.bottom_dialog_clean_btn)!!.performClick()
        // The status changes as soon as the button is clicked, before any tick.
        assertEquals("正在清理…", panel.text(R.id.bottom_dialog_status))
        advance(0)
        assertEquals(View.GONE, panel.findViewById<View>(R.id.bottom_dialog_clean_completed)!!.visibility)
        // 10 ticks reach 100%. The completed view then shows the same MB total as the scan.
        advance(10 * 200)
        assertEquals("100%", panel.text(R.id.bottom_dialog_pb_text))
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.bottom_dialog_clean_completed)!!.visibility)
        assertEquals("${kb / 1024}MB", panel.text(R.id.bottom_dialog_completed_cache_size))
        panel.findViewById<View>(R.id.bottom_dialog_completed_close)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun screenTestStepsTheColoursThenOffersRetestOrQuit() {
        val activity = Robolectric.buildActivity(ScreenTestAct::class.java).setup().get()
        val content = activity.findViewById<View>(R.id.content)!!
        // Three taps step the background through red, green and blue. A fourth tap ends the pass,
        // and the result dialog shows after the looper runs.
        fun tapThrough(): Dialog {
            for (colour in listOf(Color.RED, Color.GREEN, Color.BLUE)) {
                content.performClick()
                assertEquals(colour, (content.background as ColorDrawable).color)
            }
            content.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
        }
        var dialog = tapThrough()
        // After a pass, the tip text must be hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_tips)!!.visibility)
        // Retest closes the dialog and resets the background to white, so the second pass below
        // must behave the same.
        dialog.window!!.decorView.withText("重新测试")!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Color.WHITE, (content.background as ColorDrawable).color)
        dialog = tapThrough()
        dialog.window!!.decorView.withText("退出")!!.performClick()
        // Quit must finish the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deviceInfoShowsTheWifiDetailsAndListsTheHostsOfTheSubnet() {
        val wifi = app.getSystemService(WifiManager::class.java)
        @Suppress("DEPRECATION") wifi.isWifiEnabled = true
        // a loopback address: the scan then probes 127.0.0.x, this machine only
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(info).setSSID("home")
        shadowOf(info).setBSSID("02:00:00:00:00:01")
        shadowOf(wifi).setConnectionInfo(info)
        val activity = Robolectric.buildActivity(DeviceInfoAct::class.java).setup().get()
        // The tip joins the router, IP and MAC with newlines. The router part is read back through
        // info.ssid, so it matches however WifiInfo formats the SSID.
        assertEquals("路由器: ${info.ssid}\n本机IP: 127.0.0.1\n本机MAC: 02:00:00:00:00:01", activity.window.decorView.text(R.id.tv_tips))
        // The scan shows a tip dialog, which must be closed by the time the list gets its adapter.
        val scanning = ShadowDialog.getLatestDialog() as QMUITipDialog
        val list = activity.findViewById<RecyclerView>(R.id.device_list)!!
        // The scan probes hosts on real threads, so up to 60 s of wall time is allowed before the
        // adapter appears.
        waitFor(60_000) { list.adapter != null }
        assertFalse(scanning.isShowing)
        val hosts = (list.adapter as IPAdapter).data
        assertTrue(hosts.isNotEmpty())
        // Every host found is in the probed 127.0.0.x range, and the device's own address is left
        // out.
        assertTrue(hosts.all { it.ip.startsWith("127.0.0.") && it.ip != "127.0.0.1" })
        list.layOut()
        // Row labels count from 1 and end with padding spaces.
        assertEquals("设备1IP地址:     ", list.getChildAt(0).text(R.id.ip_name))
        assertEquals(hosts[0].ip, list.getChildAt(0).text(R.id.ip_address))
    }

    @Test
    fun trafficStatsOpensWirelessSettingsElseTheMiuiScreen() {
        val activity = Robolectric.buildActivity(TrafficStatsActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.openTS)!!
        button.performClick()
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, started.action)
        // flags must equal NEW_TASK alone, not merely include it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
        // The helper's cached version name is set by reflection so that the device reports a
        // version name. The earlier value is put back in finally, so later tests see the device as
        // before.
        val miui = QMUIDeviceHelper::class.java.getDeclaredField("sMiuiVersionName").apply { isAccessible = true }
        val before = miui.get(null)
        miui.set(null, "v12")
        try {
            button.performClick()
            started = shadowOf(activity).nextStartedActivity
            // With a version name present, the click targets this explicit component instead of
            // the settings action.
            assertEquals(ComponentName("com.miui.securitycenter", "com.miui.networkassistant.ui.activity.TrafficSortedActivity"), started.component)
        } finally {
            miui.set(null, before)
        }
    }

    /**
     * Native graphics give bitmaps real pixels and sizes, which the wallpaper check reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as RunApp draws
    fun imageActShowsTheLocalImageAndSetsItAsTheWallpaper() {
        // a local file (no network): one of the app's own 96x96 icons
        val file = File(app.cacheDir, "wallpaper.png")
        // Copies the raw resource's bytes into the cache, so ImageAct receives a plain file path.
        app.resources.openRawResource(R.drawable.func1).use { input -> file.outputStream().use { input.copyTo(it) } }
        val intent = Intent(app, ImageAct::class.java).putExtra(ImageAct.IMG, file.absolutePath)
        val activity = Robolectric.buildActivity(ImageAct::class.java, intent).setup().get()
        try {
            val img = activity.findViewById<ImageView>(R.id.img)!!
            // Glide decodes on its own threads, so this waits in wall time.
            waitFor(30_000) { img.drawable != null }
            activity.findViewById<View>(R.id.add_wallPaper)!!.performClick()
            val setting = ShadowDialog.getLatestDialog()
            val wallpaper = shadowOf(WallpaperManager.getInstance(app))
            // The setting dialog closing is taken as the wallpaper being set.
            waitFor(30_000) { !setting.isShowing }
            // A width of 96 matches the source icon, so the wallpaper is the chosen image.
            assertEquals(96, wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        } finally {
            // In finally, so Glide is shut down even when an assertion fails.
            Glide.tearDown()
        }
    }
}
