/*
 * Probes a URL with a HEAD request on the IO dispatcher and returns true only for a 2xx status.
 * Connect and read each time out after 5 s, and any exception, such as a malformed URL or an
 * unreachable host, gives false.
 */
package com.lorvirex.xxy.activity

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pingUrl(urlString: String): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000

            // Reading responseCode sends the request; no body is read.
            val responseCode = connection.responseCode
            connection.disconnect()

            responseCode in 200..299
        } catch (e: Exception) {
            false
        }
    }
}
