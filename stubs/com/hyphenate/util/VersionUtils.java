/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.util): only the members this project calls. */
package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

public final class VersionUtils {
    private VersionUtils() {
    }

    /** Whether the app targets Android 10 (Q) or later. */
    public static boolean isTargetQ(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
    }
}
