/*
 * Turns dp and sp into whole pixels through a context's DisplayMetrics, gives the screen size in
 * pixels, and hands activity starts either to ActivityStack or to a given Activity.
 * setCustomDensity overwrites density, scaledDensity and densityDpi in both the application's and
 * the activity's DisplayMetrics. After that call, dp2px and sp2px with either context convert
 * against the 360dp layout. The class keeps no state of its own; the shared state is those metrics
 * objects.
 */
package com.dradetix.baseproject.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dradetix.baseproject.app.ActivityStack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Unit conversions, screen size, starting activities from the top of the activity stack, and the
 * MD5 digest used for request signs. Screen adaptation: every screen is laid out as 360dp wide,
 * text keeping the user's font scale.
 */
public final class DensityUtils {
    private static final float DESIGN_WIDTH_DP = 360f;

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by density, and rounding gives the nearest pixel: 1.5dp at
        // density 3 is 4.5, rounded to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // This uses scaledDensity, so the user's font scale enlarges the result, unlike dp2px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Starts cls from the top activity, or from the application when none is open. */
    public static void startActivity(Class<?> cls) {
        // Every start in this class that takes only a class ends here.
        ActivityStack.getInstance().startActivityOfClass(cls);
    }

    public static void startActivity(Intent intent) {
        startIntent(intent);
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        // Starts from the given activity itself and does not go through ActivityStack.
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startActivityFrom(Activity activity, Class<?> cls) {
        startActivity(activity, cls);
    }

    public static void launchActivity(Class<?> cls) {
        startActivity(cls);
    }

    public static void startActivityByClass(Class<?> cls) {
        startActivity(cls);
    }

    public static void restartActivity(Class<?> cls) {
        startActivity(cls);
    }

    public static void startIntent(Intent intent) {
        ActivityStack.getInstance().startActivityIntent(intent);
    }

    public static void launchIntent(Intent intent) {
        startIntent(intent);
    }

    /** The MD5 digest of text's UTF-8 bytes as 32 lowercase hex digits. */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking after the shift drops the sign bits of a negative byte, so 0xA5 gives 10
                // and 5, which is "a5". Writing two digits per byte keeps leading zeros, so 0x05
                // gives "05".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // Width in pixels over 360dp: a 1080px wide screen gives density 3.0.
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        // This keeps the font scale: density 3.0 at font scale 1.15 gives 3.45.
        float scaledDensity = density * application.getResources().getConfiguration().fontScale;
        // 160 per unit of density, with the cast truncating: 3.0 gives 480, and 2.0833 (a 750px
        // wide screen) gives 333.
        int densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
        apply(appMetrics, density, scaledDensity, densityDpi);
        // The activity's resources hold their own metrics object, so both are set to make views
        // and application-context code agree.
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
