/*
 * Static wrapper over android.util.Log that drops messages below a shared threshold. The default
 * ERROR level lets only error output through until setLevel lowers it; for example,
 * setLevel(Log.INFO) enables info, warn and error.
 */
package app.log;

import android.util.Log;

public class Logger {

    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static int level = Log.ERROR;

    public static void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (level <= Log.WARN) {
            Log.w(tag, message);
        }
    }
}
