/*
 * Holds the SDK's settings: app identity, channel, the draw-ad slot, logging, mobile-network
 * playback, the resume flag and the remote ad settings. A host can set them directly through the
 * setters or through SdkConfigBuilder, whose build copies its fields into a fresh SdkConfig. The
 * manager later reads these values and replaces remoteConfig with fetched settings. Channel falls
 * back to a fixed default when unset.
 */
package com.mob.videosdk;

import net.welrolor.AdSettings;

public class SdkConfig {
    public String appId;
    public String appKey;
    public String channel;
    /**
     * The ad slot the feed requests its draw-video ads for; null until the host sets one.
     */
    public String drawAdSlotId;
    public boolean logEnabled;
    public boolean playOnMobileNetwork;
    public boolean resumeFlag;
    /**
     * Starts as an empty AdSettings, so getRemoteConfig is non-null until the manager sets fetched
     * settings or a caller passes null to setRemoteConfig.
     */
    public AdSettings remoteConfig = new AdSettings();

    public SdkConfig() {
    }

    public String getAppId() {
        return this.appId;
    }

    public AdSettings getRemoteConfig() {
        return this.remoteConfig;
    }

    public String getChannel() {
        // A null channel, which builder-made configs always have because the builder has no
        // channel setter, reads as the literal "dv99"; an empty string is returned unchanged.
        return this.channel == null ? "dv99" : this.channel;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getDrawAdSlotId() {
        return this.drawAdSlotId;
    }

    public void setDrawAdSlotId(String drawAdSlotId) {
        this.drawAdSlotId = drawAdSlotId;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public boolean isPlayOnMobileNetwork() {
        return this.playOnMobileNetwork;
    }

    public boolean isResumeFlag() {
        return this.resumeFlag;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setRemoteConfig(AdSettings remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }

    public void setResumeFlag(boolean resumeFlag) {
        this.resumeFlag = resumeFlag;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }


    public static class SdkConfigBuilder {
        public String appId;
        public String appKey;
        public String channel;
        public String drawAdSlotId;
        public boolean logEnabled;
        public boolean resumeFlag;
        /**
         * Defaults to true, unlike the plain SdkConfig field, so built configs allow
         * mobile-network playback unless a caller sets the field to false.
         */
        public boolean playOnMobileNetwork = true;

        public SdkConfigBuilder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public SdkConfig.SdkConfigBuilder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public SdkConfig.SdkConfigBuilder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public SdkConfig.SdkConfigBuilder withDrawAdSlotId(String drawAdSlotId) {
            this.drawAdSlotId = drawAdSlotId;
            return this;
        }


        /**
         * channel and resumeFlag have no with-method, so unless a caller assigns the public fields
         * they are copied as null and false; remoteConfig is not copied and keeps its fresh
         * default.
         */
        public SdkConfig build() {
            SdkConfig sdkConfig = new SdkConfig();
            sdkConfig.setAppId(this.appId);
            sdkConfig.setAppKey(this.appKey);
            sdkConfig.setChannel(this.channel);
            sdkConfig.setDrawAdSlotId(this.drawAdSlotId);
            sdkConfig.setPlayOnMobileNetwork(this.playOnMobileNetwork);
            sdkConfig.setLogEnabled(this.logEnabled);
            sdkConfig.setResumeFlag(this.resumeFlag);
            return sdkConfig;
        }
    }
}
