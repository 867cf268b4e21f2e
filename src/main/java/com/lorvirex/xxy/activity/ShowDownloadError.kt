/*
 * Reports a failed download test on the main thread: the status shows the exception's message and
 * the speed display resets to 0 Mbps.
 */
package com.lorvirex.xxy.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpeedTestActivity.showDownloadError(e: Exception) {
    withContext(Dispatchers.Main) {
        setStatus("下载测试失败: ${e.message}", true)
        updateSpeedDisplay(0.0, "Mbps")
    }
}
