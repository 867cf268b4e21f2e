/*
 * Runs a timed checklist screen. onCreate connects the list to an EnhanceAdapter, starts an
 * endless rotation on the radar image, then calls initData to post the rows one at a time.
 * initData's background block sleeps between steps and hands every list and text change to the
 * main thread through uiThread, so the adapter is only changed there. Each step flags the previous
 * row as enhanced, refreshes that row, appends the next row and copies its text to the status
 * view. The last step shows the finished text and stops the rotation. Rows are marked on the timer
 * alone.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.fragment.en.EnhanceAdapter
import com.lorvirex.xxy.model.Data
import com.lorvirex.xxy.model.EnhanceBean

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class NetCheckActivity : BaseActivity() {
    /**
     * The adapter is built on first use without locking; every access, including those inside
     * initData's uiThread blocks, happens on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { EnhanceAdapter(this) }
    /**
     * Index 0 is the header row, shown as a TAG row with no enhanced flag. Indices 1 to 7 are
     * the steps, appended as CONTENT rows in order, so adapter position n always holds dataList[n].
     */
    private val dataList = listOf(
            EnhanceBean("网络检测", "6项",null),
            EnhanceBean("检查 WIFi 网络是否被监听", null, false),
            EnhanceBean("检查是否会自动跳转到钓鱼网站", null, false),
            EnhanceBean("检查是否为假口伪造的公共 WIFi", null, false),
            EnhanceBean("检查是否为钓鱼 WIFi", null, false),
            EnhanceBean("检查 WIFi 是否存在 SSLStrip 攻击", null, false),
            EnhanceBean("检查 WIFi 是否存在高危攻击危险", null, false),
            EnhanceBean("检查 WIFi 是否存在泄密风险", null, false)
    )
    /**
     * Pause between steps in milliseconds. The seven sleeps in initData make a full run last about
     * seven seconds.
     */
    private val delay = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_check)
        AdSdk.getInstance().showNewInter(this)
        findViewById<QMUITopBarLayout>(R.id.net_test_top_bar).setTitle("网络检测")
        findViewById<QMUITopBarLayout>(R.id.net_test_top_bar).addLeftBackImageButton().setOnClickListener { onBackPressed() }
        findViewById<RecyclerView>(R.id.net_test_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.net_test_list).adapter = adapter
        // This starts the spinner that the last step of initData stops, about seven seconds later.
        startRadarAction()
        initData()
    }

    private fun startRadarAction() {
        findViewById<ImageView>(R.id.net_test_radar_forward).clearAnimation()
        // The image turns from 0 to 350 degrees around its own centre (0.5, 0.5 of its size), so
        // each 2000 ms loop ends 10 degrees short of a full turn before it jumps back to 0.
        val animation = RotateAnimation(0.0f, 350.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.repeatCount = Animation.INFINITE
        animation.duration = 2000
        animation.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.net_test_radar_forward).startAnimation(animation)
    }

    private fun endRadarAction() {
        findViewById<ImageView>(R.id.net_test_radar_forward).clearAnimation()
    }

    private fun initData() {
        // The block runs on a background thread so that Thread.sleep does not freeze the screen;
        // each uiThread block is posted to the main thread in order.
        doAsync {
            uiThread {
                // Positions 0 and 1 are filled in one post, so the header and the first step
                // appear together before the first sleep.
                adapter.addData(Data(EnhanceAdapter.TAG, dataList[0]))
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[1]))
                findViewById<TextView>(R.id.net_test_status).text = dataList[1].text
            }
            Thread.sleep(delay)
            // This marks step 1 done and starts step 2. The bean at position 1 is flagged, only
            // that position is refreshed, and then the next step is appended and becomes the
            // status text.
            uiThread {
                (adapter.data[1].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(1)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[2]))
                findViewById<TextView>(R.id.net_test_status).text = dataList[2].text
            }
            Thread.sleep(delay)
            // The same pattern repeats for positions 2 through 6, one post per delay.
            uiThread {
                (adapter.data[2].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(2)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[3]))
                findViewById<TextView>(R.id.net_test_status).text = dataList[3].text
            }
            Thread.sleep(delay)
            uiThread {
                (adapter.data[3].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(3)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[4]))
                findViewById<TextView>(R.id.net_test_status).text = dataList[4].text
            }
            Thread.sleep(delay)
            uiThread {
                (adapter.data[4].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(4)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[5]))
                findViewById<TextView>(R.id.net_test_status).text = dataList[5].text
            }
            Thread.sleep(delay)
            uiThread {
                (adapter.data[5].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(5)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[6]))
                findViewById<TextView>(R.id.net_test_status).text = dataList[6].text
            }
            Thread.sleep(delay)
            uiThread {
                (adapter.data[6].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(6)
                adapter.addData(Data(EnhanceAdapter.CONTENT, dataList[7]))
                findViewById<TextView>(R.id.net_test_status).text = dataList[7].text
            }
            Thread.sleep(delay)
            // The final post has no next row to append. It flags position 7, replaces the status
            // with the completion text and stops the radar.
            uiThread {
                (adapter.data[7].data as EnhanceBean).enhanced = true
                adapter.notifyItemChanged(7)
                findViewById<TextView>(R.id.net_test_status).text = "检测完成"
                endRadarAction()
            }
        }
    }
}
