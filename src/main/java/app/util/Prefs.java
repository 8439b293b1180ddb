/*
 * Keeps string values in one private preferences file named by FILE_NAME, reached afresh through
 * prefs() on each call.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the SDK's own shared-preferences file.
 */
public final class Prefs {

    public static final String FILE_NAME = "video_sdk";

    private Prefs() {
    }

    private static SharedPreferences prefs(Context context) {
        // The application context lets any passed Context reach the same file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }
}
