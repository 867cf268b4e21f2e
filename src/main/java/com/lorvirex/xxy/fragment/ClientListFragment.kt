/*
 * Shows the devices on the current WiFi network behind a radar animation. Each view first spins
 * the radar for 5 seconds. Only then does init register for WiFi state callbacks, wire the list
 * and the open-WiFi button, and start a scan. getClients collects clients on a background thread
 * and looks up each MAC's vendor through ApiService. It swaps the results into dataList on the
 * main thread. WiFi callbacks drive the status binding: an enable followed by a connect triggers a
 * rescan, and disabling clears the list.
 */
package com.lorvirex.xxy.fragment

import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirex.xxy.R
import com.lorvirex.xxy.api.ApiService
import com.lorvirex.xxy.apiService
import com.lorvirex.xxy.databinding.FragmentClientListBinding
import com.lorvirex.xxy.util.DeviceUtil
import com.lorvirex.xxy.util.FileUtils
import com.lorvirex.xxy.wifi.ClientScanResult
import com.lorvirex.xxy.wifi.WiFiAdmin
import com.lorvirex.xxy.wifi.model.WifiStatus
import java.net.SocketTimeoutException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ClientListFragment : Fragment(), WiFiAdmin.WifiStateChangeListener {
    /**
     * This list is the one the adapter displays, so it is changed only on the main thread and
     * followed by notifyDataSetChanged.
     */
    val dataList: MutableList<ClientScanResult> = mutableListOf()
    /**
     * Assigned in init. Scans only run after init, either from init itself or from callbacks
     * registered there.
     */
    lateinit var service: ApiService
    /**
     * Created on first use, which is in init or in a later radar cycle, never before the view
     * exists.
     */
    private val adapter by lazy {
        ClientAdapter(
            R.layout.item_device,
            dataList
        )
    }

    companion object {
        fun newInstance(): Fragment {
            return ClientListFragment()
        }
    }

    /**
     * Stays null until init runs, so the safe calls before it do nothing.
     */
    private var wifiAdmin: WiFiAdmin? = null
    /**
     * Set when WiFi starts enabling and cleared by the next connect. This allows exactly one
     * delayed rescan per enable.
     */
    private var isEnabling = false
    /**
     * Makes init run once per view; later radar cycles only refresh the list.
     */
    private var hasInit = false

    lateinit var binding: FragmentClientListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field because the WiFi callbacks and the background scan update it later.
        binding = FragmentClientListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radarAction()
    }

    /**
     * wifiAdmin is obtained first because the status below reads its state. The adapter is
     * attached before getClients so the scan results have a list to appear in.
     */
    private fun init() {
        service = apiService
        wifiAdmin = WiFiAdmin.getInstance(requireActivity())
        wifiAdmin?.addWifiStateChangeListener(this)
        // Only WIFI_STATE_ENABLED counts as enabled. Enabling, disabling and unknown states all
        // show as disabled.
        binding.wifiStatus = if (wifiAdmin?.wifiState == WifiManager.WIFI_STATE_ENABLED) {
            WifiStatus.WIFI_STATE_ENABLED
        } else {
            WifiStatus.WIFI_STATE_DISABLED
        }
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        // Shows the enabling state right away instead of waiting for the onWifiEnabling callback.
        binding.btnOpenWifi.setOnClickListener {
            wifiAdmin?.openWifi()
            binding.wifiStatus = WifiStatus.WIFI_STATE_ENABLING
            binding.tvStatus.text = "正在开启WiFi..."
            binding.ssid = "等待连接..."
        }
        getClients()
    }

    /**
     * Clears any earlier spin and shows the radar overlay. It rotates the radar around its own
     * center, 0 to 350 degrees every 2000 ms, with no end.
     */
    private fun radarAction() {
        requireView().findViewById<ImageView>(R.id._radar_forward).clearAnimation()
        requireView().findViewById<ConstraintLayout>(R.id._view_radar).visibility = View.VISIBLE
        val mRotateAnimation = RotateAnimation(
            0f, 350f,
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f
        )
        mRotateAnimation.repeatCount = Animation.INFINITE
        mRotateAnimation.duration = 2000
        mRotateAnimation.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id._radar_forward).startAnimation(mRotateAnimation)
        // After 5000 ms, about two and a half turns, the radar stops and hides. The first cycle
        // runs init, and later cycles only redraw the list.
        Handler().postDelayed({
            // The view may already be gone when the scan animation ends
            if (view?.findViewById<ImageView>(R.id._radar_forward) != null) {
                requireView().findViewById<ImageView>(R.id._radar_forward).clearAnimation()
                requireView().findViewById<ConstraintLayout>(R.id._view_radar).visibility = View.INVISIBLE
                if (!hasInit) {
                    hasInit = true
                    init()
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }, 5000)
    }

    override fun onWifiEnabling() {
        binding.wifiStatus = WifiStatus.WIFI_STATE_ENABLING
        binding.tvStatus.text = "正在开启WiFi..."
        binding.ssid = "等待连接..."
        isEnabling = true
    }

    override fun onWifiEnabled() {

    }

    override fun onWifiConnecting() {

    }

    /**
     * Rescans only after an enable; connects without one are ignored. Posting on a view keeps the
     * 3000 ms delayed scan on the main thread.
     */
    override fun onWifiConnected() {
        if (isEnabling) {
            binding.tvSsid.postDelayed({ getClients() }, 3000)
            isEnabling = false
        }
    }

    override fun onWifiDisconnect() {

    }

    override fun onWifiGettingIP() {

    }

    override fun onPasswordError() {

    }

    /**
     * Drops every listed device, because the network it belonged to is gone.
     */
    override fun onWifiDisabled() {
        binding.wifiStatus = WifiStatus.WIFI_STATE_DISABLED
        dataList.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onSignalStrengthChanged(level: Int) {

    }

    override fun onWifiIDChange() {

    }

    private fun readArpTable() {
        Runtime.getRuntime().exec("cat proc/net/arp")
    }

    private fun getClients() {
        // Strips the quotes around the SSID, so "\"Home\"" becomes Home. An unquoted or null SSID
        // passes through unchanged.
        val ssid = wifiAdmin?.connectInfo?.ssid?.removeSurrounding("\"","\"")
        binding.ssid = ssid
        binding.tvStatus.text = "正在扫描..."
        doAsync {
            val localMac = DeviceUtil.getLocalMacAddressFromIp()
            FileUtils.shellExec()
            // If clientList is null, nothing is shown and the status keeps its scanning text.
            wifiAdmin?.clientList?.let { clientList ->
                // Gathered apart, and put into the shown list on the main thread at the end.
                val found = mutableListOf<ClientScanResult>()
                // The local device is always listed first
                found.add(
                    0,
                    ClientScanResult(DeviceUtil.getIpAddressString(), localMac, null, DeviceUtil.getDeviceBrand())
                )
                // Lookups run one at a time and block this background thread. A null MAC is sent
                // as an empty string, and a failed lookup still keeps the client. Every timeout
                // shows its own toast.
                clientList.forEach { clientScanResult ->
                    try {
                        val body =
                            service.mac2vendor(clientScanResult.hwAddr ?: "").execute().body()
                        // A null body leaves the vendor null.
                        clientScanResult.vendor = body?.comment
                        found.add(clientScanResult)
                    } catch (e: Exception) {
                        found.add(clientScanResult)
                        if (e is SocketTimeoutException) {
                            uiThread { Toast.makeText(requireActivity(), "连接超时", Toast.LENGTH_SHORT).show() }
                        }
                    }
                }

                // The count includes the local device, so three clients show as four devices.
                uiThread {
                    dataList.clear()
                    dataList.addAll(found)
                    binding.tvStatus.text = "已连接${dataList.size}台设备"
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops callbacks from reaching a view that no longer exists.
        wifiAdmin?.removeWifiStateChangeListener(this)
        // A new view gets its own init (adapter, button, WiFi callbacks) after its radar.
        hasInit = false
    }
}
