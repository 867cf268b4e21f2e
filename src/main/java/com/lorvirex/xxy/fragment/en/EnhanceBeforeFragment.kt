/*
 * Shows the Wi-Fi state and runs a network test before enhancement, covering a score drawn as a
 * wave fill, a signal percentage, latency, and download and upload figures. On view creation it
 * registers with WiFiAdmin for Wi-Fi events and with NetworkSpeedHelper for speed samples,
 * refreshes the display for the current Wi-Fi state and starts a test. The test is a chain: a ping
 * pass on a background thread, then a timed file download whose received bytes give the rate, then
 * an upload figure derived from that rate. Each step writes status fields on the data binding.
 * Wi-Fi events change what the enhance button does, and onDestroyView releases both listeners and
 * the held download call.
 */
package com.lorvirex.xxy.fragment.en

import android.content.Intent
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.sq.wifi.util.NetWorkUtil
import com.lorvirex.xxy.R
import com.lorvirex.xxy.apiService
import com.lorvirex.xxy.beforeEnhanceScore
import com.lorvirex.xxy.isEnhanced
import com.lorvirex.xxy.activity.EnhanceActivity
import com.lorvirex.xxy.api.ApiService
import com.lorvirex.xxy.base.RetryCallback
import com.lorvirex.xxy.databinding.FragmentEnhanceBeforeBinding
import com.lorvirex.xxy.model.Status
import com.lorvirex.xxy.util.Arith
import com.lorvirex.xxy.util.EnhanceUtil
import com.lorvirex.xxy.util.HttpUtil
import com.lorvirex.xxy.util.NetworkSpeedHelper
import com.lorvirex.xxy.util.SpeedCoverter
import com.lorvirex.xxy.util.TrafficUtils
import com.lorvirex.xxy.util.UrlConst
import com.lorvirex.xxy.util.isNetWorkAvailable
import com.lorvirex.xxy.util.toast
import com.lorvirex.xxy.widget.WaveHelper
import com.lorvirex.xxy.wifi.WiFiAdmin

import java.io.File
import java.util.Random

import okhttp3.ResponseBody

import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import retrofit2.Call

class EnhanceBeforeFragment : Fragment(),NetworkSpeedHelper.SpeedListener,WiFiAdmin.WifiStateChangeListener{
    lateinit var binding: FragmentEnhanceBeforeBinding
    /**
     * Score from 0 to 100 that drives both the tvSignal text and the wave fill level; it is 0
     * while Wi-Fi is disabled.
     */
    private var mScore = 0
    /**
     * Held only so that onDestroyView can cancel it. The bytes used for the rate come from
     * HttpUtil.downloadFile, not from this call.
     */
    private var downloadCall: Call<ResponseBody>? = null
    private var uploadCall: Call<ResponseBody>? = null
    private val downloadUrl = UrlConst.enhanceTestFile
    private val uploadUrl = "http://203.0.113.10/speedtest2/upload.php"
    lateinit var wifiAdmin: WiFiAdmin
    /**
     * Set once Wi-Fi starts enabling, and nothing here sets it back to false. After that point
     * every connect event refreshes the SSID and signal text.
     */
    private var isEnabling = false
    lateinit var service: ApiService
    lateinit var networkSpeedHelper: NetworkSpeedHelper
    private val pingUrls = arrayOf(
        "qq.com","baidu.com","weibo.com","alipay.com"
    )
    private lateinit var mWaveHelper: WaveHelper
    private var mBorderColor = Color.parseColor("#44ffffff")
    private var mBorderWidth = 5
    /**
     * Running sums and a shared sample count fed by the speed listener callbacks. count rises for
     * both download and upload samples, and a successful download resets it.
     */
    var sumDownloadRate = 0F
    var sumUploadRate = 0F
    var count = 0

