/*
 * Plays a timed progress screen. An Rx interval emits 0 to 100 every 200 ms, and each value sets
 * the progress bar and the percent label. The description changes at 0, 25, 50 and 100. At 100 the
 * percent label is hidden and the completion image is shown. RxLife binds the stream to this
 * activity and delivers values on the main thread.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.RxLife
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class NetTestActivity : AppCompatActivity() {
    private val testDesc =
            mutableListOf("正在分析网络环境…", "网络环境重构中…", "网络环境正在加密…", "网络环境优化完成")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdSdk.getInstance().showNewInter(this)
        setContentView(R.layout.activity_net_test)
        findViewById<QMUITopBarLayout>(R.id.net_test_top_bar).setTitle("网络优化")
        findViewById<QMUITopBarLayout>(R.id.net_test_top_bar).addLeftBackImageButton().setOnClickListener { onBackPressed() }
        // The first tick comes at once, and take(101) stops after value 100, so a run lasts 100 ×
        // 200 ms = 20 seconds.
        Observable.interval(0L, 200, TimeUnit.MILLISECONDS)
            .take(101)
            .`as`(RxLife.asOnMain<Long>(this))
            .subscribe {
            // Values stay within 0..100, so toInt keeps them unchanged, and each when case matches
            // exactly once per run.
            it?.also { percent ->
                findViewById<QMUIProgressBar>(R.id.net_test_pb).progress = percent.toInt()
                findViewById<TextView>(R.id.net_test_pb_text).text = "$percent%"
                when (percent.toInt()) {
                    0 -> {
                        findViewById<TextView>(R.id.net_test_pb_desc_text).text = testDesc[0]
                    }
                    25 -> {
                        findViewById<TextView>(R.id.net_test_pb_desc_text).text = testDesc[1]
                    }
                    50 -> {
                        findViewById<TextView>(R.id.net_test_pb_desc_text).text = testDesc[2]
                    }
                    100 -> {
                        findViewById<TextView>(R.id.net_test_pb_desc_text).text = testDesc[3]
                        findViewById<TextView>(R.id.net_test_pb_text).visibility = View.GONE
                        findViewById<ImageView>(R.id.net_test_completed).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
