/*
 * Supplies fixed app lists for four speed test categories, built once on first access to the
 * object and kept for the process. Lists and their SpeedTest items are shared, so checked, status
 * and ping set by one screen remain for any later reader.
 */
package com.lorvirex.xxy.model

import com.lorvirex.xxy.R

object SpeedTestDataProvider {
    /**
     * Ten game entries, icons g_1 to g_10 in order.
     */
    val gameTestData = mutableListOf(
                SpeedTest(R.drawable.g_1, "王者荣耀"),
                SpeedTest(R.drawable.g_2, "和平精英"),
                SpeedTest(R.drawable.g_3, "天天爱消除"),
                SpeedTest(R.drawable.g_4, "欢乐斗地主"),
                SpeedTest(R.drawable.g_5, "部落冲突"),
                SpeedTest(R.drawable.g_6, "开心消消乐"),
                SpeedTest(R.drawable.g_7, "炉石传说"),
                SpeedTest(R.drawable.g_8, "我的世界"),
                SpeedTest(R.drawable.g_9, "海岛奇兵"),
                SpeedTest(R.drawable.g_10, "奇迹暖暖")
        )

    /**
     * Twelve short video and live stream entries, icons z_1 to z_12.
     */
    val zbTestData = mutableListOf(
                SpeedTest(R.drawable.z_1, "抖音短视频"),
                SpeedTest(R.drawable.z_2, "快手"),
                SpeedTest(R.drawable.z_3, "微视-短视频"),
                SpeedTest(R.drawable.z_4, "斗鱼"),
                SpeedTest(R.drawable.z_5, "虎牙直播"),
                SpeedTest(R.drawable.z_6, "YY"),
                SpeedTest(R.drawable.z_7, "腾讯NOW直播"),
                SpeedTest(R.drawable.z_8, "一直播"),
                SpeedTest(R.drawable.z_9, "映客直播"),
                SpeedTest(R.drawable.z_10, "花椒直播"),
                SpeedTest(R.drawable.z_11, "腾讯电竞"),
                SpeedTest(R.drawable.z_12, "哔哩哔哩")
        )

    /**
     * Seven entries; the first two repeat zbTestData's icon and title, so they compare equal yet
     * are separate objects with their own result state.
     */
    val hbTestData = mutableListOf(
                SpeedTest(R.drawable.z_1, "抖音短视频"),
                SpeedTest(R.drawable.z_2, "快手"),
                SpeedTest(R.drawable.h_1, "微信"),
                SpeedTest(R.drawable.h_2, "QQ"),
                SpeedTest(R.drawable.h_3, "支付宝"),
                SpeedTest(R.drawable.h_4, "微博"),
                SpeedTest(R.drawable.h_5, "钉钉")

        )

    /**
     * Eight video entries; the last three likewise repeat zbTestData items as distinct objects.
     */
    val vTestData = mutableListOf(
                SpeedTest(R.drawable.v_1, "腾讯视频"),
                SpeedTest(R.drawable.v_2, "爱奇艺"),
                SpeedTest(R.drawable.v_3, "优酷视频"),
                SpeedTest(R.drawable.v_4, "西瓜视频"),
                SpeedTest(R.drawable.v_5, "PP视频"),
                SpeedTest(R.drawable.z_1, "抖音短视频"),
                SpeedTest(R.drawable.z_2, "快手"),
                SpeedTest(R.drawable.z_12, "哔哩哔哩")
        )
}
