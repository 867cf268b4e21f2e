package com.lorvirex.xxy.util

object UrlConst {
    /** The privacy policy, shipped with the app while no other address is known. */
    @JvmStatic
    fun getAppPrivacy(): String = "file:///android_asset/privacy.html"
}
