package com.dradetix.baseproject.http.log;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dradetix.baseproject.network.ResponseInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each request and its answer, then lets the network config see the body text and decide on
 * the response passed on.
 */
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "Http";
    private static final long MAX_BODY = 1024 * 1024;
    private final ResponseInterceptor networkConfig;

    public RequestInterceptor(ResponseInterceptor networkConfig) {
        this.networkConfig = networkConfig;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody leaves the original body unread for the converter.
        ResponseBody body = response.body();
        String text = body == null ? null : response.peekBody(MAX_BODY).string();
        Log.d(TAG, response.code() + " " + request.url() + " " + text);
        return networkConfig.onResponse(text, chain, response);
    }
}
