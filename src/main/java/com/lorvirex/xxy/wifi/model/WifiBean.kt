/*
 * List entry for a Wi-Fi row that wraps an optional ScanResult with connection and password flags.
 * It reports one of three view types for a multi-type adapter.
 */
package com.lorvirex.xxy.wifi.model

import android.net.wifi.ScanResult
import com.chad.library.adapter.base.entity.MultiItemEntity

data class WifiBean(

    val scanResult: ScanResult?,
    val isTag: Boolean = scanResult == null,
    val isConnected: Boolean,
    val isNeedPassword: Boolean,
    var isConnecting: Boolean = false,
    var dBm: Int = 0
) : MultiItemEntity {
    companion object {
        const val TYPE_TAG = 1
        const val TYPE_CONTENT = 2
        const val TYPE_EMPTY_VIEW = 3
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isEmptyView = false

    /**
     * The empty flag wins; a null scanResult defaults isTag to true, giving TYPE_TAG.
     */
    override val itemType: Int
        get() = if (isEmptyView) TYPE_EMPTY_VIEW else if (isTag) TYPE_TAG else TYPE_CONTENT

}
