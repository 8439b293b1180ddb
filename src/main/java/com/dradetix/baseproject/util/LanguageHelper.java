package com.dradetix.baseproject.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language, kept apart from the system's. Types: 0 follow the system, 1 simplified
 * Chinese, 2 English, 4 traditional Chinese; until the user picks one, the mode given at start is
 * used.
 */
public final class LanguageHelper {
    private static final String PREFS = "language";
    private static final String KEY_TYPE = "language_type";
    private static SharedPreferences prefs;
    private static int mode = 1;

    private LanguageHelper() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The type used while the user has picked none. */
    public static void setLanguageMode(int languageMode) {
        mode = languageMode;
    }

    public static void saveLanguage(int type) {
        prefs.edit().putInt(KEY_TYPE, type).apply();
    }

    public static int getLanguage() {
        return prefs == null ? mode : prefs.getInt(KEY_TYPE, mode);
    }

    public static int getLanguageType() {
        return getLanguage();
    }

    public static Locale getLocale(Context context) {
        if (prefs == null && context != null) {
            init(context);
        }
        switch (getLanguage()) {
            case 0:
                return Resources.getSystem().getConfiguration().locale;
            case 2:
                return Locale.ENGLISH;
            case 4:
                return Locale.TRADITIONAL_CHINESE;
            default:
                return Locale.SIMPLIFIED_CHINESE;
        }
    }

    /** A context whose resources speak the app's language. */
    public static Context wrapContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(context));
        return context.createConfigurationContext(configuration);
    }
}
