/*
 * Shows an about screen whose icon, name and version come from AppUtil lookups on this app's own
 * package name. The top bar gets a fixed title, a background colour from
 * getTopBarLayoutBackgroundColor and a back button that goes through onBackPressed.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.util.AppUtil

class AboutUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<QMUITopBarLayout>(R.id.aboutTopBarLayout).setTitle("关于我们")
        findViewById<QMUITopBarLayout>(R.id.aboutTopBarLayout).apply {
            setBackgroundColor(getTopBarLayoutBackgroundColor())
            addLeftBackImageButton().setOnClickListener { onBackPressed() }
        }
        // Each lookup may return null. In that case the matching view is left untouched and keeps
        // whatever the layout defines.
        val icon = AppUtil.getAppIcon(this, packageName)
        icon?.let {
            findViewById<ImageView>(R.id.about_us_app_icon).setImageDrawable(it)
        }
        val nameStr = AppUtil.getAppName(this, packageName)
        nameStr?.let {
            findViewById<TextView>(R.id.about_us_app_name).text = it
        }
        val versionStr = AppUtil.getAppVersionName(this, packageName)
        versionStr?.let {
            findViewById<TextView>(R.id.tv_vname).text = it
        }
    }

}
