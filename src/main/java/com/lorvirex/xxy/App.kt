/*
 * Starts the process: onCreate stores the Application in instance, then initialises utilcode and
 * the ad SDK. The top-level helpers keep the enhanced flag and the pre-enhancement score in the
 * private "app" preferences.
 */
package com.lorvirex.xxy

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.TTAdSdk

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Library manifests are not merged into this app's, so utilcode is initialised here.
        Utils.init(this)
        TTAdSdk.init(this)
    }

    companion object {
        lateinit var instance: App
            private set
    }
}

/**
 * This is read through instance, so any call before onCreate throws because instance is lateinit.
 * Missing keys give false and 0.
 */
private val prefs get() = App.instance.getSharedPreferences("app", Context.MODE_PRIVATE)

fun isEnhanced(): Boolean = prefs.getBoolean("is_enhanced", false)

fun setEnhanced(enhanced: Boolean) = prefs.edit().putBoolean("is_enhanced", enhanced).apply()

var beforeEnhanceScore: Int
    get() = prefs.getInt("before_enhance_score", 0)
    set(value) = prefs.edit().putInt("before_enhance_score", value).apply()
