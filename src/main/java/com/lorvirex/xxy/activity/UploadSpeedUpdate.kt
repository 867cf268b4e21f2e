/*
 * Pushes one live upload speed value in Mbps to the activity's speed display.
 */
package com.lorvirex.xxy.activity

/**
 * 上传速度实时更新
 */
class UploadSpeedUpdate(private val activity: SpeedTestActivity, private val speed: Double){
    operator fun invoke() {
        activity.updateSpeedDisplay(speed, "Mbps")
    }
}
