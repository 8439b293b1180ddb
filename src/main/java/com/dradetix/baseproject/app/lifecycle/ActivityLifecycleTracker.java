/*
 * Keeps ActivityStack in step with the real activities: it adds them on create, removes them on
 * destroy and tracks which one is resumed. On resume, a BaseActivity whose resource locale
 * language differs from the one LanguageHelper reports is finished and relaunched.
 */
package com.dradetix.baseproject.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.util.LanguageHelper;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    ActivityStack activityStack = ActivityStack.getInstance();


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityStack.setResumedActivity(activity);
        if (activity instanceof BaseActivity) {
            // Only the language part is compared, so a change of country alone causes no restart.
            if (!activity.getResources().getConfiguration().locale.getLanguage().equals(LanguageHelper.getLocale(activity).getLanguage())) {
                activity.finish();
                //设置的语言跟获取语言不一样，重启
                DensityUtils.restartActivity(activity.getClass());
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Android resumes the next activity before stopping the previous one, e.g. going from A to
        // B runs A.onPause, B.onResume, A.onStop, so clearing without this check would wipe B.
        if (activityStack.getResumedActivity() == activity) {
            activityStack.setResumedActivity(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.removeActivity(activity);
    }
}
