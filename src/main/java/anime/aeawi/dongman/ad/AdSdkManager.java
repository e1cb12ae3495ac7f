package anime.aeawi.dongman.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import anime.aeawi.dongman.App;

/** Starts the ad SDK with this app's ids and hands out its ad manager. */
public class AdSdkManager {

    /** This app's id on the ad platform (a placeholder until a release sets its own). */
    private static final String APP_ID = "5400001";

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), config(), callback);
    }

    public static TTAdConfig config() {
        return new TTAdConfig.Builder().appId(APP_ID).appName(AdSettings.getAppName()).build();
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
