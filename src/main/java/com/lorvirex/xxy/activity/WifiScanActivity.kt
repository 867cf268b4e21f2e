/*
 * Reads a QR code from a picked image. onCreate asks for an image through ACTION_GET_CONTENT, and
 * onActivityResult passes its Uri to decode. decode turns the bitmap's pixels into a luminance
 * source for ZXing's QRCodeReader. The activity finishes after one attempt either way.
 */
package com.lorvirex.xxy.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.util.toast

/**
 * Reads a WiFi QR code and returns its text under "coded_content". The camera is a device: a
 * picture picked from the gallery stands in for its frame.
 */
class WifiScanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker opens only on a fresh start, so a recreated activity does not open a second
        // picker while the first result is pending.
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PICK_IMAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE_PICK_IMAGE) return
        val image = data?.data
        if (resultCode == RESULT_OK && image != null) decode(image) else finish()
    }

    private fun decode(image: Uri) {
        // Any failure is caught and becomes null: a stream that cannot be opened, a null bitmap,
        // or no QR code in the picture.
        val text = try {
            val bitmap = contentResolver.openInputStream(image).use { BitmapFactory.decodeStream(it) }
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: Exception) {
            null
        }
        // A failed read only toasts, so the caller gets the default RESULT_CANCELED with no data.
        if (text == null) {
            toast("未识别到二维码")
        } else {
            setResult(RESULT_OK, Intent().putExtra("coded_content", text))
        }
        finish()
    }

    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 1
    }
}
