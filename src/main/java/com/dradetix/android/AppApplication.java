/*
 * Sets up the app process. Before onCreate runs, attachBaseContext installs MultiDex. onCreate
 * then runs the base setup, turns logging off, and initialises device id, app manager, IM, rich
 * text, sharing and the ad and video SDKs, in that order. Two listener fields go to
 * RichEditTextManager, so tapped topic and user links open the matching screen. The other
 * overrides give BaseApplication its lifecycle callbacks, base URL and response interceptor.
 */
package com.dradetix.android;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.http.HttpProviderImpl;
import com.dradetix.android.lifecycle.ActivityCallbacks;
import com.dradetix.android.ui.activity.social.topic.TopicDetailsActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.DeviceIdUtils;
import com.dradetix.android.util.manager.AppManager;
import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.baseproject.network.ResponseInterceptor;
import log.util.LogUtils;
import com.dradetix.richeditext.RichEditTextManager;
import com.dradetix.richeditext.base.OnSpannableClickListener;
import com.dradetix.sharelib.manager.ShareManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;
import com.mob.videosdk.SdkConfig;
import com.mob.videosdk.SdkManager;

public class AppApplication extends BaseApplication {

    /**
     * 话题链接点击事件
     */
    OnSpannableClickListener topicLinkClickListener = (parser, text, extra, extras) -> {
        try {
            JsonObject jsonObject = new Gson().fromJson((String) extra.first, JsonObject.class);
            String id = jsonObject.get("id").getAsString();
            String content = jsonObject.get("content").getAsString();

            TopicDetailsActivity.start(new TalkListBean(id, content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * 个人链接点击事件
     */
    OnSpannableClickListener personalLinkClickListener = (parser, text, extra, extras) -> {
        try {
            JsonObject jsonObject = new Gson().fromJson((String) extra.first, JsonObject.class);
            long id = jsonObject.get("id").getAsLong();
            PersonalCenterActivity.start(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    private void initAdSdk() {
        // Stays null when logged out, so both SDKs get a null user id; a logged-in id of 1001
        // becomes "1001".
        String userId = null;
        if (AppHelper.isLoggedIn()) {
            userId = "" + AppHelper.getUserId();
        }
        AdSdk adSdk = AdSdk.getInstance();
        AdConfig.Builder adBuilder = new AdConfig.Builder();
        //设置您应用的APPID
        adBuilder.setAppId("YOUR_MOB_APP_ID");
        //可选参数，设置一个userId
        adBuilder.setUserId(userId);
        adBuilder.setMultiProcess(false);
        adBuilder.setDebug(false);
        adSdk.init(getApplicationContext(), adBuilder.build(), null);

        SdkManager sdkManager = SdkManager.getInstance();
        SdkConfig.SdkConfigBuilder builder = new SdkConfig.SdkConfigBuilder();
        // 此处为您申请的AppID
        builder.withAppId("YOUR_MOB_APP_ID");
        // 可选参数，设置一个userId
        builder.withAppKey(userId);
        builder.withLogEnabled(false);
        sdkManager.initialize(getApplicationContext(), builder.build(), null);
    }

    @Override
    protected Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new ActivityCallbacks();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context exists, and before onCreate so
        // classes in secondary dex files can load during startup.
        MultiDex.install(base);
    }

    @Override
    protected String getBaseUrl() {
        return "http://sns.example/api/v2/";
    }

    @Override
    protected ResponseInterceptor createNetworkConfig() {
        return new HttpProviderImpl(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.setDebug(false);

        DeviceIdUtils.initIdentifier(this);
        AppManager.getInstance().init(this);

        IMHelper.getInstance().init(this);

        RichEditTextManager.init(topicLinkClickListener,
                personalLinkClickListener);

        ShareManager.initSdk(this);

        // Runs last, and login state is read only here, once per process start.
        initAdSdk();
    }

}
