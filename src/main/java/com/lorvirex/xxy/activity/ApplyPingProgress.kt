/*
 * Reports ping progress on the main thread as a whole-number percent of pingUrls; with 4 URLs,
 * index 1 gives 50.
 */
package com.lorvirex.xxy.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpeedTestActivity.applyPingProgress(index: Int) {
    withContext(Dispatchers.Main) {
        val progress = (index + 1) * 100 / pingUrls.size
        updateProgress(progress)
    }
}
