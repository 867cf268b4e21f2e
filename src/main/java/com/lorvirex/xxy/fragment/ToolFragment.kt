/*
 * Builds the tool page: onCreateView inflates fm_tool, and onViewCreated then sets the top bar
 * title, lays tool_list out as a three-column grid, requests a banner into ad_container and fills
 * the list through ToolsAdapter. The adapter gets a list of drawable resource ids, and a click
 * handler maps each grid position to an activity to start. The order of that list and the branches
 * of the when must stay in step, since the handler looks only at the position, never at the
 * drawable.
 */
package com.lorvirex.xxy.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.QMUITopBar
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.BabyMomActivity
import com.lorvirex.xxy.activity.DeviceInfoAct
import com.lorvirex.xxy.activity.EnhanceBeforeActivity
import com.lorvirex.xxy.activity.IPSearchActivity
import com.lorvirex.xxy.activity.MobileNumActivity
import com.lorvirex.xxy.activity.MultiSpeedTestActivity
import com.lorvirex.xxy.activity.NetCheckActivity
import com.lorvirex.xxy.activity.NetTestActivity
import com.lorvirex.xxy.activity.RouterTestActivity
import com.lorvirex.xxy.activity.SignalTestActivity
import com.lorvirex.xxy.activity.SystemInfoActivity
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.util.ScreenTestAct

/**
 * Holds no state of its own; every view lookup goes through requireView(), so the lookups are
 * valid only from onViewCreated on.
 */
class ToolFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fm_tool, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is a fixed literal string, not a string resource.
        requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("工具箱")
        // With nested scrolling off, the list does not pass its scroll gestures up to a scrolling
        // parent.
        requireView().findViewById<RecyclerView>(R.id.tool_list).isNestedScrollingEnabled = false
        // Three spans per row: the fifteen icons below fill exactly five rows.
        requireView().findViewById<RecyclerView>(R.id.tool_list).layoutManager =
            GridLayoutManager(
                activity, 3
            )
        AdSdk.getInstance().showBanner(
            activity,
            requireView().findViewById<FrameLayout>(R.id.ad_container)
        )
        // Fifteen drawable ids, func1 to func16 without func3, so position 2 shows func4 and so
        // on; the index here is the only link to the click branches below.
        val datas = mutableListOf<Any?>(
            R.drawable.func1,
            R.drawable.func2,
            R.drawable.func4,
            R.drawable.func5,
            R.drawable.func6,
            R.drawable.func7,
            R.drawable.func8,
            R.drawable.func9,
            R.drawable.func10,
            R.drawable.func11,
            R.drawable.func12,
            R.drawable.func13,
            R.drawable.func14,
            R.drawable.func15,
            R.drawable.func16,
        )
        val adapter = ToolsAdapter(datas)
        // Positions with no branch, above 14, fall through and do nothing.
        adapter.setOnItemClickListener { _, _, position ->

            when (position) {
                0 -> startActivity(Intent(activity, NetTestActivity::class.java))
                1 -> startActivity(Intent(activity, RouterTestActivity::class.java))
                2 -> startActivity(Intent(activity, SignalTestActivity::class.java))
                3 -> {
                    startActivity(Intent(activity, EnhanceBeforeActivity::class.java))
                }
                4 -> startActivity(Intent(activity, NetCheckActivity::class.java))
                5 -> startActivity(Intent(activity, BabyMomActivity::class.java))
                6 -> {
                    // Positions 6 and 7 are the only ones that pass the req_tag extra, both with
                    // the value 1026.
                    val intent = Intent(activity, DeviceInfoAct::class.java)
                    intent.putExtra("req_tag", 1026)
                    startActivity(intent)
                }
                7 -> {
                    val intent = Intent(activity, ScreenTestAct::class.java)
                    intent.putExtra("req_tag", 1026)
                    startActivity(intent)
                }
                8 -> {
                    startActivity(Intent(activity, SystemInfoActivity::class.java))
                }
                9 -> {
                    // Positions 9 to 12 all open MultiSpeedTestActivity. They differ only in the
                    // TYPE_TEST extra, which runs from TYPE_GAME to TYPE_VIDEO.
                    val intent = Intent(activity, MultiSpeedTestActivity::class.java)
                    intent.putExtra(MultiSpeedTestActivity.TYPE_TEST, MultiSpeedTestActivity.TYPE_GAME)
                    startActivity(intent)
                }
                10 -> {
                    val intent = Intent(activity, MultiSpeedTestActivity::class.java)
                    intent.putExtra(MultiSpeedTestActivity.TYPE_TEST, MultiSpeedTestActivity.TYPE_ZB)
                    startActivity(intent)

                }
                11 -> {
                    val intent = Intent(activity, MultiSpeedTestActivity::class.java)
                    intent.putExtra(MultiSpeedTestActivity.TYPE_TEST, MultiSpeedTestActivity.TYPE_HB)
                    startActivity(intent)
                }
                12 -> {
                    val intent = Intent(activity, MultiSpeedTestActivity::class.java)
                    intent.putExtra(MultiSpeedTestActivity.TYPE_TEST, MultiSpeedTestActivity.TYPE_VIDEO)
                    startActivity(intent)
                }
                // The last two positions, 13 and 14, match the final two drawables, func15 and
                // func16.
                13 -> {
                    startActivity(Intent(activity, MobileNumActivity::class.java))
                }
                14 -> {
                    startActivity(Intent(activity, IPSearchActivity::class.java))
                }
            }
        }
        // The adapter is built fresh on every onViewCreated, so a recreated view gets a new
        // adapter over the same fixed list.
        requireView().findViewById<RecyclerView>(R.id.tool_list).adapter = adapter
    }
}
