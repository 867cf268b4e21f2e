/*
 * Shows saved WiFi records as list rows and lets the user view, copy, share, edit or delete each
 * one. Binding a row loads its cover and QR thumbnail, a long press confirms and deletes the
 * record, and a tap opens a details dialog. Copy, share and edit are all started from inside that
 * dialog. The QR file path kept on each record is checked in three places: while binding, when
 * building the dialog, and again just before sharing.
 */
package com.lorvirex.xxy.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.AddPasswordAct
import com.lorvirex.xxy.dao.CacheFile
import com.lorvirex.xxy.dao.CacheFileDao

import java.io.File

/**
 * Holds the CacheFile list; the multi-type delegate set in init chooses each row's view type.
 */
class WifiRecAdapter(data: MutableList<CacheFile>) : BaseDelegateMultiAdapter<CacheFile, BaseViewHolder>(data) {

    init {
        // Must be set at construction, because convert branches on itemViewType, which comes from
        // this delegate.
        setMultiTypeDelegate(WFMultiTypeDelegate())
    }

    override fun convert(holder: BaseViewHolder, cacheFile: CacheFile) {
        // Only type 1 has a binding; a row of any other type stays as inflated, with no data and
        // no listeners.
        when (holder.itemViewType) {
            1 -> {
                holder.itemView.apply {
                    // Set cover image first
                    Glide.with(context).load(cacheFile.resId).into(holder.getView<ImageView>(R.id.iv_wf_cover))

                    // Set record name
                    findViewById<TextView>(R.id.tv_wf_name).text = cacheFile.recordName

                    // Set QR code or placeholder
                    val ivQrThumbnail = holder.getView<ImageView>(R.id.iv_qr_thumbnail)
                    // A null path, an empty path and a path to a missing file all fall back to the
                    // same placeholder image.
                    val qrCodePath = cacheFile.qrcodePath    
                    if (!qrCodePath.isNullOrEmpty()) {
                        val qrCodeFile = File(qrCodePath)
                        if (qrCodeFile.exists()) {
                            Glide.with(context).load(qrCodeFile).into(ivQrThumbnail)
                        } else {
                            ivQrThumbnail.setImageResource(R.drawable.ic_qr_placeholder)
                        }
                    } else {
                        ivQrThumbnail.setImageResource(R.drawable.ic_qr_placeholder)
                    }
                    // Set long click listener for delete
                    setOnLongClickListener {
                        // Captures this row's cacheFile, so the dialog acts on the record that was
                        // pressed even if rows are later rebound.
                        QMUIDialog.MessageDialogBuilder(context)
                            .setMessage("是否删除此记录？")
                            .addAction("取消") { dialog, index -> dialog.dismiss() }
                            .addAction("删除") { dialog, index ->
                                dialog.dismiss()
                                // Delete QR code file
                                val path = cacheFile.qrcodePath
                                // The QR image is removed before the database row, and a missing
                                // file is skipped; the Boolean returned by delete() is ignored.
                                if (!path.isNullOrEmpty()) {
                                    val qrCodeFile = File(path)
                                    if (qrCodeFile.exists()) {
                                        qrCodeFile.delete()
                                    }
                                }
                                CacheFileDao(context).delete(cacheFile)
                                // Removes the item from the adapter's list so the row disappears;
                                // the DAO delete above only changes storage.
                                remove(cacheFile)
                            }
                            .create().show()
                        // Returning true consumes the long press, so the click listener does not
                        // also open the details dialog.
                        true
                    }

                    // Set click listener to show WiFi details
                    setOnClickListener {
                        showWifiDetailsDialog(context, cacheFile)
                    }
                }
            }
        }
    }

