/*
 * Shows a traffic-statistics screen whose top-bar back button calls onBackPressed and whose single
 * press-fading button calls openTS. openTS picks its target from a device check: an explicit
 * component on matching devices, otherwise the wireless settings action.
 */
package com.lorvirex.xxy.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.util.QMUIDeviceHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.lorvirex.xxy.R

class TrafficStatsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracffic_stats)
        findViewById<QMUITopBarLayout>(R.id.tsTopBar).addLeftBackImageButton().setOnClickListener { onBackPressed() }
        findViewById<QMUITopBarLayout>(R.id.tsTopBar).setTitle("流量统计")
        findViewById<QMUIAlphaButton>(R.id.openTS).setChangeAlphaWhenPress(true)
        findViewById<QMUIAlphaButton>(R.id.openTS).setOnClickListener {
            openTS()
        }
    }

    // MIUI has its own traffic ranking screen; other systems fall back to the wireless settings
    private fun openTS(){
        val intent = Intent()
        // NEW_TASK makes the opened system screen start in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (QMUIDeviceHelper.isMIUI()){
            // An explicit component skips intent resolution, so only that exact activity can be
            // started.
            intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.networkassistant.ui.activity.TrafficSortedActivity"
            )
        }else{
            intent.action =  Settings.ACTION_WIRELESS_SETTINGS
        }
        startActivity(intent)
    }
}
