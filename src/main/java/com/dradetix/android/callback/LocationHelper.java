package com.dradetix.android.callback;

import com.amap.api.location.AMapLocation;

/**
 * Passes a location fix on to a LocationListener as its address parts.
 */
public final class LocationHelper {

    private LocationHelper() {
    }

    /**
     * Calls listener.onLocationChanged with the fix's province, city, district and street. A
     * missing or failed fix (error code not 0) is not passed on.
     */
    public static void dispatchLocation(LocationListener listener, AMapLocation location) {
        if (listener == null || location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        listener.onLocationChanged(location.getProvince(), location.getCity(),
                location.getDistrict(), location.getStreet());
    }
}
