package com.lorvirex.xxy

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorvirex.xxy.fragment.ClientListFragment
import com.lorvirex.xxy.fragment.HomeFragmentV2
import com.lorvirex.xxy.fragment.MineFragment
import com.lorvirex.xxy.fragment.NewsFragment
import com.lorvirex.xxy.fragment.PasswordFragment
import com.lorvirex.xxy.fragment.WFFragment
import kotlinx.android.synthetic.main.activity_main.*

/** The launcher: a tab bar over the tab fragments, shown and hidden in one container. */
class MainActivity : AppCompatActivity() {

    /** The tabs in their order: title and the fragment it shows (one line a tab). */
    private val tabs = listOf<Pair<String, () -> Fragment>>(
        "WiFi" to ::WFFragment,
        "密码" to ::PasswordFragment,
        "测速" to ::HomeFragmentV2,
        "蹭网检测" to { ClientListFragment.newInstance() },
        "头条" to ::NewsFragment,
        "我的" to ::MineFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs.forEachIndexed { index, (title, _) ->
            tab_bar.addView(TextView(this).apply {
                text = title
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColorStateList(context, R.color.main_tab_text))
                setOnClickListener { select(index) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        select(0)
    }

    private fun select(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, (_, create) ->
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
            when {
                i != index -> fragment?.let { transaction.hide(it) }
                fragment == null -> transaction.add(R.id.tab_container, create(), "tab$i")
                else -> transaction.show(fragment)
            }
            tab_bar.getChildAt(i).isSelected = i == index
        }
        transaction.commit()
    }
}
