/* Stand-in for the ad SDK's TTNativeExpressAd (see TTAdSdk): a placeholder banner. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {

    private final Placeholder view;

    TTNativeExpressAd(Context context) {
        view = new Placeholder(context, 60);
    }

    public void render() {
    }

    public View getExpressAdView() {
        return view;
    }
}
