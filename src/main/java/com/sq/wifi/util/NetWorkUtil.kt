/*
 * Sorts the active network from ConnectivityManager into one of three constants.
 */
package com.sq.wifi.util

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtil {
    const val NETWORN_NONE = 0
    const val NETWORN_WIFI = 1
    const val NETWORN_MOBILE = 2

    /** The type of the connected network: none, WiFi or mobile data. */
    fun getNetworkState(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return when {
            // No active network, or one not connected, counts as none; any connected type other
            // than WiFi is reported as mobile.
            info == null || !info.isConnected -> NETWORN_NONE
            info.type == ConnectivityManager.TYPE_WIFI -> NETWORN_WIFI
            else -> NETWORN_MOBILE
        }
    }
}
