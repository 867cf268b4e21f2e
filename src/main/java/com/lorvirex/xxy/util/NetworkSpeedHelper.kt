/*
 * Samples the device-wide received and sent byte totals about once a second and reports each rate
 * to one listener as text in decimal megabits per second; it also offers a blocking ping that
 * returns average latency. Download and upload are two separate self-reposting runnables on a
 * main-looper Handler, each with its own baseline of bytes and time. Each start call resets its
 * baseline before the first post, so the first report covers only the short gap until the runnable
 * runs. Sampling continues whether or not a listener is set.
 */
package com.lorvirex.xxy.util

import android.content.Context
import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.text.DecimalFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 网络流量、延迟监听
 */
class NetworkSpeedHelper(private val context: Context) {

    companion object {
        private const val TAG = "NetworkSpeedHelper"
        /**
         * Each runnable reposts itself with this delay after reporting, so the real gap is
         * slightly longer; rates divide by the measured time, not by this value.
         */
        private const val DEFAULT_SPEED_UPDATE_INTERVAL = 1000L // 默认更新间隔（毫秒）
        /**
         * Integer-divided into whole seconds for ping's -W option, so 3000 becomes 3.
         */
        private const val PING_TIMEOUT = 3000 // Ping 超时时间（毫秒）
        /**
         * Passed as -c; ping prints the summary line with the average only after all probes
         * finish.
         */
        private const val PING_COUNT = 4 // Ping 次数
    }

    /**
     * Baseline for the next download sample, moved forward after each report so each rate covers
     * only the last interval.
     */
    private var lastTotalRxBytes: Long = 0
    private var lastTimeStampRx: Long = 0
    /**
     * Separate upload baseline, so the two loops can start and stop independently.
     */
    private var lastTotalTxBytes: Long = 0
    private var lastTimeStampTx: Long = 0
    /**
     * Only one listener; registering replaces the earlier one.
     */
    private var speedListener: SpeedListener? = null
    /**
     * Main looper, so both runnables and every listener callback run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Callbacks get the number without a unit, e.g. "1.5" for 187500 bytes/s.
     */
    interface SpeedListener {
        fun onDownload(speed: String)
        fun onUpload(speed: String)
    }

    /**
     * Reads the total, reports the rate since the last sample, moves the baseline, then reposts
     * itself until stopShowRxSpeed removes it.
     */
    private val rxSpeedRunnable = object : Runnable {
        override fun run() {
            val newTotalRxBytes = getTotalRxBytes()
            val timeNow = System.currentTimeMillis()
            val downloadSpeed = calculateBytesPerSecond(newTotalRxBytes, lastTotalRxBytes, timeNow, lastTimeStampRx)
            val formattedSpeed = formatNetworkSpeed(downloadSpeed)

            lastTimeStampRx = timeNow
            lastTotalRxBytes = newTotalRxBytes
            speedListener?.onDownload(formattedSpeed)
            // Calling startShowRxSpeed twice without a stop puts two copies in this loop; one
            // stopShowRxSpeed removes both, since removeCallbacks drops every pending post of this
            // runnable.
            handler.postDelayed(this, DEFAULT_SPEED_UPDATE_INTERVAL)
        }
    }

    /**
     * Same cycle as rxSpeedRunnable, for sent bytes and onUpload.
     */
    private val txSpeedRunnable = object : Runnable {
        override fun run() {
            val newTotalTxBytes = getTotalTxBytes()
            val timeNow = System.currentTimeMillis()
            val uploadSpeed = calculateBytesPerSecond(newTotalTxBytes, lastTotalTxBytes, timeNow, lastTimeStampTx)
            val formattedSpeed = formatNetworkSpeed(uploadSpeed)

            lastTimeStampTx = timeNow
            lastTotalTxBytes = newTotalTxBytes
            speedListener?.onUpload(formattedSpeed)
            handler.postDelayed(this, DEFAULT_SPEED_UPDATE_INTERVAL)
        }
    }

    private fun calculateBytesPerSecond(
        currentTotalBytes: Long,
        lastTotalBytes: Long,
        currentTimeStamp: Long,
        lastTimeStamp: Long
    ): Long {
        // Scales the byte delta to one second: 250000 bytes over 2000 ms gives 250000 * 1000 /
        // 2000 = 125000. A zero gap returns 0 instead of dividing by zero.
        val timeDifference = currentTimeStamp - lastTimeStamp
        if (timeDifference == 0L) return 0
        // abs keeps the result non-negative when the total goes down, such as when a failed read
        // returns 0.
        return abs((currentTotalBytes - lastTotalBytes) * 1000 / timeDifference)
    }

