package com.lorvirex.xxy.util

import android.content.Context

fun Context.toast(msg: String) = toast(this, msg)
