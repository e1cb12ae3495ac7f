/*
 * Runs the launch sequence. It fetches remote ad settings, stores them in AdSettings static
 * fields, and after a short delay either shows a full-screen splash ad or goes straight to
 * MainActivity. initData picks one of two config requests. A successful reply from either request,
 * or its final failure, calls proceedToSplash, which waits one second and then calls initAdSdk.
 * initAdSdk starts analytics and the ad SDK only while ads are open, and loadSplashAd places the
 * ad in the bound container. Skip, countdown end, load error, timeout, SDK init failure and the
 * closed-ads case all end in goToMain.
 */
package anime.aeawi.dongman.activty;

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

import anime.aeawi.dongman.MainActivity;
import anime.aeawi.dongman.R;
import anime.aeawi.dongman.ad.AdSdkManager;
import anime.aeawi.dongman.ad.AdSettings;
import anime.aeawi.dongman.ad.AdSizeHelper;
import anime.aeawi.dongman.base.BaseActivity;
import anime.aeawi.dongman.entity.AdConfigModel;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    /**
     * Filled by LauncherActivity_ViewBinding. It receives the splash ad view once one loads and is
     * emptied again in onDestroy.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Created anew from the shared AdSdkManager instance on each loadSplashAd call.
     */
    private TTAdNative adNative;
    /**
     * Shared by both config requests. It starts at 1 and grows on each error. Errors at 1 and 2
     * retry, and the error at 3 gives up, so a request is tried three times before startup goes on
     * with whatever AdSettings already holds.
     */
    private int retryCount = 1;
    /**
     * Starts false. When true, loadSplashAd asks for an ad 4/5 of the screen height instead of the
     * full height.
     */
    private boolean useScaledSize = false;

    /**
     * Every path out of the launcher ends here. finish removes the launcher from the back stack,
     * and the overridden finish suppresses its exit animation.
     */
    private void goToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Posts the key from AdSettings.getConfigKey to the config endpoint and handles the reply on
     * the main thread, bound to this activity's lifecycle through RxLife. The reply becomes the ad
     * switch and per-session ad limits. Unlike requestConfigByChannel, it also closes ads when
     * status is "0" and the channel entry is "1.1", and its vacation 1 video limit is 3 rather
     * than 4.
     */
    private void requestAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdSettings.getConfigKey());
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel result) {
                        // A code other than 200, or a null map, skips the table below, and
                        // adClosed then depends on closeAd alone: 1 closes ads, any other value
                        // opens them.
                        if (result.getCode() == 200) {
                            Map<String, String> map = result.getObj();
                            if (map!= null){

                                String status = map.get("status");
                                // Status "0" together with a channel entry of "1.1" closes ads
                                // outright. In every other case the channel rule below decides.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                    AdSettings.adClosed = true;
                                }else {
                                    //关闭广告开关
                                    String channel = getString(R.string.channel);
                                    // For huawei and vivo, any closeAd other than -1 decides: 1
                                    // closes ads and other values open them. Other channels, or a
                                    // closeAd of -1, fall back to whether the map entry named by
                                    // the channel string equals "1.1" ignoring case. A missing
                                    // entry gives false, since equalsIgnoreCase returns false for
                                    // null.
                                    if (("huawei".equals(channel) || "vivo".equals(channel)) && result.getCloseAd() != -1)  //华为、vivo渠道由后台closeAd控制是否关闭广告
                                        AdSettings.adClosed = (result.getCloseAd() == 1);
                                    else
                                        AdSettings.adClosed = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                }

                                // Status "0" resets vacation to 0 whatever the server sent. The
                                // limits then follow vacation: 0 gives 10 video and 8 reward, 1
                                // gives 3 and 3, and 2 gives 1 and 1. Any other vacation value
                                // leaves both limits as they were.
                                AdSettings.vacation = result.getVacation();
                                if ("0".equals(status)){
                                    AdSettings.vacation = 0;
                                    AdSettings.videoAdLimit = 10;
                                    AdSettings.rewardAdLimit = 8;
                                }else if (AdSettings.vacation == 0){
                                    AdSettings.videoAdLimit = 10;
                                    AdSettings.rewardAdLimit = 8;
                                }else if (AdSettings.vacation == 1){
                                    AdSettings.videoAdLimit = 3;
                                    AdSettings.rewardAdLimit = 3;
                                }else if (AdSettings.vacation == 2){
                                    AdSettings.videoAdLimit = 1;
                                    AdSettings.rewardAdLimit = 1;
                                }
                                // Numeric "meizu" and "baidu" entries override the video and
                                // reward limits after the table. For example, vacation 1 with
                                // meizu "5" ends with videoAdLimit 5 and rewardAdLimit 3. Empty or
                                // non-numeric values keep the table value.
                                String meizu = map.get("meizu");
                                if (!TextUtils.isEmpty(meizu)){
                                    try {
                                        int meizuInt = Integer.parseInt(meizu);
                                        AdSettings.videoAdLimit = meizuInt;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = map.get("baidu");
                                if (!TextUtils.isEmpty(baidu)){
                                    try {
                                        int baiduInt = Integer.parseInt(baidu);
                                        AdSettings.rewardAdLimit = baiduInt;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else {
                                //关闭广告
                                AdSettings.adClosed = (result.getCloseAd() == 1);
                            }

                        } else {
                            //关闭广告
                            AdSettings.adClosed = (result.getCloseAd() == 1);
                        }
                        // Runs for any reply, whatever its code, so a server answer never stops
                        // startup.
                        proceedToSplash();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error retries this same request until the shared
                        // counter passes 2, then continues without fresh settings.
                        if (retryCount > 2) {
                            proceedToSplash();
                        } else {
                            retryCount++;
                            requestAdConfig();
                        }
                    }
                });
    }

    /**
     * Starts analytics with the app key from AdSettings and the channel resource as the channel
     * name, and turns on automatic page tracking. Only initAdSdk calls it, and only when ads are
     * open, so a launch with ads closed never starts analytics.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdSettings.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Reads adClosed as left by the config reply and by proceedToSplash. When ads are open, it
     * reuses an already initialized ad SDK or initializes it first, then loads the splash. An init
     * failure marks ads closed in AdSettings and goes to main.
     */
    private void initAdSdk() {
        if(!AdSettings.adClosed) {         //判断广告开关是否打开，没打开跳转进应用，否则加载广告进行播放
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdSettings.adClosed = true;
                        goToMain();
                    }
                });
            }
        }else {
            goToMain();
        }
    }

    /**
     * Sizes the request to the whole screen: express size in dp, image size in px. Download type
     * is 1 only when vacation is 0. The final 3000 is the load timeout in milliseconds, and both
     * onError and onTimeout send the user to main.
     */
    private void loadSplashAd() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        float expressViewWidth = AdSizeHelper.getScreenWidthDp(this);
        int imageWidth = AdSizeHelper.getScreenWidth(this);
        int imageHeight = AdSizeHelper.getScreenHeight(this);
        float expressViewHeight = AdSizeHelper.pxToDp(this, imageHeight);
        if (useScaledSize) {
            // Both heights shrink to 4/5. The express height stays float. The image height is an
            // int product divided by a float and then truncated: 2401 px becomes 9604 / 5.0 =
            // 1920.8, stored as 1920.
            expressViewHeight = expressViewHeight * 4.0F / 5.0F;
            imageHeight = (int) (imageHeight * 4 / 5.0F);
        }

        adNative = AdSdkManager.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashAdId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setDownloadType(AdSettings.vacation == 0 ? 1 : 0)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMain();
            }

            @Override
            public void onTimeout() {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView

                View view = ad.getSplashView();

                // The ad is attached only while the activity is alive and the container is bound.
                // Otherwise it is dropped and the user goes to main. removeAllViews first keeps at
                // most one ad view in the container.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If adClosed has become true by the time the ad arrives, clicks are turned
                    // off on both the container and the ad view, so the ad only displays.
                    if (AdSettings.adClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);

                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMain();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skipping and the countdown ending both leave for main. Clicks and
                    // impressions above are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMain();
                    }
                });
                // Only download-type ads get this listener. Its hasShow flag flips on the first
                // progress callback, and the other callbacks are empty.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * Used when the config key is "1" or no splash ad id is set. It asks with a fixed key and
     * stores the app name and the five per-store configs in AdSettings. It then applies the same
     * channel rule, vacation table and meizu/baidu overrides as requestAdConfig, but has no status
     * "0" close rule.
     */
    private void requestConfigByChannel() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "anime.aeawi.dongman");
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel result) {
                        if (result.getCode() == 200) {
                            Map<String, String> map = result.getObj();
                            if (map!= null){
                                AdSettings.setAppName(map.get("appName"));
                                AdSettings.setHuaweiConfig(map.get("huawei"));
                                AdSettings.setVivoConfig(map.get("vivo"));
                                AdSettings.setXiaomiConfig(map.get("xiaomi"));
                                AdSettings.setOppoConfig(map.get("oppo"));
                                AdSettings.setThreeConfig(map.get("three"));
                                //关闭广告开关
                                String channel = getString(R.string.channel);
                                if (("huawei".equals(channel) || "vivo".equals(channel)) && result.getCloseAd() != -1)  //华为、vivo渠道由后台closeAd控制是否关闭广告
                                    AdSettings.adClosed = (result.getCloseAd() == 1);
                                else
                                    AdSettings.adClosed = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));

                                AdSettings.vacation = result.getVacation();
                                // Same table as requestAdConfig, except that vacation 1 allows 4
                                // video ads instead of 3.
                                if ("0".equals(map.get("status"))) {
                                    AdSettings.vacation = 0;
                                    AdSettings.videoAdLimit = 10;
                                    AdSettings.rewardAdLimit = 8;
                                }else if (AdSettings.vacation == 0){
                                    AdSettings.videoAdLimit = 10;
                                    AdSettings.rewardAdLimit = 8;
                                }else if (AdSettings.vacation == 1){
                                    AdSettings.videoAdLimit = 4;
                                    AdSettings.rewardAdLimit = 3;
                                }else if (AdSettings.vacation == 2){
                                    AdSettings.videoAdLimit = 1;
                                    AdSettings.rewardAdLimit = 1;
                                }
                                String meizu = map.get("meizu");
                                if (!TextUtils.isEmpty(meizu)){
                                    try {
                                        int meizuInt = Integer.parseInt(meizu);
                                        AdSettings.videoAdLimit = meizuInt;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = map.get("baidu");
                                if (!TextUtils.isEmpty(baidu)){
                                    try {
                                        int baiduInt = Integer.parseInt(baidu);
                                        AdSettings.rewardAdLimit = baiduInt;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else {
                                //关闭广告
                                AdSettings.adClosed = (result.getCloseAd() == 1);
                            }
                        } else {
                            //关闭广告
                            AdSettings.adClosed = (result.getCloseAd() == 1);
                        }
                        // Like requestAdConfig, it continues for any reply code.
                        proceedToSplash();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries this request, not requestAdConfig, on the same shared counter.
                        if (retryCount > 2) {
                            proceedToSplash();
                        } else {
                            retryCount++;
                            requestConfigByChannel();
                        }
                    }
                });
    }

    /**
     * An empty splash ad id forces ads closed, so initAdSdk will go straight to main. The Handler
     * is tied to the calling thread's looper; every caller here runs in an RxLife main-thread
     * callback.
     */
    private void proceedToSplash() {
        if (TextUtils.isEmpty(AdSettings.getSplashAdId())) {
            AdSettings.adClosed = true;
        }
        // A launcher left with back during the delay goes no further.
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                initAdSdk();
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Resets the per-launch ad counters to zero before new limits arrive. It then picks
     * requestConfigByChannel when the config key is "1" or the splash id is empty, and
     * requestAdConfig otherwise.
     */
    @Override
    protected void initData() {
        //已被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        AdSettings.videoAdCount = 0;
        AdSettings.rewardAdCount = 0;
        if ("1".equals(AdSettings.getConfigKey()) || TextUtils.isEmpty(AdSettings.getSplashAdId())) {
            requestConfigByChannel();
        } else {
            requestAdConfig();
        }
    }

    /**
     * Passing 0, 0 right after super.finish removes the exit transition, so every finish here,
     * including the one in goToMain, closes without animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Window features must be requested before any content view is set, so the no-title and
     * fullscreen calls come before super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Detaches the splash ad view so the container stops holding it once the activity is gone.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();

    }
}
