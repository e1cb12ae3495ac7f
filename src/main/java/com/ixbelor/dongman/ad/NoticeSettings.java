/*
 * Starts the ad SDK, exposes AdSdkManager's manager, and stores the personalized-recommendation
 * flag under "personalized" in the private "notice" preferences file. initSdk runs init with
 * AdSdkManager's config before start receives the caller's callback. The flag reads true until a
 * value has been written. setPersonalizedEnabled saves with apply, which writes to disk
 * asynchronously.
 */
package com.ixbelor.dongman.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import anime.aeawi.dongman.App;
import anime.aeawi.dongman.ad.AdSdkManager;

/** Starts the ad SDK and keeps the user's personalized-recommendation choice across runs. */
public class NoticeSettings {

    private static final String PREFS = "notice";
    private static final String KEY_PERSONALIZED = "personalized";

    public static void initSdk(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getContext(), AdSdkManager.config());
        TTAdSdk.start(callback);
    }

    public static TTAdManager getTtAdManager() {
        return AdSdkManager.get();
    }

    public static boolean isPersonalizedEnabled() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }
}
