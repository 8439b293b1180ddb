/*
 * Wraps the Umeng SDK: initSdk configures it, and because page collection is manual, each tracked
 * Activity has to call pageOnResume and pageOnPause from its own lifecycle methods.
 */
package com.dradetix.sharelib;

import android.app.Activity;
import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengAnalytics {

    public static void initSdk(Application application) {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "default", UMConfigure.DEVICE_TYPE_PHONE, "");
        //手工管理页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        // Crashes are also reported to Umeng.
        MobclickAgent.setCatchUncaughtExceptions(true);
        UMConfigure.setLogEnabled(false);//是否显示log
    }

    public static void pageOnPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void pageOnResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }
}
