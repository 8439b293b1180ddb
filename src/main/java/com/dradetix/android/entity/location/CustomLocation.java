/*
 * Wraps a map search point of interest so it can pass through an Android Parcel and be read as
 * province, city, area, address and coordinates. Writing and reading a parcel handle only the
 * wrapped item, so both sides rely on PoiItem being Parcelable and on its own class loader.
 */
package com.dradetix.android.entity.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

public class CustomLocation implements Parcelable {
    private PoiItem mPoiItem;

    protected CustomLocation(Parcel in) {
        mPoiItem = in.readParcelable(PoiItem.class.getClassLoader());
    }

    public CustomLocation(PoiItem poiItem) {
        mPoiItem = poiItem;
    }


    public static final Creator<CustomLocation> CREATOR = new Creator<CustomLocation>() {
        @Override
        public CustomLocation createFromParcel(Parcel in) {
            return new CustomLocation(in);
        }

        @Override
        public CustomLocation[] newArray(int size) {
            return new CustomLocation[size];
        }
    };

    public PoiItem getPoiItem() {
        return mPoiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        mPoiItem = poiItem;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(mPoiItem, i);
    }

    /**
     * These getters read the item directly, unlike formatAddress, so they need a non-null item.
     */
    public String getProvinceName() {
        return mPoiItem.getProvinceName();
    }

    public String getCityName() {
        return mPoiItem.getCityName();
    }

    public String getAreaName() {
        return mPoiItem.getAdName();
    }

    public String getAddress() {
        return mPoiItem.getTitle();
    }

    /**
     * Returns a new two-element array with latitude first, then longitude.
     */
    public double[] getLatLng() {
        return new double[]{mPoiItem.getLatLonPoint().getLatitude(), mPoiItem.getLatLonPoint().getLongitude()};
    }

    public String formatAddress() {
        if (getPoiItem() == null) {
            return "";
        }
        // Joins province, city, area, snippet and title with no separators, so parts A, B, C, D
        // and E give ABCDE.
        return getPoiItem().getProvinceName() + getPoiItem().getCityName() + getPoiItem().getAdName() + getPoiItem().getSnippet() + getPoiItem().getTitle();
    }
}
