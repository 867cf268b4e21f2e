/*
 * One day in a weekly sign-in row, Serializable for Bundle or Intent extras.
 */
package com.lorvirex.xxy.model

import java.io.Serializable

data class SignWeekDayData(
        val day:String,
        val isSign:Boolean,
        val isSunday:Boolean
) :Serializable