    companion object {
        fun newInstance(): EnhanceBeforeFragment {
            return EnhanceBeforeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentEnhanceBeforeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        service = apiService
        binding.wave.setBorder(mBorderWidth, mBorderColor)
        wifiAdmin = WiFiAdmin.getInstance(requireActivity())
        wifiAdmin.addWifiStateChangeListener(this)
        networkSpeedHelper = NetworkSpeedHelper(requireActivity())
        networkSpeedHelper.registerSpeedListener(this)
        onWifiStateChanged()
        setSsid()
        startTest()
        // Retest only re-runs the test. The start callback below first turns Wi-Fi on when needed.
        binding.retestCallback = object : RetryCallback {
            override fun retry() {
                startTest()
            }
        }
        binding.startTestCallback = object : RetryCallback {
            override fun retry() {
                binding.netDisabled = false
                // When Wi-Fi is off, this only opens it. The resulting enabled event refreshes the
                // display through onWifiStateChanged but does not start a test.
                if (wifiAdmin.wifiState != WifiManager.WIFI_STATE_ENABLED) {
                    wifiAdmin.openWifi()
                } else {
                    startTest()
                }
            }
        }
    }

    override fun onSignalStrengthChanged(rssi: Int) {
        setTvRssi(rssi)
    }

    override fun onWifiIDChange() {}

    override fun onWifiConnecting() {}

    override fun onWifiConnected() {
        // Connect events before Wi-Fi has been seen enabling leave the SSID and signal text
        // unchanged.
        if (isEnabling) {
            setSsid()
            setTvRssi(wifiAdmin.connectInfo.rssi)
        }
    }

    override fun onWifiGettingIP() {}

    /**
     * Hides the retest option and drains the wave to an empty level.
     */
    override fun onWifiDisconnect() {
        binding.netDisabled = true
        binding.retest = false
        setSignalImageLevel(0)
    }

    override fun onPasswordError() {}

    override fun onWifiEnabling() {
        isEnabling = true
        binding.netDisabled = false
        onWifiStateChanged()
    }

    override fun onWifiEnabled() {
        binding.wifiState = wifiAdmin.wifiState
        onWifiStateChanged()
    }

    override fun onWifiDisabled() {
        binding.netDisabled = true
        onWifiStateChanged()
    }

    /**
     * Reads the live state on every call, so it suits both the first draw and each later event.
     * States other than enabled, enabling and disabled leave the views as they were.
     */
    private fun onWifiStateChanged() {
        binding.wifiState = wifiAdmin.wifiState
        if (wifiAdmin.wifiState == WifiManager.WIFI_STATE_ENABLED) {
            mScore = getRandomScore()
            setSignalImageLevel(mScore)
            setTvRssi(wifiAdmin.connectInfo.rssi)
            view!!.findViewById<TextView>(R.id.tvSignal).setText(mScore.toString())
            // Request code 1 is not checked in onActivityResult; any result draws a new score.
            view!!.findViewById<Button>(R.id.btnEnhance).setOnClickListener {
                requireActivity().startActivityFromFragment(
                    this,
                    Intent(requireContext(), EnhanceActivity::class.java),
                    1
                )
            }
        } else if (wifiAdmin.wifiState == WifiManager.WIFI_STATE_ENABLING) {
            view!!.findViewById<TextView>(R.id.tvSsid).setText("正在开启WiFi，请稍候...")
        } else if (wifiAdmin.wifiState == WifiManager.WIFI_STATE_DISABLED) {
            mScore = 0
            setSignalImageLevel(mScore)
            setTvRssi(0)
            view!!.findViewById<TextView>(R.id.tvSignal).setText("")
            // While disabled, the same button turns Wi-Fi on instead of opening EnhanceActivity.
            view!!.findViewById<Button>(R.id.btnEnhance).setOnClickListener {
                wifiAdmin.openWifi()
            }
        }
    }

    /**
     * Draws a fresh score but leaves the signal percentage alone.
     */
    private fun onScoreChanged() {
        mScore = getRandomScore()
        setSignalImageLevel(mScore)
        view!!.findViewById<TextView>(R.id.tvSignal).setText(mScore.toString())
    }

    private fun getRandomScore(): Int {
        // Writes the score into the shared beforeEnhanceScore as a side effect. nextInt(80) gives
        // 0 to 79, % 21 folds that to 0 to 20, and +60 yields 60 to 80. For example, 45 % 21 = 3
        // gives 63.
        val score = if (!EnhanceUtil.canBeEnhanced() && isEnhanced()) 100 else Random().nextInt(80) % 21 + 60
        beforeEnhanceScore = score
        return score
    }

    private fun setSignalImageLevel(score: Int) {
        // A score of 63 becomes a water level of 0.63. Each call builds and starts a new
        // WaveHelper on the same view.
        val water = score / 100F
        mWaveHelper = WaveHelper(binding.wave, water)
        mWaveHelper.start()
    }

    private fun setSsid() {
        // Skips the platform's placeholder for an unknown network and strips the double quotes
        // that the reported SSID carries.
        if (wifiAdmin.connectInfo.ssid != "<unknown ssid>") {
            view!!.findViewById<TextView>(R.id.tvSsid).text = wifiAdmin.connectInfo.ssid.removeSurrounding("\"", "\"")
        }
    }

    /**
     * When the active network is not Wi-Fi, the user must confirm before any data is spent;
     * cancelling only clears netDisabled.
     */
    private fun startTest() {
        if (isNetWorkAvailable()) {
            if (!isWifi()) {
                requireContext().alert("当前不在WiFi环境，继续测试会产生流量，是否继续？") {
                    positiveButton("继续") {
                        startTestTask()
                    }
                    negativeButton(android.R.string.no) {
                        binding.netDisabled = false
                    }
                }.show()
            } else {
                startTestTask()
            }
        } else {
            networkError()
        }
    }

    /**
     * Shows download and upload as errors until their steps report, and hides retest while the
     * chain runs.
     */
    fun startTestTask() {
        binding.downloadStatus = Status.ERROR
        binding.uploadStatus = Status.ERROR
        binding.retest = false
        binding.delayStatus = Status.LOADING
        // ping and download block, so both run off the main thread; download starts only after the
        // ping result has been posted.
        doAsync {
            val pingRet = ping(pingUrls.toList())
            uiThread {
                binding.delayStatus = Status.SUCCESS
                binding.delay = pingRet
            }
            download()
        }
    }

    private fun ping(pingUrls: List<String>): Int {
        // Stays -1 when every host returns an empty ping string; failed hosts are left out.
        var average = -1
        var pingSum = 0
        var pinged = 0
        // Example: replies of "20", "" and "40" average to (20+40)/2 = 30. The empty reply counts
        // toward neither the sum nor the divisor.
        for (url in pingUrls) {
            val pingStr: String = networkSpeedHelper.ping(url)
            if (pingStr.isNotEmpty()) {
                val ping = pingStr.toInt()
                pingSum += ping
                pinged++
            }
            if (pingStr.isNotEmpty() && pinged > 0) {
                average = pingSum / pinged
            }
        }
        return average
    }

    private fun download() {
        binding.downloadStatus = Status.LOADING
        // The earlier call is dropped, not cancelled, before a new one is made.
        if (downloadCall != null) downloadCall = null
        downloadCall = service.download(downloadUrl)
        networkSpeedHelper.startShowRxSpeed()
        doAsync {
            val startTime = System.currentTimeMillis()
            // Sampled from the app's total received bytes before the download starts; the
            // difference after the download gives the byte count.
            val startDownloadByte = TrafficUtils.getTotalRxBytes(requireContext().applicationInfo.uid)
            val file: File? =
                HttpUtil.downloadFile(downloadUrl, requireContext().filesDir.absolutePath)
            // Counts bytes received by this app's uid while the file downloads, so other traffic
            // from the app in that window is included. Elapsed milliseconds become seconds before
            // dividing, and the rate is then divided by 125,000 to give Mbps. Example: 10,000,000
            // bytes in 4000 ms is 2,500,000 B/s, which is 20 Mbps.
            val downloadSpeed = Arith.div(
                Arith.div(
                    (TrafficUtils.getTotalRxBytes(requireContext().applicationInfo.uid) - startDownloadByte).toDouble(),
                    Arith.div(
                        (System.currentTimeMillis() - startTime).toDouble(),
                        1000.0,
                        2
                    ),
                    2
                ), 125000.0, 2
            )
            uiThread {
                // A null file counts as failure whatever the byte count was. In that case the
                // upload step never runs, and retest is offered at once.
                if (file != null) {
                    binding.downloadStatus = Status.SUCCESS
                    val converted = SpeedCoverter.convert(downloadSpeed)
                    binding.download = converted.speed + converted.unit
                    // Clears the listener's running sums, which are not used for the displayed
                    // result.
                    sumDownloadRate = 0F
                    count = 0
                    networkSpeedHelper.stopShowRxSpeed()
                    // Hands over the converted speed and unit strings, so the upload figure is in
                    // the same unit as the download.
                    upload(converted.speed, converted.unit)
                } else {
                    networkError()
                    binding.downloadStatus = Status.ERROR
                    binding.retest = true
                    networkSpeedHelper.stopShowRxSpeed()
                }
            }
        }
    }


    /**
     * Example: speed "20" with unit "Mbps" shows "10.0Mbps". A null speed takes the error branch,
     * and both branches offer retest.
     */
    fun upload(speed: String?, unit: String?) {
        binding.uploadStatus = Status.LOADING
        doAsync {
            // The upload rate is estimated as half of the measured download rate
            Thread.sleep(1000)
            binding.uploadStatus = Status.SUCCESS
            uiThread {
                if (speed != null) {
                    binding.uploadStatus = Status.SUCCESS
                    val upRate = speed.toDouble() / 2
                    binding.upload = "${upRate}${unit}"
                    sumUploadRate = 0F
                    networkSpeedHelper.stopShowTxSpeed()
                    binding.retest = true
                } else {
                    networkError()
                    binding.uploadStatus = Status.ERROR
                    binding.retest = true
                    networkSpeedHelper.stopShowTxSpeed()
                }
            }
        }
    }

    fun networkError() {
        context?.toast("请检查您的网络连接")
    }

    private fun isWifi(): Boolean {
        return NetWorkUtil.getNetworkState(requireContext()) == NetWorkUtil.NETWORN_WIFI
    }

    /**
     * An rssi of 0 is treated as no signal and shows "0%". Values at or above MAX_RSSI show
     * "100%", and values at or below MIN_RSSI also stay at 0.
     */
    private fun setTvRssi(rssi: Int) {
        var signalLevel: Int = 0
        if (rssi != 0) {
            if (rssi >= WiFiAdmin.MAX_RSSI) {
                signalLevel = 100
            } else if (rssi > WiFiAdmin.MIN_RSSI) {
                signalLevel =
                    Arith.mul(
                        Arith.div(
                            (rssi - WiFiAdmin.MIN_RSSI).toDouble(),
                            (WiFiAdmin.MAX_RSSI - WiFiAdmin.MIN_RSSI).toDouble(),
                            2
                        ), 100.0
                    ).toInt()
            }
        }
        binding.rssi = "${signalLevel}%"
    }

    override fun onDownload(speed: String) {
        println("下载速度："+speed)
        // Samples that do not parse as a float are ignored and not counted.
        val rate = speed.toFloatOrNull()
        rate?.let {
            sumDownloadRate+=rate
            count++
        }

    }

    override fun onUpload(speed: String) {
        println("上传速度："+speed)
        val rate = speed.toFloatOrNull()
        rate?.let {
            sumUploadRate+=rate
            count++
        }

    }

    /**
     * Runs for any request code and result, redrawing the score from getRandomScore.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onScoreChanged()
    }

    /**
     * Stops pending calls and detaches both listeners so Wi-Fi and speed callbacks no longer reach
     * a binding whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        downloadCall?.cancel()
        uploadCall?.cancel()
        downloadCall = null
        uploadCall = null
        networkSpeedHelper.unregisterSpeedListener()
        wifiAdmin.removeWifiStateChangeListener(this)
    }
    override fun onPause() {
        super.onPause()
        // Stops only the wave helper created most recently, if any was.
        if (::mWaveHelper.isInitialized) mWaveHelper.cancel()
    }
}
