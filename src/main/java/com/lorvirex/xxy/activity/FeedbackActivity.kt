/*
 * Feedback form screen: the top bar's back button finishes the activity, and the submit button
 * checks the two text fields and answers with a long toast.
 */
package com.lorvirex.xxy.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.lorvirex.xxy.R
import com.lorvirex.xxy.base.BaseActivity

class FeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_feedback)
        initTopBar()
        initFeedback()
    }

    private fun initFeedback() {
        findViewById<Button>(R.id.feedback_btn_submit).setOnClickListener {
            submitFeedback()
        }
    }

    private fun submitFeedback() {
        // Both the feedback text and the QQ field must be non-empty, otherwise the submit_tips
        // string is shown instead of submit_success. Nothing else is done with the input here.
        if (findViewById<EditText>(R.id.feedback_edit_feedback).text.toString() != "" && findViewById<EditText>(R.id.feedback_edit_qq).text.toString() != "") {
            Toast.makeText(this, resources.getString(R.string.submit_success), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, resources.getString(R.string.submit_tips), Toast.LENGTH_LONG).show()
        }
    }

    private fun initTopBar() {
        findViewById<QMUITopBarLayout>(R.id.feedback_topbar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(R.id.feedback_topbar).setTitle(resources.getString(R.string.feedback))

    }
}
