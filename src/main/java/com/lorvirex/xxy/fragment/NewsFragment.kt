// kotlinc 1.7 with -Xuse-old-class-files-reading (pom.xml) takes the stdlib's Throwable.printStackTrace()
// for a symbol of the JDK's java.base module and stops on it
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.lorvirex.xxy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lorvirex.xxy.R
import com.lorvirex.xxy.adapters.NewsAdapter
import com.lorvirex.xxy.model.News
import com.lorvirex.xxy.model.NewsData
import com.lorvirex.xxy.util.UrlConst

import com.rxjava.rxlife.RxLife

import kotlinx.android.synthetic.main.news_layout.*

import rxhttp.wrapper.param.RxHttp

/**
 * Top-level, so one instance is shared across the file and outlives any fragment. onCreateView
 * replaces it each time a view is created, and reading it before the first assignment throws
 * because it is lateinit.
 */
lateinit var mTTAdNative: TTAdNative

class NewsFragment : Fragment() {
    var needInset:Boolean = false
    /**
     * The feed page last requested. loadData resets it to 1 and loadMore raises it before asking,
     * so the first load-more after a refresh asks for page 2, 12 items a page.
     */
    var page: Int = 1
    var adapter: NewsAdapter? = null
    var adList: List<TTNativeExpressAd> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        return inflater.inflate(R.layout.news_layout, container, false)
    }

    private fun insertAd(list:List<News>):List<News>{
        val ret:MutableList<News> = mutableListOf()
        list.forEachIndexed { index, news ->
            if (index%4==0){
                val adIndex = index/4
                if (adList.size>adIndex){
                    ret.add(News("","","","","","","","","",3, adList[adIndex]))

                }
            }
            ret.add(news)
        }
        return ret
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        top_bar.setTitle("头条")
        skill_list.layoutManager = LinearLayoutManager(context)
        adapter = NewsAdapter(mutableListOf())
        skill_list.adapter = adapter
        refresh_layout.setOnRefreshListener { refreshlayout ->
            loadData()
            // The refresh indicator closes on a 2000 ms timer, whether or not the request has
            // finished or failed.
            refreshlayout.finishRefresh(2000)
        }
        refresh_layout.setOnLoadMoreListener { refreshlayout ->
            loadMore()
            refreshlayout.finishLoadMore(2000)
        }
        // The first load runs as soon as the view is set up, and the empty adapter above shows
        // until it returns.
        loadData()
    }
    private fun loadData(){
        page = 1
        RxHttp.get("${UrlConst.juheNews}/toutiao/index?type=&page=${page}&page_size=12&is_filter=&key=YOUR_API_KEY")
            .asClass(NewsData::class.java)
            .`as`(RxLife.asOnMain(viewLifecycleOwner)) // on the main thread, dropped with the view
            .subscribe({ data ->
                adapter = NewsAdapter(data.result.data)
               // A fresh adapter replaces the old one, so a refresh drops the items added by
               // earlier load-more calls instead of appending to them.
               skill_list.adapter = adapter
            }, { it.printStackTrace() })
    }
    private fun loadMore(){
        // Raised before the request and kept if the request fails, so the next load-more asks for
        // the following page.
        page++
        RxHttp.get("${UrlConst.juheNews}/toutiao/index?type=&page=${page}&page_size=12&is_filter=&key=YOUR_API_KEY")
            .asClass(NewsData::class.java)
            .`as`(RxLife.asOnMain(viewLifecycleOwner)) // on the main thread, dropped with the view
            .subscribe({ data ->
                adapter?.addData(data.result.data)
            }, { it.printStackTrace() })
    }
}
