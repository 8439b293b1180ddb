/*
 * Hook pair for an OkHttp interceptor. onRequest returns the request to send, and onResponse
 * receives a body string, which may be null, and returns the response passed on.
 */
package com.dradetix.baseproject.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface ResponseInterceptor {

    @NonNull
    Request onRequest(@NonNull Interceptor.Chain chain, @NonNull Request request);

    @NonNull
    Response onResponse(@Nullable String body, @NonNull Interceptor.Chain chain, @NonNull Response response) throws IOException;

}
