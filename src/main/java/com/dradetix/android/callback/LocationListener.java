package com.dradetix.android.callback;

import com.amap.api.location.AMapLocation;

/**
 * Receives location fixes from LocationManager. LocationManager hands each successful fix to
 * onLocationReturn; a screen that only wants the address parts passes it on with
 * LocationHelper.dispatchLocation, which calls onLocationChanged.
 */
public interface LocationListener {

    void onLocationChanged(String province, String city, String district, String street);

    void onLocationReturn(AMapLocation location);
}
