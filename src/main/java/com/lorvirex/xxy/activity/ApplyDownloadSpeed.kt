/*
 * Shows a download speed in Mbps, switching to the main thread for the UI update.
 */
package com.lorvirex.xxy.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpeedTestActivity.applyDownloadSpeed(speedMbps: Double) {
    withContext(Dispatchers.Main) {
        updateSpeedDisplay(speedMbps, "Mbps")
    }
}
