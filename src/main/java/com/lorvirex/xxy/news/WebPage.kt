/*
 * Loads the LINK intent extra into an in-app WebView under a bar titled from the TITLE extra, and
 * calls the ad SDK's showNewInter once created. Links with http or https stay in the WebView,
 * other schemes go to outside apps, and downloads go to a browsable activity. After each page
 * finishes, injected script hides parts of it and the loading overlay goes 600 ms later. As
 * express-ad listener, it renders the first ad delivered and shows it once rendered.
 */
package com.lorvirex.xxy.news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.base.BaseActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_web.*

open class WebPage : BaseActivity(), TTAdNative.NativeExpressAdListener {
    companion object {
        const val TITLE = "data:title"
        const val LINK = "data:link"
    }

    private var title: String? = null
    private var link: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_web)

        WebView.setWebContentsDebuggingEnabled(true)

        title = intent.getStringExtra(TITLE)
        link = intent.getStringExtra(LINK)

        initTopBar()
        initView()

        AdSdk.getInstance().showNewInter(this)
    }

    private fun initTopBar() {
        close.setOnClickListener { finish() }
        // Back steps through the WebView's history and only leaves the screen when none is left;
        // close always leaves.
        back.setOnClickListener {
            if (web.canGoBack()) {
                web.goBack()
            } else {
                finish()
            }
        }
        // A missing TITLE extra leaves the bar's title empty.
        page_title.text = title
    }

    private fun initView() {
        web.settings.javaScriptEnabled = true
        web.setWebViewClient(object : QMUIWebViewClient(true, true) {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false lets the WebView load the request itself.
                if (request == null || request.url == null) return false
                // Any other scheme, for example a mailto: link, is handed to whatever app handles
                // it; if none does, the exception is swallowed, and returning true keeps the
                // WebView from loading it.
                if (!request.url.toString().startsWith("http://")
                        && !request.url.toString().startsWith("https://")) {
                    try {
                        // 以下固定写法
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        startActivity(intent)
                    } catch (e: Exception) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        /** do nothing  */
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every page load, hiding top forms, all buttons, the first header, a
                // footer and one download link.
                view?.loadUrl("javascript:(function(){\n" +
                        "var topform =document.getElementsByClassName('top-form'); for(var i=0;i<topform.length;i++){topform[i].style.display='none'};\n" +
                        "var xszh =document.getElementsByClassName('xszh'); for(var i=0;i<xszh.length;i++){xszh[i].style.display='none'};\n" +
                        "var news_check=document.getElementById('news_check'); if(news_check){news_check.style.display='none'};\n" +
                        "var btns =document.getElementsByTagName('Button'); for(var i=0;i<btns.length;i++){btns[i].style.display='none'};\n" +
                        "var as =document.getElementsByTagName('a'); for(var i=0;i<as.length;i++){ if(as[i].href=='https://www.yinxiang.com/download/') as[i].style.display='none'};\n" +
                        "var mheader=document.getElementsByTagName('header')[0];if(mheader){mheader.style.display='none'}\n" +
                        "var mfooter=document.getElementsByClassName('sc-jWBwVP eBgsec')[0];if(mfooter){mfooter.style.display='none'}\n" +
                        "})()")
                // Observable.timer emits on RxJava's computation scheduler, so observeOn moves the
                // view change to the main thread.
                Observable.timer(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            loading_layout.visibility = View.GONE
                        }
            }
        })
        // Downloads are not handled here; the URL is passed to an external browsable activity,
        // and nothing happens when no app takes it.
        web.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            val contentUrl = Uri.parse(url)
            intent.data = contentUrl
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
        // A plain WebChromeClient, so the page's own title never replaces the one set from the
        // intent.
        web.setWebChromeClient(WebChromeClient())
        // Throws if the LINK extra was not supplied.
        web.loadUrl(link!!)
    }

    // Only the first ad is used; a null or empty list is ignored.
    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        if (ads != null && ads.size > 0) {
            val ad = ads[0]
            ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    // The ad is shown over this activity only after it renders; a render failure
                    // shows nothing.
                    ad.showInteractionExpressAd(this@WebPage)
                }

                override fun onAdDismiss() {
                }

                override fun onAdClicked(view: View, type: Int) {
                }

                override fun onAdShow(view: View, type: Int) {
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                }
            })
            // Rendering starts only after the listener is set, so the render result reaches it.
            ad.render()
        }
    }

    // Load errors are ignored; the page works on without an ad.
    override fun onError(code: Int, message: String?) {
    }
}
