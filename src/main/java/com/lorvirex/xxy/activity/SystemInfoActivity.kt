/*
 * Shows device storage and RAM figures and drives a bottom-sheet junk-cleaning dialog. onCreate
 * fills the device info, then builds the dialog, whose setup immediately starts a scan animation:
 * a 200 ms RxJava interval moves a progress bar to 100 and fills five category sizes from random
 * ranges, adding each into totalSize. At 100 the dialog switches to a result view showing the
 * total in MB and a clean button. Pressing that button runs a second, shorter interval that ends
 * by revealing the completed view with the same total. Both phases write to the same nullable view
 * fields, which only setBottomDialog binds.
 */
package com.lorvirex.xxy.activity

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.RxLife
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.util.DeviceUtil
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SystemInfoActivity : AppCompatActivity() {

    private var bottomDialog: AppCompatDialog? = null
    private var bottomDialogHeaderLayout: FrameLayout? = null
    private var bottomDialogPb: QMUIProgressBar? = null
    private var bottomDialogPbText: TextView? = null
    private var bottomDialogPbStatusText: TextView? = null//状态文字
    private var bottomDialogCleanLayout: LinearLayout? = null//正常展示的layout
    private var bottomDialogCleanSize:TextView?=null

    private var bottomDialogCleanMB:TextView?=null

    private var bottomDialogCleanHCSize: TextView? = null
    private var bottomDialogCleanAPKSize: TextView? = null
    private var bottomDialogCleanXZCLSize: TextView? = null
    private var bottomDialogCleanNCSize: TextView? = null
    private var bottomDialogCleanOtherSize: TextView? = null


    private var bottomDialogCleanBtn: QMUIAlphaButton? = null


    private var bottomDialogCompleted: FrameLayout? = null
    private var bottomDialogCompletedCacheSize: TextView? = null

    /**
     * Running total in KB: the MB categories add value*1024 and the KB ones add their raw value,
     * so dividing by 1024 gives whole MB.
     */
    private var totalSize: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_info)
        AdSdk.getInstance().showNewInter(this)
        setPhoneInfo()
        // This must follow setContentView, since it looks up the system_info_clean trigger in the
        // activity layout; it also starts the scan at once, not when the dialog is first shown.
        setBottomDialog()
    }


    private fun setBottomDialog() {
        bottomDialog = AppCompatDialog(this, R.style.WiFiBottomDialog)
        val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_layout, null)
        bottomDialog!!.setContentView(rootView)
        bottomDialogHeaderLayout = rootView.findViewById(R.id.bottom_dialog_header)
        bottomDialogPb = rootView.findViewById(R.id.bottom_dialog_pb)
        bottomDialogPbText = rootView.findViewById(R.id.bottom_dialog_pb_text)
        bottomDialogPbStatusText = rootView.findViewById(R.id.bottom_dialog_status)

        bottomDialogCleanLayout = rootView.findViewById(R.id.bottom_dialog_clean_layout)
        bottomDialogCleanSize = rootView.findViewById(R.id.bottom_dialog_clean_size)
        bottomDialogCleanMB = rootView.findViewById(R.id.bottom_dialog_clean_mb)


        bottomDialogCleanHCSize = rootView.findViewById(R.id.bottom_dialog_clean_hc_size)
        bottomDialogCleanAPKSize = rootView.findViewById(R.id.bottom_dialog_clean_apk_size)
        bottomDialogCleanXZCLSize = rootView.findViewById(R.id.bottom_dialog_clean_xzcl_size)
        bottomDialogCleanNCSize = rootView.findViewById(R.id.bottom_dialog_clean_nclj_size)
        bottomDialogCleanOtherSize = rootView.findViewById(R.id.bottom_dialog_clean_other_size)
        bottomDialogCleanBtn = rootView.findViewById(R.id.bottom_dialog_clean_btn)


        bottomDialogCompleted = rootView.findViewById(R.id.bottom_dialog_clean_completed)
        bottomDialogCompletedCacheSize = rootView.findViewById(R.id.bottom_dialog_completed_cache_size)

        // This must come after setContentView above. The view was inflated with a null
        // parent, so it only gets layoutParams once the dialog attaches it. Read earlier, this
        // would be null.
        val layoutParams = rootView.layoutParams
        // Stretches the dialog content to the full screen width so the bottom sheet spans edge to
        // edge.
        layoutParams.width = resources.displayMetrics.widthPixels
        rootView.layoutParams = layoutParams

        bottomDialog?.window?.setGravity(Gravity.BOTTOM)
        bottomDialog?.window?.setWindowAnimations(R.style.WiFiBottomDialog_Animation)

        // A tap outside the sheet does not close it; the two close buttons below dismiss it.
        bottomDialog?.setCanceledOnTouchOutside(false)

        findViewById<QMUIAlphaTextView>(R.id.system_info_clean).setOnClickListener {
            bottomDialog?.show()
        }

        rootView.findViewById<QMUIAlphaImageButton>(R.id.bottom_dialog_normal_close)
            .setOnClickListener { bottomDialog?.dismiss() }

        rootView.findViewById<QMUIAlphaImageButton>(R.id.bottom_dialog_completed_close)
            .setOnClickListener { bottomDialog?.dismiss() }

        initBottomDialogState()
    }

    /**
     * Puts the dialog into its scanning look and runs the scan animation; nothing is read from
     * storage, and every size comes from a random range.
     */
    private fun initBottomDialogState() {
        bottomDialogHeaderLayout?.setBackgroundColor(Color.parseColor("#9557EF"))
        bottomDialogPb?.progress = 0
        bottomDialogPb?.maxValue = 100
        bottomDialogPbStatusText?.text = "正在扫描…"
        bottomDialogCleanLayout?.visibility = View.GONE
        bottomDialogCleanHCSize?.text = "..."
        bottomDialogCleanAPKSize?.text = "..."
        bottomDialogCleanXZCLSize?.text = "..."
        bottomDialogCleanNCSize?.text = "..."
        bottomDialogCleanOtherSize?.text = "..."

        bottomDialogCleanBtn?.visibility = View.GONE


        bottomDialogCompleted?.visibility = View.GONE

        // Reset before accumulating so the total reflects only this scan.
        totalSize = 0
        // Emits 0 through 100, one value every 200 ms (about 20 s); take(101) includes both ends,
        // so the value 100 that ends the scan is reached. Each tick is delivered through
        // RxLife.asOnMain bound to this activity, and the view writes below depend on that.
        Observable.interval(0, 200, TimeUnit.MILLISECONDS)
            .take(101)
            .`as`(RxLife.asOnMain(this)).subscribe {
                it.apply {
                    //模拟更新进度
                    bottomDialogPb?.progress = this.toInt()
                    bottomDialogPbText?.text = "$this%"
                    //模拟更新清理文件大小数据
                    when (it.toInt()) {
                        20 -> {
                            val hcCache = (10..300).random()
                            totalSize += (hcCache * 1024)
                            bottomDialogCleanHCSize?.text = "${hcCache}MB"
                        }
                        40 -> {
                            val apkCache = (0..30).random()
                            totalSize += (apkCache * 1024)
                            bottomDialogCleanAPKSize?.text = "${apkCache}MB"
                        }
                        60 -> {
                            val xzclCache = (10..300).random()
                            totalSize += xzclCache
                            bottomDialogCleanXZCLSize?.text = "${xzclCache}KB"
                        }
                        80 -> {
                            val ncleCache = (100..1000).random()
                            totalSize += ncleCache
                            bottomDialogCleanNCSize?.text = "${ncleCache}KB"
                        }
                        100 -> {
                            val otherCache = (200..900).random()
                            totalSize += otherCache
                            bottomDialogCleanOtherSize?.text = "${otherCache}KB"
                            // This is the last tick of the scan, so the result view switches in
                            // right after the final size is set.
                            setFindAllCacheCompleted()
                        }
                    }
                }
            }

    }

    /**
     * Swaps the scanning view for the result view: it hides the progress widgets, shows the total
     * in whole MB and arms the clean button.
     */
    private fun setFindAllCacheCompleted() {

        bottomDialogHeaderLayout?.setBackgroundColor(Color.parseColor("#FFEDA606"))
        bottomDialogPb?.progress = 0
        //隐藏进度
        bottomDialogPb?.visibility = View.GONE
        bottomDialogPbText?.visibility = View.GONE
        bottomDialogPbStatusText?.visibility = View.GONE

        //显示正常清理界面
        bottomDialogCleanLayout?.visibility = View.VISIBLE
        bottomDialogCleanSize?.text = (totalSize / 1024).toString()
        bottomDialogCleanMB?.text = "MB"

        //显示清理按钮 配置按钮的样式属性
        bottomDialogCleanBtn?.visibility = View.VISIBLE
        bottomDialogCleanBtn?.setChangeAlphaWhenPress(true)
        bottomDialogCleanBtn?.setChangeAlphaWhenDisable(true)
        // The click listener is attached only here, so the button does nothing before the scan
        // reaches 100.
        bottomDialogCleanBtn?.setOnClickListener { cleanCache() }
    }

    private fun cleanCache() {
        // Turning off clicks first keeps a second tap from starting another interval over the same
        // widgets.
        bottomDialogCleanBtn?.setClickable(false)
        //隐藏正常界面
        bottomDialogCleanLayout?.visibility = View.GONE
        //显示进度条和文字和状态文字
        bottomDialogPb?.visibility = View.VISIBLE
        bottomDialogPbText?.visibility = View.VISIBLE
        bottomDialogPbStatusText?.visibility = View.VISIBLE
        bottomDialogPbStatusText?.text = "正在清理…"

        // The bar is reused on a 0–10 scale; the 11 ticks from take(11) map to 0–100% through
        // it*10, so tick 4 shows 40%.
        bottomDialogPb?.maxValue = 10
        Observable.interval(0, 200, TimeUnit.MILLISECONDS)
            .take(11).`as`(RxLife.asOnMain(this)).subscribe {
                it.let {
                    //模拟更新进度
                    bottomDialogPb?.progress = it.toInt()
                    bottomDialogPbText?.text = "${it * 10}%"
                    // Nothing hides the completed view after this, because initBottomDialogState
                    // runs only once, from setBottomDialog; reopening the dialog therefore shows
                    // the completed state.
                    if (it.toInt() == 10) {
                        bottomDialogCompleted?.visibility = View.VISIBLE
                        bottomDialogCompletedCacheSize?.text = "${totalSize / 1024}MB"
                    }
                }
            }
    }

    /**
     * Fills the top bar and the storage and memory cards; both bars show the free share, not the
     * used one.
     */
    private fun setPhoneInfo() {
        findViewById<QMUITopBarLayout>(R.id.systemInfoTopBar).addLeftBackImageButton().setOnClickListener { onBackPressed() }
        findViewById<QMUITopBarLayout>(R.id.systemInfoTopBar).setTitle("垃圾清理")


        findViewById<TextView>(R.id.device_name).text = Build.BRAND
        findViewById<TextView>(R.id.device_version).text = "android " + Build.VERSION.RELEASE
        val deviceTotalSize = DeviceUtil.getTotalExternalMemorySize()
        val deviceFreeSize = DeviceUtil.getFreeSpace()
        findViewById<TextView>(R.id.device_total_space).text = "共" + DeviceUtil.byte2FitMemorySize(deviceTotalSize)
        findViewById<TextView>(R.id.device_left_space).text = "剩余" + DeviceUtil.byte2FitMemorySize(deviceFreeSize)
        findViewById<QMUIProgressBar>(R.id.device_space_progress).maxValue = 100
        // The Long values are multiplied before dividing so the ratio is not truncated to zero: 32
        // GB free of 128 GB gives 25.
        findViewById<QMUIProgressBar>(R.id.device_space_progress).progress = (deviceFreeSize * 100 / deviceTotalSize).toInt()

        val am: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills mi in place; totalMem and availMem are byte counts.
        am.getMemoryInfo(mi)
        val deviceTotalMemory = mi.totalMem
        val deviceFreeMemory = mi.availMem
        findViewById<TextView>(R.id.device_total_memory).text = "共" + DeviceUtil.byte2FitMemorySize(deviceTotalMemory)
        findViewById<TextView>(R.id.device_left_memory).text = "剩余" + DeviceUtil.byte2FitMemorySize(deviceFreeMemory)
        findViewById<QMUIProgressBar>(R.id.device_memory_progress).maxValue = 100
        findViewById<QMUIProgressBar>(R.id.device_memory_progress).progress = (deviceFreeMemory * 100 / deviceTotalMemory).toInt()
    }
}
