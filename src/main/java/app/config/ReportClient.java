/*
 * Sends fire-and-forget statistics to the socket URL from AppConfig. report and reportStat each
 * build a small key-value map and wrap it in an Envelope tagged with a path constant and the app
 * key. They pass it to send, which POSTs it on the shared client. Responses are only logged, and
 * callers get no result. setEnv must be called before report or reportStat, because both read the
 * app key from env.
 */
package app.config;

import android.content.Context;

import app.log.Logger;

import com.mob.videosdk.SdkConfig;

import app.util.HttpManager;
import app.util.PackageUtils;
import app.util.StringCrypt;

import java.util.HashMap;
import java.util.Map;

import net.welrolor.Envelope;
import net.welrolor.Response2;

import video.http.HttpResponse;
import video.http.ResponseCallback;
import video.http.WeakHandle;

public class ReportClient {
    public static final String TAG = StringCrypt.decode("(5:9/+:3");
    public static final String REPORT_PATH = StringCrypt.decode("knnnnn");
    public static final String STAT_PATH = StringCrypt.decode("knnmnm");
    public SdkConfig env;

    public static class Holder {
        public static ReportClient INSTANCE = new ReportClient();

        public static ReportClient get() {
            return INSTANCE;
        }
    }

    public static ReportClient getInstance() {
        return Holder.get();
    }

    public ReportClient() {
    }

    public void report(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringCrypt.decode("8"), StringCrypt.decode("(5:9/"));
        // Stored as 1 or 0 rather than as a boolean.
        map.put(StringCrypt.decode("5+U0+*=22"), PackageUtils.check(context) ? 1 : 0);
        send(new Envelope(REPORT_PATH, env.getAppKey(), map));
    }

    public void setEnv(SdkConfig env) {
        this.env = env;
    }

    public final void send(Envelope envelope) {
        String url = AppConfig.getInstance().getSocketUrl() + StringCrypt.decode("o:=*=q,9./,*o,9./,*Z=*=o).2/=:");
        // The raw Response2 type is enough, because only errCode and errMsg are read from the
        // body.
        HttpManager.getClient().post(url, envelope, new ResponseCallback<Response2>(true) {
            @Override
            public void onFailure(WeakHandle handle, Throwable e) {
                // A finished handle suppresses even the warning.
                if (handle.isFinished()) {
                    return;
                }

                Logger.warn(TAG, e.getMessage());
            }

            @Override
            public void onResponse(WeakHandle handle, HttpResponse<Response2> httpResponse) {
                if (!httpResponse.isSuccessful()) {
                    Logger.warn(TAG, StringCrypt.decode(";/:9a") + httpResponse.getCode());
                    return;
                }

                if (httpResponse.getBody() == null) {
                    Logger.warn(TAG, StringCrypt.decode("</:%a0)22"));
                    return;
                }

                // An errCode of 0 is the only silent outcome; any other code is logged together
                // with its message.
                if (httpResponse.getBody().getErrCode() == 0) {
                    return;
                }

                Logger.warn(TAG, StringCrypt.decode("9,,[/:9a") + httpResponse.getBody().getErrCode() + StringCrypt.decode("~9,,Q+7a") + httpResponse.getBody().getErrMsg());
            }
        });
    }

    /**
     * start and end are passed through as given; nothing checks that end is not before start.
     */
    public void reportStat(String target, long start, long end) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringCrypt.decode("5"), target);
        map.put(StringCrypt.decode("'"), start);
        map.put(StringCrypt.decode(":"), end);
        send(new Envelope(STAT_PATH, env.getAppKey(), map));
    }
}
