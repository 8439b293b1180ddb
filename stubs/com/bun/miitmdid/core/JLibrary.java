/* Stand-in for the unserved MSA device-id SDK (com.bun.miitmdid.core, OAID): only the members this project calls. */
package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Loads the SDK for the app. This stand-in has no native part to load, so it only checks that
 * it was given a context, as the SDK does.
 */
public final class JLibrary {

    private JLibrary() {
    }

    public static void InitEntry(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }
}
