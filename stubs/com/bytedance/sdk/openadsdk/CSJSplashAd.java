/*
 * Stand-in for the ad SDK's CSJSplashAd (see TTAdSdk): a placeholder shown in the given
 * container that counts 3 s down and then closes; a tap closes it at once.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;

public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** closeType values: the user tapped skip, or the countdown ended. */
    public static final int CLOSE_TYPE_CLICK_SKIP = 1;
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final Placeholder view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = new Placeholder(context, 640);
    }

    public void showSplashView(ViewGroup container) {
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            view.countDown(3, () -> close(CLOSE_TYPE_COUNT_DOWN_OVER));
        });
        view.setOnClickListener(v -> close(CLOSE_TYPE_CLICK_SKIP));
    }

    private void close(int closeType) {
        view.stop();
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
