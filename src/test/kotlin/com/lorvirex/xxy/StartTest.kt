/*
 * Drives MainActivity under Robolectric: each test switches tabs through the tab bar or taps an
 * item on the 我的 page, then checks the activity, dialog or toast that follows. Navigation is read
 * from the shadow's queue of started intents. The next screen is then built from that same intent,
 * so its own content can be checked. Delayed work runs by advancing the paused main looper's clock
 * through idle, so delays such as the 500 ms loading tip are tested without real waiting.
 */
package com.lorvirex.xxy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.lorvirex.xxy.activity.AboutActivity
import com.lorvirex.xxy.activity.FeedbackActivity
import com.lorvirex.xxy.fragment.HomeFragmentV2
import com.lorvirex.xxy.fragment.MineFragment
import com.lorvirex.xxy.news.WebPage
import com.lorvirex.xxy.util.UrlConst
import com.qmuiteam.qmui.kotlin.dip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start screen and its 测速 and 我的 tabs, with the pages 我的 opens. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a newly created and
     * resumed MainActivity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs the main-looper tasks that fall due within the next ms of the paused clock. With the
     * default of 0, it runs only the work already due, such as what a click or a transaction
     * posted.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the tab titled [title] and gives back the fragment then on screen. */
    private fun openTab(title: String): Fragment {
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text == title }.performClick()
        // Lets the work posted by the click run before the visible fragment is looked up.
        idle()
        // single fails if no fragment is visible, or if more than one is.
        return main.supportFragmentManager.fragments.single { it.isVisible }
    }

    /**
     * Opens 我的 and clicks the view with this id in its layout. Callers then check what the click
     * produced.
     */
    private fun mineItem(id: Int): View = openTab("我的").requireView().findViewById<View>(id).apply { performClick() }

    private inline fun <reified T : Activity> startedActivity(): T {
        // Takes the oldest intent MainActivity started that has not yet been read, in the order
        // the intents were started.
        val intent = shadowOf(main).nextStartedActivity
        // Compares class names, so an implicit intent, whose component is null, fails the check.
        assertEquals(T::class.java.name, intent.component?.className)
        // Builds the target from the started intent, so any extras it carried reach that activity.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun appStartsOnMainActivityAndItsTabsSwitch() {
        val app = RuntimeEnvironment.getApplication()
        // Reads the launch intent from the merged manifest, so the test fails if another activity
        // becomes the launch entry.
        assertEquals(MainActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        assertTrue(openTab("我的") is MineFragment)
        assertTrue(openTab("测速") is HomeFragmentV2)
        // Going back to 我的 after 测速 checks that switching works in both directions.
        assertTrue(openTab("我的") is MineFragment)
    }

    @Test
    fun aboutOpensWithTheVersion() {
        mineItem(R.id.item_about)
        val about = startedActivity<AboutActivity>()
        assertEquals("当前版本: v1.0", about.findViewById<TextView>(R.id.version).text.toString())
    }

    @Test
    fun privacyOpensWebPageOnTheShippedPage() {
        mineItem(R.id.item_privacy)
        val page = startedActivity<WebPage>()
        assertEquals("隐私与政策", page.findViewById<TextView>(R.id.page_title).text.toString())
        val link = UrlConst.getAppPrivacy()
        // The WebView must have loaded exactly the URL that UrlConst returns.
        assertEquals(link, shadowOf(page.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        // Opening the asset throws if the file this URL points to is not packaged under assets.
        page.assets.open(link.removePrefix("file:///android_asset/")).close()

        // a download that no app takes is left alone
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // The empty user agent, disposition and MIME type, and the zero length, give the listener
        // only the URL to act on.
        shadowOf(page.findViewById<WebView>(R.id.web)).downloadListener.onDownloadStart("ftp://example.invalid/a.apk", "", "", "", 0)
    }

    @Test
    fun feedbackNeedsBothFields() {
        mineItem(R.id.item_feedback)
        val feedback = startedActivity<FeedbackActivity>()
        val submit = feedback.findViewById<Button>(R.id.feedback_btn_submit)
        // Only the first field is filled, so the submit below must answer with submit_tips.
        feedback.findViewById<EditText>(R.id.feedback_edit_feedback).setText("连不上网")
        submit.performClick()
        assertEquals(feedback.getString(R.string.submit_tips), ShadowToast.getTextOfLatestToast())
        // Once the second field is filled too, the same button must give submit_success.
        feedback.findViewById<EditText>(R.id.feedback_edit_qq).setText("12345")
        submit.performClick()
        assertEquals(feedback.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cleanAndUpdateShowALoadingTipThenTheirToasts() {
        // Both items follow the same flow, so one loop checks each item against the toast text it
        // must end with.
        for ((id, text) in listOf(R.id.item_clean to "清理成功", R.id.item_update to "当前为最新版本")) {
            mineItem(id)
            // The tip must already be showing right after the click, before the clock moves.
            val tip = ShadowDialog.getLatestDialog()
            assertTrue(tip.isShowing)
            // 500 ms of looper time must close the tip and show the toast, so the delay is at most
            // 500 ms.
            idle(500)
            assertFalse(tip.isShowing)
            assertEquals(text, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun shareOpensTheChooserWithTheText() {
        mineItem(R.id.item_share)
        // Share starts a chooser, and the real send intent travels inside it as EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The !! fails the test if the chooser carries no wrapped intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("应用市场搜索《WIFI密码查看》下载体验", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun speedTabLoadsItsPageAndDropsTheLoadingLayer() {
        val view = openTab("测速").requireView()
        val web = view.findViewById<WebView>(R.id.web_view)
        val url = "https://10000.gd.cn/html5-speedtest/#/"
        // When created, the speed tab must have loaded this exact address into its WebView.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // The container is the screen height minus 128 dp. For example, a 1920 px screen at
        // density 2 gives 1920 - 256 = 1664 px.
        assertEquals(ScreenUtils.getScreenHeight() - main.dip(128), view.findViewById<View>(R.id.web_container).layoutParams.height)
        // The page finish is triggered by calling the client directly.
        web.webViewClient.onPageFinished(web, url)
        // At the moment the page finishes, the loading layer is still visible. Only the delayed
        // step hides it.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.loading_layout).visibility)
        idle(500)
        assertEquals(View.GONE, view.findViewById<View>(R.id.loading_layout).visibility)

        // the tab leaves within the 500 ms after a page finishes
        web.webViewClient.onPageFinished(web, url)
        // The fragment is removed while its delayed hide is still pending, so that step runs after
        // the view is gone.
        main.supportFragmentManager.run { beginTransaction().remove(fragments.single { it.isVisible }).commitNow() }
        // No assertion follows, so only a crash in the late step would fail the test.
        idle(500)
    }
}
