/*
 * Sets up the app at start: shared preferences and language, activity tracking, one OkHttp client
 * and Retrofit instance, then ServiceCreator and ActivityStack. Subclasses supply the response
 * interceptor and base URL through createNetworkConfig and getBaseUrl. Both are called once,
 * during onCreate.
 */
package com.dradetix.baseproject.app;

import android.app.Application;

import com.dradetix.baseproject.app.lifecycle.ActivityLifecycleTracker;
import com.dradetix.baseproject.util.LanguageHelper;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.http.log.RequestInterceptor;
import com.dradetix.baseproject.network.ResponseInterceptor;
import com.dradetix.baseproject.network.ServiceCreator;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApplication extends Application {
    private OkHttpClient httpClient;
    private ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Override to track activities differently; the default keeps ActivityStack filled.
     */
    protected ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new ActivityLifecycleTracker();
    }

    protected abstract ResponseInterceptor createNetworkConfig();

    protected abstract String getBaseUrl();

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SpHelper.getInstance().init(this);
        LanguageHelper.init(this);
        LanguageHelper.setLanguageMode(1);

        lifecycleCallbacks = createLifecycleCallbacks();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        ResponseInterceptor networkConfig = createNetworkConfig();
        // Connect, read and write each time out after 30 seconds.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Application interceptors run in the order added, so networkConfig.onRequest
                    // can rewrite each request before RequestInterceptor sees it.
                    Request request = networkConfig.onRequest(chain, chain.request());
                    return chain.proceed(request);
                })
                .addInterceptor(new RequestInterceptor(networkConfig))
                .build();

        // Built once here, so the base URL read at this point is the one every service created
        // through ServiceCreator uses.
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        ServiceCreator.init(this, retrofit);
        // Runs last; ActivityStack.startActivityOfClass depends on this application being set.
        ActivityStack.getInstance().initApplication(this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        super.onTerminate();
        ActivityStack.getInstance().release();
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
