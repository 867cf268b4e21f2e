/*
 * Turns a speed in Mbps into display text and a unit. Values above 0.0009 and below 1 show as
 * whole Kbps, values of 0.0009 or less (negatives included) show "0 Kbps", and 1 or more shows
 * Mbps.
 */
package com.lorvirex.xxy.util

import java.text.DecimalFormat

/**
 * 网速转换单位
 */
class SpeedCoverter {

    companion object {
        fun convert(speedInMbps: Double): Speed {
            return when {
                // A product between 0 and 1 shows as 1, and larger products are cut to whole
                // numbers by toInt.
                speedInMbps < 1 && speedInMbps > 0.0009 -> Speed(
                    "${(Arith.mul(speedInMbps, 1000.0).let { if (it < 1 && it > 0) 1 else it.toInt() })}",
                    "Kbps"
                )
                speedInMbps <= 0.0009 -> Speed("0", "Kbps")
                else -> {
                    // The # digits drop trailing zeros, so 2.5 gives "2.5" and 3.0 gives "3".
                    Speed(DecimalFormat("#0.##").format(speedInMbps), "Mbps")
                }
            }
        }
    }

    class Speed(val speed: String, val unit: String)
}
