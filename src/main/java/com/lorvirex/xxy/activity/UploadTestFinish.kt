/*
 * Finishes the upload test by filling progress to 100, then after 1.5 s on the main looper resets
 * it, re-enables the buttons and stops the upload animation.
 */
package com.lorvirex.xxy.activity

import android.os.Handler
import android.os.Looper

/**
 * 上传测试完成逻辑
 */
class UploadTestFinish(private val activity: SpeedTestActivity) {
    operator fun invoke(): Boolean {
        activity.updateProgress(100)
        val handler = Handler(Looper.getMainLooper())
        return handler.postDelayed({
            activity.updateProgress(0)
            activity.enableButtons()
            activity.stopButtonAnimation(activity.uploadBtn)
            // Cleared inside the delayed block, so isTestingUpload stays true through the 1.5 s
            // pause.
            activity.isTestingUpload = false
        }, 1500)
    }
}
