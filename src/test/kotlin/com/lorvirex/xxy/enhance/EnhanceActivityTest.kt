/*
 * Tests EnhanceActivity's two pages, fragments tagged "0" and "1" that are switched by hiding one
 * and showing the other. On a first visit page 0 shows while the steps run; the app is then marked
 * enhanced and page 1 appears with the score from beforeEnhanceScore. A visit after
 * setEnhanced(true) and EnhanceUtil.setEnhance() opens on page 1. An enhancement whose
 * "last_enhance" time in the "enhance" preferences is over an hour old shows page 0 again.
 */
package com.lorvirex.xxy.enhance

import com.lorvirex.xxy.waitFor
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorvirex.xxy.App
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.EnhanceActivity
import com.lorvirex.xxy.beforeEnhanceScore
import com.lorvirex.xxy.fragment.en.EnhanceAdapter
import com.lorvirex.xxy.isEnhanced
import com.lorvirex.xxy.model.EnhanceBean
import com.lorvirex.xxy.setEnhanced
import com.lorvirex.xxy.util.EnhanceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EnhanceActivityTest {
    /**
     * findFragmentByTag returns null for an unknown tag and the !! then throws, so every lookup
     * also asserts that the page exists.
     */
    private fun FragmentActivity.page(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!

    @Test
    fun enhanceRunsTheSixStepsThenShowsTheEnhancedPage() {
        // Set before the activity is built; page 1 puts it into its before-score text.
        beforeEnhanceScore = 66
        val activity = Robolectric.buildActivity(EnhanceActivity::class.java).setup().get()
        assertFalse(activity.page("0").isHidden)
        assertTrue(activity.page("1").isHidden)
        // the steps run on a background thread, about a second each
        waitFor(20_000) { activity.page("0").isHidden }
        assertFalse(activity.page("1").isHidden)
        assertTrue(isEnhanced())
        // Once a run has finished, EnhanceUtil no longer allows another enhancement.
        assertFalse(EnhanceUtil.canBeEnhanced())

        val root = activity.page("0").requireView()
        assertEquals("优化Host/DNS域服务器", root.findViewById<TextView>(R.id.tvPrompt)!!.text.toString())
        val rv = root.findViewById<RecyclerView>(R.id.rv)!!
        val adapter = rv.adapter as EnhanceAdapter
        // The step list has 8 rows, one of them the header at index 0.
        assertEquals(8, adapter.itemCount)
        // every step is checked off; header 0 carries no check
        assertTrue(adapter.data.drop(1).all { (it.data as EnhanceBean).enhanced == true })
        // Idling lets the RecyclerView lay out, so it has child views once the steps are done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(rv.childCount > 0)
        assertEquals("增强前信号评分：66分",
            activity.page("1").requireView().findViewById<TextView>(R.id.tvBeforeScore)!!.text.toString())
    }

    @Test
    fun aLaterVisitShowsTheEnhancedPageAtOnce() {
        EnhanceUtil.setEnhance()
        setEnhanced(true)
        val screen = Robolectric.buildActivity(EnhanceActivity::class.java).setup()
        val activity = screen.get()
        assertTrue(activity.page("0").isHidden)
        assertFalse(activity.page("1").isHidden)
        val rv = activity.page("0").requireView().findViewById<RecyclerView>(R.id.rv)!!
        // On an already enhanced visit, page 0's list is left empty.
        assertEquals(0, rv.adapter!!.itemCount)

        screen.recreate() // a rotation keeps the two pages
        // Still two fragments after recreate, so the restored pages are reused rather than added a
        // second time.
        assertEquals(2, screen.get().supportFragmentManager.fragments.size)
        assertFalse(screen.get().page("1").isHidden)
    }

    @Test
    fun anEnhancementAnHourOldMayRunAgain() {
        setEnhanced(true)
        // 61 minutes back, that is 3,660,000 ms. commit() writes synchronously, so the activity
        // built next already reads the value.
        App.instance.getSharedPreferences("enhance", Context.MODE_PRIVATE).edit()
            .putLong("last_enhance", System.currentTimeMillis() - 61 * 60 * 1000L).commit()
        val activity = Robolectric.buildActivity(EnhanceActivity::class.java).setup().get()
        assertFalse(activity.page("0").isHidden)
        assertTrue(activity.page("1").isHidden)
    }
}
