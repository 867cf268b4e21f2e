/*
 * Shows a fixed about-style alert dialog with an icon, a title, a message and a single neutral
 * button that only dismisses it.
 */
package com.lorvirex.xxy.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.lorvirex.xxy.R

class TipsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity the builder is null, the whole safe-call chain yields null and
        // the elvis throws IllegalStateException.
        val builder = activity?.let { AlertDialog.Builder(it) }
        return builder?.setIcon(R.drawable.ic_light_lamp2) //设置图标
                ?.setTitle("关于宝妈无忧")
                ?.setMessage("为了您的健康，我们通过检测当前位置的WiFi辐射源以及WiFi辐射强度，为您提供可靠的辐射指数，给您合理的建议。")
                ?.setNeutralButton("我知道啦") { dialog, _ ->
                    dialog.dismiss()
                }
                ?.create() ?: throw IllegalStateException("Activity cannot be null")
    }
}
