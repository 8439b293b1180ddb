/*
 * Requests one page of feed videos and hands the result to a callback supplied by the caller.
 * fetchFeed builds the URL from AppConfig's base URL, adds the app key as the only query
 * parameter, and issues a GET on the shared client. The response is unwrapped one layer at a time:
 * HTTP status, body, server error code, data, then feed. The first layer that is missing or
 * failing logs a warning and reports null. Only a transport failure passes an exception to the
 * caller; every other failure gives null with no error.
 */
package app.config;

import android.content.Context;

import app.log.Logger;

import com.mob.videosdk.SdkManager;

import app.util.HttpManager;
import app.util.StringCrypt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.welrolor.FeedData;
import net.welrolor.Response2;
import net.welrolor.VideoItem;

import video.http.HttpClient;
import video.http.HttpResponse;
import video.http.ResponseCallback;
import video.http.WeakHandle;

public class FeedClient {
    /**
     * This is the same encoded literal as ReportClient's TAG, so both classes log under one tag.
     */
    public static final String TAG = StringCrypt.decode("(5:9/+:3");

    public static String getTag() {
        return TAG;
    }

    public void start(Context context) {
        // Initialises the same shared client that fetchFeed later uses.
        HttpManager.getClient().init(context, true);
    }

    public void fetchFeed(Context context, FeedCallback callback) {
        HttpClient options = HttpManager.getClient();
        String url = AppConfig.getInstance().getBaseUrl() + StringCrypt.decode("o;/0*90*o<2//1o;/0*90*+U0omnnnn");
        // The initial capacity is 1 because only one query entry is added.
        Map<String, String> query = new HashMap<>(1);
        String appKey = SdkManager.getInstance().requireConfig().getAppKey();
        // A null app key is sent as an empty string rather than left out.
        query.put(StringCrypt.decode(")5:"), (appKey == null) ? "" : appKey);
        options.get(context, url, query, null, new ResponseCallback<Response2<FeedData<VideoItem>>>(context.getMainLooper()) {
            @Override
            public void onFailure(WeakHandle handle, Throwable e) {
                // When the handle is already finished, the callback is not invoked, so the caller
                // never hears back for this request.
                if (handle.isFinished()) {
                    return;
                }

                Logger.warn(FeedClient.getTag(), StringCrypt.decode("2/=:H5:9/+d~") + e.getMessage());
                // This is the only path that passes a Throwable to the caller.
                callback.onResult(null, e);
            }

            @Override
            public void onResponse(WeakHandle handle, HttpResponse<Response2<FeedData<VideoItem>>> httpResponse) {
                // An unsuccessful status reports null with no error, so the caller cannot tell it
                // apart from the failure cases below.
                if (!httpResponse.isSuccessful()) {
                    Logger.warn(FeedClient.getTag(), StringCrypt.decode("2/=:H5:9/+d~;/:9a") + httpResponse.getCode());
                    callback.onResult(null, null);
                    return;
                }

                Response2<FeedData<VideoItem>> response2 = httpResponse.getBody();
                if (response2 == null) {
                    Logger.warn(FeedClient.getTag(), StringCrypt.decode("2/=:H5:9/+d~</:%a0)22"));
                    callback.onResult(null, null);
                    return;
                }

                // Any non-zero errCode counts as failure, even when data is present.
                if (response2.getErrCode() != 0) {
                    Logger.warn(FeedClient.getTag(), StringCrypt.decode("2/=:H5:9/+d~9,,[/:9a") + response2.getErrCode() + StringCrypt.decode("~9,,Q+7a") + response2.getErrMsg());
                    callback.onResult(null, null);
                    return;
                }

                FeedData<VideoItem> feedData =  response2.getData();
                if (feedData == null) {
                    Logger.warn(FeedClient.getTag(), StringCrypt.decode("2/=:H5:9/+d~:=*=a0)22"));
                    callback.onResult(null, null);
                    return;
                }

                FeedData.Feed<VideoItem> feed = feedData.getFeed();
                if (feed == null) {
                    Logger.warn(FeedClient.getTag(), StringCrypt.decode("2/=:H5:9/+d~899:a0)22"));
                    callback.onResult(null, null);
                    return;
                }

                // The list itself may still be null or empty; it is passed on without a check.
                callback.onResult(feed.getList(), null);
            }
        });
    }

    /**
     * Receives either a list with a null error, null with the transport exception, or null with
     * null for every other failure.
     */
    public interface FeedCallback {

        /**
         * @param content 返回内容
         */
        void onResult(List<VideoItem> content, Throwable e);
    }
}
