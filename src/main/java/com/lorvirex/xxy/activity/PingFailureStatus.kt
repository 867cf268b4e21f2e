/*
 * Reports a failed latency test by showing the exception message in the activity status.
 */
package com.lorvirex.xxy.activity

/**
 * ping测试失败状态显示
 */
class PingFailureStatus(private val activity: SpeedTestActivity, private val e: Exception){
    operator fun invoke() {
        activity.setStatus("延迟测试失败: ${e.message}", true)
    }
}
