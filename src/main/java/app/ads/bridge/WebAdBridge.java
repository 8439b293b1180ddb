/*
 * Exposes methods to JavaScript in a WebView that query the ad SDK, encode data through
 * DataCipher, and load, place and remove ads. Each ad call first checks isWorking and answers with
 * the shared failResponse if the SDK isn't ready. Otherwise it moves to the Activity's UI thread
 * and goes through a static dispatch method to an instance method, which reads a token and layout
 * options from a JSONObject param. Loaded ads and their RelativeLayout containers sit in four
 * static maps keyed by that token, so every bridge instance acts on the same entries. SDK listener
 * events become small JSON objects passed to the JsCallback: progress for intermediate events,
 * complete for close or error.
 */
package app.ads.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.crypto.DataCipher;

import com.mob.adsdk.AdSdk;

import core.callback.JsCallback;
import core.util.DeviceUtils;
import core.util.ScreenUtils;
import core.util.StringCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bridge to inject component into a WebView.
 */
public class WebAdBridge {

    /**
     * Set from JavaScript through setReferer and held statically, so all bridges see the last
     * value written by any of them.
     */
    public static String referer;

    /**
     * Its context supplies the Activity for every ad call and must be an Activity, since the ad
     * methods cast it and would throw ClassCastException otherwise.
     */
    public final WebView webView;

    public WebAdBridge(WebView webView) {
        this.webView = webView;
    }

    /**
     * The param is not read here, nor in getVersionCode, isWorking, getAppId, getUserId or
     * getDeviceId.
     */
    @JavascriptInterface
    public String getVersionName(Object param) {
        return AdSdk.getVersionName();
    }

    @JavascriptInterface
    public int getVersionCode(Object param) {
        return AdSdk.getVersionCode();
    }

