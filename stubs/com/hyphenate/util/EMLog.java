/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.util): only the members this project calls. */
package com.hyphenate.util;

import android.util.Log;

public final class EMLog {
    private EMLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
