package com.lorvirex.xxy.util

import java.io.IOException

object FileUtils {
    /**
     * Pings the broadcast address of the WiFi's /24 once (the device's ping, up to a second), so the
     * devices that answer land in the kernel's neighbour table before it is read.
     */
    fun shellExec() {
        val ip = DeviceUtil.getIpAddressString() ?: return
        try {
            Runtime.getRuntime()
                .exec(arrayOf("/system/bin/ping", "-b", "-c", "1", "-w", "1", ip.substringBeforeLast('.') + ".255"))
                .waitFor()
        } catch (e: IOException) {
            // no ping on this device: the table is read as it is
        }
    }
}
