package com.dradetix.baseproject.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: every screen is laid out as 360dp wide, text keeping the user's font scale.
 */
public final class DensityUtils2 {
    private static final float DESIGN_WIDTH_DP = 360f;
    private static float systemDensity;
    private static float systemScaledDensity;

    private DensityUtils2() {
    }

    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        if (systemDensity == 0) {
            systemDensity = appMetrics.density;
            systemScaledDensity = appMetrics.scaledDensity;
        }
        systemScaledDensity = systemDensity * application.getResources().getConfiguration().fontScale;
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float scaledDensity = density * (systemScaledDensity / systemDensity);
        int densityDpi = (int) (160 * density);
        apply(appMetrics, density, scaledDensity, densityDpi);
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
