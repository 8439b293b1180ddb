/* Stand-in for the unserved Alibaba real-person verification SDK (com.alibaba.security.realidentity): only the members this project calls. */
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Entry point of the liveness check. Without the vendor's face-capture engine no person can be
 * verified here, so every run ends with AUDIT_NOT ("not passed"), reported on the main thread.
 */
public class RPVerify {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Throws when the SDK was never initialised with a context. */
    public static void checkEnvironment(Context context) throws RPVerifyCheckEnvException {
        if (context == null) {
            throw new RPVerifyCheckEnvException("no context");
        }
        if (appContext == null) {
            init(context);
        }
    }

    public static void start(Context context, String token, RPEventListener listener) {
        run(context, token, listener);
    }

    public static void startByNative(Context context, String token, RPEventListener listener) {
        run(context, token, listener);
    }

    private static void run(Context context, String token, RPEventListener listener) {
        if (appContext == null && context != null) {
            init(context);
        }
        if (listener == null) {
            return;
        }
        final String code = TextUtils.isEmpty(token) ? "-10" : "-1";
        final String message = TextUtils.isEmpty(token) ? "verify token missing" : "face capture not available";
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(RPResult.AUDIT_NOT, code, message));
    }
}
