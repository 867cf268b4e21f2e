/*
 * Hosts two signal-enhancement pages in one container and shows one at a time. onCreate picks the
 * starting page, then either builds both fragments and adds them under the tags "0" and "1", or,
 * after recreation, reads them back from the fragment manager by those same tags. The public
 * switchFragment flips visibility between the two with hide and show rather than replacing them,
 * so both fragments stay attached and keep their state.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.fragment.en.EnhanceFragment
import com.lorvirex.xxy.fragment.en.EnhancedFragment
import com.lorvirex.xxy.isEnhanced
import com.lorvirex.xxy.util.EnhanceUtil

class EnhanceActivity : AppCompatActivity() {

    private val mFragments: MutableList<Fragment> = ArrayList()

    private var selectPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ebhance)
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("信号增强")

        // Page 0 is shown when EnhanceUtil.canBeEnhanced() is true or isEnhanced() is false; page
        // 1 is shown only when the signal cannot be enhanced and already is enhanced.
        selectPos = if (EnhanceUtil.canBeEnhanced() || !isEnhanced()) 0 else 1

        if (savedInstanceState == null) {
            clearFragmentAndAdd()
            initFragment()
        } else {
            // After a recreation the fragment manager has restored both pages under their tags.
            listOf("0", "1").mapTo(mFragments) { supportFragmentManager.findFragmentByTag(it)!! }
        }
    }

    /**
     * On a fresh onCreate mFragments is still empty, so the removal loop has nothing to remove.
     * The order of the list fixes the indexes 0 and 1 that serve as tags and as switchFragment
     * positions.
     */
    private fun clearFragmentAndAdd() {
        for (fragment: Fragment in mFragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        mFragments.clear()
        mFragments.add(EnhanceFragment())
        mFragments.add(EnhancedFragment())
    }

    private fun initFragment() {
        //开始事务
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        //遍历
        for ((index, fragment) in mFragments.withIndex()) {
            // The tag is the list index, which the restore branch in onCreate depends on to find
            // each fragment again.
            transaction.add(R.id.container, fragment, index.toString())
            if (index == selectPos) {
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commit()
    }

    /**
     * pos must be 0 or 1; any other value makes mFragments.get throw.
     */
    fun switchFragment(pos: Int) {
        //选择的item是已经选中的item时不用开启事务
        if (selectPos != pos) {
            supportFragmentManager.beginTransaction()
                .hide(mFragments.get(selectPos))
                .show(mFragments.get(pos))
                .commit()
        }
        selectPos = pos
    }
}
