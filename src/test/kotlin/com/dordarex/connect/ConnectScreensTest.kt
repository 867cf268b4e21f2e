/*
 * Starts each listed activity under Robolectric and checks that its content root holds exactly one
 * child, a FrameLayout. A new screen is covered by adding its class to screens.
 */
package com.dordarex.connect

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectScreensTest {
    private val screens = listOf<Class<out Activity>>(
        com.dordarex.connect.clock.ClockActivity::class.java,
        com.dordarex.connect.diagnostics.DiagnosticsActivity::class.java,
        com.dordarex.connect.diagnostics2.ProbeActivity::class.java,
        com.dordarex.connect.diagnostics3.ClockCheckActivity::class.java,
        com.dordarex.connect.fedeacb28.ContentActivity::class.java,
        com.dordarex.connect.probes.ProbeActivity::class.java,
        com.dordarex.connect.timeprobe.ClockProbeActivity::class.java,
        com.dordarex.connect.timeprobe.TimeProbeActivity::class.java,
        com.dordarex.connect.timing.TimeActivity::class.java,
        com.dordarex.connect.timing2.ClockActivity::class.java,
        com.dordarex.connect.timing3.ProbeActivity::class.java,
    )

    @Test
    fun eachScreenStartsWithItsLayout() {
        for (screen in screens) {
            // setup runs create, start, postCreate, resume and visible, so an exception in any of
            // these fails the test at that screen.
            val activity: Activity = Robolectric.buildActivity(screen).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            // The class name is the failure message, which names the screen that broke.
            assertTrue(screen.name, content.childCount == 1 && content.getChildAt(0) is FrameLayout)
        }
    }
}
