/*
 * Shows an interstitial ad, then a screen that reads the nearby Wi-Fi list and displays a figure
 * and a status line based on how many networks were found. refreshList does the list reading,
 * grouping and sorting on a background thread with doAsync. It posts every view change back with
 * uiThread. A tips label opens TipsDialogFragment.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.util.hide
import com.lorvirex.xxy.util.show
import com.lorvirex.xxy.wifi.WiFiAdmin
import com.lorvirex.xxy.wifi.model.WifiBean
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class BabyMomActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baby_mon)
        AdSdk.getInstance().showNewInter(this)
        findViewById<QMUITopBarLayout>(R.id.bm_top_bar)!!.setTitle("宝妈无忧")
        findViewById<QMUITopBarLayout>(R.id.bm_top_bar)!!
            .addLeftBackImageButton().setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.bm_signal_tips)!!.setOnClickListener {
            val tipsDialogFragment = TipsDialogFragment()
            tipsDialogFragment.show(supportFragmentManager, "TipsDialogFragment")
        }

        // Passes 3000 ms instead of the 300 default. The delay applies only when at least one
        // network is found.
        refreshList(3000L)
    }

    /**
     * second is a Thread.sleep duration in milliseconds, and null skips the sleep entirely.
     */
    private fun refreshList(second: Long? = 300) {
        findViewById<LottieAnimationView>(R.id.bm_loading)!!.show()
        doAsync {
            val orderWifiBeanList = WiFiAdmin.getInstance(this@BabyMomActivity).orderWifiBeanList
            // When no networks are found, the loading animation is replaced at once by the
            // content, showing 0 and a zero-source status with no delay.
            if (orderWifiBeanList.isEmpty()) {
                uiThread {
                    findViewById<LottieAnimationView>(R.id.bm_loading)!!.hide()
                    findViewById<LinearLayout>(R.id.bm_content)!!.show()
                    findViewById<TextView>(R.id.bm_signal_strength)!!.show("0")
                    findViewById<TextView>(R.id.bm_signal_status)!!.show("没有检测到辐射，辐射源0个")
                }
            } else {
                second?.let {
                    Thread.sleep(second)
                }
                val connectedWifis = ArrayList<WifiBean>()
                val others = ArrayList<WifiBean>()
                orderWifiBeanList.forEach {
                    // Connected or connecting networks go into the first group. Each group is then
                    // sorted by descending scan level, so the connected networks lead the combined
                    // list.
                    if (it.isConnected || it.isConnecting) {
                        connectedWifis.add(it)
                    } else {
                        others.add(it)
                    }
                }
                if (connectedWifis.size > 1) {
                    connectedWifis.sortByDescending { it.scanResult!!.level }
                }
                if (others.size > 1) {
                    others.sortByDescending { it.scanResult!!.level }
                }
                uiThread {
                    findViewById<LottieAnimationView>(R.id.bm_loading)!!.hide()
                    findViewById<LinearLayout>(R.id.bm_content)!!.show()
                    val sources = connectedWifis + others
                    // The list size picks a band, and the shown number is drawn at random within
                    // it. For example, 40 networks gives 10..20, 120 gives 30..50, and 200 or more
                    // gives 50..70. The order of sources has no effect here.
                    val (num, msg) = when {
                        (sources.size <= 50) -> Pair((10..20).random(), "轻度辐射")
                        sources.size in 51..199 -> Pair((30..50).random(), "有辐射")
                        else -> Pair((50..70).random(), "有较强辐射")
                    }
                    findViewById<TextView>(R.id.bm_signal_strength)!!.show("$num")
                    findViewById<TextView>(R.id.bm_signal_status)!!.show("$msg，辐射源${sources.size}个")
                }
            }
        }
    }
}
