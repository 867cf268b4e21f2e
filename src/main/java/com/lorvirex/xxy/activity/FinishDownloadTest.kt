/*
 * Ends a download run on the main thread: progress jumps to 100 at once, and 1.5 s later the main
 * looper resets it to 0, re-enables the buttons, stops downloadBtn's animation and clears
 * isTestingDownload.
 */
package com.lorvirex.xxy.activity

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpeedTestActivity.finishDownloadTest(): Boolean {
    return withContext(Dispatchers.Main) {
        updateProgress(100)
        // The function returns postDelayed's Boolean before the delayed reset runs.
        Handler(Looper.getMainLooper()).postDelayed({
            updateProgress(0)
            enableButtons()
            stopButtonAnimation(downloadBtn)
            isTestingDownload = false
        }, 1500)
    }
}
