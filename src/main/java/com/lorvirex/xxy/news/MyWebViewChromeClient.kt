package com.lorvirex.xxy.news

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/** Shows the page's title in the news screen's top bar. */
class MyWebViewChromeClient(private val topBar: QMUITopBarLayout) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        topBar.setTitle(title)
    }
}
