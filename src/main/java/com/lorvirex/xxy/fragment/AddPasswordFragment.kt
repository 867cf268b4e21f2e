/*
 * Lets the user create or edit one saved Wi-Fi record and produce a QR code that joins that
 * network. onCreate reads the record id from the arguments, and onViewCreated then either loads
 * that CacheFile or starts a blank one. Either way, the form, the icon taps and both buttons all
 * work on the single cacheFile field. Save builds a WIFI: payload, renders it with ZXing, writes a
 * PNG under filesDir/qrcodes, then stores the path and typed fields through CacheFileDao. It then
 * posts a RefreshEvent and closes the host activity after 200 ms.
 */
package com.lorvirex.xxy.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.AddPasswordAct
import com.lorvirex.xxy.dao.CacheFile
import com.lorvirex.xxy.dao.CacheFileDao
import com.lorvirex.xxy.model.RefreshEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.util.EnumMap
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class AddPasswordFragment : Fragment() {
    
    /**
     * The -1 default and a null (no arguments Bundle) both mean a new record; any other value,
     * including the 0 that Bundle.getInt returns for a missing key, is looked up in onViewCreated.
     */
    var cacheId: Int? = -1
    
    /**
     * The record being edited or created; onViewCreated always leaves it non-null, which the click
     * listeners rely on with !!.
     */
    var cacheFile: CacheFile? = null
    
    /**
     * Runs before onViewCreated, so cacheId is already set when the record lookup happens there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 从Bundle获取传递的数据
        cacheId = arguments?.getInt(AddPasswordAct.RECORD_ID)
        
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fm_add_pass_layout, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 使用传递进来的数据
        if(cacheId != null && cacheId != -1){
            // If no row has this id, the result is null and the else branch below starts a fresh
            // record instead.
            cacheFile = CacheFileDao(activity).queryForId(cacheId!!)
        }
        
        if (cacheFile != null){
            requireView().findViewById<EditText>(R.id.et_record_name).setText(cacheFile!!.recordName)
            requireView().findViewById<EditText>(R.id.et_wf_name).setText(cacheFile!!.wifiName)
            requireView().findViewById<EditText>(R.id.et_wf_password).setText(cacheFile!!.wifiPassword)
            
            // The when has no else branch, so a resId other than the four route drawables leaves
            // every icon background unselected.
            when (cacheFile!!.resId) {
                R.drawable.ic_route1 -> {
                    updateIconSelection(requireView().findViewById(R.id.ic1_bg), true)
                    updateIconSelection(requireView().findViewById(R.id.ic2_bg), false)
                    updateIconSelection(requireView().findViewById(R.id.ic3_bg), false)
                    updateIconSelection(requireView().findViewById(R.id.ic4_bg), false)
                }
                R.drawable.ic_route2 -> {
                    updateIconSelection(requireView().findViewById(R.id.ic1_bg), false)
                    updateIconSelection(requireView().findViewById(R.id.ic2_bg), true)
                    updateIconSelection(requireView().findViewById(R.id.ic3_bg), false)
                    updateIconSelection(requireView().findViewById(R.id.ic4_bg), false)
                }
                R.drawable.ic_route3 -> {
                    updateIconSelection(requireView().findViewById(R.id.ic1_bg), false)
                    updateIconSelection(requireView().findViewById(R.id.ic2_bg), false)
                    updateIconSelection(requireView().findViewById(R.id.ic3_bg), true)
                    updateIconSelection(requireView().findViewById(R.id.ic4_bg), false)
                }
                R.drawable.ic_route4 -> {
                    updateIconSelection(requireView().findViewById(R.id.ic1_bg), false)
                    updateIconSelection(requireView().findViewById(R.id.ic2_bg), false)
                    updateIconSelection(requireView().findViewById(R.id.ic3_bg), false)
                    updateIconSelection(requireView().findViewById(R.id.ic4_bg), true)
                }
            }
            val qrcodePath = cacheFile!!.qrcodePath
            // The preview is shown only for a non-empty path that still exists on disk; a record
            // saved after a failed write has an empty path, so it shows no preview.
            if(qrcodePath != null && qrcodePath.length>0 && File(qrcodePath).exists()){
                requireView().findViewById<QMUIRoundLinearLayout>(R.id.qr_code_preview_container).visibility = View.VISIBLE
                Glide.with(this).load(File(qrcodePath))
                    .into(requireView().findViewById(R.id.iv_qr_code_preview))
            }
        }else{
            // A new record gets ic_route1 both on screen and in resId, so saving without tapping
            // an icon still stores a valid icon.
            cacheFile = CacheFile()
            updateIconSelection(requireView().findViewById(R.id.ic1_bg), true)
            updateIconSelection(requireView().findViewById(R.id.ic2_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic3_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic4_bg), false)
            cacheFile!!.resId = R.drawable.ic_route1
        }
        
        requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("添加密码")
        // Finishes the host activity without saving anything typed.
        requireView().findViewById<QMUITopBar>(R.id.top_bar).addLeftBackImageButton().setOnClickListener {
            activity?.finish()
        }
        // Each of the four icon taps writes its drawable into resId and marks exactly one
        // background selected, keeping the stored icon and the highlight in step.
        requireView().findViewById<ImageView>(R.id.ic1).setOnClickListener {
            cacheFile!!.resId = R.drawable.ic_route1
            updateIconSelection(requireView().findViewById(R.id.ic1_bg), true)
            updateIconSelection(requireView().findViewById(R.id.ic2_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic3_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic4_bg), false)
        }
        requireView().findViewById<ImageView>(R.id.ic2).setOnClickListener {
            cacheFile!!.resId = R.drawable.ic_route2
            updateIconSelection(requireView().findViewById(R.id.ic1_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic2_bg), true)
            updateIconSelection(requireView().findViewById(R.id.ic3_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic4_bg), false)
        }
        requireView().findViewById<ImageView>(R.id.ic3).setOnClickListener {
            cacheFile!!.resId = R.drawable.ic_route3
            updateIconSelection(requireView().findViewById(R.id.ic1_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic2_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic3_bg), true)
            updateIconSelection(requireView().findViewById(R.id.ic4_bg), false)
        }
        requireView().findViewById<ImageView>(R.id.ic4).setOnClickListener {
            cacheFile!!.resId = R.drawable.ic_route4
            updateIconSelection(requireView().findViewById(R.id.ic1_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic2_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic3_bg), false)
            updateIconSelection(requireView().findViewById(R.id.ic4_bg), true)
        }
        
        // 设置二维码预览按钮点击事件
        requireView().findViewById<Button>(R.id.btn_preview_qr).setOnClickListener {
            // The preview needs only the network name and password, not the record name, and saves
            // nothing; it just shows the rendered bitmap.
            val wfName = requireView().findViewById<EditText>(R.id.et_wf_name).text.toString()
            val wfPassword = requireView().findViewById<EditText>(R.id.et_wf_password).text.toString()
            
            if (!TextUtils.isEmpty(wfPassword) && !TextUtils.isEmpty(wfName)) {
                // 生成WiFi二维码内容（标准格式）
                val bitmap = generateWifiQRCode(wfName, wfPassword)
                requireView().findViewById<ImageView>(R.id.iv_qr_code_preview).setImageBitmap(bitmap)
                requireView().findViewById<QMUIRoundLinearLayout>(R.id.qr_code_preview_container).visibility = View.VISIBLE
            } else {
                ToastUtils.showShort("请填写WIFI名称和密码!")
            }
        }
        
        // 设置保存按钮点击事件
        requireView().findViewById<Button>(R.id.btn_save).setOnClickListener {
            val recordName = requireView().findViewById<EditText>(R.id.et_record_name).text.toString()
            val wfName = requireView().findViewById<EditText>(R.id.et_wf_name).text.toString()
            val wfPassword = requireView().findViewById<EditText>(R.id.et_wf_password).text.toString()
            
            
            // All three fields must be non-empty. The QR code is rebuilt from the current text
            // rather than reused from the preview, so edits made after previewing are included.
            if (!TextUtils.isEmpty(wfPassword) && !TextUtils.isEmpty(recordName) && !TextUtils.isEmpty(wfName)) {
                val bitmap = generateWifiQRCode(wfName, wfPassword)
                // Each save writes a new timestamp-named file; the returned path is an empty
                // string if writing failed, and the record is still saved with it.
                val qrCodePath = saveQRCodeToFile(bitmap, recordName) // 保存二维码到文件
                
                cacheFile!!.wifiName = wfName
                cacheFile!!.recordName = recordName
                cacheFile!!.wifiPassword = wfPassword
                cacheFile!!.qrcodePath = qrCodePath
                
                val dao = CacheFileDao(context)
                // An edited record keeps its id, so its row is updated in place.
                if (cacheFile!!.id != 0) dao.update(cacheFile) else dao.add(cacheFile)
                
                // Posted after the database write, so any RefreshEvent subscriber that reloads
                // sees the new or updated row.
                EventBus.getDefault().post(RefreshEvent())
                
                ToastUtils.showShort("保存成功，点击记录可查看二维码")
                // finish runs on the main thread 200 ms after the toast; activity?. makes it a
                // no-op if the fragment has been detached by then.
                Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    activity?.finish()
                }
            } else {
                ToastUtils.showShort("填写信息不完整!")
            }
        }
    }
    
    /**
     * Builds the standard WIFI: payload with T:WPA and H:true fixed. The special characters are
     * escaped before encoding, so ssid "A;B" with password "pw" becomes
     * WIFI:T:WPA;S:A\;B;P:pw;H:true;; and the semicolon no longer ends the S field.
     */
    private fun generateWifiQRCode(ssid: String, password: String): Bitmap {
        // 生成标准WiFi二维码格式: WIFI:T:<type>;S:<ssid>;P:<password>;H:true;;
        // The name and password are kept as typed, with \ ; , : and " escaped by a backslash.
        val special = Regex("""([\\;,:"])""")
        // In the replacement string "\\\\$1", the Kotlin escapes give \\$1, which the regex engine
        // reads as a literal backslash followed by the captured character.
        val wifiQRCodeContent = "WIFI:T:WPA;S:${ssid.replace(special, "\\\\$1")};P:${password.replace(special, "\\\\$1")};H:true;;"
        
        return try {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // UTF-8 lets non-ASCII network names encode as typed; MARGIN sets a one-module quiet
            // zone around the code.
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.MARGIN] = 1 // 设置边距
            
            val qrCodeWriter = QRCodeWriter()
            // QRCodeWriter scales the code to fit the requested 512x512 but can return a larger
            // matrix if the code needs more room, so the bitmap size is read from the matrix
            // below.
            val bitMatrix = qrCodeWriter.encode(
                wifiQRCodeContent, 
                BarcodeFormat.QR_CODE, 
                512, // 二维码尺寸
                512, 
                hints
            )
            
            val width = bitMatrix.width
            val height = bitMatrix.height
            val qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            
            // 设置二维码的颜色
            for (x in 0 until width) {
                for (y in 0 until height) {
                    qrCodeBitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            qrCodeBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果生成失败，创建一个空的Bitmap
            val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE) // 白色背景
            bitmap
        }
    }
    
    /**
     * Writes the bitmap as a PNG named from the current milliseconds in the app's private qrcodes
     * directory. It returns the absolute path on success, or an empty string when ImageUtils.save
     * returns false or throws.
     */
    private fun saveQRCodeToFile(bitmap: Bitmap, recordName: String): String {
        val context = requireContext()
        val fileName = "wifi_qr_${System.currentTimeMillis()}.png"
        val directory = File(context.filesDir, "qrcodes")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(directory, fileName)
        
        return try {
            if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) file.absolutePath else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Sets the view's selected state, which the background's selector drawable uses to show the
     * highlight; a plain View is enough because only isSelected is used.
     */
    private fun updateIconSelection(imageView: View, isSelected: Boolean) {
        imageView.isSelected = isSelected
    }
}
