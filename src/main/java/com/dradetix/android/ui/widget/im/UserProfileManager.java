package com.dradetix.android.ui.widget.im;

import android.content.Context;

/**
 * Owns the IM user profiles for IMHelper (IMHelper.getUserProfileManager). The profiles themselves
 * come from the local user store (AdvertManager) through the EaseUI user provider that IMHelper
 * installs; this manager is set up once with the application context.
 */
public class UserProfileManager {

    private Context appContext;

    /** Sets the manager up once; returns false when it was already set up. */
    public synchronized boolean init(Context context) {
        if (appContext != null) {
            return false;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }
}
