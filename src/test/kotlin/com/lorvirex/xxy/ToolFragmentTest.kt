/*
 * Hosts ToolFragment alone in a plain AppCompatActivity and checks its tool grid: the title, three
 * columns and fifteen entries. Each entry's click must start the expected activity with the
 * expected extras. Icons load through Glide on background threads, so the test waits in real time
 * with waitFor, then shuts Glide down. It then lays out the whole grid so all fifteen cells exist
 * as children to click, and reads each click's intent from the host's started-activity queue in
 * order.
 */
package com.lorvirex.xxy

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvirex.xxy.activity.BabyMomActivity
import com.lorvirex.xxy.activity.DeviceInfoAct
import com.lorvirex.xxy.activity.EnhanceBeforeActivity
import com.lorvirex.xxy.activity.IPSearchActivity
import com.lorvirex.xxy.activity.MobileNumActivity
import com.lorvirex.xxy.activity.MultiSpeedTestActivity
import com.lorvirex.xxy.activity.NetCheckActivity
import com.lorvirex.xxy.activity.NetTestActivity
import com.lorvirex.xxy.activity.RouterTestActivity
import com.lorvirex.xxy.activity.SignalTestActivity
import com.lorvirex.xxy.activity.SystemInfoActivity
import com.lorvirex.xxy.fragment.ToolFragment
import com.lorvirex.xxy.util.ScreenTestAct
import com.qmuiteam.qmui.widget.QMUITopBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The 工具箱 tab, hosted in a plain AppCompatActivity (the app's theme). */
@RunWith(RobolectricTestRunner::class)
class ToolFragmentTest {
    @Test
    fun gridShowsFifteenIconsInThreeColumnsAndEachOpensItsScreen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its view exists before the looper runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ToolFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = host.window.decorView
        assertEquals("工具箱", root.findViewById<QMUITopBar>(R.id.top_bar)!!.titleView!!.text.toString())
        val list = root.findViewById<RecyclerView>(R.id.tool_list)!!
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(15, list.adapter!!.itemCount)
        val icon = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.ic_tool)!!
        // Waits up to 30 s of wall time for the first icon's image, which shows Glide delivered.
        // The other icons are not checked.
        waitFor(30_000) { icon.drawable != null }
        // tearDown stops Glide and clears its instance, so its threads do not outlive this test.
        Glide.tearDown()
        // the whole grid laid out at once, so that each position has its view
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // At 4000 px tall every row fits, so the child count equals the item count and
        // getChildAt(position) matches the adapter position.
        assertEquals(15, list.childCount)

        // One class per grid position, in display order. Positions 9 to 12 open the same screen
        // and differ only by an extra.
        val screens = listOf(
            NetTestActivity::class.java, RouterTestActivity::class.java, SignalTestActivity::class.java,
            EnhanceBeforeActivity::class.java, NetCheckActivity::class.java, BabyMomActivity::class.java,
            DeviceInfoAct::class.java, ScreenTestAct::class.java, SystemInfoActivity::class.java,
            MultiSpeedTestActivity::class.java, MultiSpeedTestActivity::class.java, MultiSpeedTestActivity::class.java,
            MultiSpeedTestActivity::class.java, MobileNumActivity::class.java, IPSearchActivity::class.java,
        )
        for ((position, screen) in screens.withIndex()) {
            list.getChildAt(position).performClick()
            val started = shadowOf(host).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Only positions 6 and 7 carry req_tag 1026. Every other intent must lack the extra,
            // so the -1 default comes back.
            val tag = if (position == 6 || position == 7) 1026 else -1
            assertEquals(tag, started.getIntExtra("req_tag", -1))
            // Positions 9 to 12 must send test types 1024 to 1027 (for example 1015 + 9 = 1024),
            // and the rest must send none.
            val testType = if (position in 9..12) 1015 + position else -1
            assertEquals(testType, started.getIntExtra("intent:test_type", -1))
        }
    }
}
