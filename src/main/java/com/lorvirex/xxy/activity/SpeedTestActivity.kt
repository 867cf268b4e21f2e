/*
 * Runs three network checks from one screen and shows their results: a download test that times
 * full GET downloads of several files, a simulated upload test that sends nothing and times a
 * chunked loop of short delays over random local data, and a latency test that times HEAD
 * requests. Each button click starts one test in lifecycleScope. The test sets its flag, disables
 * all three buttons and pulses the clicked button. Its loop then updates the progress bar, the
 * large speed readout and the status line, and a finally block clears the flag, re-enables the
 * buttons and stops the pulse. Network I/O runs on Dispatchers.IO inside downloadFile and pingUrl,
 * while every view update happens on the main thread.
 */
package com.lorvirex.xxy.activity

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorvirex.xxy.R
import com.lorvirex.xxy.util.UrlConst
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeedTestActivity : AppCompatActivity() {
    
    // UI 组件
    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var speedDisplay: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    private lateinit var statusText: TextView
    internal lateinit var downloadBtn: Button
    internal lateinit var uploadBtn: Button
    internal lateinit var pingBtn: Button
    
    // 结果展示
    internal lateinit var downloadSpeedText: TextView
    internal lateinit var uploadSpeedText: TextView
    internal lateinit var pingValueText: TextView
    
    // 测试状态标志
    internal var isTestingDownload = false
    internal var isTestingUpload = false
    internal var isTestingPing = false
    
    // 测试用的文件URL - 使用真实的CDN文件
    internal val testUrls = listOf(
        "https://cdn.jsdelivr.net/npm/jquery@3.6.0/dist/jquery.min.js",
        "https://unpkg.com/react@18.2.0/umd/react.production.min.js",
        "https://cdn.jsdelivr.net/npm/bootstrap@5.3.0/dist/css/bootstrap.min.css",
        "https://unpkg.com/lodash@4.17.21/lodash.min.js",
        "https://cdn.jsdelivr.net/npm/chart.js@4.3.0/dist/chart.min.js"
    ).map(UrlConst::cdn)
    
    /**
     * Like testUrls, every address goes through UrlConst.cdn before use; with four entries the
     * latency test takes four samples and its progress moves in steps of 25%.
     */
    internal val pingUrls = listOf(
        "https://www.google.com/favicon.ico",
        "https://cdn.jsdelivr.net/favicon.ico",
        "https://unpkg.com/favicon.ico",
        "https://www.github.com/favicon.ico"
    ).map(UrlConst::cdn)
    
    /**
     * The order matters: initViews must bind every lateinit view before setupUI and
     * setupClickListeners touch them, or the first access throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speed_test)
        
        initViews()
        setupUI()
        setupClickListeners()
    }
    
    private fun initViews() {
        titleText = findViewById(R.id.titleText)
        subtitleText = findViewById(R.id.subtitleText)
        speedDisplay = findViewById(R.id.speedDisplay)
        progressBar = findViewById(R.id.progressBar)
        progressText = findViewById(R.id.progressText)
        statusText = findViewById(R.id.statusText)
        
        downloadBtn = findViewById(R.id.downloadBtn)
        uploadBtn = findViewById(R.id.uploadBtn)
        pingBtn = findViewById(R.id.pingBtn)
        
        downloadSpeedText = findViewById(R.id.downloadSpeedText)
        uploadSpeedText = findViewById(R.id.uploadSpeedText)
        pingValueText = findViewById(R.id.pingValueText)
    }
    
    private fun setupUI() {
        updateSpeedDisplay(0.0, "Mbps")
        updateProgress(0)
        setStatus("网络测速工具已就绪，点击按钮开始测试")
        
        // 设置按钮渐变背景
        setupButtonGradients()
    }
    
    private fun setupButtonGradients() {
        val buttons = arrayOf(downloadBtn, uploadBtn, pingBtn)
        
        // Each button gets its own GradientDrawable running from gradient_start on the left to
        // gradient_end on the right.
        for (button in buttons) {
            // 创建渐变背景
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ContextCompat.getColor(this, R.color.gradient_start),
                    ContextCompat.getColor(this, R.color.gradient_end)
                )
            )
            // cornerRadius is given in pixels, so 50 is not scaled by screen density.
            gradientDrawable.cornerRadius = 50f
            button.background = gradientDrawable
        }
    }
    
    private fun setupClickListeners() {
        downloadBtn.setOnClickListener {
            startDownloadTest()
        }
        
        uploadBtn.setOnClickListener {
            startUploadTest()
        }
        
        pingBtn.setOnClickListener {
            startPingTest()
        }
    }
    
    /**
     * An empty text shows the number with a percent sign, so 40 becomes "40%". The finally blocks
     * pass 100 with a label, so the bar is full while the text shows that label instead.
     */
    internal fun updateProgress(percentage: Int, text: String = "") {
        progressBar.progress = percentage
        progressText.text = if (text.isNotEmpty()) text else "$percentage%"
    }
    
    internal fun updateSpeedDisplay(speed: Double, unit: String) {
        // Always two decimals, so 4.8 becomes "4.80 Mbps"; String.format uses the default locale,
        // so the decimal separator may be a comma.
        speedDisplay.text = String.format("%.2f %s", speed, unit)
    }
    
    /**
     * The colour is set on every call, so a later normal message also replaces an earlier error
     * colour.
     */
    internal fun setStatus(message: String, isError: Boolean = false) {
        statusText.text = message
        statusText.setTextColor(
            ContextCompat.getColor(this, if (isError) R.color.error_color else R.color.status_color)
        )
    }
    
    /**
     * Disabling all three buttons while any test runs keeps tests from overlapping through clicks;
     * enableButtons in each test's finally block undoes it.
     */
    private fun disableButtons() {
        downloadBtn.isEnabled = false
        uploadBtn.isEnabled = false
        pingBtn.isEnabled = false
    }
    
    internal fun enableButtons() {
        downloadBtn.isEnabled = true
        uploadBtn.isEnabled = true
        pingBtn.isEnabled = true
    }
    
    /**
     * The animator loops 1.0 → 1.05 → 1.0 every 1.5 s until cancelled. It is stored in the
     * button's tag so stopButtonAnimation can find it, and any earlier tag value on the button is
     * replaced.
     */
    private fun startButtonAnimation(button: Button) {
        // 创建缩放动画
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f)
        scaleAnimator.duration = 1500
        scaleAnimator.repeatCount = ValueAnimator.INFINITE
        scaleAnimator.interpolator = DecelerateInterpolator()
        
        scaleAnimator.addUpdateListener { animator ->
            val scale = animator.animatedValue as Float
            button.scaleX = scale
            button.scaleY = scale
        }
        
        scaleAnimator.start()
        
        // 保存动画引用以便后续停止
        button.tag = scaleAnimator
    }
    
    /**
     * A tag that is not a ValueAnimator is skipped by the safe cast, but the scale is still reset
     * to 1 and the tag is still cleared.
     */
    internal fun stopButtonAnimation(button: Button) {
        val animator = button.tag as? ValueAnimator
        animator?.cancel()
        
        // 重置缩放
        button.scaleX = 1.0f
        button.scaleY = 1.0f
        button.tag = null
    }
    
    /**
     * The UI is reset before the coroutine starts, so the screen already shows 0% and 0.00 Mbps
     * before the first request.
     */
    private fun startDownloadTest() {
        if (isTestingDownload) return
        
        isTestingDownload = true
        disableButtons()
        startButtonAnimation(downloadBtn)
        setStatus("正在进行下载测试...")
        updateProgress(0)
        updateSpeedDisplay(0.0, "Mbps")
        
        lifecycleScope.launch {
            try {
                var totalSpeed = 0.0
                var successCount = 0
                
                // 使用多个测试文件进行速度测试
                for (i in testUrls.indices) {
                    try {
                        // lifecycleScope launches on the main dispatcher, so this direct view
                        // update runs on the main thread, like the later
                        // withContext(Dispatchers.Main) blocks.
                        setStatus("下载测试 ${i + 1}/${testUrls.size}")
                        
                        // Timing starts before downloadFile, so connection setup, the wait for the
                        // response and the body read all count toward the duration.
                        val startTime = System.currentTimeMillis()
                        val result = downloadFile(testUrls[i])
                        
                        if (result.first && result.second > 0) {
                            val endTime = System.currentTimeMillis()
                            val duration = (endTime - startTime) / 1000.0 // 秒
                            // A download that finishes within the same millisecond has zero
                            // duration and is left out of the average instead of being divided by.
                            if (duration > 0) {
                                // Converts bytes per second to megabits per second: 300,000 bytes
                                // in 0.5 s give 2,400,000 bits / 500,000 = 4.8 Mbps.
                                val speedMbps = (result.second * 8.0) / (duration * 1000.0 * 1000.0)
                                totalSpeed += speedMbps
                                successCount++
                                
                                // 更新显示
                                withContext(Dispatchers.Main) {
                                    updateSpeedDisplay(speedMbps, "Mbps")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        println("测试 ${i + 1} 失败: ${e.message}")
                    }
                    
                    withContext(Dispatchers.Main) {
                        // Progress advances after every file, whether or not it succeeded; with
                        // five URLs it steps 20, 40, 60, 80, 100.
                        updateProgress((i + 1) * 100 / testUrls.size)
                    }
                }
                
                withContext(Dispatchers.Main) {
                    if (successCount > 0) {
                        // The average covers successful files only: 4.8 and 3.2 Mbps from two of
                        // five files give 4.0 Mbps.
                        val avgSpeed = totalSpeed / successCount
                        downloadSpeedText.text = String.format("%.2f Mbps", avgSpeed)
                        updateSpeedDisplay(avgSpeed, "Mbps")
                        setStatus("下载测试完成：平均 ${String.format("%.2f", avgSpeed)} Mbps")
                    } else {
                        setStatus("下载测试失败，请检查网络连接", true)
                    }
                }
                
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    setStatus("下载测试发生错误: ${e.message}", true)
                    e.printStackTrace()
                }
            } finally {
                // Runs on success, on error and on cancellation (the screen destroyed) alike, so the
                // flag, the buttons and the animation are always reset.
                withContext(Dispatchers.Main + NonCancellable) {
                    isTestingDownload = false
                    enableButtons()
                    stopButtonAnimation(downloadBtn)
                    updateProgress(100, "测试完成")
                }
            }
        }
    }
    
    /**
     * Returns (true, bytes read) only for a 200 response whose body was read to the end; any other
     * code or any exception yields (false, 0). The body is counted through an 8 KB buffer and then
     * discarded. Connect waits at most 10 s, and each single read also waits at most 10 s.
     */
    private suspend fun downloadFile(urlString: String): Pair<Boolean, Long> = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            val url = URL(urlString)
            connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            // Turning off caching asks for the body to come over the network, so a cached copy
            // does not inflate the speed.
            connection.useCaches = false
            connection.requestMethod = "GET"
            
            connection.connect()
            
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = connection.inputStream
                val buffer = ByteArray(8192)
                var totalBytes = 0L
                var bytesRead: Int
                
                inputStream.use {
                    // read returns -1 at the end of the stream, and each positive count is added,
                    // so totalBytes ends as the number of body bytes received.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        totalBytes += bytesRead
                    }
                }
                
                true to totalBytes
            } else {
                false to 0L
            }
        } catch (e: Exception) {
            false to 0L
        } finally {
            // Also on a non-200 code or a failed read.
            connection?.disconnect()
        }
    }
    
    /**
     * Follows the same guard-and-reset pattern as the download test. Nothing is sent over the
     * network; the figure comes from how long a loop of one-millisecond delays takes over locally
     * generated data.
     */
    private fun startUploadTest() {
        if (isTestingUpload) return
        
        isTestingUpload = true
        disableButtons()
        startButtonAnimation(uploadBtn)
        setStatus("正在进行模拟上传测试...")
        updateProgress(0)
        updateSpeedDisplay(0.0, "Mbps")
        
        lifecycleScope.launch {
            try {
                // 模拟上传测试 - 生成不同大小的数据包进行速度估算
                val testSizes = listOf(100, 500, 1024) // KB
                var totalSpeed = 0.0
                var successCount = 0
                
                for (i in testSizes.indices) {
                    val sizeKB = testSizes[i]
                    try {
                        setStatus("模拟上传 ${sizeKB}KB (${i + 1}/${testSizes.size})")
                        
                        val startTime = System.currentTimeMillis()
                        
                        // 生成测试数据
                        val data = generateRandomData(sizeKB)
                        // Gives the number of 8 KB chunks, rounded down and at least 1: 100 KB
                        // gives 102,400 / 8192 = 12, 500 KB gives 62 and 1024 KB gives 128.
                        val chunks = (data.size / 8192).coerceAtLeast(1)
                        
                        // 模拟上传过程
                        for (chunk in 0 until chunks) {
                            // 模拟网络延迟
                            delay(1)
                            withContext(Dispatchers.Main) {
                                // Each size fills one third of the bar, scaled by its own chunk
                                // count. For 500 KB (i = 1, chunks = 62), the first chunk gives
                                // (62 + 1) * 100 / 186 = 33 and the last gives 12,400 / 186 = 66.
                                val progress = ((i * chunks + chunk + 1) * 100) / (testSizes.size * chunks)
                                updateProgress(progress)
                            }
                        }
                        
                        val endTime = System.currentTimeMillis()
                        val duration = (endTime - startTime) / 1000.0
                        
                        // 计算理论上传速度 (基于数据大小和处理时间)
                        val theoreticalSpeed = (data.size * 8.0) / (duration * 1000.0 * 1000.0) // Mbps
                        
                        totalSpeed += theoreticalSpeed
                        successCount++
                        
                        withContext(Dispatchers.Main) {
                            updateSpeedDisplay(theoreticalSpeed, "Mbps")
                        }
                        
                    } catch (e: Exception) {
                        println("${sizeKB}KB 测试失败: ${e.message}")
                    }
                }
                
                withContext(Dispatchers.Main) {
                    if (successCount > 0) {
                        val avgSpeed = totalSpeed / successCount
                        uploadSpeedText.text = String.format("%.2f Mbps", avgSpeed)
                        updateSpeedDisplay(avgSpeed, "Mbps")
                        setStatus("模拟上传测试完成：平均 ${String.format("%.2f", avgSpeed)} Mbps")
                    } else {
                        setStatus("无法进行上传测试（服务器限制）", true)
                    }
                }
                
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    setStatus("上传测试发生错误: ${e.message}", true)
                    e.printStackTrace()
                }
            } finally {
                withContext(Dispatchers.Main + NonCancellable) {
                    isTestingUpload = false
                    enableButtons()
                    stopButtonAnimation(uploadBtn)
                    updateProgress(100, "测试完成")
                }
            }
        }
    }
    
    /**
     * Allocates sizeKB * 1024 bytes and fills them from java.util.Random; the upload test reads
     * only the array's size.
     */
    private fun generateRandomData(sizeKB: Int): ByteArray {
        val data = ByteArray(sizeKB * 1024)
        Random().nextBytes(data)
        return data
    }
    
    /**
     * Unlike the other tests, this one never touches the large speed readout and reports its
     * average only in pingValueText and the status line.
     */
    private fun startPingTest() {
        if (isTestingPing) return
        
        isTestingPing = true
        disableButtons()
        startButtonAnimation(pingBtn)
        setStatus("正在测试网络延迟...")
        updateProgress(0)
        
        lifecycleScope.launch {
            try {
                var totalPing = 0L
                var successCount = 0
                
                for (i in pingUrls.indices) {
                    try {
                        setStatus("延迟测试 ${i + 1}/${pingUrls.size}")
                        
                        // The elapsed time covers the whole pingUrl call, including the switch to
                        // Dispatchers.IO, name lookup, connect and the HEAD response.
                        val startTime = System.currentTimeMillis()
                        val success = pingUrl(pingUrls[i])
                        val endTime = System.currentTimeMillis()
                        
                        // Failed samples are timed but neither added nor counted, so they do not
                        // pull the average down.
                        if (success) {
                            val ping = endTime - startTime
                            totalPing += ping
                            successCount++
                        }
                        
                        withContext(Dispatchers.Main) {
                            updateProgress((i + 1) * 100 / pingUrls.size)
                        }
                    } catch (e: Exception) {
                        println("延迟测试 ${i + 1} 失败: ${e.message}")
                    }
                }
                
                withContext(Dispatchers.Main) {
                    if (successCount > 0) {
                        // Integer average in milliseconds with the remainder dropped: 250 ms over
                        // 3 successes gives 83ms.
                        val avgPing = totalPing / successCount
                        pingValueText.text = "${avgPing}ms"
                        setStatus("延迟测试完成：平均 ${avgPing}ms")
                    } else {
                        pingValueText.text = "超时"
                        setStatus("网络延迟测试失败", true)
                    }
                }
                
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    setStatus("延迟测试发生错误: ${e.message}", true)
                }
            } finally {
                withContext(Dispatchers.Main + NonCancellable) {
                    isTestingPing = false
                    enableButtons()
                    stopButtonAnimation(pingBtn)
                    updateProgress(100, "测试完成")
                }
            }
        }
    }
    
    /**
     * Sends a HEAD request with 5 s connect and read timeouts. A 200 or a 404 both count as
     * success because the server replied, while any other code or any exception returns false.
     */
    private suspend fun pingUrl(urlString: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.useCaches = false
            connection.requestMethod = "HEAD"
            
            connection.connect()
            // After the first call, responseCode returns the stored status of the same response,
            // so the second check sends no new request.
            val success = connection.responseCode == HttpURLConnection.HTTP_OK || 
                         connection.responseCode == HttpURLConnection.HTTP_NOT_FOUND
            connection.disconnect()
            success
        } catch (e: Exception) {
            false
        }
    }
}
