/*
 * Builds the user page: the app icon and name, a banner ad, and a list of items that each act on a
 * click. About, feedback and privacy open other screens, and privacy passes a title and a link to
 * WebPage. Clean and update show a loading tip for 500 ms and then a toast, and share hands plain
 * text to the system chooser. Every listener is set in initView, which runs once the view exists
 * because the synthetic view references need the inflated layout.
 */
package com.lorvirex.xxy.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.AboutActivity
import com.lorvirex.xxy.activity.FeedbackActivity
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.news.WebPage
import com.lorvirex.xxy.util.UrlConst

import kotlinx.android.synthetic.main.fragment_mine.*

/**
 * 用户页面
 */
class MineFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    @SuppressLint("SetTextI18n")
    private fun initView(){
        // The avatar shows the installed app's own launcher icon, read through AppUtils.
        avatar.setImageDrawable(AppUtils.getAppIcon())
        avatar.setOnClickListener {
            ToastUtils.showShort("无线密码小助手～")
        }
        AdSdk.getInstance().showBanner(activity,ad_container)
        tv_app_name.setText("WIFI密码查看")
        item_about.setOnClickListener {
            startActivity(Intent(activity,AboutActivity::class.java))
        }
        item_privacy.setOnClickListener {
            startActivity(
                Intent(activity,WebPage::class.java)
                    .also {
                        // Title and link travel under WebPage's own TITLE and LINK keys.
                        it.putExtra(WebPage.TITLE,"隐私与政策")
                        // The link is whatever UrlConst.getAppPrivacy returns at click time, not a
                        // value fixed when the listener is set.
                        it.putExtra(WebPage.LINK,UrlConst.getAppPrivacy())
                    }
            )
        }
        item_feedback.setOnClickListener {
            startActivity(Intent(activity,FeedbackActivity::class.java))
        }
        item_clean.setOnClickListener {
            val tipDialog = QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("清理中...")
                .create()
            tipDialog.show()
            // The dialog belongs to this click, so each tap shows its own, and the delayed
            // runnable both dismisses it and shows the toast after 500 ms.
            Handler().postDelayed(Runnable {
                tipDialog.dismiss()
                Toast.makeText(activity, "清理成功",Toast.LENGTH_LONG).show()
            }, 500)
        }
        item_update.setOnClickListener {
            val tipDialog = QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("检查中...")
                .create()
            tipDialog.show()
            // Same 500 ms pattern as the clean item, ending with a toast that says the current
            // version is the latest.
            Handler().postDelayed(Runnable {
                tipDialog.dismiss()
                Toast.makeText(activity, "当前为最新版本",Toast.LENGTH_LONG).show()
            }, 500)

        }
        item_share.setOnClickListener {
            val textIntent = Intent()
            textIntent.action = Intent.ACTION_SEND
            textIntent.type = "text/plain"
            textIntent.putExtra(Intent.EXTRA_TEXT, "应用市场搜索《WIFI密码查看》下载体验")
            // Wrapping the intent in a chooser makes the system offer every app that accepts plain
            // text, instead of picking a default one.
            val chooser = Intent.createChooser(textIntent, "应用分享")
            startActivity(chooser)
        }
    }
}
