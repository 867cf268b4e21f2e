package com.lorvirex.xxy.util

import android.net.TrafficStats

object TrafficUtils {
    /** Bytes received by [uid] since boot. */
    fun getTotalRxBytes(uid: Int): Long = TrafficStats.getUidRxBytes(uid)
}
