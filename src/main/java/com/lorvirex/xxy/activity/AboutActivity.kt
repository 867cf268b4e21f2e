/*
 * Shows an about screen with the application icon, a top bar with a back button and title, and a
 * version label. Everything is set up once in onCreate, and initTopBar runs only after the layout
 * is in place.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.base.BaseActivity

class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_about_us)

        findViewById<ImageView>(R.id.app_icon).setImageDrawable(AppUtils.getAppIcon())
        initTopBar()
    }

    private fun initTopBar() {
        // The back button calls finish directly and does not go through onBackPressed.
        findViewById<QMUITopBarLayout>(R.id.about_us_topbar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(R.id.about_us_topbar)
            .setTitle(resources.getString(R.string.about_us))


        // The label is a fixed prefix plus "v" and the QMUIPackageHelper version string, so
        // version 1.2 shows as the prefix followed by "v1.2".
        findViewById<TextView>(R.id.version).text =
            String.format("当前版本: v%s", QMUIPackageHelper.getAppVersion(this))
    }
}
