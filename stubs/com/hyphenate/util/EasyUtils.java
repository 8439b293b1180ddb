/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.util): only the members this project calls. */
package com.hyphenate.util;

import android.app.Activity;
import android.content.Context;

public final class EasyUtils {
    private EasyUtils() {
    }

    /** Whether the context is an activity at the root of its task, i.e. nothing of the app lies beneath it. */
    public static boolean isSingleActivity(Context context) {
        return context instanceof Activity && ((Activity) context).isTaskRoot();
    }
}
