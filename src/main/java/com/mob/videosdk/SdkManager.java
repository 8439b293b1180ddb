/*
 * Runs one process-wide manager that starts the SDK from an SdkConfig and keeps remote ad settings
 * available. initialize stores the config, applies a manifest meta-data override, sets up
 * AppConfig, reporting, the image loader and the video player, then calls ensureConfig.
 * ensureConfig uses state and pendingCallbacks so concurrent callers share one fetch.
 * fetchRemoteConfig requests settings, takes the first entry under key 610300, caches it in Prefs
 * per appId and version, and falls back to that cache when anything fails. initialize must run
 * before getConfig, setAppKey or initAsync, which check that config is set.
 */
package com.mob.videosdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

import com.mob.adsdk.AdSdk;

import app.cache.CacheNameGenerator;
import app.config.AppConfig;
import app.config.ReportClient;
import app.log.Logger;
import net.welrolor.AdSettings;
import net.welrolor.ParamResponse;
import net.welrolor.Response2;
import app.util.HttpService;
import app.util.ManifestUtils;
import app.util.Prefs;
import app.util.StringCodec;

import video.http.HttpResponse;
import video.http.Preconditions;
import video.http.RequestParams;
import video.http.ResponseHandler;
import video.http.WeakHandle;
import video.image.ImageLoader;
import video.image.LoaderConfig;
import video.json.JsonParser;
import video.task.ProcessingOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdkManager {
    public static final String TAG = StringCodec.decode("(5:9/+:3");
    public static final String CACHE_KEY_PREFIX = StringCodec.decode("H5:9/N=,=1+q");
    /**
     * Meta-data key that loadResumeFlag reads from the app manifest.
     */
    public static final String RESUME_KEY = StringCodec.decode("HUZYO?KZS?JYKJ");
    public SdkConfig config;
    /**
     * Cleared only when AppConfig init throws a LinkageError; initAsync checks it and stops early.
     */
    public boolean available = true;
    // 0 = not loaded, 1 = loading, 2 = loaded
    public int state = 0;
    /**
     * Callbacks waiting for the fetch in progress; ensureConfig adds to the list and the fetch's
     * onConfigLoaded empties it.
     */
    public List<InitCallback> pendingCallbacks = new ArrayList<>();

    public SdkManager() {
    }

    public static SdkManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Builds the same key as saveCachedConfig, e.g. appId "a1" with version "2.1.4(24)" gives the
     * prefix followed by "a1-2.1.4(24)". Returns null when nothing is stored, the value is empty,
     * or parsing throws; ensureConfig treats null as failure.
     */
    public final AdSettings loadCachedConfig(Context context, String appId, String versionName) {
        String key = CACHE_KEY_PREFIX + appId + "-" + versionName;
        String json = Prefs.getString(context, key, null);
        if (TextUtils.isEmpty(json)) return null;
        JsonParser gson = new JsonParser();
        try {
            return gson.fromJson(json, AdSettings.class);
        } catch (Exception exception) {
            Logger.error(TAG, StringCodec.decode(".=,+9~4+/0~9,,/,d~") + exception.getMessage());
            return null;
        }
    }

    public final void applyVideoViewConfig() {
        // Reads the logging and mobile-network flags from config, so config must be assigned
        // first. The player factory (the platform MediaPlayer) is installed globally through
        // VideoViewManager.
        VideoViewConfig.Builder builder = VideoViewConfig.newBuilder().setLogEnabled(this.config.isLogEnabled()).setPlayOnMobileNetwork(this.config.isPlayOnMobileNetwork());
        // The platform MediaPlayer factory is passed to the builder before build, so the global
        // VideoViewManager config uses it.
        AndroidMediaPlayerFactory playerFactory = AndroidMediaPlayerFactory.create();
        builder.setPlayerFactory(playerFactory);
        VideoViewConfig config = builder.build();
        VideoViewManager.setConfig(config);
    }

    /**
     * Sets up the global ImageLoader with a disk cache of 50 * 0x100000 = 52,428,800 bytes. LIFO
     * order handles the newest requests first. It reads this.config, so config must be assigned
     * before this runs.
     */
    public final void initVideoCache(Context context) {
        LoaderConfig.Builder builder = new LoaderConfig.Builder(context);
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new CacheNameGenerator());
        builder.diskCacheSize(50 * 0x100000);
        builder.tasksProcessingOrder(ProcessingOrder.LIFO);
        if (this.config.isLogEnabled()) builder.writeDebugLogs();
        ImageLoader.getInstance().init(builder.build());
    }

    /**
     * Does nothing when the manifest has no meta-data bundle. Otherwise the config's current
     * resume flag serves as the default, so it is changed only when the key is present.
     */
    public final void loadResumeFlag(Context context, SdkConfig config) {
        Bundle bundle = ManifestUtils.getMetaData(context);
        if (bundle != null) {
            boolean resume = bundle.getBoolean(RESUME_KEY, config.isResumeFlag());
            config.setResumeFlag(resume);
        }
    }

    /**
     * state 2 runs the callback at once without queueing it. State 1 only queues it behind the
     * fetch in progress. State 0 queues it, moves to state 1 and starts a fetch. A null callback
     * still starts a fetch. After a failed fetch, state returns to 0, so the next call tries
     * again.
     */
    public final void ensureConfig(final Context context, final InitCallback callback) {
        if (2 == this.state) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        if (callback != null) {
            this.pendingCallbacks.add(callback);
        }
        if (1 == this.state) {
            return;
        }
        this.state = 1;
        String appId = this.config.getAppId();
        // Used as versionName both in the request and in the cache key, so cached settings are
        // kept separately for each value of this string.
        String sdkVersion = "2.1.4(24)";

        fetchRemoteConfig(context, appId, sdkVersion, new ConfigCallback() {
            @Override
            public void onConfigLoaded(AdSettings remoteConfig) {
                AdSettings config = remoteConfig;
                // Taken and cleared before notifying so each queued callback fires only once and
                // callbacks queued during notification wait for the next fetch.
                List<InitCallback> callbacks = new ArrayList<>(SdkManager.this.pendingCallbacks);
                SdkManager.this.pendingCallbacks.clear();
                if (config != null) {
                    SdkManager.this.config.setRemoteConfig(config);
                    SdkManager.this.state = 2;
                    for (InitCallback pendingCallback : callbacks) {
                        pendingCallback.onSuccess();
                    }
                } else {
                    // Resetting to 0 rather than staying at 1 lets a later ensureConfig start a
                    // new fetch instead of queueing forever.
                    SdkManager.this.state = 0;
                    for (InitCallback pendingCallback : callbacks) {
                        pendingCallback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Sends appId, versionName and three fixed values, one of them 610300 as a string; the same
     * number is the map key read in onSuccess. The handler is built on the main looper, so the
     * callback is expected to arrive on the main thread.
     */
    public final void fetchRemoteConfig(Context context, String appId, String versionName, ConfigCallback callback) {
        RequestParams params = new RequestParams();
        params.addValue(StringCodec.decode("=..U:"), appId);
        params.addValue(StringCodec.decode("=..H9,+5/0"), versionName);
        params.addValue(StringCodec.decode(";/0857H9,+5/0"), StringCodec.decode("n"));
        params.addValue(StringCodec.decode("/+J%.9"), StringCodec.decode("=0:,/5:"));
        params.addValue(StringCodec.decode(".=,=1[/:9+"), String.valueOf(610300));
        String url = AppConfig.getInstance().getFallbackUrl() + StringCodec.decode("o;/0857o") + appId + StringCodec.decode("o79*[/0857+o;=;69");
        HttpService.getInstance().request(url, params, new ResponseHandler<Response2<Map<Integer, List<ParamResponse<AdSettings>>>>>(context.getMainLooper()) {
            @Override
            public void onFailure(WeakHandle weakHandle, Throwable throwable) {
                // When the handle reports it is finished, the failure is dropped and callback is
                // not called.
                if (weakHandle.isFinished()) return;
                Logger.warn(TAG, StringCodec.decode("2/=:N=,=1+d~") + throwable.getMessage());
                // A network failure still produces a result: the last cached settings for this
                // appId and version, or null.
                AdSettings settings = loadCachedConfig(context, appId, versionName);
                callback.onConfigLoaded(settings);
            }

            @Override
            public void onSuccess(WeakHandle weakHandle, HttpResponse<Response2<Map<Integer, List<ParamResponse<AdSettings>>>>> httpResponse) {
                // Each failed check logs and leaves adSettings null: non-successful HTTP status,
                // null body, non-zero errCode, null data, or a missing or empty list.
                AdSettings adSettings = null;
                if (!httpResponse.isSuccessful()) {
                    Logger.warn(TAG, StringCodec.decode("2/=:N=,=1+d~;/:9a") + httpResponse.getStatus());
                } else {
                    Response2<Map<Integer, List<ParamResponse<AdSettings>>>> body = httpResponse.getBody();
                    if (body == null) {
                        Logger.warn(TAG, StringCodec.decode("2/=:N=,=1+d~</:%a0)22"));
                    } else if (body.getErrCode() != 0) {
                        int errCode = body.getErrCode();
                        String errMsg = body.getErrMsg();
                        Logger.warn(TAG, StringCodec.decode("2/=:N=,=1+d~9,,[/:9a") + errCode + StringCodec.decode("~9,,Q+7a") + errMsg);
                    } else {
                        Map<Integer, List<ParamResponse<AdSettings>>> data = body.getData();
                        if (data == null) {
                            Logger.warn(TAG, StringCodec.decode("2/=:N=,=1+d~:=*=a0)22"));
                        } else {
                            // Integer key 610300, autoboxed, matches the value sent in the
                            // request; only the first list element's value is used.
                            List<ParamResponse<AdSettings>> list = data.get(610300);
                            if (list != null && !list.isEmpty()) {
                                adSettings = list.get(0).getParamValue();
                            } else {
                                Logger.warn(TAG, StringCodec.decode("2/=:N=,=1+d~91.*%"));
                            }
                        }
                    }
                }
                // Fresh settings overwrite the cache. Otherwise the cached copy is used, and it
                // may be null; onConfigLoaded then sees null and reports failure.
                if (adSettings != null) {
                    saveCachedConfig(context, appId, versionName, adSettings);
                } else {
                    adSettings = loadCachedConfig(context, appId, versionName);
                }
                callback.onConfigLoaded(adSettings);
            }

        });
    }

    /**
     * Serializes with the same key scheme as loadCachedConfig, so the next failed fetch for this
     * appId and version reads back what was stored here.
     */
    public final void saveCachedConfig(Context context, String appId, String versionName, AdSettings settings) {
        String key = CACHE_KEY_PREFIX + appId + "-" + versionName;
        String json = new JsonParser().toJson(settings);
        Prefs.putString(context, key, json);
    }

    public void setAppKey(String appKey) {
        Preconditions.checkState(this.config != null, StringCodec.decode("H5:9/K:3~5+~0/*~505*5=25$9:"));
        this.config.setAppKey(appKey);
    }

    /**
     * Steps run in order: set the log level (3 when logging is on, else 6), apply the manifest
     * resume flag, store config, then run setup that reads this.config. The LinkageError path
     * returns before ensureConfig, so callback is neither queued nor run.
     */
    public void initialize(Context context, SdkConfig config, InitCallback callback) {
        int level = config.isLogEnabled() ? 3 : 6;
        Logger.setLevel(level);
        Preconditions.checkNotNull(config, StringCodec.decode(";/0*9&*"));
        Preconditions.checkNotNull(config, StringCodec.decode(";/0857"));
        Context appContext = context.getApplicationContext();
        loadResumeFlag(appContext, config);
        this.config = config;
        // If the native library fails to link (an UnsatisfiedLinkError the first time, a
        // NoClassDefFoundError on a later try in the same process), the manager is marked
        // unavailable and returns before the callback is queued or run. initAsync then refuses to
        // proceed.
        try {
            AppConfig.getInstance().init(appContext, this.config);
        } catch (LinkageError error) {
            Logger.error(TAG, StringCodec.decode("\u74a7\u8b76\u897f\u9964\u70ce\u7852"));
            this.available = false;
            return;
        }
        ReportClient.getInstance().setEnv(this.config);
        this.initVideoCache(appContext);
        this.applyVideoViewConfig();
        // The report call comes after ensureConfig returns, which can be before the fetch's
        // callback runs.
        this.ensureConfig(appContext, callback);
        ReportClient.getInstance().report(appContext);
    }

    /**
     * Adapts the two Runnables to InitCallback; either may be null and is then skipped. When
     * available is false, it returns without running either Runnable.
     */
    public void initAsync(Context context, final Runnable onSuccess, final Runnable onFailure) {
        Preconditions.checkState(this.config != null, StringCodec.decode("H5:9/K:3~5+~0/*~505*5=25$9:"));
        if (!this.available) {
            Logger.error(TAG, StringCodec.decode("\u74a7\u8b76\u897f\u9964\u70ce\u7852"));
            return;
        }
        Context appContext = context.getApplicationContext();
        this.ensureConfig(appContext, new InitCallback() {
            @Override
            public void onSuccess() {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onFailure() {
                Logger.error(TAG, StringCodec.decode("\u9dd5\uacc8\u6f51\u8130\ua76d\u7379"));
                if (onFailure != null) {
                    onFailure.run();
                }
            }
        });
    }

    public SdkConfig getConfig() {
        Preconditions.checkState(this.config != null, StringCodec.decode("H5:9/K:3~5+~0/*~505*5=25$9:"));
        return this.config;
    }

    /**
     * The config, under the name the feed classes use; like getConfig it requires a prior
     * initialize call.
     */
    public SdkConfig requireConfig() {
        return getConfig();
    }

    /**
     * Any Throwable from AdSdk, including a missing class or a linkage error, yields false instead
     * of propagating.
     */
    public boolean isAdSdkReady() {
        try {
            if (AdSdk.getInstance().isReady()) {
                return true;
            }
            Logger.info(TAG, StringCodec.decode("]:K:3~5+~0/*~505*5=25$9:"));
            return false;
        } catch (Throwable e) {
            Logger.info(TAG, StringCodec.decode("]:K:3~5+~0/*~8/)0:"));
            return false;
        }
    }


    /**
     * INSTANCE is created when the holder class initializes, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static SdkManager INSTANCE = new SdkManager();

        public static SdkManager get() {
            return INSTANCE;
        }
    }


    public interface ActionInterceptor {
        boolean onAction(String position, int actionType, String action, String extra1, String extra2);
    }

    public interface VideoEventListener {
        void onVideoError(String position, int errorCode);

        void onVideoStart(String position, int videoDuration);

        void onVideoShow(String position, int playDuration);

        void onVideoPause(String position, int playDuration);

        void onVideoResume(String position, int playDuration);

        void onVideoComplete(String position, int playDuration);
    }

    public interface StateInterceptor {
        boolean onState(String position, int actionType, boolean showView);
    }

    public interface InitCallback {
        void onSuccess();

        void onFailure();
    }

    public interface ProgressListener {
        void onProgress(String position, int progress, int downloadSize, int totalSize);
    }

    /**
     * Receives null when neither the network nor the cache supplied settings.
     */
    public interface ConfigCallback {
        void onConfigLoaded(AdSettings config);
    }
}
