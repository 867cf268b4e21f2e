/*
 * Loads express ads through the ad SDK from one shared instance. Each show method calls load with
 * its own code id. load requests a banner or an interaction ad and renders the first ad returned.
 * When rendering succeeds, it either hands the view to the caller or shows the ad over the
 * activity. Load and render failures are ignored, so nothing shows and the caller is not told.
 */
package com.lorvirex.xxy.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * The app's ads over the Pangle SDK: a banner into a container, and interstitials.
 */
class AdSdk private constructor() {

    fun showBanner(activity: Activity?, container: FrameLayout) {
        // A null activity skips the request instead of failing.
        if (activity == null) return
        load(activity, BANNER_CODE_ID, true) { view ->
            container.removeAllViews()
            container.addView(view)
        }
    }

    fun showNewInter(activity: Activity) {
        load(activity, INTER_CODE_ID, false, null)
    }

    /**
     * This is requested as an interaction ad, like showNewInter, and differs only in its code id.
     */
    fun showReward(activity: Activity) {
        load(activity, REWARD_CODE_ID, false, null)
    }

    private fun load(activity: Activity, codeId: String, banner: Boolean, onRendered: ((View) -> Unit)?) {
        val slot = AdSlot.Builder().setCodeId(codeId).build()
        val listener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // Only the first ad is used; a null or empty list does nothing.
                val ad = ads?.firstOrNull() ?: return
                ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        // By the time rendering reports success, the activity may have started
                        // finishing, and then the ad is dropped.
                        if (activity.isFinishing) return
                        if (onRendered != null) onRendered(view) else ad.showInteractionExpressAd(activity)
                    }

                    override fun onRenderFail(view: View, msg: String, code: Int) {
                    }

                    override fun onAdShow(view: View, type: Int) {
                    }

                    override fun onAdClicked(view: View, type: Int) {
                    }

                    override fun onAdDismiss() {
                    }
                })
                ad.render()
            }
        }
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        if (banner) adNative.loadBannerExpressAd(slot, listener) else adNative.loadInteractionExpressAd(slot, listener)
    }

    companion object {
        private const val BANNER_CODE_ID = "banner"
        private const val INTER_CODE_ID = "interstitial"
        private const val REWARD_CODE_ID = "reward"
        private val instance = AdSdk()

        @JvmStatic
        fun getInstance(): AdSdk = instance
    }
}
