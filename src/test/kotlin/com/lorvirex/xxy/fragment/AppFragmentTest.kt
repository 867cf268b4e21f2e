/*
 * Hosts AppFragment in a bare AppCompatActivity, lays its whole list out at once, and checks the
 * section titles, the tool cells and what clicking three of the cells starts. all() walks the view
 * tree depth-first and collects every view of a given class, the root included. That way sections
 * and cells are found at whatever depth the list nests them.
 */
package com.lorvirex.xxy.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.IPSearchActivity
import com.lorvirex.xxy.activity.MultiSpeedTestActivity
import com.lorvirex.xxy.view.SectionView
import com.lorvirex.xxy.view.ToolView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older toolbox (AppFragment), hosted in a plain AppCompatActivity (the app's theme). */
@RunWith(RobolectricTestRunner::class)
class AppFragmentTest {
    /**
     * Pre-order: the view itself first, then each child's subtree in child order, so the section
     * titles come out in list order.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList())

    @Test
    fun sectionsShowTheirToolsAndACellOpensItsScreen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously; the idle that follows runs anything it posted
        // to the main looper.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AppFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // the whole list laid out at once, so that every row and cell has its view
        val list = host.findViewById<RecyclerView>(R.id.app_list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        assertEquals(listOf("常用网络工具", "安全工具", "性能提升", "生活工具"), all(list, SectionView::class.java).map { it.text.toString() })
        val cells = all(list, ToolView::class.java).associateBy { it.findViewById<TextView>(R.id.tool_title)!!.text.toString() }
        // associateBy keys the cells by their title text, so 16 means 16 distinct titles; a
        // repeated title would lower the count.
        assertEquals(16, cells.size)

        cells.getValue("IP查询").performClick()
        // nextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the latest click.
        assertEquals(IPSearchActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        cells.getValue("视频测速").performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(MultiSpeedTestActivity::class.java.name, started.component!!.className)
        // The extra must equal 1027; -1 is the default returned when the extra is missing.
        assertEquals(1027, started.getIntExtra("intent:test_type", -1))
        // tools 0-4 and 7-10 open nothing from this list
        cells.getValue("蹭网检测").performClick()
        // null means that clicking this cell started no activity.
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
