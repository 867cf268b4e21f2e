/*
 * Shows one web page inside a full-screen container under a toolbar whose back button finishes the
 * activity. The address comes from the NEWS_URL extra; if it is absent, the toolbar still appears
 * but nothing is loaded.
 */
package com.lorvirex.xxy.news

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.just.agentweb.AgentWeb
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lorvirex.xxy.R
import kotlinx.android.synthetic.main.activity_news_new.*

class NewsActivity : AppCompatActivity() {

    companion object {
        const val NEWS_URL = "news_url"
        const val NEWS_TITLE = "news_title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_new)
        // Makes the status bar translucent, tinted with the theme colour.
        QMUIStatusBarHelper.translucent(this, ContextCompat.getColor(this, R.color.theme_color))
        val link = intent.getStringExtra(NEWS_URL)

        news_new_toolbar.setTitleGravity(Gravity.CENTER_VERTICAL)
        news_new_toolbar.addLeftBackImageButton().setOnClickListener { finish() }

        if (link != null) {
            // The -1, -1 layout params mean MATCH_PARENT in both directions, and the chrome client
            // is handed the toolbar.
            AgentWeb.with(this)
                    .setAgentWebParent(news_new_container, LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebChromeClient(MyWebViewChromeClient(news_new_toolbar))
                    .createAgentWeb()
                    .ready()
                    .go(link)
        }
    }
}
