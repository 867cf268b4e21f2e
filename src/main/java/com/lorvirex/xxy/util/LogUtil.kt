/*
 * Writes error messages to Logcat under the fixed tag "LogUtil".
 */
package com.lorvirex.xxy.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
