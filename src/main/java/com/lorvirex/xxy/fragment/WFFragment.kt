/*
 * Shows a WiFi list and a header for the current connection, and connects to networks from a list
 * tap or a scanned WiFi QR code. refreshList reads the ordered networks from WiFiAdmin off the
 * main thread, puts connected or connecting ones first, sorts each group by signal level and hands
 * the result to the adapter. A tap or a QR result goes through configWifi and connectWifi and
 * shows a progress dialog. WiFiAdmin state callbacks then update the header and dismiss that
 * dialog. connectingNetId carries the id of a network saved by this fragment, so onPasswordError
 * can forget it. The listener is added when the view is set up and removed in onDestroyView.
 */
package com.lorvirex.xxy.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.wifi.WifiInfo
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.getInputLayout
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.rxjava.rxlife.RxLife
import com.tbruyelle.rxpermissions2.RxPermissions
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.IPSearchActivity
import com.lorvirex.xxy.activity.MobileNumActivity
import com.lorvirex.xxy.activity.WifiScanActivity
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.util.ScreenTestAct
import com.lorvirex.xxy.util.getAppIcon
import com.lorvirex.xxy.util.anko.startActivity
import com.lorvirex.xxy.util.show
import com.lorvirex.xxy.wifi.GpsUtil
import com.lorvirex.xxy.wifi.WiFiAdapter
import com.lorvirex.xxy.wifi.WiFiAdmin
import com.lorvirex.xxy.wifi.model.WifiBean
import kotlinx.android.synthetic.main.fragment_home.view.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class WFFragment : Fragment(R.layout.fragment_home), WiFiAdmin.WifiStateChangeListener {
    /**
     * Cached in onCreate. onResume checks again only while this is false, so the first resume
     * after both permissions are granted, for example back from settings, starts one scan and one
     * refresh.
     */
    var hasPermission = false
    /**
     * Set in onCreate, so using it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var wiFiAdmin: WiFiAdmin
    /**
     * The same list instance the adapter is built with. refreshDisconnectItem reads and edits rows
     * through it.
     */
    private val wifiList: MutableList<WifiBean> = mutableListOf()
    internal val wifiAdapter = WiFiAdapter(wifiList)

    /**
     * Built on first use because it needs requireContext(). LazyThreadSafetyMode.NONE adds no
     * locking, so the first access must not race across threads.
     */
    private val progressDialog: QMUITipDialog by lazy(LazyThreadSafetyMode.NONE) {
        QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在连接...")
            .create()
    }
    /**
     * Id of a network this fragment has just saved with a typed or scanned password. Reconnects to
     * an already saved network set it to -1, so a password error does not forget a configuration
     * the user had before.
     */
    internal var connectingNetId = -1
    /**
     * Written with setValue, which Android only allows on the main thread.
     */
    private val isWiFiOpen = MutableLiveData<Boolean>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both location permissions must be granted for hasPermission to start out true.
        hasPermission  = PermissionUtils.isGranted(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The application context is passed so the WiFiAdmin instance does not hold on to the
        // activity.
        wiFiAdmin = WiFiAdmin.getInstance(requireActivity().applicationContext)
    }

    private fun showOpenGPS() {
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("需要打开位置开关")
            .setMessage("请打开位置开关获取WiFi信息")
            .addAction("取消") { dialog, _ -> dialog?.dismiss() }
            .addAction(
                0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE
            ) { dialog, _ ->
                dialog?.dismiss()
                // The result comes back to onActivityResult under REQUEST_CODE_LOCATION_SETTINGS,
                // which checks GPS again and rescans.
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    REQUEST_CODE_LOCATION_SETTINGS
                )
            }.create().show()
    }

    /**
     * Android calls this only when the fragment has opted into the options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_pop_menu, menu)
    }



    override fun onResume() {
        super.onResume()
        if (!hasPermission){
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )){
                hasPermission = true
                wiFiAdmin.startWifiScan()
                // refreshList reads the networks first and then sleeps, so the 200 ms delays only
                // the list update on screen.
                refreshList(200)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshWFInfo()
        // The non-null assertion throws if the layout has no ad_container view.
        AdSdk.getInstance().showBanner(activity,requireView().findViewById(R.id.ad_container)!!)
    }

    /**
     * Sets up the list, its tap handling, the more/less toggle and the four tool buttons, and
     * registers this fragment for WiFi state callbacks. It runs once per created view, which
     * matches the single removal in onDestroyView.
     */
    private fun refreshWFInfo() {
        isWiFiOpen.value = wiFiAdmin.isWiFiEnable()
        wiFiAdmin.addWifiStateChangeListener(this)
        requireView().wifi_list.layoutManager = LinearLayoutManager(activity)
        requireView().wifi_list.adapter = wifiAdapter
        // A tap has three outcomes. A connecting row only shows a toast. A connected row asks to
        // disconnect and then reconnects through the saved configuration. Any other row opens a
        // password dialog.
        wifiAdapter.setOnItemClick { item, pos ->
            if (item.isConnecting) {
                getContext()?.let { Toast.makeText(it, "已连接该WiFi", Toast.LENGTH_SHORT).show() }
            } else {
                if (item.isConnected){
                    disconnectDialogShow(pos,1){
                        item.scanResult?.let {
                            // isWifiConfig gives -1 for an SSID with no saved network, so an
                            // unsaved network is only disconnected. connectingNetId is reset so a
                            // password error cannot forget this saved network.
                            if (wiFiAdmin.isWifiConfig(it.SSID) != -1){
                                connectingNetId = -1
                                wiFiAdmin.connectWifi(wiFiAdmin.isWifiConfig(it.SSID))
                                progressDialog.show()
                            }
                        }
                    }
                    // Stops the handler here so the password dialog is not also opened for a
                    // connected row.
                    return@setOnItemClick
                }
                item.scanResult?.let { scanResult ->
                    MaterialDialog(requireContext()).show {
                        title(text = scanResult.SSID)
                        icon(drawable = requireContext().getAppIcon())
                        // The connect button is enabled only at 8 or more characters, the WPA
                        // passphrase minimum, checked as the password is typed.
                        input(hint = "请输入WiFi密码", inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD, waitForPositiveButton = false, callback = { dialog, text ->
                            dialog.getActionButton(WhichButton.POSITIVE).isEnabled =
                                text.length >= 8
                        })
                        negativeButton(text = "取消")
                        // The security type comes from the scan result's capabilities string, and
                        // the password is taken straight from the input field.
                        positiveButton(text = "连接") { dialog ->
                            val netId = wiFiAdmin.configWifi(
                                scanResult.SSID,
                                dialog.getInputField().text.toString(),
                                wiFiAdmin.getSecurity(scanResult.capabilities)
                            )
                            // -1: the network could not be saved (an EAP network needs more than a
                            // password), so nothing is connected.
                            if (netId == -1) {
                                getContext()?.let { Toast.makeText(it, "无法连接该WiFi", Toast.LENGTH_SHORT).show() }
                                return@positiveButton
                            }
                            connectingNetId = netId
                            wiFiAdmin.connectWifi(netId)
                            // With a null position and type 2, the first row marked connecting is
                            // cleared and redrawn.
                            refreshDisconnectItem(null, 2)
                            progressDialog.show()
                        }
                        // Set after input() has created the text field layout, which this lookup
                        // needs.
                        this.getInputLayout()?.boxBackgroundColor = Color.WHITE
                    }
                }
            }
        }

        // The label follows the adapter's current mode when the view is created.
        if (wifiAdapter.showOnlyCount) {
            requireView().wifi_more_item_text.show("更多WiFi")
        } else {
            requireView().wifi_more_item_text.show("收起更多WiFi")
        }

        // With both permissions granted, an empty list starts a scan and a refresh. Otherwise the
        // tap switches the adapter between showing the first 5 networks and all of them, and the
        // label changes to match.
        requireView().wifi_more_item.setOnClickListener {
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )) {
                if (wifiAdapter.wfList.isEmpty()) {
                    wiFiAdmin.startWifiScan()
                    refreshList(200)
                } else {
                    if (wifiAdapter.showOnlyCount) {
                        requireView().wifi_more_item_text.show("收起更多WiFi")
                        wifiAdapter.showOnlyCount(false, 5)
                    } else {
                        requireView().wifi_more_item_text.show("更多WiFi")
                        wifiAdapter.showOnlyCount(true, 5)
                    }
                }
            }else{
                QMUIDialog.MessageDialogBuilder(activity)
                    .setMessage("查看Wifi列表需要获取精确位置，是否允许？")
                    .addAction(QMUIDialogAction("取消") { dialog, _ ->
                        dialog.dismiss()
                    })
                    .addAction(QMUIDialogAction("确定") { dialog, _ ->
                        dialog.dismiss()
                        // Once "reject" is stored as true, this tap only shows a toast. Otherwise
                        // permissions are requested. A grant resets it to false and scans if GPS
                        // is on, or sets it to true if GPS is off.
                        if (SPUtils.getInstance().getBoolean("reject")){
                            SPUtils.getInstance().put("reject",true)
                            ToastUtils.showShort("请打开位置权限")
                        }else{
                            // RxLife.asOnMain delivers the grant result on the main thread and
                            // ends the subscription with the fragment's lifecycle.
                            RxPermissions(this).request(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION).`as`(
                                    RxLife.asOnMain(this)).subscribe {
                                if (it != null && it){
                                    SPUtils.getInstance().put("reject",false)
                                    if (GpsUtil.isOpen(activity)){
                                        wiFiAdmin.startWifiScan()
                                    }else{
                                        SPUtils.getInstance().put("reject",true)
                                    }
                                }
                            }
                        }
                    }).create().show()
            }
        }

        requireView().func4.setOnClickListener {
            startActivity<ScreenTestAct>()
        }
        requireView().func3.setOnClickListener {
            // WifiScanActivity returns its decoded text to onActivityResult under
            // REQUEST_CODE_SCAN_RESULT.
            startActivityForResult(Intent(requireContext(), WifiScanActivity::class.java), REQUEST_CODE_SCAN_RESULT)
        }
        requireView().func2.setOnClickListener {
            startActivity<MobileNumActivity>()
        }
        requireView().func1.setOnClickListener {
            startActivity<IPSearchActivity>()
        }
    }



    /**
     * Opens this app's system settings page. A permission granted there is picked up by the check
     * in onResume.
     */
    private fun showOpenLocationTip() {
        QMUIDialog.MessageDialogBuilder(activity)
            .setMessage("请授权打开位置权限获取WiFi列表或者无法获取WIFI列表和WIFI信息")
            .addAction(QMUIDialogAction("取消") { dialog, _ ->
                dialog.dismiss()
            })
            .addAction(QMUIDialogAction("确定") { dialog, _ ->
                dialog.dismiss()
                AppUtils.launchAppDetailsSettings()
            }).create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_LOCATION_SETTINGS -> {
                // GPS is checked again because the user may have left the settings screen without
                // turning location on. The longer 2000 ms wait delays the list update after the
                // scan starts.
                if (GpsUtil.isOpen(requireActivity().applicationContext)) {
                    wiFiAdmin.startWifiScan()
                    WiFiAdmin.getInstance(requireContext()).addWifiStateChangeListener(this)
                    refreshList(2000)
                } else {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        "未能获取WiFi信息，请检查是否授权或者打开GPS",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            REQUEST_CODE_SCAN_RESULT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing result intent or extra becomes an empty string, which leads to the
                    // toast below.
                    val qrCode = data?.getStringExtra("coded_content") ?: ""
                    if (qrCode.isEmpty()) {
                        getContext()?.let { Toast.makeText(it, "未能处理扫描信息", Toast.LENGTH_SHORT).show() }
                    } else {
                        var ssid = ""
                        var password = ""
                        var net = ""
                        try {
                            // Each field keeps its "X:" prefix until it is split below. A field
                            // that appears twice keeps its last value.
                            var ssidField = ""
                            var passwordField = ""
                            var typeField = ""
                            // Parses a WiFi QR payload such as "WIFI:T:WPA;S:home;P:secret;;", its
                            // fields in any order. Split on each ';' that no backslash escapes, this
                            // gives "T:WPA", "S:home" and "P:secret". Each value is the text after
                            // the first ':', so it may hold ':' itself, with its \-escapes undone.
                            Regex("""(?:\\.|[^;\\])+""").findAll(qrCode.removePrefix("WIFI:")).map { it.value }.forEach { s ->
                                if (s.startsWith("S:")) {
                                    ssidField = s
                                }
                                if (s.startsWith("P:")) {
                                    passwordField = s
                                }
                                if (s.startsWith("T:")) {
                                    typeField = s
                                }
                            }
                            val escaped = Regex("""\\(.)""")
                            // Removes each backslash and keeps the next character, so "S:my\;net"
                            // gives the SSID "my;net". A missing field stays "" because
                            // substringAfter returns the whole string when there is no ':'.
                            ssid = ssidField.substringAfter(":").replace(escaped, "$1")
                            password = passwordField.substringAfter(":").replace(escaped, "$1")
                            // With no "T:" field, splitting "" gives one element, so index 1
                            // throws IndexOutOfBoundsException. The catch then clears all three
                            // values.
                            net = typeField.split(":")[1]
                        } catch (exp: Exception) {
                            ssid = ""
                            password = ""
                            net = ""
                        }
                        // All three values must be non-empty, so a payload with no "P:" value also
                        // gets the toast.
                        if (ssid.isEmpty() || password.isEmpty() || net.isEmpty()) {
                            getContext()?.let { Toast.makeText(it, "未能处理扫描信息", Toast.LENGTH_SHORT).show() }
                        } else if (wiFiAdmin.getConnectInfo().getSSID()?.removeSurrounding("\"", "\"") == ssid) {
                            getContext()?.let { Toast.makeText(it, "已连接该WiFi", Toast.LENGTH_SHORT).show() }
                        } else if (wiFiAdmin.isWifiConfig(ssid) != -1) {
                            // Index 0 with type 1 makes refreshDisconnectItem return at once, so
                            // only the disconnect and reconnect happen.
                            disconnectDialogShow(0, 1) {
                                connectingNetId = -1
                                wiFiAdmin.connectWifi(wiFiAdmin.isWifiConfig(ssid))
                                progressDialog.show()
                            }
                        } else {
                            // The security type here comes from the QR "T:" value, while a list
                            // tap passes the scan capabilities string.
                            val netId = wiFiAdmin.configWifi(ssid, password, wiFiAdmin.getSecurity(net))
                            if (netId != -1) {
                                connectingNetId = netId
                                wiFiAdmin.connectWifi(netId)
                                refreshDisconnectItem(null, 2)
                            } else {
                                getContext()?.let {
                                    Toast.makeText(it, "未能处理扫描信息", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                } else {
                    getContext()?.let { Toast.makeText(it, "未能处理扫描信息", Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, state callbacks after the view is gone would call requireView, which
        // throws IllegalStateException when there is no view.
        wiFiAdmin.removeWifiStateChangeListener(this)
    }


    override fun onWifiGettingIP() {

    }

    override fun onWifiIDChange() {
    }

    /**
     * The SSID is read from the current connection info, not from the list.
     */
    override fun onWifiConnecting() {
        requireView().home_header_wifi_ssid.show(
            getWiFiSSId()
        )
    }

    /**
     * Starts a new scan so the list can move the connected network to the top. It also updates the
     * header and closes the progress dialog opened by the connect path.
     */
    override fun onWifiConnected() {
        wiFiAdmin.startWifiScan()
        refreshList(200)
        resetWifiInfo()
        progressDialog.dismiss()
        requireView().home_header_wifi_state.show("已连接")
    }

    override fun onWifiDisconnect() {
        requireView().home_header_wifi_ssid.show("")
        requireView().home_header_wifi_state.show("WiFi未连接")
    }

    override fun onWifiEnabling() {
        requireView().home_header_wifi_ssid.show("")
        requireView().home_header_wifi_state.show("WiFi未打开")
    }

    override fun onWifiEnabled() {
        isWiFiOpen.value = true
    }

    override fun onWifiDisabled() {
        requireView().home_header_wifi_ssid.show("")
        requireView().home_header_wifi_state.show("WiFi未打开")
        isWiFiOpen.value = false
    }

    /**
     * Forgets only a network saved from a password typed or scanned here. The progress dialog is
     * closed either way.
     */
    override fun onPasswordError() {
        Toast.makeText(requireContext(),"密码错误", Toast.LENGTH_SHORT).show()
        progressDialog.dismiss()
        if (connectingNetId != -1){
            wiFiAdmin.forgetWifi(connectingNetId)
        }
    }

    /**
     * removeSurrounding strips the quotes only when both ends have one. An SSID reported without
     * quotes is returned unchanged.
     */
    internal fun getWiFiSSId(): String {
        val info: WifiInfo = wiFiAdmin.getConnectInfo()
        return info.ssid.removeSurrounding("\"", "\"")
    }

    override fun onSignalStrengthChanged(level: Int) {

    }

    /**
     * Only the positive button acts. It disconnects, updates the list rows for the given index and
     * type, and then runs block. The negative button does nothing.
     */
    private fun disconnectDialogShow(index: Int?, type: Int, block: () -> Unit) {
        requireContext().alert("此操作将会取消正在进行的连接过程，确定继续吗？", "断开连接") {
            positiveButton(android.R.string.yes) {
                wiFiAdmin.disconnectWifi()
                refreshDisconnectItem(index, type)
                block()
            }
            negativeButton(android.R.string.no) {}
        }.show()
    }

    /**
     * Type 1 changes nothing here. The backing list is copied again from the adapter when the
     * adapter shows a newer list.
     */
    internal fun refreshDisconnectItem(itemPosition: Int?, type: Int) {
        if (type == 1) return
        if (wifiList !== wifiAdapter.wfList) {
            wifiList.clear()
            wifiList.addAll(wifiAdapter.wfList)
        }
        // A given position must be a valid index into wifiList, or this throws. Without a
        // position, only the first connecting row is cleared, so each call changes at most one
        // row.
        itemPosition?.let {
            wifiList[itemPosition].isConnecting = false
            wifiAdapter.notifyItemChanged(it)
        } ?: run {
            for (i in 0 until wifiList.size) {
                if (wifiList[i].isConnecting) {

                    wifiList[i].isConnecting = false
                    wifiAdapter.notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * Runs on a background thread and posts the result to the UI thread. A fresh empty read is
     * dropped when the adapter already shows networks, so an unfinished scan does not blank the
     * list.
     */
    private fun refreshList(duringMills: Long? = null) {
        doAsync {
            val result = wiFiAdmin.getOrderWifiBeanList()
            if (wifiAdapter.wfList.isNotEmpty() && result.isEmpty()) return@doAsync
            duringMills?.let { Thread.sleep(it) }
            val newTop = mutableListOf<WifiBean>()
            val newBottom = mutableListOf<WifiBean>()
            result.forEach {
                // For example, a connected network at -70 and others at -40 and -60 are shown as
                // -70, -40, -60.
                if (it.isConnected || it.isConnecting) {
                    newTop.add(it)
                } else {
                    newBottom.add(it)
                }
            }
            // The non-null assertion assumes every bean returned by getOrderWifiBeanList has a
            // scan result. Groups of 0 or 1 need no sort.
            if (newTop.size > 1) newTop.sortByDescending { it.scanResult!!.level }
            if (newBottom.size > 1) {
                newBottom.sortByDescending { it.scanResult!!.level }
            }
            uiThread {
                wifiAdapter.setNewData(newTop + newBottom)
                // Each refresh collapses the list to 5 networks again, so the label below is reset
                // to match.
                wifiAdapter.showOnlyCount(true, 5)
                // The view may be gone by now (the tab left during the wait).
                view?.wifi_more_item_text?.show("更多WiFi")
                // The SSID comes from WiFiAdmin rather than the view, so it still works when the
                // view is null and the safe call skips the update.
                view?.home_header_wifi_ssid?.show(getWiFiSSId())
            }
        }
    }

    private fun resetWifiInfo() {
        requireView().home_header_wifi_ssid.show(
            getWiFiSSId()
        )
    }

    companion object {
        /**
         * The two codes only need to be different so onActivityResult can tell the results apart.
         * AndroidX fragments accept only request codes that fit in the lower 16 bits.
         */
        const val REQUEST_CODE_LOCATION_SETTINGS = 1024
        const val REQUEST_CODE_SCAN_RESULT = 1025
    }
}
