package com.lorvirex.xxy.util

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment

/** True when the device has a connected network. */
fun Fragment.isNetWorkAvailable(): Boolean {
    val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.activeNetworkInfo?.isConnected == true
}
