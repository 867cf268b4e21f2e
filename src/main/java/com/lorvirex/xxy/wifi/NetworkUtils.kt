package com.lorvirex.xxy.wifi

import java.net.InetAddress

object NetworkUtils {
    /**
     * DhcpInfo and WifiInfo hold IPv4 addresses as little-endian ints: the lowest byte is the first
     * part of the dotted address.
     */
    fun intToInetAddress(hostAddress: Int): InetAddress {
        val bytes = byteArrayOf(
            (hostAddress and 0xff).toByte(),
            (hostAddress shr 8 and 0xff).toByte(),
            (hostAddress shr 16 and 0xff).toByte(),
            (hostAddress shr 24 and 0xff).toByte()
        )
        return InetAddress.getByAddress(bytes)
    }
}
