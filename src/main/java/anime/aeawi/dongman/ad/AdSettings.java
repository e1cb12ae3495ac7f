package anime.aeawi.dongman.ad;

import android.text.TextUtils;

import anime.aeawi.dongman.App;
import anime.aeawi.dongman.R;

/**
 * Ad switches, limits and ids for this run. Both launchers fill them from the backend config;
 * the ad screens and fragments read them.
 */
public class AdSettings {

    /** Umeng app key, passed to UMConfigure (a placeholder until a release sets its own). */
    public static String umengAppKey = "64f0c1d5b2f6fa00ba4a1b2c";

    /** True when ads are off for this run: no SDK start, no splash, banner or full-screen ad. */
    public static boolean adClosed = false;
    /** 0 normal, 1 and 2 lower the ad limits. */
    public static int vacation = 0;
    public static int videoAdLimit = 10;
    public static int rewardAdLimit = 8;
    /** Full-screen ads shown since the launcher started. */
    public static int videoAdCount = 0;
    public static int rewardAdCount = 0;

    /** The other version's ad mode (1 to 5; 3 means no splash for allowed channels). */
    public static int adMode = 0;
    /** Whether the other version's launcher shows the splash ad. */
    public static boolean showAd = true;

    private static String appName;
    private static String huaweiConfig;
    private static String vivoConfig;
    private static String xiaomiConfig;
    private static String oppoConfig;
    private static String threeConfig;

    /** The backend key of this build's ad config: its channel; "1" asks for the app-wide config. */
    public static String getConfigKey() {
        return channel();
    }

    /**
     * The splash code id: the value the app-wide config holds for this build's channel (others
     * use "three"); empty until that config has been fetched.
     */
    public static String getSplashAdId() {
        switch (channel()) {
            case "huawei": return nonNull(huaweiConfig);
            case "vivo": return nonNull(vivoConfig);
            case "xiaomi": return nonNull(xiaomiConfig);
            case "oppo": return nonNull(oppoConfig);
            default: return nonNull(threeConfig);
        }
    }

    /** Channels whose config can turn the splash off by "zol" or ad mode 3. */
    public static boolean isChannelAllowed() {
        String channel = channel();
        return "huawei".equals(channel) || "vivo".equals(channel) || "xiaomi".equals(channel) || "oppo".equals(channel);
    }

    public static String getAppName() {
        return TextUtils.isEmpty(appName) ? App.getContext().getString(R.string.app_name) : appName;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiConfig(String value) {
        huaweiConfig = value;
    }

    public static void setVivoConfig(String value) {
        vivoConfig = value;
    }

    public static void setXiaomiConfig(String value) {
        xiaomiConfig = value;
    }

    public static void setOppoConfig(String value) {
        oppoConfig = value;
    }

    public static void setThreeConfig(String value) {
        threeConfig = value;
    }

    private static String channel() {
        return App.getContext().getString(R.string.channel);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
