/* Stand-in for the ad SDK's TTAdConfig (see TTAdSdk). */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * This stub drops the name; the SDK's config keeps it.
         */
        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
