package com.dradetix.android.util.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dradetix.android.callback.LocationListener;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.utils.SpHelper;

import log.util.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one source of the device location, through the AMap location SDK (GPS and network,
 * one fix with its address per startLocation). Each successful fix is kept, its city is saved
 * (so it is known on the next launch before any fix), and it goes to every registered
 * LocationListener's onLocationReturn on the main thread.
 */
public class LocationManager {

    private static final String KEY_CITY = "location_city";

    private static volatile LocationManager instance;

    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClient client;
    private AMapLocation lastLocation;
    private boolean locating;

    private final AMapLocationListener amapListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            onFix(location);
        }
    };

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asks AMap for one fix with its address. The caller must hold the location permission;
     * without it AMap answers with an error, which is only logged. A fix already under way is not
     * asked for twice.
     */
    public void startLocation() {
        if (locating) {
            return;
        }
        Context context = ActivityStack.getInstance().getApplication();
        if (context == null) {
            return;
        }
        try {
            if (client == null) {
                client = new AMapLocationClient(context.getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                client.setLocationOption(option);
                client.setLocationListener(amapListener);
            }
            locating = true;
            client.startLocation();
        } catch (RuntimeException e) {
            locating = false;
            LogUtils.error(e);
        }
    }

    private void onFix(AMapLocation location) {
        locating = false;
        if (location == null) {
            return;
        }
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            LogUtils.logError("location failed: %d %s", location.getErrorCode(), location.getErrorInfo());
            return;
        }
        lastLocation = location;
        if (!TextUtils.isEmpty(location.getCity())) {
            SpHelper.getInstance().putString(KEY_CITY, location.getCity());
        }
        for (LocationListener listener : listeners) {
            listener.onLocationReturn(location);
        }
    }

    /**
     * Registers a listener for the fixes to come (once only, however often it is added). When no
     * fix is known yet and the app already holds a location permission, a fix is started.
     */
    public void addLocationListener(LocationListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (lastLocation == null && hasLocationPermission()) {
            startLocation();
        }
    }

    /** The same as addLocationListener. */
    public void addListener(LocationListener listener) {
        addLocationListener(listener);
    }

    public void removeLocationListener(LocationListener listener) {
        listeners.remove(listener);
    }

    /** The same as removeLocationListener. */
    public void removeListener(LocationListener listener) {
        removeLocationListener(listener);
    }

    private boolean hasLocationPermission() {
        Context context = ActivityStack.getInstance().getApplication();
        return context != null
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The city of the latest fix, else the one saved from an earlier launch; "" when none is known.
     */
    public String getCity() {
        String city = getLocation();
        return city == null ? "" : city;
    }

    /**
     * The location sent with posts and feed requests: the city of the latest fix, else the one
     * saved from an earlier launch; null when none is known (the request then carries none).
     */
    public String getLocation() {
        if (lastLocation != null && !TextUtils.isEmpty(lastLocation.getCity())) {
            return lastLocation.getCity();
        }
        String saved = SpHelper.getInstance().getString(KEY_CITY);
        return TextUtils.isEmpty(saved) ? null : saved;
    }
}
