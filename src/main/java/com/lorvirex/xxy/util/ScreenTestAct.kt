/*
 * A full-screen colour test. Each tap on the content frame hides the tip text and moves the
 * background through red, green and blue in turn. The fourth tap opens a dialog that either resets
 * the background to white and starts the cycle again, or closes the activity. The field cnt holds
 * the current step, and the click handler and the restart action both read and change it.
 */
package com.lorvirex.xxy.util

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.lorvirex.xxy.R

class ScreenTestAct : AppCompatActivity() {

    /**
     * Taps handled so far: 0 to 2 choose the next colour, and 3 brings up the dialog. Only the
     * restart action sets it back to 0.
     */
    var cnt = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_screen_layout)

        QMUIStatusBarHelper.translucent(this)

        findViewById<FrameLayout>(R.id.content).setOnClickListener {
            // Runs on every tap, and nothing here makes the tip visible again.
            findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
            when (cnt) {
                0 -> {
                    findViewById<FrameLayout>(R.id.content).setBackgroundColor(Color.RED)
                    cnt++
                }
                1 -> {
                    findViewById<FrameLayout>(R.id.content).setBackgroundColor(Color.GREEN)
                    cnt++
                }
                2 -> {
                    findViewById<FrameLayout>(R.id.content).setBackgroundColor(Color.BLUE)
                    cnt++
                }
                else -> {
                    // cnt stays at 3 in this branch, so every tap until a restart reaches the
                    // dialog again.
                    QMUIDialog.MessageDialogBuilder(this)
                        .setMessage("检测完成是否退出当前页面?")
                        .addAction(QMUIDialogAction("重新测试") { dialog, index ->
                            dialog?.dismiss()
                            findViewById<FrameLayout>(R.id.content).setBackgroundColor(Color.WHITE)
                            // After the reset, the next tap paints red, as on the first run.
                            cnt = 0
                        })
                        .addAction(QMUIDialogAction("退出") { dialog, index ->
                            dialog.dismiss()
                            finish()
                        })
                        .create()
                        .show()
                }
            }
        }
    }

}
