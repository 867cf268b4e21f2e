// Part of the Pangle stand-in (see TTAdSdk.java).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
