package com.lorvirex.xxy.wifi

import android.content.Context
import android.location.LocationManager

object GpsUtil {
    /** Whether location is on (GPS or network provider); WiFi scans return nothing without it. */
    @JvmStatic
    fun isOpen(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
