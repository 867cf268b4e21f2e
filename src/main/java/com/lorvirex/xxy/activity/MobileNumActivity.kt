// kotlinc 1.7 with -Xuse-old-class-files-reading (pom.xml) takes the stdlib's Throwable.printStackTrace()
// for a symbol of the JDK's java.base module and stops on it
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.lorvirex.xxy.activity

import android.widget.EditText
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rxjava.rxlife.RxLife
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.model.MobileNumResp
import com.lorvirex.xxy.util.hide
import com.lorvirex.xxy.util.show
import com.lorvirex.xxy.util.toast
import com.lorvirex.xxy.util.UrlConst
import rxhttp.wrapper.param.RxHttp
import android.os.Bundle

/**
 * 手机号码归属地查询
 */
class MobileNumActivity : BaseActivity() {

    /**
     * Built once in onCreate and reused for every query; it is null until then, hence the safe
     * calls.
     */
    private var tipDialog: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_num)
        // An interstitial is requested when the screen opens and again on every submit tap.
        AdSdk.getInstance().showNewInter(this)
        findViewById<QMUITopBarLayout>(R.id.mn_top_bar).setTitle("手机号码归属地查询")
        findViewById<QMUITopBarLayout>(R.id.mn_top_bar).addLeftBackImageButton().setOnClickListener { onBackPressed() }
        tipDialog =
            QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在查询...")
                .create(true)
        findViewById<QMUIRoundButton>(R.id.mn_submit).setOnClickListener {
            AdSdk.getInstance().showNewInter(this)
            val num = findViewById<EditText>(R.id.mn_mobile_num).text
            // Only the length is checked, so any 11 characters pass, digits or not.
            if (num.isNullOrEmpty() || num.length != 11) {
                toast(this, "请输入正确的11位手机号码")
                return@setOnClickListener
            }
            // Reads the same field through editableText and turns it into a plain String for the
            // URL.
            searchMobileNum(findViewById<EditText>(R.id.mn_mobile_num).editableText.toString())
        }
    }

    private fun searchMobileNum(phone: String) {
        tipDialog?.show()
        // The number goes straight into the query string, and the JSON body is mapped to
        // MobileNumResp. RxLife delivers the result on the main thread and ties the subscription
        // to this activity's lifecycle.
        RxHttp.get("${UrlConst.juheApis}/mobile/get?phone=$phone&key=YOUR_JUHE_API_KEY")
            .asClass(MobileNumResp::class.java)
            .`as`(RxLife.asOnMain(this))
            .subscribe({ mobileNumResp: MobileNumResp? ->
                setInfo(mobileNumResp)
                // The dialog closes after setInfo on success and after logging on error. A network
                // error leaves the result area as it was.
                tipDialog?.dismiss()
            }, { throwable: Throwable? ->
                throwable?.printStackTrace()
                tipDialog?.dismiss()
            })
    }

    private fun setInfo(mobileNumResp: MobileNumResp?) {
        // Only resultcode "200" counts as success; a null response or any other code shows the
        // generic error text. Both branches hide the tip and reveal the result view.
        if (mobileNumResp != null && mobileNumResp.resultcode == "200") {
            findViewById<TextView>(R.id.mn_tips).hide()
            findViewById<TextView>(R.id.mn_result).show()
            val result = mobileNumResp.result
            // Province, city and company are joined with two spaces between each.
            findViewById<TextView>(R.id.mn_result).show("${result.province}  ${result.city}  ${result.company}")
        } else {
            findViewById<TextView>(R.id.mn_tips).hide()
            findViewById<TextView>(R.id.mn_result).show()
            findViewById<TextView>(R.id.mn_result).show("查询时发生错误，请重试")
        }
    }
}