    /**
     * Catches Throwable, so any failure from getInstance or isReady reads as not ready instead of
     * reaching JavaScript; every ad entry point below gates on this result.
     */
    @JavascriptInterface
    public boolean isWorking(Object param) {
        try {
            return AdSdk.getInstance().isReady();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A non-String param throws ClassCastException; a null param stores null.
     */
    @JavascriptInterface
    public void setReferer(Object param) {
        referer = (String) param;
    }

    /**
     * Unlike isWorking, this and getUserId catch nothing, so any exception from getInstance or
     * getConfig reaches the caller.
     */
    @JavascriptInterface
    public String getAppId(Object param) {
        return AdSdk.getInstance().getConfig().getAppId();
    }

    @JavascriptInterface
    public String getUserId(Object param) {
        return AdSdk.getInstance().getConfig().getUserId();
    }

    @JavascriptInterface
    public String getDeviceId(Object param) {
        return DeviceUtils.getDeviceId(webView.getContext());
    }

    /**
     * Takes the string's bytes in the platform default charset, Base64-encodes them without line
     * breaks, encrypts that text with DataCipher and Base64-encodes the cipher bytes again, giving
     * a single-line ASCII string for JavaScript.
     */
    @JavascriptInterface
    public String encrypt(Object param) {
        return Base64.encodeToString(DataCipher.encrypt(Base64.encodeToString(((String) param).getBytes(), Base64.NO_WRAP)), Base64.NO_WRAP);
    }

    /**
     * Undoes only the outer Base64 layer of encrypt and returns DataCipher.decrypt's string as
     * given; malformed input makes Base64.decode throw IllegalArgumentException.
     */
    @JavascriptInterface
    public String decrypt(Object param) {
        return DataCipher.decrypt(Base64.decode((String)param, Base64.NO_WRAP));
    }

    /**
     * When the SDK isn't ready, failResponse is completed at once on the calling thread; otherwise
     * the load runs on the UI thread, because loadBanner creates and touches views.
     */
    @JavascriptInterface
    public void loadBannerAd(Object param, JsCallback<JSONObject> callback) {
        if (!isWorking(param)) {
            callback.complete(failResponse);
            return;
        }
        Activity context = (Activity) webView.getContext();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchLoadBanner(WebAdBridge.this, param, callback);
            }
        });
    }

    /**
     * Without a ready SDK this returns silently, having no callback to report to.
     */
    @JavascriptInterface
    public void destroyBannerAd(Object param) {
        if (!isWorking(param)) {
            return;
        }
        Activity context = (Activity) webView.getContext();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchDestroyBanner(WebAdBridge.this, param);
            }
        });
    }

    /**
     * Leads to showBanner, which attaches the token's container to the screen and loads an ad only
     * if none is stored for the token.
     */
    @JavascriptInterface
    public void showBannerAd(Object param, JsCallback<JSONObject> callback) {
        if (!isWorking(param)) {
            callback.complete(failResponse);
            return;
        }
        Activity context = (Activity) webView.getContext();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchShowBanner(WebAdBridge.this, param, callback);
            }
        });
    }

    /**
     * Runs loadNative on the UI thread; that method calls the SDK's loadInterstitialAd with a
     * width derived from the screen.
     */
    @JavascriptInterface
    public void showInterstitialAd(Object param, JsCallback<JSONObject> callback) {
        if (!isWorking(param)) {
            callback.complete(failResponse);
            return;
        }
        Activity context = (Activity) webView.getContext();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchLoadNative(WebAdBridge.this, param, callback);
            }
        });
    }

    /**
     * Runs showRewardVideo on the UI thread, which requests a reward video and streams its events,
     * reward and video progress included, to the callback.
     */
    @JavascriptInterface
    public void showRewardVideoAd(Object param, JsCallback<JSONObject> callback) {
        if (!isWorking(param)) {
            callback.complete(failResponse);
            return;
        }
        Activity context = (Activity) webView.getContext();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchShowRewardVideo(WebAdBridge.this, param, callback);
            }
        });
    }

    /**
     * Runs loadInterstitial, which renders an SDK native ad into the token's white-backed layout
     * without attaching that layout to the screen.
     */
    @JavascriptInterface
    public void loadNativeAd(Object param, JsCallback<JSONObject> callback) {
        if (!isWorking(param)) {
            callback.complete(failResponse);
            return;
        }
        Activity context = (Activity) webView.getContext();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchLoadInterstitial(WebAdBridge.this, param, callback);
            }
        });
    }

    /**
     * Goes to destroyInterstitial, so it tears down the native ad and layout stored under the
     * token in interstitialAds and interstitialLayouts.
     */
    @JavascriptInterface
    public void destroyNativeAd(Object param) {
        if (!isWorking(param)) {
            return;
        }
        Activity context = (Activity) webView.getContext();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchDestroyInterstitial(WebAdBridge.this, param);
            }
        });
    }

    /**
     * Runs showInterstitial, which places the token's native-ad layout on screen and loads an ad
     * only when none is stored for the token.
     */
    @JavascriptInterface
    public void showNativeAd(Object param, JsCallback<JSONObject> callback) {
        if (!isWorking(param)) {
            callback.complete(failResponse);
            return;
        }
        Activity context = (Activity) webView.getContext();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchShowInterstitial(WebAdBridge.this, param, callback);
            }
        });
    }

    /**
     * Keyed by the token read from each param and shared by all bridge instances. A layout is
     * stored as soon as a load or show starts, but an ad only once the SDK reports it, so the
     * layout maps can hold tokens with no ad yet.
     */
    public static final Map<String, AdSdk.BannerAd> bannerAds = new HashMap<>(1);
    public static final Map<String, AdSdk.NativeAd> interstitialAds = new HashMap<>(1);
    public static final Map<String, RelativeLayout> bannerLayouts = new HashMap<>(1);
    public static final Map<String, RelativeLayout> interstitialLayouts = new HashMap<>(1);
    /**
     * One shared object, filled once below and passed to every callback when the SDK isn't ready;
     * a receiver that changed it would change every later failure reply.
     */
    public static final JSONObject failResponse = new JSONObject();
    static {
        // A JSONException from put is printed rather than thrown, so class initialisation goes on;
        // a failed put leaves failResponse with fewer keys.
        try {
            failResponse.put(StringCodec.decode("9(90*"), StringCodec.decode("/0Y,,/,"));
            failResponse.put(StringCodec.decode(";/:9"), -1);
            failResponse.put(StringCodec.decode("19++=79"), StringCodec.decode("\u9abe\ua21f\uac54KZS"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one native ad of the given width in dp. The first ad returned is rendered into
     * layout and stored under token, and a later load for the same token overwrites that entry.
     */
    public final void loadInterstitialInto(final Activity context, final String token, final RelativeLayout layout,
                                        final float width, final JsCallback<JSONObject> callback) {
        AdSdk.getInstance().loadNativeAd(context, token, width, 1, new AdSdk.NativeAdListener() {
            @Override
            public void onAdLoad(List<AdSdk.NativeAd> ads) {
                // A null or empty list returns early, so the callback gets neither progress nor
                // complete for this load.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                AdSdk.NativeAd ad = ads.get(0);
                // Render runs before the ad is stored and before the load event is sent, so it has
                // already happened when JavaScript hears of the load.
                ad.render(layout);
                interstitialAds.put(token, ad);
                JSONObject data = new JSONObject();
                // Each event object carries the ad id and an event name under fixed keys; if a put
                // throws, the trace is printed and the partly filled object is still sent.
                try {
                    data.put(StringCodec.decode("5:"), ad.getId());
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:R/=:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdShow(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:K6/'"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdClick(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:[25;3"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            // Close and error end the exchange through complete, while load, show and click only
            // report progress; every listener in this class keeps the same split.
            @Override
            public void onAdClose(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:[2/+9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(data);
            }

            // Errors use the same keys as failResponse, with the SDK's code and message in place
            // of the fixed ones.
            @Override
            public void onError(String id, int errCode, String errMsg) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0Y,,/,"));
                    data.put(StringCodec.decode(";/:9"), errCode);
                    data.put(StringCodec.decode("19++=79"), errMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(data);
            }
        });
    }

    /**
     * The width in dp is the screen width in pixels minus the left and right margins at indices 0
     * and 2. For a 1080 px screen with margins [40, 0, 40, 0], 1000 px go to pxToDp; if that gives
     * 320 dp, the height is 50 dp.
     */
    public final void loadBannerInto(final Activity context, final String token, final JSONArray margins, final RelativeLayout layout, final JsCallback<JSONObject> callback) {
        int deviceWidth = ScreenUtils.getScreenWidth(context);
        // A null array subtracts nothing, and optInt returns 0 for a missing index, so a short
        // array counts its missing sides as zero.
        deviceWidth -= margins == null ? 0 : margins.optInt(0) + margins.optInt(2);
        final float width = ScreenUtils.pxToDp(context, deviceWidth);
        float perfectHeight = width / 6.4f; // 320:50 aspect ratio
        AdSdk.getInstance().loadBannerAd(context, token, layout, width, perfectHeight, new AdSdk.BannerAdListener() {
            @Override
            public void onAdLoad(String id, AdSdk.BannerAd ad) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:R/=:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
                // bannerAds learns of the banner only here, after progress is sent, so a
                // showBanner call arriving before this point starts another load for the same
                // token.
                ad.setRefreshInterval(30);
                bannerAds.put(token, ad);
            }

            @Override
            public void onAdShow(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:K6/'"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdClick(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:[25;3"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdClose(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:[2/+9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(data);
            }

            @Override
            public void onError(String id, int errCode, String errMsg) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0Y,,/,"));
                    data.put(StringCodec.decode(";/:9"), errCode);
                    data.put(StringCodec.decode("19++=79"), errMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(data);
            }
        });
    }

    /**
     * Returns the live static map as a raw Map, not a copy, so a caller's changes alter the
     * bridge's own state.
     */
    public static Map getBannerAds() {
        return bannerAds;
    }

    public static Map getInterstitialAds() {
        return interstitialAds;
    }

    /**
     * Destroys every stored banner, then detaches every banner container from its parent, and
     * clears both maps only after the loops, since removing entries while iterating keySet would
     * throw ConcurrentModificationException. It touches views, so it must run on the UI thread.
     */
    public static void destroyAllBanners() {
        for (String key : bannerAds.keySet()) {
            AdSdk.BannerAd banner = bannerAds.get(key);
            if (banner != null) {
                banner.destroy();
            }
        }
        for (String key : bannerLayouts.keySet()) {
            RelativeLayout layout = bannerLayouts.get(key);
            if (layout != null && layout.getParent() != null) {
                ((ViewGroup)layout.getParent()).removeView(layout);
            }
        }
        bannerAds.clear();
        bannerLayouts.clear();
    }

    /**
     * Same sequence for native ads and their layouts; afterwards each token gets a new layout on
     * its next load or show.
     */
    public static void destroyAllInterstitials() {
        for (String key : interstitialAds.keySet()) {
            AdSdk.NativeAd banner = interstitialAds.get(key);
            if (banner != null) {
                banner.destroy();
            }
        }
        for (String key : interstitialLayouts.keySet()) {
            RelativeLayout layout = interstitialLayouts.get(key);
            if (layout != null && layout.getParent() != null) {
                ((ViewGroup)layout.getParent()).removeView(layout);
            }
        }
        interstitialAds.clear();
        interstitialLayouts.clear();
    }

    /**
     * These static methods only forward to the instance methods; the UI-thread Runnables in the
     * JavaScript entry points call them.
     */
    public static void dispatchLoadBanner(WebAdBridge bridge, Object param, JsCallback<JSONObject> callback) {
        bridge.loadBanner(param, callback);
    }

    public static void dispatchLoadInterstitial(WebAdBridge bridge, Object param, JsCallback<JSONObject> callback) {
        bridge.loadInterstitial(param, callback);
    }

    public static void dispatchLoadNative(WebAdBridge bridge, Object param, JsCallback<JSONObject> callback) {
        bridge.loadNative(param, callback);
    }

    public static void dispatchShowBanner(WebAdBridge bridge, Object param, JsCallback<JSONObject> callback) {
        bridge.showBanner(param, callback);
    }

    public static void dispatchShowInterstitial(WebAdBridge bridge, Object param, JsCallback<JSONObject> callback) {
        bridge.showInterstitial(param, callback);
    }

    public static void dispatchShowRewardVideo(WebAdBridge bridge, Object param, JsCallback<JSONObject> callback) {
        bridge.showRewardVideo(param, callback);
    }

    public static void dispatchDestroyBanner(WebAdBridge bridge, Object param) {
        bridge.destroyBanner(param);
    }

    public static void dispatchDestroyInterstitial(WebAdBridge bridge, Object param) {
        bridge.destroyInterstitial(param);
    }

    /**
     * Reuses the token's container if one exists, or creates and records one; this method does not
     * attach the container to the screen, as showBanner does.
     */
    public final void loadBanner(Object param, JsCallback<JSONObject> callback) {
        // A param that isn't a JSONObject throws ClassCastException here and in every load, show
        // and destroy method below.
        JSONObject jsonParam = (JSONObject) param;
        // optString gives an empty string for a missing token, so all calls without one share a
        // single map entry.
        String token = jsonParam.optString(StringCodec.decode(")05*U:"));
        JSONArray margins = jsonParam.optJSONArray(StringCodec.decode("1=,750+"));
        Activity context = (Activity) webView.getContext();

        RelativeLayout layout = bannerLayouts.get(token);
        if (layout == null) {
            layout = new RelativeLayout(context);
            bannerLayouts.put(token, layout);
        }
        loadBannerInto(context, token, margins, layout, callback);
    }

    public final void loadInterstitial(Object param, JsCallback<JSONObject> callback) {
        JSONObject jsonParam = (JSONObject) param;
        String token = jsonParam.optString(StringCodec.decode(")05*U:"));
        // optDouble gives NaN when the width key is missing; the value is taken as pixels and
        // converted to dp before the load.
        float width = (float) jsonParam.optDouble(StringCodec.decode("'5:*6"));
        Activity context = (Activity) webView.getContext();

        RelativeLayout layout = interstitialLayouts.get(token);
        if (layout == null) {
            layout = new RelativeLayout(context);
            // The white background is set only when the layout is created; a reused layout keeps
            // its current one.
            layout.setBackgroundColor(Color.WHITE);
            interstitialLayouts.put(token, layout);
        }
        loadInterstitialInto(context, token, layout, ScreenUtils.pxToDp(context,  width), callback);
    }

    public final void loadNative(Object param, JsCallback<JSONObject> callback) {
        JSONObject jsonParam = (JSONObject) param;
        String token = jsonParam.optString(StringCodec.decode(")05*U:"));
        Activity context = (Activity) webView.getContext();
        // The screen width in dp less 100, so a 360 dp screen asks for a 260 dp ad.
        float w = ScreenUtils.pxToDp(context,  ScreenUtils.getScreenWidth(context)) - 100;
        AdSdk.getInstance().loadInterstitialAd(context, token, w, new AdSdk.InterstitialAdListener() {
            // This parameter shadows the outer token and holds the id the SDK reports, which is
            // what goes into the event.
            @Override
            public void onAdLoad(String token) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), token);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:R/=:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdShow(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:K6/'"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdClick(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:[25;3"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdClose(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:[2/+9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(data);
            }

            @Override
            public void onError(String id, int errCode, String errMsg) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0Y,,/,"));
                    data.put(StringCodec.decode(";/:9"), errCode);
                    data.put(StringCodec.decode("19++=79"), errMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(data);
            }
        });
    }

    /**
     * Only requests the ad from the SDK with the token and false; reward, cache and video-complete
     * events come back as progress, close and error as complete.
     */
    public final void showRewardVideo(Object param, final JsCallback<JSONObject> callback) {
        JSONObject jsonParam = (JSONObject) param;
        String token = jsonParam.optString(StringCodec.decode(")05*U:"));
        Activity context = (Activity) webView.getContext();
        AdSdk.getInstance().loadRewardVideoAd(context, token, false, new AdSdk.RewardVideoAdListener() {
            @Override
            public void onAdLoad(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:R/=:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdShow(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:K6/'"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdClick(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:[25;3"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onAdClose(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0]:[2/+9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(data);
            }

            @Override
            public void onError(String id, int errCode, String errMsg) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0Y,,/,"));
                    data.put(StringCodec.decode(";/:9"), errCode);
                    data.put(StringCodec.decode("19++=79"), errMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(data);
            }

            // onReward, onVideoCached and onVideoComplete all use progress, so only close or error
            // finishes the callback for a reward video.
            @Override
            public void onReward(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0L9'=,:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onVideoCached(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0H5:9/[=;69:"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }

            @Override
            public void onVideoComplete(String id) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCodec.decode("5:"), id);
                    data.put(StringCodec.decode("9(90*"), StringCodec.decode("/0H5:9/[/1.29*9"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.progress(data);
            }
        });
    }

    /**
     * Finds or creates the container, detaches it from any old parent, adds it to the content
     * FrameLayout, then loads only if no banner is stored for the token.
     */
    public final void showBanner(Object param, JsCallback<JSONObject> callback) {
        JSONObject jsonParam = (JSONObject) param;
        String token = jsonParam.optString(StringCodec.decode(")05*U:"));
        String position = jsonParam.optString(StringCodec.decode("2=%/)*"));
        // A missing position reads as an empty string, and every string ends with the empty
        // string, so it selects the top; other values select the top only if the decoded constant
        // ends with them.
        boolean isTop = StringCodec.decode("*/.").endsWith(position);
        final JSONArray margins = jsonParam.optJSONArray(StringCodec.decode("1=,750+"));
        Activity context = (Activity) webView.getContext();

        // An existing container with no children is treated as having lost its banner: its entry
        // is removed from bannerAds without destroy, so the check below starts a new load.
        RelativeLayout layout = bannerLayouts.get(token);
        if (layout == null) {
            layout = new RelativeLayout(context);
            bannerLayouts.put(token, layout);
        } else if (layout.getChildCount() == 0) {
            bannerAds.remove(token);
        }
        // A view can have only one parent, and addView on a view that still has one throws
        // IllegalStateException, so the container is detached first.
        final ViewGroup container = (ViewGroup) layout.getParent();
        if (container != null) {
            container.removeView(layout);
        }
        // android.R.id.content is the Activity's content frame, so the container is laid over the
        // page, not inside the WebView.
        FrameLayout rootContainer =
                (FrameLayout) context.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        (isTop ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL);
        // Margins are applied as left, top, right, bottom from indices 0 to 3; with null margins
        // the params keep zero margins.
        if (margins != null) {
            lp.setMargins(margins.optInt(0), margins.optInt(1), margins.optInt(2), margins.optInt(3));
        }
        rootContainer.addView(layout, lp);

        AdSdk.BannerAd banner = bannerAds.get(token);
        // When a banner is already stored for the token, the container is only moved and the
        // callback is never called.
        if (banner == null) {
            loadBannerInto(context, token, margins, layout, callback);
        }
    }

    /**
     * Same sequence as showBanner for native ads, except that missing margins become an empty
     * array, so all four sides read 0, and the load width is computed here.
     */
    public final void showInterstitial(Object param, JsCallback<JSONObject> callback) {
        JSONObject jsonParam = (JSONObject) param;
        String token = jsonParam.optString(StringCodec.decode(")05*U:"));
        String position = jsonParam.optString(StringCodec.decode("2=%/)*"));
        boolean isTop = StringCodec.decode("*/.").endsWith(position);
        JSONArray margins = jsonParam.optJSONArray(StringCodec.decode("1=,750+"));
        if (margins == null) {
            margins = new JSONArray();
        }
        Activity context = (Activity) webView.getContext();

        RelativeLayout layout = interstitialLayouts.get(token);
        if (layout == null) {
            layout = new RelativeLayout(context);
            layout.setBackgroundColor(Color.WHITE);
            interstitialLayouts.put(token, layout);
        } else if (layout.getChildCount() == 0) {
            interstitialAds.remove(token);
        }
        final ViewGroup container = (ViewGroup) layout.getParent();
        if (container != null) {
            container.removeView(layout);
        }
        FrameLayout rootContainer =
                (FrameLayout) context.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        (isTop ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(margins.optInt(0), margins.optInt(1), margins.optInt(2), margins.optInt(3));
        rootContainer.addView(layout, lp);

        AdSdk.NativeAd interstitial = interstitialAds.get(token);
        // The width is the screen width less the left and right margins, in dp: for a 1080 px
        // screen, margins [60, 0, 60, 0] pass 960 px to pxToDp.
        if (interstitial == null) {
            int deviceWidth = ScreenUtils.getScreenWidth(context);
            deviceWidth -= margins.optInt(0) + margins.optInt(2);
            final float width = ScreenUtils.pxToDp(context, deviceWidth);
            loadInterstitialInto(context, token, layout, width, callback);
        }
    }

    /**
     * Destroys the token's banner and removes it from bannerAds, then detaches its container but
     * keeps it in bannerLayouts, so a later show or load for the token reuses that container.
     */
    public final void destroyBanner(Object param) {
        JSONObject jsonParam = (JSONObject) param;
        String token = jsonParam.optString(StringCodec.decode(")05*U:"));
        AdSdk.BannerAd ad = bannerAds.get(token);
        if (ad != null) {
            ad.destroy();
            bannerAds.remove(token);
        }
        final RelativeLayout layout = bannerLayouts.get(token);
        if (layout != null && layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }

    /**
     * Same steps as destroyBanner for native ads; a token with nothing stored leaves both maps
     * unchanged.
     */
    public final void destroyInterstitial(Object param) {
        JSONObject jsonParam = (JSONObject) param;
        String token = jsonParam.optString(StringCodec.decode(")05*U:"));
        AdSdk.NativeAd ad = interstitialAds.get(token);
        if (ad != null) {
            ad.destroy();
            interstitialAds.remove(token);
        }
        final RelativeLayout layout = interstitialLayouts.get(token);
        if (layout != null && layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }

}