    /**
     * Builds the details dialog by inflating its layout, filling it from cacheFile and sizing the
     * window before showing it; any exception is reported in a toast.
     */
    private fun showWifiDetailsDialog(context: Context, cacheFile: CacheFile) {
        try {
            val dialog = QMUIDialog(context)
            dialog.setCanceledOnTouchOutside(true) // 允许点击外部关闭对话框     
            dialog.setTitle("WiFi 详情")

            // Inflated with a null parent, so the root's layout size is not applied here; the
            // width is set on the window further down.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_details, null)

            // 设置记录名称
            dialogView.findViewById<TextView>(R.id.tv_record_name).text = cacheFile.recordName

            // 设置WiFi名称和密码
            dialogView.findViewById<TextView>(R.id.tv_wifi_name).text = cacheFile.wifiName
            dialogView.findViewById<TextView>(R.id.tv_wifi_password).text = cacheFile.wifiPassword

            // 设置复制按钮点击事件
            dialogView.findViewById<ImageView>(R.id.iv_copy_wifi_name).setOnClickListener {
                copyToClipboard(context, "WiFi名称", cacheFile.wifiName)
            }
        
            dialogView.findViewById<ImageView>(R.id.iv_copy_wifi_password).setOnClickListener {   
                copyToClipboard(context, "WiFi密码", cacheFile.wifiPassword)
            }

            // 设置二维码
            val ivQrCodeLarge = dialogView.findViewById<ImageView>(R.id.iv_qr_code_large)
            val tvShareQr = dialogView.findViewById<View>(R.id.tv_share_qr)

            val qrCodePath = cacheFile.qrcodePath
            // The share action is wired only when the image file exists; otherwise the large
            // image, its title and the share view are all hidden.
            if (!qrCodePath.isNullOrEmpty()) {
                val qrCodeFile = File(qrCodePath)
                if (qrCodeFile.exists()) {
                    Glide.with(context).load(qrCodeFile).into(ivQrCodeLarge)
                    tvShareQr.setOnClickListener {
                        shareQrCode(context, qrCodePath)
                    }
                    tvShareQr.visibility = View.VISIBLE
                } else {
                    ivQrCodeLarge.visibility = View.GONE
                    dialogView.findViewById<TextView>(R.id.tv_qr_code_title).visibility = View.GONE
                    tvShareQr.visibility = View.GONE
                }
            } else {
                ivQrCodeLarge.visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.tv_qr_code_title).visibility = View.GONE
                tvShareQr.visibility = View.GONE
            }
        
            // Content is set before the window width is changed and before show(), so the new
            // width applies to this layout.
            dialog.setContentView(dialogView)

            // Set close button click listener   
            dialogView.findViewById<View>(R.id.btn_close).setOnClickListener {
                dialog.dismiss()
            }

            // Set edit button click listener
            dialogView.findViewById<View>(R.id.btn_edit).setOnClickListener {
                dialog.dismiss()
                // Start AddPasswordAct to edit the record
                val intent = Intent(context, AddPasswordAct::class.java)
                // Passes only the record id, so AddPasswordAct has to load the record itself; the
                // dialog is dismissed first so it does not stay open behind the editor.
                intent.putExtra(AddPasswordAct.RECORD_ID, cacheFile.id)
                context.startActivity(intent)
            }

            // 设置对话框宽度为屏幕宽度的90%
            val window = dialog.window
            if (window != null) {
                val displayMetrics = context.resources.displayMetrics
                // Uses 90% of the screen width in pixels; for example, 1080 px becomes 972 px.
                val width = (displayMetrics.widthPixels * 0.9).toInt()
                val params = window.attributes
                params.width = width
                window.attributes = params
            }

            // 设置标题文本
            val titleText = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
            // The title view may be absent from the layout, so it is set only when it is found.
            if (titleText != null) {
                titleText.text = "打开相机扫码连wifi"
            }

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            // e.message may be null, in which case the toast text ends with "null".
            Toast.makeText(context, "显示详情失败: ${e.message}", Toast.LENGTH_SHORT).show()   
        }
    }

    /**
     * Puts text on the clipboard as plain text under the given label and confirms with a toast; a
     * failure shows a different toast instead.
     */
    private fun copyToClipboard(context: Context, label: String, text: String) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager       
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "复制失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareQrCode(context: Context, qrCodePath: String) {
        try {
            val qrCodeFile = File(qrCodePath)
            // Checks again at share time, because the file may have been deleted after the dialog
            // was opened.
            if (qrCodeFile.exists()) {
                // The authority is the package name plus ".provider"; getUriForFile throws if no
                // matching FileProvider covers this file, and that case reaches the catch below.
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    qrCodeFile
                )
                
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // The MIME type is always image/png, whatever the file actually holds.
                    type = "image/png"
                    // Without this flag, the app that receives the content URI could not read the
                    // image.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }       
                
                context.startActivity(Intent.createChooser(shareIntent, "分享WiFi二维码"))
            } else {
                Toast.makeText(context, "二维码文件不存在", Toast.LENGTH_SHORT).show()     
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "分享失败: ${e.message}", Toast.LENGTH_SHORT).show() 
        }
    }

}
