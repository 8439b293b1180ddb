package com.dradetix.android.util.manager;

import android.app.Application;

/**
 * Starts, at process start, the app-wide managers that need the application: the local store
 * (AdvertManager's ObjectBox store of adverts, chat users, groups and friends).
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Opens the local store with the application context; later calls keep the open store. */
    public void init(Application application) {
        AdvertManager.init(application);
    }
}
