/*
 * Shows the average upload speed from the shared Ref accumulators, or a failure status when no
 * sample was counted.
 */
package com.lorvirex.xxy.activity

import kotlin.jvm.internal.Ref

/**
 * 上传结果显示
 */
class UploadResultDisplay(private val testCount: Ref.IntRef, private val totalSpeed: Ref.DoubleRef, private val activity: SpeedTestActivity){
    operator fun invoke() {
        // Zero samples means failure and avoids dividing by zero.
        if (testCount.element > 0) {
            // Example: a total of 30.0 over 4 samples gives 7.5, shown as 7.50 Mbps.
            val avgSpeed = totalSpeed.element / testCount.element
            activity.updateSpeedDisplay(avgSpeed, "Mbps")
            activity.uploadSpeedText.text = "%.2f Mbps".format(avgSpeed)
            activity.setStatus("模拟上传完成 - 估算速度: %.2f Mbps".format(avgSpeed))
        } else {
            activity.setStatus("上传测试失败", true)
            activity.updateSpeedDisplay(0.0, "Mbps")
        }
    }
}