    private fun formatNetworkSpeed(bytesPerSecond: Long): String {
        // 125000 bytes/s is 1,000,000 bits/s at 8 bits per byte.
        val speedInMbps = bytesPerSecond / 125000.0 // 转换为 Mbps
        // A nonzero rate under 0.01, e.g. 500 bytes/s (0.004), shows as "0.01" instead of "0";
        // exactly zero still shows "0".
        val adjustedSpeed = if (speedInMbps < 0.01 && speedInMbps > 0) 0.01 else speedInMbps // 调整为 0.01M
        // At most two decimals with no trailing zeros, e.g. 2.347 gives "2.35"; the separator
        // follows the default locale.
        return DecimalFormat("#0.##").format(adjustedSpeed)
    }

    /**
     * Returns 0 on any exception, which the next rate calculation treats as a real total.
     */
    private fun getTotalRxBytes(): Long {
        return try {
            TrafficStats.getTotalRxBytes()
        } catch (e: Exception) {
            Log.e(TAG, "Error getting total RX bytes: ${e.message}")
            0
        }
    }

    private fun getTotalTxBytes(): Long {
        return try {
            TrafficStats.getTotalTxBytes()
        } catch (e: Exception) {
            Log.e(TAG, "Error getting total TX bytes: ${e.message}")
            0
        }
    }

    /**
     * Resets the baseline right before posting, so a stale one from an earlier run never feeds the
     * first rate.
     */
    fun startShowRxSpeed() {
        lastTotalRxBytes = getTotalRxBytes()
        lastTimeStampRx = System.currentTimeMillis()
        handler.post(rxSpeedRunnable)
    }

    /**
     * Only stops future samples; the baseline and listener stay as they are.
     */
    fun stopShowRxSpeed() {
        handler.removeCallbacks(rxSpeedRunnable)
    }

    fun startShowTxSpeed() {
        lastTotalTxBytes = getTotalTxBytes()
        lastTimeStampTx = System.currentTimeMillis()
        handler.post(txSpeedRunnable)
    }

    fun stopShowTxSpeed() {
        handler.removeCallbacks(txSpeedRunnable)
    }

    /**
     * Blocks the caller for the name lookup and the whole ping run. Returns the average in whole
     * ms, or "" if the name does not resolve, the host does not answer, or no summary is found.
     */
    fun ping(host: String): String {
        var latency = "" // 失败时为空
        var process: Process? = null
        try {
            if (isHostReachable(host)) {
                // With these constants this runs "/system/bin/ping -c 4 -W 3 <host>"; exec splits
                // the command string on whitespace.
                val command = "/system/bin/ping -c $PING_COUNT -W ${PING_TIMEOUT / 1000} $host"
                process = Runtime.getRuntime().exec(command)
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                val output = StringBuilder()
                // Reading stdout to the end before waitFor keeps the process from stalling on a
                // full output pipe.
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    output.append(line).append("\n")
                }
                val result = output.toString()
                val exitValue = process.waitFor()
                // ping exits with 0 only when replies arrived, so other runs are not parsed.
                if (exitValue == 0) {
                    // 提取平均延迟
                    latency = extractPingTime(result)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error during ping: ${e.message}")
        } finally {
            // Ends the process on every path; this also closes its streams, which the reader reads.
            process?.destroy()
        }
        return latency
    }

    /**
     * True when the name resolves. Whether the host answers is left to ping itself:
     * InetAddress.isReachable needs ICMP rights that an app lacks and then tries TCP port 7 (echo),
     * which ordinary hosts don't answer.
     */
    private fun isHostReachable(host: String): Boolean {
        return try {
            InetAddress.getByName(host)
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error checking host reachability: ${e.message}")
            false
        }
    }

    private fun extractPingTime(pingResult: String): String {
        return try {
            // Takes the second "/"-separated field after "=" (avg) on the summary line containing
            // "avg", rounded to whole ms.
            val avgLatencyLine = pingResult.lines().firstOrNull { it.contains("avg") }
            if (avgLatencyLine != null) {
                // For "rtt min/avg/max/mdev = 10.1/20.6/30.2/4.0 ms", startIndex falls after the
                // first "/" past "=" and endIndex at the next "/", giving "20.6", which rounds to
                // "21".
                val startIndex = avgLatencyLine.indexOf("/", avgLatencyLine.indexOf("=")) + 1
                val endIndex = avgLatencyLine.indexOf("/", startIndex)
                if (startIndex >= 0 && endIndex >= 0 && endIndex > startIndex) {
                    // Text that is not a number throws here and ends in the empty result from the
                    // catch below.
                    avgLatencyLine.substring(startIndex, endIndex).trim().toDouble().roundToInt().toString()
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error extracting ping time: ${e.message}")
            ""
        }
    }

    /**
     * Does not start sampling by itself.
     */
    fun registerSpeedListener(listener: SpeedListener) {
        this.speedListener = listener
    }

    /**
     * Sampling can be restarted afterwards through the handler, but reports are dropped until a
     * listener is registered again.
     */
    fun unregisterSpeedListener() {
        this.speedListener = null
        stopShowRxSpeed()
        stopShowTxSpeed()
        executor.shutdown()
    }
}
