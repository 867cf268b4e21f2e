/*
 * Exercises SignalTestActivity, BabyMomActivity and WifiScanActivity under Robolectric, with scan
 * results and saved networks seeded through WifiFixtures before each activity is built. The list
 * checks lay the RecyclerView out at a fixed size so that its rows exist, then read each row's
 * SSID, dBm and strength texts. The scan screen is driven through its ACTION_GET_CONTENT request.
 * picture() renders a PNG into a TemporaryFolder, holding either a QR code or nothing.
 * scanPicture() hands that file back as the picked result, after which the activity's result code,
 * extra or toast is checked.
 */
package com.lorvirex.xxy.activity

import com.lorvirex.xxy.waitFor
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lorvirex.xxy.R
import com.lorvirex.xxy.wifi.WifiFixtures.save
import com.lorvirex.xxy.wifi.WifiFixtures.scan
import com.qmuiteam.qmui.widget.QMUILoadingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class WifiScreensTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The capabilities string for a WPA2 network, used as the third value of each scan Triple; the
     * "far" network has "[ESS]" alone.
     */
    private val psk = "[WPA2-PSK-CCMP][ESS]"

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Measuring and laying out at 1080×4000 px makes the RecyclerView bind every row that fits, so
     * a short list has one child per item. Each row becomes "ssid dbm status" joined by spaces.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { i ->
            listOf(R.id.wifi_item_ssid, R.id.wifi_dbm, R.id.wifi_dbm_status)
                .joinToString(" ") { list.getChildAt(i).findViewById<TextView>(it)!!.text }
        }
    }

    @Test
    fun signalTestListsNetworksWithDbmAndBandAndKeepsThemOnAnEmptyRescan() {
        // Three networks are seeded, and "office" is also saved.
        scan(Triple("home", -35, psk), Triple("office", -55, psk), Triple("far", -75, "[ESS]"))
        save("office")
        val activity = Robolectric.buildActivity(SignalTestActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.st_wifi_list)!!
        val loading = activity.findViewById<QMUILoadingView>(R.id.st_loading)!!
        waitFor { list.adapter!!.itemCount == 3 }
        // The expected order puts the saved "office" first, ahead of the stronger "home", and then
        // "far".
        assertEquals(listOf("office -55dBm/ 强", "home -35dBm/ 极强", "far -75dBm/ 弱"), rows(list))
        assertEquals("3", activity.text(R.id.st_wifi_num))
        assertEquals("轻度辐射", activity.text(R.id.st_wifi_radiation))
        assertEquals(View.GONE, loading.visibility)

        // scan() with no arguments leaves an empty scan result for the rescan.
        scan()
        activity.findViewById<View>(R.id.rt_test)!!.performClick()
        // The loading view shows synchronously on the click and hides after the rescan. The three
        // earlier rows must survive the empty result.
        assertEquals(View.VISIBLE, loading.visibility)
        waitFor { loading.visibility == View.GONE }
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun signalTestRatesFiftyOneNetworksAsRadiation() {
        // 51 networks named net0 to net50, with RSSI going from -40 down to -90.
        scan(*Array(51) { Triple("net$it", -40 - it, psk) })
        val activity = Robolectric.buildActivity(SignalTestActivity::class.java).setup().get()
        waitFor { activity.text(R.id.st_wifi_num) == "51" }
        // With 3 networks the rating is "轻度辐射"; with 51 it becomes "有辐射".
        assertEquals("有辐射", activity.text(R.id.st_wifi_radiation))
    }

    @Test
    fun babyMomRatesTheNetworksFound() {
        scan(Triple("home", -35, psk), Triple("office", -55, psk))
        val activity = Robolectric.buildActivity(BabyMomActivity::class.java).setup().get()
        val content = activity.findViewById<View>(R.id.bm_content)!!
        // The content stays hidden until the scan result has been applied.
        assertEquals(View.GONE, content.visibility)
        waitFor { content.visibility == View.VISIBLE }
        assertEquals("轻度辐射，辐射源2个", activity.text(R.id.bm_signal_status))
        // Two networks give a strength value between 10 and 20.
        assertTrue(activity.text(R.id.bm_signal_strength).toInt() in 10..20)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.bm_loading)!!.visibility)
    }

    @Test
    fun babyMomWithoutNetworksSaysNoRadiationAndOpensTheTips() {
        // No scan() call here, so the activity finds no networks.
        val activity = Robolectric.buildActivity(BabyMomActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.bm_content)!!.visibility == View.VISIBLE }
        assertEquals("0", activity.text(R.id.bm_signal_strength))
        assertEquals("没有检测到辐射，辐射源0个", activity.text(R.id.bm_signal_status))

        activity.findViewById<View>(R.id.bm_signal_tips)!!.performClick()
        // The tips dialog appears asynchronously, so the test waits for it to show before reading
        // its title.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("关于宝妈无忧", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    private fun picture(qrText: String?): Uri {
        // A 240×240 image, black wherever the QR matrix has a set module and white elsewhere. With
        // a null text no matrix is made, so the whole image is white.
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        val matrix = qrText?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240) }
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
        // Every call writes the same file name inside the per-test temporary folder.
        val file = File(folder.root, "picked.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    /** The scan screen asks for a picture (the camera's stand-in) and gets the one picked. */
    private fun scanPicture(picked: Uri): Activity {
        val activity = Robolectric.buildActivity(WifiScanActivity::class.java).setup().get()
        // The activity asks for the picture during setup, so the request is already queued when
        // setup() returns.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Delivering the result alone must make the activity finish, whatever the picture holds.
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun wifiScanDecodesTheQrCodeOfThePickedPicture() {
        // A WiFi QR payload; the scan must hand it back unchanged in the "coded_content" extra.
        val code = "WIFI:T:WPA;S:cafe;P:12345678;;"
        val activity = scanPicture(picture(code))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(code, shadowOf(activity).resultIntent.getStringExtra("coded_content"))
    }

    @Test
    fun wifiScanWithoutAQrCodeReturnsNothing() {
        val activity = scanPicture(picture(null))
        // A blank picture gives RESULT_CANCELED and a toast instead of an extra.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast())
    }
}
