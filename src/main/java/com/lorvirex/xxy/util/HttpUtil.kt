package com.lorvirex.xxy.util

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

object HttpUtil {
    private val client = OkHttpClient()

    /**
     * Downloads [url] into the folder [dir], blocking; the file is named after the URL's last path
     * segment. Returns null on any failure.
     */
    fun downloadFile(url: String, dir: String): File? = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) return null
            val file = File(dir, response.request().url().pathSegments().last().ifEmpty { "download" })
            file.outputStream().use { body.byteStream().copyTo(it) }
            file
        }
    } catch (e: Exception) {
        null
    }
}
