/*
 * Stand-in for the ad SDK's TTAdNative (see TTAdSdk): loads placeholder ads. An empty code id or
 * an SDK that was not started answers with an error.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    static final int ERROR_CODE = 40006;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private String error(AdSlot slot) {
        if (!TTAdSdk.isInitSuccess()) {
            return "sdk not started";
        }
        return TextUtils.isEmpty(slot.getCodeId()) ? "code id is empty" : null;
    }

    /**
     * Here timeoutMs is ignored and onTimeout never fires; the SDK calls onTimeout when loading
     * takes longer than that.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        String error = error(slot);
        TTAdSdk.post(() -> {
            if (error != null) {
                listener.onError(ERROR_CODE, error);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    /**
     * timeoutMs is ignored here too, and render success follows load success at once.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        String error = error(slot);
        TTAdSdk.post(() -> {
            if (error != null) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_CODE, error));
            } else {
                CSJSplashAd ad = new CSJSplashAd(context);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        String error = error(slot);
        TTAdSdk.post(() -> {
            if (error != null) {
                listener.onError(ERROR_CODE, error);
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String error = error(slot);
        TTAdSdk.post(() -> {
            if (error != null) {
                listener.onError(ERROR_CODE, error);
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            }
        });
    }
}
