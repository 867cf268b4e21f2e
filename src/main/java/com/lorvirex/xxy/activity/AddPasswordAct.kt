/*
 * Hosts AddPasswordFragment under a translucent status bar and forwards the record id the activity
 * was started with. The fragment receives that id as an argument under the same RECORD_ID key.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lorvirex.xxy.R
import com.lorvirex.xxy.fragment.AddPasswordFragment

class AddPasswordAct : AppCompatActivity() {

    companion object {
        /**
         * The same key is used to read the intent extra and to write the fragment argument.
         */
        val RECORD_ID = "record_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        this.setContentView(R.layout.act_add_password_layout)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.fm_content, AddPasswordFragment().apply {
                    // When the intent has no such extra, -1 is forwarded, so the fragment always
                    // finds a value under this key.
                    this.arguments = bundleOf(
                            RECORD_ID to intent.getIntExtra(RECORD_ID, -1)
                    )
                }
                ).commit()

    }
}
