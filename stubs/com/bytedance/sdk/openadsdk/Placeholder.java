/*
 * Part of the ad SDK stand-in (see TTAdSdk): the placeholder view of every ad, the word 广告 on a
 * solid panel, with an optional countdown that calls back when it reaches 0.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

class Placeholder extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;

    Placeholder(Context context, int heightDp) {
        super(context);
        setText("广告");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(heightDp > 100 ? 32 : 16);
        setBackgroundColor(0xFF37474F);
        setMinHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
    }

    /** Counts seconds down on the panel, then runs onEnd, unless stop() came first. */
    void countDown(int seconds, Runnable onEnd) {
        secondsLeft = seconds;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (secondsLeft <= 0) {
                    onEnd.run();
                    return;
                }
                setText("广告  " + secondsLeft + " 跳过");
                secondsLeft--;
                handler.postDelayed(this, 1000);
            }
        });
    }

    void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
