/*
 * Reports download progress as a whole-number percent of testUrls, switching to the main thread
 * for the UI update.
 */
package com.lorvirex.xxy.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpeedTestActivity.applyDownloadProgress(index: Int) {
    withContext(Dispatchers.Main) {
        // Integer division: with 3 URLs, index 0 gives 33 and index 2 gives 100.
        val downloadProgress = (index + 1) * 100 / testUrls.size
        updateProgress(downloadProgress)
    }
}
