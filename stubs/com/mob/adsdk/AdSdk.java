/* Stand-in for the unserved Mob ad SDK (com.mob.adsdk.AdSdk): only the members this project calls. No ad network
   can be reached, so every load ends with onError(..., ERROR_NO_AD, "no ad") on the caller's listener. */
package com.mob.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.List;

/**
 * Process-wide entry of the ad SDK. init() stores the config and makes the SDK ready; the load
 * methods then answer asynchronously, on the main thread, through the listener they are given.
 * This stand-in has no ad inventory: each request reports "no ad".
 */
public class AdSdk {

    public static final int ERROR_NO_AD = 40001;
    public static final int ERROR_NOT_READY = 40002;
    public static final String MESSAGE_NO_AD = "no ad";
    public static final String MESSAGE_NOT_READY = "ad sdk not initialized";

    private static final String VERSION_NAME = "1.0.0";
    private static final int VERSION_CODE = 1;

    private static final AdSdk INSTANCE = new AdSdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile AdConfig config;

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public static int getVersionCode() {
        return VERSION_CODE;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    /**
     * Keeps the config; the SDK is ready once a config with an app id has been given. The listener
     * (may be null) hears the outcome on the main thread.
     */
    public void init(Context context, AdConfig adConfig, final InitListener listener) {
        config = adConfig;
        final boolean ready = isReady();
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitialized(ready);
                }
            });
        }
    }

    public boolean isReady() {
        AdConfig current = config;
        return current != null && !TextUtils.isEmpty(current.getAppId());
    }

    public AdConfig getConfig() {
        return config;
    }

    /** Replaces the user id of the current config (ignored before init). */
    public void setUserId(String userId) {
        AdConfig current = config;
        if (current != null) {
            config = current.withUserId(userId);
        }
    }

    public void loadBannerAd(Activity activity, final String slotId, ViewGroup container, float widthDp,
                             float heightDp, final BannerAdListener listener) {
        deliverError(slotId, listener);
    }

    public void loadInterstitialAd(Activity activity, final String slotId, float widthDp,
                                   final InterstitialAdListener listener) {
        deliverError(slotId, listener);
    }

    public void loadNativeAd(Activity activity, final String slotId, float widthDp, int count,
                             final NativeAdListener listener) {
        deliverError(slotId, listener);
    }

    public void loadRewardVideoAd(Activity activity, final String slotId, boolean muted,
                                  final RewardVideoAdListener listener) {
        deliverError(slotId, listener);
    }

    public void loadDrawVideoAd(Activity activity, final String slotId, int count,
                                final DrawVideoAdListener listener) {
        deliverError(slotId, listener);
    }

    private void deliverError(final String slotId, final ErrorListener listener) {
        if (listener == null) {
            return;
        }
        final boolean ready = isReady();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    listener.onError(slotId, ERROR_NO_AD, MESSAGE_NO_AD);
                } else {
                    listener.onError(slotId, ERROR_NOT_READY, MESSAGE_NOT_READY);
                }
            }
        });
    }

    public interface InitListener {
        void onInitialized(boolean ready);
    }

    /** The callback every ad listener shares: a load that ends without an ad. */
    public interface ErrorListener {
        void onError(String id, int code, String message);
    }

    public interface BannerAd {
        void setRefreshInterval(int seconds);

        void destroy();
    }

    public interface BannerAdListener extends ErrorListener {
        void onAdLoad(String id, BannerAd ad);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onAdLoad(String id);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);
    }

    /** An ad that draws itself into a container. */
    public interface NativeAd {
        String getId();

        void render(ViewGroup container);

        void destroy();
    }

    public interface NativeAdListener extends ErrorListener {
        void onAdLoad(List<NativeAd> ads);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onAdLoad(String id);

        void onVideoCached(String id);

        void onAdShow(String id);

        void onAdClick(String id);

        void onVideoComplete(String id);

        void onReward(String id);

        void onAdClose(String id);
    }

    /** A full-screen video ad shown between feed videos. */
    public interface DrawVideoAd {
        String getId();

        void render(ViewGroup container);

        void destroy();
    }

    public interface DrawVideoAdListener extends ErrorListener {
        void onAdLoad(List<DrawVideoAd> ads);

        void onAdShow(String id);

        void onAdClick(String id);

        void onVideoStart(String id);

        void onVideoPause(String id);

        void onVideoResume(String id);

        void onVideoComplete(String id);
    }
}
