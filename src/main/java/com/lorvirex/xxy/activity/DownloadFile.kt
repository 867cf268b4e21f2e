/*
 * Fetches a URL on the IO dispatcher and counts the bytes of its body without keeping them. It
 * returns (true, byteCount) on a 200 response. Any other status, or any exception from connecting
 * or reading, gives (false, 0).
 */
package com.lorvirex.xxy.activity

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadFile(urlString: String): Pair<Boolean, Long> {
    return withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            // Timestamp parameter keeps caches from serving the file
            val url = URL("$urlString?cache=${System.currentTimeMillis()}")
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Connecting may take up to 10 s, and each read may block up to 30 s before throwing,
            // which the catch turns into (false, 0).
            connection.connectTimeout = 10000
            connection.readTimeout = 30000
            connection.setRequestProperty("Cache-Control", "no-cache")

            // Only exactly 200 counts, so any other 2xx status also gives (false, 0).
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = connection.inputStream
                var totalBytes = 0L
                val buffer = ByteArray(8192)
                var bytesRead: Int

                // use closes the stream even if a read throws; the loop adds each chunk's length
                // until read returns -1 at end of stream.
                inputStream.use {
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        totalBytes += bytesRead
                    }
                }

                Pair(true, totalBytes)
            } else {
                Pair(false, 0L)
            }
        } catch (e: Exception) {
            Pair(false, 0L)
        } finally {
            // Also on a non-200 status or a failed read.
            connection?.disconnect()
        }
    }
}
