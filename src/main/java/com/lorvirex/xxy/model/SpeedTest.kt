/*
 * Describes one app in a speed test list by icon resource and title, plus mutable check, status
 * and ping state.
 */
package com.lorvirex.xxy.model

import android.os.Parcel
import android.os.Parcelable

data class SpeedTest(
        val icon: Int,
        val title: String
) : Parcelable {
    /**
     * These body properties are outside equals, hashCode and the parcel, so a parceled copy comes
     * back unchecked, with status "未知" and ping -1.
     */
    var checked = false
    var status = "未知"
    var ping: Int = -1

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(icon)
        writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeedTest> = object : Parcelable.Creator<SpeedTest> {
            override fun createFromParcel(source: Parcel): SpeedTest = SpeedTest(source)
            override fun newArray(size: Int): Array<SpeedTest?> = arrayOfNulls(size)
        }
    }
}
