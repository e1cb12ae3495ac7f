/*
 * Loads and shows banner and full-screen ads through the ad SDK from one shared instance, which
 * keeps the last attached activity and an auto-show flag. showBanner sizes a banner to the screen
 * width, puts the first loaded ad into the caller's container, and hides the container on error.
 * showFullScreenAd sizes a video ad to the whole screen and stores its show and close times in
 * AdActivity's static fields. It runs the done callback at most once: on a load error, when the ad
 * closes, or at once if there is no activity to show it on.
 */
package anime.aeawi.dongman.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads and shows the banner and full-screen ads through the ad SDK for the attached screen.
 */
public class AdManager {

    /** This app's ad unit ids (placeholders until a release sets its own). */
    private static final String BANNER_AD_ID = "950000101";
    private static final String VIDEO_AD_ID = "950000102";
    /**
     * Created lazily by getInstance, so every caller shares the same attached activity and
     * auto-show flag.
     */
    private static AdManager instance;

    /**
     * The activity last passed to attach; showFullScreenAd falls back to it when the host it is
     * given is null.
     */
    private Activity activity;
    /**
     * When true, each attach call immediately shows a full-screen ad with no follow-up callback.
     */
    private boolean autoShow = false;

    /**
     * Synchronized so two threads calling at once can't each create an instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Makes the activity the host of later ads; with auto show on, shows a full-screen ad now. */
    public void attach(Activity activity) {
        this.activity = activity;
        if (autoShow) {
            // A null done means nothing runs after this ad, but the show and close times are still
            // recorded by the listener.
            showFullScreenAd(activity, null);
        }
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    void showBanner(Activity host, ViewGroup container) {
        // With ads closed or no container, nothing loads and the container keeps whatever
        // visibility it had.
        if (AdSettings.adClosed || container == null) {
            return;
        }
        // Width is the screen width in dp and height is 60 dp; a 1080 px screen at density 3 asks
        // for 360 by 60.
        AdSlot slot = new AdSlot.Builder().setCodeId(BANNER_AD_ID)
                .setExpressViewAcceptedSize(AdSizeHelper.getScreenWidthDp(host), 60).build();
        AdSdkManager.get().createAdNative(host).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the container untouched, and a finishing host gets no
                // views added to it.
                if (ads == null || ads.isEmpty() || host.isFinishing()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.render();
                // Clearing first means a repeat call replaces the previous banner instead of
                // stacking a second one.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                container.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Shows a full-screen ad on the host (or the attached activity); done runs once after it. */
    void showFullScreenAd(Activity host, Runnable done) {
        Activity target = host != null ? host : activity;
        // Wraps done so that, whichever path reaches it first, it runs only once and a null done
        // is ignored.
        Runnable once = new Runnable() {
            private boolean ran;

            @Override
            public void run() {
                if (!ran && done != null) {
                    ran = true;
                    done.run();
                }
            }
        };
        // With no host and nothing attached, the ad is skipped and done runs at once, so the
        // caller still goes on.
        if (target == null) {
            once.run();
            return;
        }
        // The whole screen in dp; 1080 by 2340 px at density 3 gives 360 by 780.
        AdSlot slot = new AdSlot.Builder().setCodeId(VIDEO_AD_ID)
                .setExpressViewAcceptedSize(AdSizeHelper.getScreenWidthDp(target),
                        AdSizeHelper.pxToDp(target, AdSizeHelper.getScreenHeight(target))).build();
        AdSdkManager.get().createAdNative(target).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                once.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdActivity.lastAdShownTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClose() {
                        // AdFragment.showAd measures the gap before the next full-screen ad from
                        // this time against adDelayMillis.
                        AdActivity.lastAdClosedTime = System.currentTimeMillis();
                        once.run();
                    }
                });
                ad.showFullScreenVideoAd(target);
            }
        });
    }
}
