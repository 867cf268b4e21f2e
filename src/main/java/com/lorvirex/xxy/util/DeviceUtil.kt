package com.lorvirex.xxy.util

import android.os.Environment
import android.os.StatFs
import com.blankj.utilcode.util.ConvertUtils

object DeviceUtil {
    /** Size in bytes of the shared (external) storage volume. */
    fun getTotalExternalMemorySize(): Long = StatFs(Environment.getExternalStorageDirectory().path).totalBytes

    /** Bytes of that same volume still free for apps. */
    fun getFreeSpace(): Long = StatFs(Environment.getExternalStorageDirectory().path).availableBytes

    /** A size for people to read, e.g. "12.3GB". */
    fun byte2FitMemorySize(size: Long): String = ConvertUtils.byte2FitMemorySize(size, 1)
}
