/*
 * Reports a failed upload with the exception message and drops the speed display to zero.
 */
package com.lorvirex.xxy.activity

/**
 * 上传测试错误状态显示
 */
class UploadErrorStatus(private val activity: SpeedTestActivity, private val e: Exception){
    operator fun invoke() {
        activity.setStatus("上传测试失败: ${e.message}", true)
        activity.updateSpeedDisplay(0.0, "Mbps")
    }
}
