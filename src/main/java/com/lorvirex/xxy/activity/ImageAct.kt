/*
 * Shows an image whose source arrives in the intent under IMG and lets the user apply it as the
 * device wallpaper. onCreate loads that source into the preview with Glide and wires the back
 * button and the set-wallpaper button. Each tap on that button first asks AdSdk for a rewarded ad
 * and then calls setWallPaper. setWallPaper shows a loading dialog and has Glide download the same
 * source to a file. On success it decodes the file on a worker thread, hands the bitmap to
 * WallpaperManager, and returns to the UI thread to toast and close the dialog.
 */
package com.lorvirex.xxy.activity

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import java.io.File
import kotlin.concurrent.thread

class ImageAct : AppCompatActivity() {
    /**
     * Intent extra keys; callers put the image source under IMG, which both onCreate and
     * setWallPaper read.
     */
    companion object {
        const val IMG = "data_image"
        const val FULL_IMG = "data_full_image"
        const val TITLE = "data_title"
    }

    var cnt = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_img)

        val img = intent.getStringExtra(IMG)
        findViewById<QMUITopBar>(R.id.top_bar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBar>(R.id.top_bar).setTitle("设置壁纸")
        // The preview is loaded on its own; setWallPaper fetches the same source again as a file.
        Glide.with(this).load(img).into(findViewById<ImageView>(R.id.img))
        findViewById<QMUIAlphaButton>(R.id.add_wallPaper).setOnClickListener {
            AdSdk.getInstance().showReward(this)
            setWallPaper()
        }
    }

    private fun setWallPaper() {
        // Re-reads the extra instead of sharing onCreate's local, so both use whatever the intent
        // holds at call time.
        val img = intent.getStringExtra(IMG)
        // A new dialog is created for each call, and either listener callback dismisses it.
        val tipDialog: QMUITipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("设置中...")
            .create()
        tipDialog.show()
        // downloadOnly delivers the source as a File rather than a drawable, and preload starts
        // the request without a view target, so the listener is its only consumer.
        Glide.with(this)
            .downloadOnly()
            .load(img)
            .listener(object : RequestListener<File> {
                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Looked up on the main thread before the worker starts; the worker captures
                    // it.
                    val wallpaperManager =
                        getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager
                    // Decoding and applying the wallpaper is done off the main thread
                    thread {
                        // Decodes the whole file at its original size into memory.
                        val bitmap = BitmapFactory.decodeFile(resource!!.absolutePath)
                        wallpaperManager.setBitmap(bitmap)
                        // The toast and the dialog are touched only from the UI thread.
                        runOnUiThread {
                            ToastUtils.showShort("设置成功")
                            tipDialog.dismiss()
                        }
                    }

                    // Returning false leaves the result unconsumed, so Glide carries on with its
                    // normal handling.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the dialog closes with no message to the user.
                    tipDialog.dismiss()
                    return false
                }
            }).preload()
    }
}
