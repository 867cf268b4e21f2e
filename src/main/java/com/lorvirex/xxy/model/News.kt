/*
 * Holds one news list entry for a multi-type list adapter, where itemType picks the row layout
 * (default 0) and adInfo can carry an express ad instead of article data.
 */
package com.lorvirex.xxy.model

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity

data class News(
        var title: String?,//标题
        var date: String?,//时间
        var category: String?,//分类
        var url: String?,
        var author_name: String?,//文章作者
        var thumbnail_pic_s: String?,
        var thumbnail_pic_s02: String?,
        var thumbnail_pic_s03: String?,
        var is_content: String?,
        override val itemType: Int=0,
        var adInfo: TTNativeExpressAd?
) :MultiItemEntity
