/*
 * Holds the fixed tool catalogue as one shared list of DataModel entries in display order. Entries
 * tagged 0 carry a Section heading, and entries tagged 1 to 4 carry the list of Tool items that
 * follows each heading.
 */
package com.lorvirex.xxy.model

import com.lorvirex.xxy.R

/**
 * A singleton, so every reader sees the same list and any change made to it.
 */
object ToolsDataProvider {
    /**
     * Tool ids skip numbers (0–4, 7–11, 15–20), so they are not list positions; the one entry
     * tagged 5, holding an empty string, appears only after the first group.
     */
    val data = mutableListOf(
            DataModel(0, Section("常用网络工具")),
            DataModel(1, mutableListOf(
                    Tool(0, R.drawable.ic_tool_wlyh, "网络优化"),
                    Tool(1, R.drawable.ic_tool_lyqcs, "路由器测试"),
                    Tool(2, R.drawable.ic_tool_lltj, "流量统计"),
                    Tool(3, R.drawable.ic_tool_xhjc, "信号检测"),
                    Tool(4, R.drawable.ic_tool_yjjs, "一键加速")
            )),
            DataModel(5, ""),

            DataModel(0, Section("安全工具")),
            DataModel(2, mutableListOf(
                    Tool(7, R.drawable.ic_tool_aqjc, "WiFi安全检测", "一键检测 上网无忧"),
                    Tool(8, R.drawable.ic_tool_bmwy, "宝妈无忧", "WiFi辐射检测 孕妇无忧"),
                    Tool(9, R.drawable.ic_tool_cwjc, "蹭网检测", "谁在上网 一清二楚"),
                    Tool(10, R.drawable.ic_tool_sxtjc, "摄像头检测", "当前WiFi下可疑摄像头")
            )),
            DataModel(0, Section("性能提升")),
            DataModel(3, mutableListOf(
                    Tool(11, R.drawable.ic_tool_ljql, "垃圾清理")
            )),
            DataModel(0, Section("生活工具")),
            DataModel(4, mutableListOf(
                    Tool(15, R.drawable.ic_tool_yxcs, "游戏测速"),
                    Tool(16, R.drawable.ic_tool_zbcs, "直播测速"),
                    Tool(17, R.drawable.ic_tool_hbcs, "抢红包测速"),
                    Tool(18, R.drawable.ic_tool_spcs, "视频测速"),
                    Tool(19, R.drawable.ic_tool_dhgsd, "电话归属地"),
                    Tool(20, R.drawable.ic_tool_ipcx, "IP查询")
            ))
    )
}
