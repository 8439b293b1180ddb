package com.dradetix.android.http;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.network.ResponseInterceptor;
import com.dradetix.baseproject.utils.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the app's requests with the stored login and ends the session when the server no longer
 * accepts it.
 *
 * The login (OceanAuthBean) holds two tokens: token (with its token_type) from the account server
 * api.example, and sns_token, exchanged for it, which the other servers and the web pages (cookie
 * "token", WebActivity) take. Each goes as "Authorization: <type> <token>" to the app's own hosts
 * only, never to outside services.
 */
public class HttpProviderImpl implements ResponseInterceptor {

    private static final String ACCOUNT_HOST = "api.example";
    private static final Set<String> APP_HOSTS = new HashSet<>(Arrays.asList(
            ACCOUNT_HOST, "sns.example", "sns.app.example", "taskapi.example", "task-api.example",
            "mall-api.example", "payment.example", "share.example", "files.example",
            "community.example", "api.backend.example"));
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String CODE_UNAUTHORIZED = "401";

    private final Handler mainHandler;

    public HttpProviderImpl(Application application) {
        mainHandler = new Handler(application.getMainLooper());
    }

    @NonNull
    @Override
    public Request onRequest(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        String host = request.url().host();
        if (!APP_HOSTS.contains(host) || request.header(HEADER_AUTHORIZATION) != null) {
            return request;
        }
        OceanAuthBean auth = AppHelper.getAuthInfo();
        if (auth == null) {
            return request;
        }
        String token = auth.getToken();
        if (!ACCOUNT_HOST.equals(host) && auth.getSns_token() != null && !auth.getSns_token().isEmpty()) {
            token = auth.getSns_token();
        }
        if (token == null || token.isEmpty()) {
            return request;
        }
        String type = auth.getToken_type() == null || auth.getToken_type().isEmpty() ? "Bearer" : auth.getToken_type();
        return request.newBuilder().header(HEADER_AUTHORIZATION, type + " " + token).build();
    }

    /**
     * A signed request refused as unauthorized (HTTP 401, or a reply whose code is "401") means
     * the login has expired: the user is logged out and sent to the login screen, once.
     */
    @NonNull
    @Override
    public Response onResponse(@Nullable String body, @NonNull Interceptor.Chain chain, @NonNull Response response) throws IOException {
        boolean signed = response.request().header(HEADER_AUTHORIZATION) != null;
        if (signed && (response.code() == 401 || CODE_UNAUTHORIZED.equals(codeOf(body)))) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (AppHelper.isLoggedIn()) {
                        ToastUtils.show("登录已失效，请重新登录");
                        AppHelper.logout2();
                    }
                }
            });
        }
        return response;
    }

    private static String codeOf(String body) {
        if (body == null || !body.trim().startsWith("{")) {
            return null;
        }
        try {
            JsonObject reply = new JsonParser().parse(body).getAsJsonObject();
            JsonElement code = reply.get("code");
            return code == null || !code.isJsonPrimitive() ? null : code.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
