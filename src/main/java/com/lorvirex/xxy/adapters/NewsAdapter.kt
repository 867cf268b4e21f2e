/*
 * BaseMultiItemQuickAdapter picks each row's layout from its itemType: item_news for 0 and
 * item_news_ad for 3. convert fills article rows with the title, author, date and up to three
 * thumbnails. For ad rows it moves the ad's prebuilt view into the row's frame.
 */
package com.lorvirex.xxy.adapters

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvirex.xxy.R
import com.lorvirex.xxy.model.News
import com.lorvirex.xxy.news.NewsActivity
import com.lorvirex.xxy.util.show

/** The 头条 rows: type 0 an article (tap opens it in NewsActivity), type 3 an express ad. */
class NewsAdapter(data: List<News>) : BaseMultiItemQuickAdapter<News, BaseViewHolder>(data.toMutableList()) {

    init {
        addItemType(0, R.layout.item_news)
        addItemType(3, R.layout.item_news_ad)
        setOnItemClickListener { _, view, position ->
            val news = getItem(position)
            if (news.itemType == 0) {
                view.context.startActivity(Intent(view.context, NewsActivity::class.java).putExtra(NewsActivity.NEWS_URL, news.url))
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: News) {
        if (item.itemType == 3) {
            val container = holder.getView<FrameLayout>(R.id.news_ad_container)
            container.removeAllViews()
            // A view can have only one parent, so the ad view is detached from any row that held
            // it before; without that, addView throws.
            item.adInfo?.expressAdView?.let { (it.parent as? ViewGroup)?.removeView(it); container.addView(it) }
            return
        }
        holder.setText(R.id.news_title, item.title)
        // A null author or date prints as nothing, so only the two spaces remain between them.
        holder.setText(R.id.news_info, "${item.author_name ?: ""}  ${item.date ?: ""}")
        listOf(item.thumbnail_pic_s, item.thumbnail_pic_s02, item.thumbnail_pic_s03)
            .zip(listOf(R.id.news_pic_1, R.id.news_pic_2, R.id.news_pic_3)) { url, id ->
                val pic = holder.getView<ImageView>(id)
                // Each thumbnail slot pairs with one image view; an empty or null URL removes that
                // view from the layout.
                pic.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!url.isNullOrEmpty()) pic.show(url)
            }
    }
}
