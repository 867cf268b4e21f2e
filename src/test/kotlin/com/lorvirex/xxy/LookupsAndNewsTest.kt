/*
 * Runs the IP lookup, the mobile number lookup and the news tab against a StandInServer serving
 * files from stubs/server/data. Each test gets its own server, whose baseUrl becomes
 * UrlConst.apiBase. After the test the server is stopped, apiBase is cleared and RxJava's error
 * handler is reset. query and newsTab set up the screens, and waitFor holds each test until a
 * condition is met.
 */
package com.lorvirex.xxy

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvirex.xxy.activity.IPSearchActivity
import com.lorvirex.xxy.activity.MobileNumActivity
import com.lorvirex.xxy.adapters.NewsAdapter
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.fragment.NewsFragment
import com.lorvirex.xxy.news.NewsActivity
import com.lorvirex.xxy.util.UrlConst
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File
import java.time.Duration

/** IP查询, 手机号归属地 and the 头条 tab against the stand-in server of stubs/server. */
@RunWith(RobolectricTestRunner::class)
class LookupsAndNewsTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer(File("stubs/server/data"), 0)
        // The screens under test build their request URLs from this, as the article URL checked in
        // tappingANewsRowOpensItsPage shows.
        UrlConst.apiBase = server.baseUrl()
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so the stopped server's address does not carry into later tests.
        UrlConst.apiBase = null
        // Undoes the error handler that aNetworkErrorLeavesTheNewsListAsItWas installs.
        RxJavaPlugins.reset()
    }


    /**
     * Types text, taps submit and waits until the result view is visible and holds some text. A
     * caller clears the result first when a second query must not match the earlier answer.
     */
    private fun query(activity: android.app.Activity, input: Int, submit: Int, result: Int, text: String): TextView {
        activity.findViewById<EditText>(input)!!.setText(text)
        activity.findViewById<View>(submit)!!.performClick()
        val view = activity.findViewById<TextView>(result)!!
        waitFor(10_000) { view.visibility == View.VISIBLE && view.text.isNotEmpty() }
        return view
    }

    @Test
    fun ipSearchShowsTheAddressOrTheError() {
        val activity = Robolectric.buildActivity(IPSearchActivity::class.java).setup().get()
        // Submitting with nothing typed must show the input prompt toast.
        activity.findViewById<View>(R.id.ip_submit)!!.performClick()
        assertEquals("请输入正确的IP地址", ShadowToast.getTextOfLatestToast())

        val result = query(activity, R.id.ip_ip, R.id.ip_submit, R.id.ip_result, "114.114.114.114")
        assertEquals("114.114.114.114 \n 中国  江苏  南京  电信", result.text.toString())
        // The tips line is hidden once a result shows.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ip_tips)!!.visibility)

        // Cleared so query waits for the new reply instead of returning at once on the old text.
        result.text = ""
        query(activity, R.id.ip_ip, R.id.ip_submit, R.id.ip_result, "9.9.9.9")
        assertEquals("查询时发生错误，请重试", result.text.toString())
    }

    @Test
    fun mobileNumShowsTheAreaOrTheError() {
        val activity = Robolectric.buildActivity(MobileNumActivity::class.java).setup().get()
        // Ten digits must fail the 11-digit check and raise the prompt toast.
        activity.findViewById<EditText>(R.id.mn_mobile_num)!!.setText("1380013800")
        activity.findViewById<View>(R.id.mn_submit)!!.performClick()
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast())

        val result = query(activity, R.id.mn_mobile_num, R.id.mn_submit, R.id.mn_result, "13905710000")
        assertEquals("浙江  杭州  移动", result.text.toString())

        result.text = ""
        query(activity, R.id.mn_mobile_num, R.id.mn_submit, R.id.mn_result, "19912345678")
        assertEquals("查询时发生错误，请重试", result.text.toString())
    }

    /**
     * Hosts a NewsFragment in a bare BaseActivity's content view. commitNow makes its view exist
     * on return, so callers can look up the list at once.
     */
    private fun newsTab(): Pair<BaseActivity, NewsFragment> {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = NewsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun titles(list: RecyclerView) = (list.adapter as NewsAdapter).data.map { it.title }

    @Test
    fun newsListLoadsRefreshesAndPagesOn() {
        val (activity, fragment) = newsTab()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.skill_list)
        val refresh = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        waitFor(10_000) { list.adapter?.itemCount == 12 }
        val firstPage = titles(list)
        assertEquals("家用路由器固件更新提醒：多款型号修复安全漏洞", firstPage[0])
        // Measuring and laying out in a 480x2000 box creates view holders, so row 0's bound title
        // can be read.
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        assertEquals(firstPage[0], list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.news_title).text)

        refresh.autoLoadMore()
        // Each poll also moves the main looper 100 ms so posted work and the reply's delivery run;
        // 18 is one more page of 6.
        waitFor(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.adapter?.itemCount == 18 }
        // The new page goes after the first 12, which stay unchanged, and all 18 titles differ.
        assertEquals(firstPage, titles(list).take(12))
        assertEquals("乡村网络建设提速，偏远地区用上光纤宽带", titles(list)[12])
        assertEquals(18, titles(list).distinct().size)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        refresh.autoRefresh()
        waitFor(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.adapter?.itemCount == 12 }
        // A refresh replaces the list with page one again instead of appending.
        assertEquals(firstPage, titles(list))
        activity.finish()
    }

    @Test
    fun tappingANewsRowOpensItsPage() {
        val (activity, fragment) = newsTab()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.skill_list)
        waitFor(10_000) { list.adapter?.itemCount == 12 }
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        // Position 2 is the third row, whose page URL ends in id=3.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, intent.component!!.className)
        val url = server.baseUrl() + "/toutiao/article?id=3"
        assertEquals(url, intent.getStringExtra(NewsActivity.NEWS_URL))

        val page = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        val container = page.findViewById<LinearLayout>(R.id.news_new_container)!!
        // The WebView sits inside a wrapper that is the container's first child.
        val web = (container.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Acts as the page reporting its title, which the top bar must then show.
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "公共场所免费WiFi使用指南：这几点要注意")
        assertEquals("公共场所免费WiFi使用指南：这几点要注意",
            page.findViewById<QMUITopBarLayout>(R.id.news_new_toolbar)!!.titleView!!.text.toString())
    }

    @Test
    fun aReplyAfterTheTabLeftIsDropped() {
        val (activity, fragment) = newsTab()
        // Removes the fragment before its first reply lands; after 1 s of real time and an idle
        // looper, the adapter must still be empty.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragment.adapter!!.itemCount)
    }

    @Test
    fun aNetworkErrorLeavesTheNewsListAsItWas() {
        // an error that no subscriber takes ends up here (and ends the app on a device)
        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it }
        val (_, fragment) = newsTab()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.skill_list)
        waitFor(10_000) { list.adapter?.itemCount == 12 }
        // With the server stopped, both load-more and refresh fail.
        server.stop()
        val refresh = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        for (pull in listOf({ refresh.autoLoadMore() }, { refresh.autoRefresh() })) {
            pull()
            // 5 s of looper time plus 0.5 s of real time let the failed call return and be handled
            // on the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            // A failure must neither clear nor append rows.
            assertEquals(12, list.adapter!!.itemCount)
        }
        // Every error must have reached a subscriber's error path.
        assertEquals(emptyList<Throwable>(), unhandled)
    }
}
