/*
 * Shows a speed-test web page in a WebView under a titled top bar, with a banner ad. onViewCreated
 * sizes the container, enables JavaScript and installs a client that, after each page load, hides
 * the page's overlay and centered popup, then removes the loading layout.
 */
package com.lorvirex.xxy.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk

import kotlinx.android.synthetic.main.fm_home.*

class HomeFragmentV2 : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fm_home, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdSdk.getInstance().showBanner(activity,ad_container)
        top_bar.setTitle("测速")
        web_container.layoutParams.apply {
            // The height is the screen height less 128 dp converted to pixels; at density 3, a
            // 1920 px screen gives 1920 − 384 = 1536 px.
            height=ScreenUtils.getScreenHeight()-dip(128)}.apply {
            web_container.invalidate()
        }
        web_view.settings.javaScriptEnabled = true
        web_view.webViewClient = object : QMUIWebViewClient(true,true){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only the first element of each class is hidden, and only if it exists, so a page
                // without them is left alone.
                view?.loadUrl("javascript:(function(){\n" +
                        "var mask=document.getElementsByClassName('van-overlay')[0];if(mask){mask.style.display='none'}\n" +
                        "var pop=document.getElementsByClassName('van-popup van-popup--center')[0];if(pop){pop.style.display='none'}\n" +
                        "})()")
                // The same script runs again 500 ms later to reach elements added after load, and
                // the loading layout is hidden only at that point.
                Handler().postDelayed({
                    view?.loadUrl("javascript:(function(){\n" +
                            "var mask=document.getElementsByClassName('van-overlay')[0];if(mask){mask.style.display='none'}\n" +
                            "var pop=document.getElementsByClassName('van-popup van-popup--center')[0];if(pop){pop.style.display='none'}\n" +
                            "})()")
                    // Null when the tab's view is gone by then.
                    loading_layout?.setVisibility(View.GONE)
                },500)
            }
        }
        web_view.setWebChromeClient(WebChromeClient())

        web_view.loadUrl("https://10000.gd.cn/html5-speedtest/#/")
    }
}
