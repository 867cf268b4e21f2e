/*
 * Shows the average download speed on the main thread by dividing the summed speeds held in the
 * shared refs by the count of successful downloads.
 */
package com.lorvirex.xxy.activity

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpeedTestActivity.showDownloadResult(
    successfulTests: Ref.IntRef,
    totalSpeed: Ref.DoubleRef
) {
    withContext(Dispatchers.Main) {
        // With no successes no average is computed, so there is no division by zero; the status
        // reports failure and 0 Mbps is shown.
        if (successfulTests.element > 0) {
            val avgSpeed = totalSpeed.element / successfulTests.element
            updateSpeedDisplay(avgSpeed, "Mbps")
            // Two decimals: a total of 30.0 over 4 successes shows 7.50 Mbps.
            downloadSpeedText.text = String.format("%.2f Mbps", avgSpeed)
            setStatus(String.format("下载测试完成 - 平均速度: %.2f Mbps", avgSpeed))
        } else {
            setStatus("下载测试失败 - 请检查网络连接", true)
            updateSpeedDisplay(0.0, "Mbps")
        }
    }
}
