package com.dradetix.baseproject.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.dradetix.baseproject.interfaces.TitleBarProvider;

/**
 * Default title bar values for a page that does not set its own. A page's setCenterTitle(),
 * setRightImg() and setRightLeftImg() call these for their defaults, so nothing here calls those
 * methods back.
 */
public final class TitleBarUtils {

    /**
     * Image id meaning "no image".
     */
    public static final int NO_IMAGE = 0;

    private TitleBarUtils() {
    }

    //-----------------------------------------center title-------------------------------------------

    /**
     * The page's own title, or "" when it has none. An Activity without a label of its own gets
     * the application label as its title; that is not a page title, so it gives "" as well.
     */
    public static String getCenterTitle(TitleBarProvider provider) {
        if (provider == null) {
            return "";
        }
        CharSequence title = provider.getTitle();
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        if (provider instanceof Activity) {
            Activity activity = (Activity) provider;
            CharSequence appLabel = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
            if (TextUtils.equals(title, appLabel)) {
                return "";
            }
        }
        return title.toString();
    }

    public static String getTitle(TitleBarProvider provider) {
        return getCenterTitle(provider);
    }

    //-----------------------------------------right image-------------------------------------------

    /**
     * No right image by default.
     */
    public static int getRightImg(TitleBarProvider provider) {
        return NO_IMAGE;
    }

    public static int getRightImage(TitleBarProvider provider) {
        return getRightImg(provider);
    }

    public static int getRightImgRes(TitleBarProvider provider) {
        return getRightImg(provider);
    }

    public static int getRightImageRes(TitleBarProvider provider) {
        return getRightImg(provider);
    }

    public static int getDefaultRightImg(TitleBarProvider provider) {
        return getRightImg(provider);
    }

    public static int rightImage(TitleBarProvider provider) {
        return getRightImg(provider);
    }

    //-----------------------------------------second right image-------------------------------------------

    /**
     * No image left of the right image by default.
     */
    public static int getRightLeftImg(TitleBarProvider provider) {
        return NO_IMAGE;
    }

    public static int getRightLeftImage(TitleBarProvider provider) {
        return getRightLeftImg(provider);
    }

    public static int getRightLeftImgRes(TitleBarProvider provider) {
        return getRightLeftImg(provider);
    }

    public static int getRightLeftImageRes(TitleBarProvider provider) {
        return getRightLeftImg(provider);
    }

    public static int getDefaultRightLeftImg(TitleBarProvider provider) {
        return getRightLeftImg(provider);
    }

    public static int rightLeftImage(TitleBarProvider provider) {
        return getRightLeftImg(provider);
    }

    /**
     * Used by pages for their setRightLeftImg() default, so it is the same value.
     */
    public static int getLeftImage(TitleBarProvider provider) {
        return getRightLeftImg(provider);
    }

    /**
     * Used by pages for their setRightLeftImg() default, so it is the same value.
     */
    public static int getBackIcon(TitleBarProvider provider) {
        return getRightLeftImg(provider);
    }
}
