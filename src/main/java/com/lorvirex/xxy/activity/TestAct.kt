/*
 * Shows a page with a top bar and a JavaScript-enabled web view that loads a fixed remote
 * speed-test page. A loading layout covers the page until the load finishes. The back button
 * finishes the activity.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import com.lorvirex.xxy.R

class TestAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar translucent before the layout is set.
        QMUIStatusBarHelper.translucent(this)
        setContentView(R.layout.act_test)
        initView()
    }

    private fun initView() {
        findViewById<QMUITopBar>(R.id.top_bar).setTitle("测速")
        findViewById<QMUITopBar>(R.id.top_bar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUIWebView>(R.id.web_view).settings.javaScriptEnabled = true
        findViewById<QMUIWebView>(R.id.web_view).webViewClient = object : QMUIWebViewClient(true, true) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the loading overlay once a page load completes; later navigations run this
                // again, but the overlay is already gone.
                findViewById<FrameLayout>(R.id.loading_layout).visibility = View.GONE
            }

        }
        findViewById<QMUIWebView>(R.id.web_view).webChromeClient = WebChromeClient()
        findViewById<QMUIWebView>(R.id.web_view).loadUrl("https://10000.gd.cn/html5-speedtest/#/")
    }

}
