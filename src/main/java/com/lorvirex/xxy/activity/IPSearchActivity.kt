// kotlinc 1.7 with -Xuse-old-class-files-reading (pom.xml) takes the stdlib's Throwable.printStackTrace()
// for a symbol of the JDK's java.base module and stops on it
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.lorvirex.xxy.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rxjava.rxlife.RxLife
import com.lorvirex.xxy.R
import com.lorvirex.xxy.ad.AdSdk
import com.lorvirex.xxy.base.BaseActivity
import com.lorvirex.xxy.model.IPResp
import com.lorvirex.xxy.util.hide
import com.lorvirex.xxy.util.show
import com.lorvirex.xxy.util.toast
import com.lorvirex.xxy.util.UrlConst
import io.reactivex.functions.Consumer
import java.net.URLEncoder
import rxhttp.wrapper.param.RxHttp

class IPSearchActivity : BaseActivity() {

    /**
     * Built once in onCreate and reused for every query; it is shown before the request and
     * dismissed on both success and error.
     */
    private var tipDialog: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ip_search)
        AdSdk.getInstance().showNewInter(this)
        findViewById<QMUITopBarLayout>(R.id.ip_top_bar).setTitle("IP地址查询")
        findViewById<QMUITopBarLayout>(R.id.ip_top_bar).addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在查询...")
            .create(true)
        findViewById<QMUIRoundButton>(R.id.ip_submit).setOnClickListener {
            // Only an empty field is rejected; any other text, a valid address or not, goes to
            // searchIP as typed.
            if (findViewById<EditText>(R.id.ip_ip).text.length==0){
                toast(this, "请输入正确的IP地址")
            }
            else{
                searchIP(findViewById<EditText>(R.id.ip_ip).editableText.toString())
            }
            // Runs on every tap, whether or not a query was sent.
            AdSdk.getInstance().showNewInter(this)
        }
    }

    private fun searchIP(ip: String) {
        if (tipDialog != null) {
            tipDialog!!.show()
        }
        // The IP is URL-encoded into the query string and the JSON reply is parsed into IPResp.
        // RxLife.asOnMain delivers the result on the main thread and disposes the request when the
        // activity's lifecycle ends.
        RxHttp.get("${UrlConst.juheApis}/ip/ipNew?ip=${URLEncoder.encode(ip, "UTF-8")}&key=YOUR_JUHE_API_KEY")
            .asClass(IPResp::class.java)
            .`as`(RxLife.asOnMain(this))
            .subscribe(Consumer {

                setInfo(ip, it)
                if (tipDialog != null) {
                    tipDialog!!.dismiss()
                }
            }) { throwable ->
                throwable.printStackTrace()
                // On error only the dialog is closed, and the result view keeps whatever it showed
                // before.
                if (tipDialog != null) {
                    tipDialog!!.dismiss()
                }
            }
    }

    private fun setInfo(ip: String, ipResp: IPResp?) {
        // A null reply, or any resultcode other than the string "200", shows the error message
        // instead of the location.
        if (ipResp == null || ipResp.resultcode != "200") {
            findViewById<TextView>(R.id.ip_tips).hide()
            findViewById<TextView>(R.id.ip_result).show()
            findViewById<TextView>(R.id.ip_result).show("查询时发生错误，请重试")
            return
        }
        findViewById<TextView>(R.id.ip_tips).hide()
        findViewById<TextView>(R.id.ip_result).show()
        val addressDetail = ipResp.result
        // The result reads as the IP, a line break, then Country, Province, City and Isp separated
        // by two spaces each, e.g. "ip \n Country  Province  City  Isp".
        findViewById<TextView>(R.id.ip_result).show(
            ip + " \n " +
                    addressDetail.Country + "  " +
                    addressDetail.Province + "  " +
                    addressDetail.City + "  " +
                    addressDetail.Isp
        )

    }

}
