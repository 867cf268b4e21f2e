package com.lorvirex.xxy.util

import android.content.Context
import com.lorvirex.xxy.App

/** Signal enhancement may run again once [INTERVAL] ms have passed since the last one. */
object EnhanceUtil {
    private const val INTERVAL = 60 * 60 * 1000L
    private val prefs get() = App.instance.getSharedPreferences("enhance", Context.MODE_PRIVATE)

    fun canBeEnhanced(): Boolean = !prefs.contains("last_enhance") ||
        System.currentTimeMillis() - prefs.getLong("last_enhance", 0) >= INTERVAL

    fun setEnhance() {
        prefs.edit().putLong("last_enhance", System.currentTimeMillis()).apply()
    }
}
