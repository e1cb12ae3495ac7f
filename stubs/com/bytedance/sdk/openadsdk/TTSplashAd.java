/*
 * Stand-in for the ad SDK's TTSplashAd (see TTAdSdk): a placeholder that counts 3 s down and
 * then reports the time over; a tap skips it.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Placeholder view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = new Placeholder(context, 640);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
                view.countDown(3, () -> {
                    if (listener != null) {
                        listener.onAdTimeOver();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.stop();
            }
        });
        // A tap anywhere counts as a skip here; the SDK sends onAdClicked for a tap on the ad and
        // onAdSkip for its skip button.
        view.setOnClickListener(v -> {
            view.stop();
            if (listener != null) {
                listener.onAdSkip();
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Fixed at browser here; the SDK gives the loaded ad's own type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
