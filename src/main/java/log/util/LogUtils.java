/*
 * Static logging helpers over android.util.Log under one fixed tag, except d, which takes its own.
 * One static flag gates d, debug, info and log, while the error methods always write. log,
 * logError(Throwable) and logException forward to debug or error.
 */
package log.util;

import android.util.Log;

/**
 * App-wide logging: messages are format strings with optional arguments; debug and info are
 * written only while debug output is on.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";
    private static boolean debug = true;

    private LogUtils() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is used as is, so a literal % is never parsed; a null
        // message becomes the text "null".
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    public static void d(String tag, String message) {
        if (debug) {
            // A null or empty tag falls back to the shared tag.
            Log.d(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(message));
        }
    }

    public static void debug(String message, Object... args) {
        if (debug) {
            Log.d(TAG, format(message, args));
        }
    }

    public static void info(String message, Object... args) {
        if (debug) {
            Log.i(TAG, format(message, args));
        }
    }

    public static void log(String message, Object... args) {
        debug(message, args);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logError(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void logError(Throwable e) {
        error(e);
    }

    public static void logException(Throwable e) {
        error(e);
    }
}
