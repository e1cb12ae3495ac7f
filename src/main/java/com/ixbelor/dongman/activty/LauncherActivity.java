/*
 * Runs the splash screen. It fetches a remote config, writes the shared static ad flags in
 * AdSettings and AdActivity from it, then either shows a full-screen splash ad or goes on to
 * MainActivity. initData picks one of two config requests depending on the config key and splash
 * ad id. Both requests share retryCount, stop after three failed attempts, and call
 * proceedAfterConfig on any response or on the final failure. proceedAfterConfig waits 500 ms,
 * then initialises analytics and the ad SDK only if ads are not closed, and loads the splash ad
 * only if showAd is set. SDK or ad failures, and the ad's close, all lead to goToMain, which
 * starts MainActivity and finishes this activity without a transition animation.
 */
package com.ixbelor.dongman.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import anime.aeawi.dongman.R;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import anime.aeawi.dongman.MainActivity;
import anime.aeawi.dongman.ad.AdActivity;
import anime.aeawi.dongman.ad.AdSettings;
import com.ixbelor.dongman.ad.NoticeSettings;
import anime.aeawi.dongman.ad.AdSizeHelper;
import anime.aeawi.dongman.base.BaseActivity;
import anime.aeawi.dongman.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Attempt counter for whichever config request is running. Starting at 1, a first failure
     * makes it 2 and a second makes it 3, each time reissuing the request; a third failure finds 3
     * > 2 and stops retrying.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so the no-title and
        // fullscreen setup comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the existing task was only
        // brought forward. The launcher then closes at once, before resetting any ad state or
        // sending a request.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // 启动页显示时重置广告计时
        AdActivity.lastAdShownTime = 0;
        AdActivity.lastAdClosedTime = 0;
        // Together with the zeroed timestamps above, this static flag is read by AdActivity
        // screens opened after the launcher.
        AdActivity.skipAdOnce = true;
        // The ad-config request runs only when the config key is not "1" and a splash ad id is
        // set; in every other case the request with the fixed key is sent instead.
        if (!"1".equals(AdSettings.getConfigKey()) && !TextUtils.isEmpty(AdSettings.getSplashAdId())) {
            fetchAdConfig();
        } else {
            fetchRemoteConfig();
        }
    }

    private void fetchAdConfig() {
        // Sends the app's config key as a form field. RxLife.toMain delivers the result on the
        // main thread and ties the subscription to this activity's lifecycle.
        RxHttpFormParam postRequest = RxHttp.postForm("api/queryConfigByKey");
        postRequest.add("key", AdSettings.getConfigKey());
        postRequest.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete(){}

                    @Override
                    public void onError(Throwable throwable) {
                        // Each retry reissues the whole request recursively. After the last
                        // failure the flow continues with whatever ad flags were already set.
                        if (retryCount > 2) {
                            proceedAfterConfig();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        // Only a 200 code reads the obj map. Any other code sets adClosed from
                        // closeAd alone.
                        if(model.getCode()==200) {
                            Map<String, String> values = model.getObj();
                            if (values != null) {
                                // Ads are closed when status is "0" and the map entry keyed by
                                // this build's channel string equals "1.6", ignoring case.
                                if ("0".equals(values.get("status")) && "1.6".equalsIgnoreCase(values.get(getString(R.string.channel)))) {
                                    AdSettings.adClosed = true;
                                }
                                // A closeAd of 1 also closes ads. Within this branch adClosed is
                                // only ever set to true, never reset to false.
                                if(model.getCloseAd()==1){
                                    AdSettings.adClosed = true;
                                }
                                // 获取广告模式
                                AdSettings.adMode = model.getVacation();
                                // adMode starts from the vacation value and is overridden only
                                // when the map's adMode is one of "1" to "5". For example, "3"
                                // gives 3, while "7" or a missing entry keeps getVacation().
                                String adMode = values.get("adMode");
                                if("1".equals(adMode)){
                                    AdSettings.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdSettings.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdSettings.adMode = 3;
                                }else if ("4".equals(adMode)) {
                                    AdSettings.adMode = 4;
                                }else if ("5".equals(adMode)) {
                                    AdSettings.adMode = 5;
                                }

                                // 获取adDelay配置并更新AdActivity的延迟时间
                                String adDelayStr = values.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        // adDelay is in minutes and converted to milliseconds with
                                        // int arithmetic: "5" gives 5*60*1000 = 300000. A
                                        // non-numeric value is logged and the previous delay is
                                        // kept.
                                        int delayMinutes = Integer.parseInt(adDelayStr) ;

                                        AdActivity.adDelayMillis = delayMinutes*60*1000;

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // showAd is false only when the channel is allowed and either zol
                                // is non-empty or adMode is 3. For example, adMode 3 on an allowed
                                // channel hides the splash ad, while the same config on another
                                // channel shows it. Without a map, showAd keeps its previous
                                // value.
                                if ((!TextUtils.isEmpty(values.get("zol"))||AdSettings.adMode==3)&& AdSettings.isChannelAllowed()) {
                                    AdSettings.showAd = false;
                                } else {
                                    AdSettings.showAd = true;
                                }

                            } else {
                                // With no obj map, adClosed follows closeAd alone and is
                                // explicitly reset to false when closeAd is not 1.
                                if (model.getCloseAd() == 1) {
                                    AdSettings.adClosed = true;
                                } else {
                                    AdSettings.adClosed = false;
                                }
                            }
                        }else{

                            if (model.getCloseAd() == 1) {
                                AdSettings.adClosed = true;
                            } else {
                                AdSettings.adClosed = false;
                            }
                        }
                        // Reached for every response that arrives, whatever its code, so the
                        // launcher always moves on after onNext.
                        proceedAfterConfig();
                    }
                });
    }

    private void initAnalytics() {
        // Registers Umeng with the app key from AdSettings, the channel string resource and the
        // phone device type. Page statistics are then collected automatically.
        UMConfigure.init(this, AdSettings.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdThenNavigate() {
        // With ads closed, neither analytics nor the ad SDK is initialised and the app goes
        // straight to MainActivity.
        if (!AdSettings.adClosed) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            TTAdSdk.Callback callback = new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    // An SDK init failure marks ads closed, so later screens that read AdSettings
                    // skip them too. Navigation is wrapped in runOnUiThread so it runs on the UI
                    // thread whichever thread delivers the callback.
                    Log.i("广告TAG", "初始化失败");
                    AdSettings.adClosed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // When showAd is false, the SDK has still been initialised for later screens
                    // but no splash ad is requested.
                    if(AdSettings.showAd){
                        loadSplashAd2();
                    }
                    else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }
                }
            };
            NoticeSettings.initSdk(callback);
        } else {
            goToMain();
        }
    }

    private void loadSplashAd2() {
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int screenWidth = AdSizeHelper.getScreenWidth(this);
        int screenHeight = AdSizeHelper.getScreenHeight(this);
        float expressViewWidth = AdSizeHelper.getScreenWidthDp(this);
        // The express view size is in dp: the screen width in dp, plus the pixel screen height
        // converted to dp. The image size below stays in pixels.
        float expressViewHeight = AdSizeHelper.pxToDp(this, screenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashAdId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();

        TTAdNative ttAdNative = NoticeSettings.getTtAdManager().createAdNative(this);
        // The trailing 3500 is the load timeout in milliseconds passed to the SDK. Load or render
        // failures go straight to MainActivity.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                goToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError adError) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // The container becomes visible only once rendering succeeds. The failure
                // callbacks navigate without ever showing it.
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);

                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // Every close, whatever its closeType, continues to MainActivity.
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }
        }, 3500);
    }

    /**
     * Starts MainActivity first, then clears the splash container so the ad view is detached
     * before this activity finishes.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if(mSplashContainer!=null){
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    private void fetchRemoteConfig() {
        RxHttpFormParam postRequest = RxHttp.postForm("api/queryConfigByKey");
        // Uses a fixed key instead of the app's config key, and also stores the app name and the
        // per-store config strings. It then applies the same closeAd, adMode, adDelay and showAd
        // rules as fetchAdConfig, but without the status and channel "1.6" check.
        postRequest.add("key", "anime.aeawi.dongman");
        postRequest.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable throwable) {
                        if (retryCount > 2) {
                            proceedAfterConfig();
                        } else {
                            retryCount++;
                            fetchRemoteConfig();
                        }
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        if(model.getCode()==200){
                            Map<String, String> values = model.getObj();
                            if (values != null) {
                                // Each setter receives the raw map value, which is null when that
                                // key is absent from the response.
                                AdSettings.setAppName(values.get("appName"));
                                AdSettings.setHuaweiConfig(values.get("huawei"));
                                AdSettings.setVivoConfig(values.get("vivo"));
                                AdSettings.setXiaomiConfig(values.get("xiaomi"));
                                AdSettings.setOppoConfig(values.get("oppo"));
                                AdSettings.setThreeConfig(values.get("three"));
                                if(model.getCloseAd()==1){
                                    AdSettings.adClosed = true;
                                }
                                // 获取广告模式
                                AdSettings.adMode = model.getVacation();
                                String adMode = values.get("adMode");
                                if("1".equals(adMode)){
                                    AdSettings.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdSettings.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdSettings.adMode = 3;
                                }else if ("4".equals(adMode)) {
                                    AdSettings.adMode = 4;
                                }else if ("5".equals(adMode)) {
                                    AdSettings.adMode = 5;
                                }

                                // 获取adDelay配置并更新AdActivity的延迟时间
                                String adDelayStr = values.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        int delayMinutes = Integer.parseInt(adDelayStr) ;

                                        AdActivity.adDelayMillis = delayMinutes*60*1000;

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Same rule as in fetchAdConfig: zol or adMode 3 hides the splash
                                // ad, but only on an allowed channel.
                                if ((!TextUtils.isEmpty(values.get("zol"))||AdSettings.adMode==3)&& AdSettings.isChannelAllowed()) {
                                    AdSettings.showAd = false;
                                } else {
                                    AdSettings.showAd = true;
                                }

                            } else {
                                if (model.getCloseAd() == 1) {
                                    AdSettings.adClosed = true;
                                } else {
                                    AdSettings.adClosed = false;
                                }
                            }
                        }
                        else{
                            if(model.getCloseAd()==1){
                                AdSettings.adClosed = true;
                            }else{
                                AdSettings.adClosed = false;
                            }
                        }
                        // Called for any delivered response, so the retry counter is not involved
                        // once the server answers.
                        proceedAfterConfig();
                    }
                });
    }

    private void proceedAfterConfig() {
        // A missing splash ad id forces ads closed on either request path, so initAdThenNavigate
        // skips the SDK entirely.
        if (TextUtils.isEmpty(AdSettings.getSplashAdId())) {
            AdSettings.adClosed = true;
        }
        // A launcher left with back during the delay goes no further.
        new Handler().postDelayed(() -> {
            // new Handler() binds to the calling thread's looper, which is the main thread here
            // because both observers deliver on main.
            if (!isFinishing()) {
                initAdThenNavigate();
            }
        }, 500);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


}
