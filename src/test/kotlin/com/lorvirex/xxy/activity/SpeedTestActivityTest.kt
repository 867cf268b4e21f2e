/*
 * Drives SpeedTestActivity under Robolectric against a StandInServer created for each test and
 * reached through UrlConst.apiBase, which stop() sets back to null. Each test clicks one button
 * through run(), which alternates short real sleeps with main-looper idling. The sleeps let the
 * activity's timings see real elapsed time, while the idling runs the UI updates it posts. run()
 * stops once the progress text reads the completion text. mbps() then pulls the figure from the
 * status line, and the tests compare it with the speed fields.
 */
package com.lorvirex.xxy.activity

import android.animation.ValueAnimator
import android.os.Looper.getMainLooper
import android.widget.Button
import android.widget.TextView
import com.lorvirex.xxy.R
import com.lorvirex.xxy.util.UrlConst
import com.lorvirex.xxy.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StandInServer
import java.io.File
import java.time.Duration

/** SpeedTestActivity against the stand-in server (loopback), which sends its CDN files at 8 Mbps. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestActivityTest {
    private lateinit var server: StandInServer
    private lateinit var screen: ActivityController<SpeedTestActivity>
    private lateinit var activity: SpeedTestActivity

    @Before
    fun start() {
        server = StandInServer(File("stubs/server/data"), 0)
        // Set before buildActivity(...).setup(), so anything the activity reads from UrlConst
        // while it is created already sees this server.
        UrlConst.apiBase = server.baseUrl()
        screen = Robolectric.buildActivity(SpeedTestActivity::class.java).setup()
        activity = screen.get()
    }

    @After
    fun stop() {
        server.stop()
        UrlConst.apiBase = null
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Clicks the button and lets the main looper (and the real time the test measures) run until the test is over. */
    private fun run(button: Int): String {
        activity.findViewById<Button>(button)!!.performClick()
        // A 30-second real-time deadline; the assertion inside the loop fails the test once it is
        // passed.
        val end = System.currentTimeMillis() + 30_000
        // The condition is checked before any idling, so a click must change the progress text at
        // once. Otherwise a completion text left by an earlier run would end the loop immediately,
        // and the second run() in the last test relies on that not happening.
        while (text(R.id.progressText) != "测试完成") {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(2)
            // Each turn gives 2 ms of real sleep and 10 ms of looper time: the sleep lets work on
            // other threads progress, and the idle runs what it posted to the main thread.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        // Whichever button was clicked, the download button is expected to be enabled again
        // afterwards.
        assertTrue(activity.findViewById<Button>(R.id.downloadBtn)!!.isEnabled)
        return text(R.id.statusText)
    }

    private fun mbps(status: String, prefix: String): Double {
        // matchEntire demands the whole status line: the prefix, a number with exactly two
        // decimals, then " Mbps". The prefix followed by "7.42 Mbps" yields 7.42; any other format
        // fails with the line as the message.
        val match = Regex("$prefix(\\d+\\.\\d\\d) Mbps").matchEntire(status)
        assertTrue(status, match != null)
        return match!!.groupValues[1].toDouble()
    }

    @Test
    fun downloadMeasuresTheFilesOfTheServer() {
        val speed = mbps(run(R.id.downloadBtn), "下载测试完成：平均 ")
        // the server sends 1 MB/s: about 8 Mbps, less the requests' own time
        assertTrue("$speed", speed in 1.0..9.0)
        // String.format with the default locale rebuilds the two-decimal text that was parsed, so
        // both speed views must show exactly the figure from the status line.
        assertEquals(String.format("%.2f Mbps", speed), text(R.id.downloadSpeedText))
        assertEquals(String.format("%.2f Mbps", speed), text(R.id.speedDisplay))

        // leaving mid-test stops the button's endless animation
        val button = activity.findViewById<Button>(R.id.downloadBtn)!!
        button.performClick()
        // The running test keeps its animator in the button's tag; after destroy() that tag must
        // become null.
        assertTrue(button.tag is ValueAnimator)
        screen.destroy()
        waitFor { button.tag == null }
    }

    @Test
    fun uploadIsSimulated() {
        val speed = mbps(run(R.id.uploadBtn), "模拟上传测试完成：平均 ")
        // The upload figure is only checked to be a positive, finite number.
        assertTrue("$speed", speed > 0 && speed.isFinite())
        assertEquals(String.format("%.2f Mbps", speed), text(R.id.uploadSpeedText))
    }

    @Test
    fun pingTimesTheServersAnswers() {
        val status = run(R.id.pingBtn)
        assertTrue(status, Regex("延迟测试完成：平均 \\d+ms").matches(status))
        // The ping field must hold what follows "平均 " in the status, for example "35ms".
        assertEquals(status.substringAfter("平均 "), text(R.id.pingValueText))
    }

    @Test
    fun withoutTheServerDownloadFailsAndPingTimesOut() {
        // Stopped before either click, so both the download and the ping fail; the status colour
        // is read after the ping, the last failure.
        server.stop()
        assertEquals("下载测试失败，请检查网络连接", run(R.id.downloadBtn))
        assertEquals("--", text(R.id.downloadSpeedText))
        assertEquals("网络延迟测试失败", run(R.id.pingBtn))
        assertEquals("超时", text(R.id.pingValueText))
        assertEquals(activity.getColor(R.color.error_color), activity.findViewById<TextView>(R.id.statusText)!!.currentTextColor)
    }
}
