/* Stand-in for the unserved Mob ad SDK (com.mob.adsdk): its init config, only the members this project calls. */
package com.mob.adsdk;

/**
 * The settings the host passes to AdSdk.init: the app id given by the ad platform and an optional
 * user id. Built with AdConfig.Builder.
 */
public class AdConfig {

    private final String appId;
    private final String userId;
    private final boolean debug;
    private final boolean multiProcess;

    private AdConfig(Builder builder) {
        this.appId = builder.appId;
        this.userId = builder.userId;
        this.debug = builder.debug;
        this.multiProcess = builder.multiProcess;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }

    /** Returns a copy of this config with another user id. */
    AdConfig withUserId(String newUserId) {
        Builder builder = new Builder();
        builder.setAppId(appId);
        builder.setUserId(newUserId);
        builder.setDebug(debug);
        builder.setMultiProcess(multiProcess);
        return builder.build();
    }

    public static class Builder {
        private String appId;
        private String userId;
        private boolean debug;
        private boolean multiProcess;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setMultiProcess(boolean multiProcess) {
            this.multiProcess = multiProcess;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
