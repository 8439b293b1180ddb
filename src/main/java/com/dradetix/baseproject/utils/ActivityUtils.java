package com.dradetix.baseproject.utils;

import android.app.Activity;

import com.dradetix.baseproject.app.ActivityStack;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** True while the activity exists and is neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Starts the activity class from the top activity (or the application when none is open). */
    public static void startActivity(Class<? extends Activity> cls) {
        ActivityStack.getInstance().startActivityOfClass(cls);
    }
}
