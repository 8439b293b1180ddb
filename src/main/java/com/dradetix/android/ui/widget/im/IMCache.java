package com.dradetix.android.ui.widget.im;

import android.content.Context;

/**
 * The IM data kept across launches for IMHelper. Set up once by IMHelper.init, after its settings:
 * the sync state it records is the one IMSettings reads back at the next start.
 */
public class IMCache {

    private static IMCache instance;

    private final IMSettings settings;

    private IMCache(IMSettings settings) {
        this.settings = settings;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            IMSettings settings = IMHelper.getInstance().getImSettings();
            instance = new IMCache(settings != null ? settings : new IMSettings(context));
        }
    }

    public static synchronized IMCache getInstance() {
        if (instance == null) {
            throw new IllegalStateException("IMCache.init has not run (IMHelper.init sets it up)");
        }
        return instance;
    }

    /** Records whether the joined groups were fetched from the IM server. */
    public void setGroupsSynced(boolean synced) {
        settings.setGroupsSynced(synced);
    }
}
