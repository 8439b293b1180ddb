/*
 * Supplies the base library's application with a fixed base URL and a network config that adds an
 * X-Tag header of "base" to every request. The config also appends each response body to bodies
 * and passes the response on unchanged.
 */
package com.tbzj.uping.ocean.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.baseproject.network.ResponseInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** A BaseApplication on the code's SNS base URL whose network config tags each request and records each body. */
public class TestApplication extends BaseApplication {
    /**
     * Static, so every test in the process shares the same list; nothing in this file clears it,
     * and a null body is added as null.
     */
    public static final List<String> bodies = new ArrayList<>();

    @Override
    protected ResponseInterceptor createNetworkConfig() {
        return new ResponseInterceptor() {
            @NonNull
            @Override
            public Request onRequest(@NonNull Interceptor.Chain chain, @NonNull Request request) {
                // Returns a rebuilt request rather than changing the given one, since OkHttp
                // requests are immutable.
                return request.newBuilder().header("X-Tag", "base").build();
            }

            @NonNull
            @Override
            public Response onResponse(@Nullable String body, @NonNull Interceptor.Chain chain, @NonNull Response response) {
                bodies.add(body);
                // The response goes on untouched; reading the body is left to the base interceptor
                // that supplies it here as a string.
                return response;
            }
        };
    }

    @Override
    protected String getBaseUrl() {
        return "http://sns.example/api/v2/";
    }
}
