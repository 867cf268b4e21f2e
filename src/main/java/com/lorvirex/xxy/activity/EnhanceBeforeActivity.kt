/*
 * Opens the signal-enhancement screen that comes before the result pages. It shows an interstitial
 * through AdSdk as soon as it is created, then sets the top bar's back button and title. Finally
 * it adds a single EnhanceBeforeFragment to the container, tagged with its class name.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.fragment.en.EnhanceBeforeFragment

class EnhanceBeforeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ebhance)
        AdSdk.getInstance().showNewInter(this)
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("信号增强")
        val fragment: Fragment = EnhanceBeforeFragment()
        //开始事务
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, fragment, EnhanceBeforeFragment::class.java.name)
            .show(fragment)
            .commit()
    }
}
