package com.dradetix.android.lifecycle;

import android.app.Activity;

import com.dradetix.baseproject.app.lifecycle.ActivityLifecycleTracker;
import com.dradetix.sharelib.UmengAnalytics;

/**
 * The app's activity callbacks: ActivityLifecycleTracker keeps ActivityStack in step (so the top
 * and resumed activity are known), and every screen's visits are counted by Umeng statistics,
 * which ShareManager.initSdk starts.
 */
public class ActivityCallbacks extends ActivityLifecycleTracker {

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        UmengAnalytics.pageOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        UmengAnalytics.pageOnPause(activity);
    }
}
