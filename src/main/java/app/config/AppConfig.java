/*
 * Holds the process-wide endpoint configuration. init stores the SDK config, registers common
 * request parameters on the shared HTTP client, and builds the base URLs by appending one derived
 * id to decoded prefixes. The getters then choose among those URLs, but return secureUrl for every
 * kind of request whenever the config's resume flag is set. init must run before any getter,
 * because the getters read env and the URL fields, which stay null until then.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.mob.videosdk.SdkConfig;
import com.mob.videosdk.util.NativeLoader;

import app.util.DeviceUtils;
import app.util.HttpManager;
import app.util.PackageUtils;
import app.util.StringCrypt;

import video.http.HttpClient;

public class AppConfig {
    public SdkConfig env;

    public static class Holder {
        /**
         * Created eagerly when Holder is first loaded, so getInstance returns this same object;
         * the field is public and not final, so it can be replaced.
         */
        public static AppConfig INSTANCE = new AppConfig();

        public static AppConfig get() {
            return INSTANCE;
        }
    }

    public static AppConfig getInstance() {
        return Holder.get();
    }

    public AppConfig() {
    }

    public void init(Context context, SdkConfig config) {
        this.env = config;
        // Runs before the URLs are built and reads env, so env has to be assigned on the line
        // above first.
        initOkOptions(context);
        String appId = NativeLoader.d(env.getAppId(), context.getResources().getAssets());
        // Each URL uses the same appId suffix; only the decoded prefix differs.
        secureUrl = StringCrypt.decode("6**.doo=.5q-=l") + appId;
        url = StringCrypt.decode("6**.+doo=.5") + appId;
        wsUrl = StringCrypt.decode("6**.+doo:,") + appId;
        String unusedUrl = StringCrypt.decode("6**.+doo+") + appId;
        fallbackUrl = StringCrypt.decode("6**.+doo;:0") + appId;
    }

    public String secureUrl;
    public String url;
    public String fallbackUrl;
    public String wsUrl;

    private void initOkOptions(Context context) {
        HttpClient options = HttpManager.getClient();
        options.addParam(StringCrypt.decode("=..U:"), env.getAppId());
        options.addParam(StringCrypt.decode(":9(5;9U:"), DeviceUtils.getIdentifier(context));
        // The SDK version is a fixed literal in name(build) form, the same shape as the host app
        // version added below.
        options.addParam(StringCrypt.decode("=..H9,+5/0"), "2.1.4(24)");
        options.addParam(StringCrypt.decode("/+J%.9"), StringCrypt.decode("=0:,/5:"));
        options.addParam(StringCrypt.decode("/+H9,+5/0"), String.valueOf(Build.VERSION.SDK_INT));
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context);
        if (packageInfo != null) {
            // Only added when package info could be read; for example, versionName 3.2 and
            // versionCode 40 give 3.2(40).
            options.addParam(StringCrypt.decode("6/+*H9,+5/0"), packageInfo.versionName + "(" + packageInfo.versionCode + ")");
        }
        options.setEnabled(false);
    }

    /**
     * With the resume flag set, this getter and the fallback and socket getters all return
     * secureUrl, so every kind of traffic shares one endpoint.
     */
    public String getBaseUrl() {
        if (env.isResumeFlag()) {
            return secureUrl;
        } else {
            return url;
        }
    }

    public String getFallbackUrl() {
        if (env.isResumeFlag()) {
            return secureUrl;
        } else {
            return fallbackUrl;
        }
    }

    public String getSocketUrl() {
        if (env.isResumeFlag()) {
            return secureUrl;
        } else {
            return wsUrl;
        }
    }
}
