/*
 * Each lookup runs through the PackageManager inside runCatching. A package that is not installed,
 * or any other exception, gives null instead of throwing.
 */
package com.lorvirex.xxy.util

import android.content.Context
import android.graphics.drawable.Drawable

/** Another package's icon, name and version from the PackageManager; null when the lookup fails. */
object AppUtil {
    @JvmStatic
    fun getAppIcon(context: Context, packageName: String): Drawable? =
        runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()

    @JvmStatic
    fun getAppName(context: Context, packageName: String): String? = runCatching {
        val pm = context.packageManager
        // The label needs the ApplicationInfo first, so both lookups share one failure path.
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    }.getOrNull()

    @JvmStatic
    fun getAppVersionName(context: Context, packageName: String): String? =
        runCatching { context.packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
}
