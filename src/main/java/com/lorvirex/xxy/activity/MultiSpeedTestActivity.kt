/*
 * Lets the user pick apps from one of four categories and run a combined speed test on the picked
 * ones. onCreate maps the int extra under TYPE_TEST to a title and one of SpeedTestDataProvider's
 * lists. It shows that list in a four-column grid through MultiTypeAdapter, with SpeedTestItemView
 * rendering each SpeedTest. The button gathers the items whose checked flag is set and passes them
 * as an array to MultiSpeedTestResultActivity. The grid and the button hold the same list, so the
 * checked flags on those objects at click time decide what is sent.
 */
package com.lorvirex.xxy.activity

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ViewDelegate
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.model.SpeedTest
import com.lorvirex.xxy.model.SpeedTestDataProvider
import com.lorvirex.xxy.util.anko.Internals
import com.lorvirex.xxy.util.toast
import com.lorvirex.xxy.view.SpeedTestItemView

class MultiSpeedTestActivity : BaseActivity() {

    /**
     * Values for the TYPE_TEST extra; when the extra is absent, the type defaults to TYPE_GAME.
     */
    companion object {
        // 测速分类
        const val TYPE_GAME = 1024
        const val TYPE_ZB = 1025
        const val TYPE_HB = 1026
        const val TYPE_VIDEO = 1027

        const val TYPE_TEST = "intent:test_type"
    }

    /**
     * One adapter per activity, with SpeedTest as its only registered item type.
     */
    private var adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_speed_test)
        AdSdk.getInstance().showNewInter(this)
        // The safe call makes type an Int?, so a null intent gives null, which matches no branch
        // and reaches else.
        val type = intent?.getIntExtra(TYPE_TEST, TYPE_GAME)
        // Every branch that does not throw assigns this, so the compiler treats it as initialized
        // before the click listener and the adapter use it.
        val testData: MutableList<SpeedTest>
        val title = when (type) {
            TYPE_GAME -> {
                // This same list reference goes to both the adapter and the click handler.
                testData = SpeedTestDataProvider.gameTestData
                "游戏测速"
            }
            TYPE_ZB -> {
                testData = SpeedTestDataProvider.zbTestData
                "直播测速"
            }
            TYPE_HB -> {
                testData = SpeedTestDataProvider.hbTestData
                "红包测速"
            }
            TYPE_VIDEO -> {
                testData = SpeedTestDataProvider.vTestData
                "视频测速"
            }
            else -> {
                // Any other value, for example 1028, throws and stops the activity from being
                // created.
                throw IllegalArgumentException("unknown test type = $type")
            }
        }
        findViewById<QMUITopBarLayout>(R.id.mst_top_bar).setTitle(title)
        findViewById<QMUITopBarLayout>(R.id.mst_top_bar).addLeftBackImageButton().setOnClickListener { onBackPressed() }
        findViewById<QMUIRoundButton>(R.id.mst_speed_test).setOnClickListener {
            // The filter runs at click time, so it reads the flags as they are then; with 3 of 8
            // items checked, 3 items are sent.
            val listData = checkItemsChecked(testData)
            if (listData.size > 0) {
                // The result screen reads the array under its TEST_LIST_DATA key.
                Internals.internalStartActivity(
                    this,
                    MultiSpeedTestResultActivity::class.java,
                    arrayOf(
                        Pair<String, Array<SpeedTest>>(
                            MultiSpeedTestResultActivity.TEST_LIST_DATA,
                            listData.toTypedArray()
                        )
                    )
                )
            } else {
                toast(this, "请选择需要测速的应用")
            }
        }
        // Four columns, so 8 items fill 2 rows.
        findViewById<RecyclerView>(R.id.mst_list).layoutManager = GridLayoutManager(this, 4)
        // Registered before any item is bound; MultiTypeAdapter cannot bind an item class that has
        // no registered delegate.
        adapter.register(SpeedTest::class.java, SpeedTestViewDelegate())
        findViewById<RecyclerView>(R.id.mst_list).adapter = adapter
        adapter.items = testData
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns a new list of the checked items in their original order. An empty input or no
     * checked items yields an empty list, which leads to the toast.
     */
    private fun checkItemsChecked(data: MutableList<SpeedTest>): List<SpeedTest> {
        val listData = mutableListOf<SpeedTest>()
        data.forEach {
            if (it.checked) {
                listData.add(it)
            }
        }
        return listData
    }


    /**
     * Creates a SpeedTestItemView for each view holder and passes it the item on every bind.
     * RecyclerView reuses views, so setData runs again on the same view with a different item.
     */
    inner class SpeedTestViewDelegate : ViewDelegate<SpeedTest, SpeedTestItemView>() {
        override fun onCreateView(context: Context) = SpeedTestItemView(context)

        override fun onBindView(view: SpeedTestItemView, item: SpeedTest) {
            view.setData(item)
        }
    }
}
