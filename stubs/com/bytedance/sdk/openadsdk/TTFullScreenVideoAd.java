/*
 * Stand-in for the ad SDK's TTFullScreenVideoAd (see TTAdSdk): a full-screen placeholder dialog
 * that counts 3 s down and closes; a tap closes it at once.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

public class TTFullScreenVideoAd {

    /**
     * This stub's listener has only onAdShow and onAdClose; the SDK's also reports video bar
     * clicks, completion and skips.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Placeholder view = new Placeholder(activity, 640);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Runnable close = () -> {
            view.stop();
            if (dialog.isShowing()) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        };
        view.setOnClickListener(v -> close.run());
        dialog.show();
        if (listener != null) {
            listener.onAdShow();
        }
        view.countDown(3, close);
    }
}
