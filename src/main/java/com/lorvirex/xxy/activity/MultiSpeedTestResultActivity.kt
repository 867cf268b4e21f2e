/*
 * Shows a list of SpeedTest entries passed in through the intent and fills in a latency and a
 * quality label for each, one entry after another. onCreate reads the array and hands its elements
 * to a MultiTypeAdapter, whose delegate draws each entry as a SpeedTestResultItemView. It then
 * starts a background loop. For each index the loop calls ping(), maps the result with status(),
 * writes both onto the same SpeedTest object the adapter holds, and asks the UI thread to redraw
 * that row.
 */
package com.lorvirex.xxy.activity

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ViewDelegate
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.model.SpeedTest
import com.lorvirex.xxy.util.NetworkSpeedHelper
import com.lorvirex.xxy.view.SpeedTestResultItemView
import kotlin.ranges.random
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class MultiSpeedTestResultActivity : BaseActivity() {

    companion object {
        /**
         * Key for the Parcelable array read in onCreate; every element is later cast to SpeedTest,
         * so any other type throws.
         */
        const val TEST_LIST_DATA = "intent:test_list_data"
    }

    private lateinit var networkSpeedHelper: NetworkSpeedHelper

    var adapter = MultiTypeAdapter()

    private val pingUrls = arrayOf(
        "qq.com",
        "baidu.com",
        "weibo.com",
        "alipay.com",
        "toutiao.com"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_speed_test_result)

        findViewById<QMUITopBarLayout>(R.id.str_top_bar).setTitle("测速报告")
        findViewById<QMUITopBarLayout>(R.id.str_top_bar).addLeftBackImageButton().setOnClickListener { onBackPressed() }

        val testList =
            intent.getParcelableArrayExtra(TEST_LIST_DATA)

        findViewById<RecyclerView>(R.id.str_list).layoutManager = LinearLayoutManager(this)
        adapter.register(SpeedTest::class.java, SpeedTestResultViewDelegate())
        findViewById<RecyclerView>(R.id.str_list).adapter = adapter
        // The extra must be present, since a missing array throws here. The adapter gets the
        // array's own objects, so values written later in the loop show up when a row is rebound.
        adapter.items = testList!!.asList()
        adapter.notifyDataSetChanged()

        // This must be set before the background loop starts, because ping() reads the lateinit
        // helper and would throw if it were still unset.
        networkSpeedHelper = NetworkSpeedHelper(this)

        // Measure each entry in turn and refresh its row once done
        doAsync {
            repeat(testList.size) { index ->
                val ping = ping()
                // The cast below requires each element to be a SpeedTest.
                val status = status(ping)

                (testList[index] as SpeedTest).apply {
                    this.ping = ping
                    this.status = status
                }
                // The one-second pause paces the loop, so rows fill in roughly one per second plus
                // the ping time.
                Thread.sleep(1000)
                // Views may only be touched on the main thread, so the row refresh is posted
                // there.
                uiThread { adapter.notifyItemChanged(index) }
            }
        }

    }


    /**
     * Inner class that builds rows at full width with wrapped height and binds each one by passing
     * its SpeedTest to setData.
     */
    inner class SpeedTestResultViewDelegate :
        ViewDelegate<SpeedTest, SpeedTestResultItemView>() {
        override fun onCreateView(context: Context): SpeedTestResultItemView {
            return SpeedTestResultItemView(
                context
            ).apply {
                this.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }
        }

        override fun onBindView(view: SpeedTestResultItemView, item: SpeedTest) {
            view.setData(item)
        }
    }

    fun ping(): Int {
        // Each call pings one host picked at random, with an index from 0 to pingUrls.size - 1; a
        // failed ping gives -2 (-1 means still running).
        return networkSpeedHelper.ping(pingUrls[(0..pingUrls.size - 1).random()]).toIntOrNull() ?: -2
    }


    /**
     * The when takes its first matching branch, so the second band in effect covers only 0 to 30.
     * For example, 0 fails the first range and lands in 极好.
     */
    fun status(ping: Int): String {
        // Bands are inclusive. For example, 45 gives the second band, negative values (a failed
        // ping) give 失败, and anything above 500 falls to else.
        return when (ping) {
            in Int.MIN_VALUE..-1 -> "失败"
            in Int.MIN_VALUE..30 -> "极好"
            in 31..60 -> "好"
            in 61..90 -> "中"
            in 91..120 -> "一般"
            in 121..500 -> "差"
            else -> "极差"
        }
    }

}
