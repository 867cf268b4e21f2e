/*
 * Context extensions: toast delegates to the top-level toast, and getAppIcon loads this app's own
 * icon.
 */
package com.lorvirex.xxy.util

import android.content.Context
import android.graphics.drawable.Drawable

fun Context.toast(msg: String) = toast(this, msg)

/** This app's own icon. */
fun Context.getAppIcon(): Drawable? = applicationInfo.loadIcon(packageManager)
