/*
 * Shows an AMap map in one of two modes, chosen by the "preview" extra. startPreview passes a
 * point and an address, initData puts a marker there, and the title-bar right button then offers
 * navigation in an external map app. start instead opens the screen for a result: initData turns
 * on the location layer, onMyLocationChange keeps the latest fix in location, and the right button
 * returns that fix to the caller. The activity forwards onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy to the MapView so the map follows the activity's lifecycle.
 */
package com.dradetix.android.ui.activity.chat.location;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class SendLocationActivity extends TitleBarActivity implements AMap.OnMyLocationChangeListener {
    /**
     * Filled from the layout by SendLocationActivity_ViewBinding; unbind sets it back to null,
     * which is why onPause, onResume and onDestroy check it before use.
     */
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Map controller taken from mMapView in initData; all marker, camera and location-layer calls
     * go through it.
     */
    private AMap aMap;
    /**
     * Latest non-null fix from onMyLocationChange; it stays null until the first fix arrives, and
     * while it is null the send button does nothing.
     */
    private Location location;

    private String getAddress() {
        return getIntent().getStringExtra("address");
    }

    /**
     * A missing extra yields 0, so a preview started without coordinates centres on latitude 0,
     * longitude 0.
     */
    private double getLat() {
        return getIntent().getDoubleExtra("lat", 0);
    }

    private double getLng() {
        return getIntent().getDoubleExtra("lng", 0);
    }

    private boolean isPreview() {
        return getIntent().getBooleanExtra("preview", false);
    }

    /**
     * Offers two navigation apps by list index: 0 opens Baidu Map's geocoder URI and 1 opens AMap
     * keyword navigation pinned to its package. Each branch first checks that the package is
     * installed and shows a toast otherwise, so startActivity is reached only when that app exists
     * on the device.
     */
    private void showNavigationDialog(String address) {
        new AlertDialog.Builder(SendLocationActivity.this,R.style.FixedAlertDialog)
                .setTitle("导航")
                .setItems(new String[]{"百度地图", "高德地图"}, (dialog, which) -> {
                    Intent intent = new Intent();
                    switch (which) {
                        case 0:
                            if (ToastUtils.isInstalled(SendLocationActivity.this, "com.baidu.BaiduMap")) {
                                // The address is URI-encoded so characters such as & or spaces
                                // can't split the query; for example "A&B" becomes "A%26B".
                                intent.setData(Uri.parse("baidumap://map/geocoder?" +
                                        "src=" + getString(R.string.app_name)
                                        + "&address=" + Uri.encode(address)));
                                startActivity(intent);
                            } else {
                                ToastUtils.show("未安装百度地图！");
                            }
                            break;
                        case 1:
                            if (ToastUtils.isInstalled(SendLocationActivity.this, "com.autonavi.minimap")) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("androidamap://keywordNavi?" +
                                        "sourceApplication=" + getString(R.string.app_name)
                                        + "&keyword=" + Uri.encode(address) + "&style=2"));
                                // Pinning the package sends the intent straight to AMap rather
                                // than to any other app that handles the scheme.
                                intent.setPackage("com.autonavi.minimap");
                                startActivity(intent);
                            } else {
                                ToastUtils.show("未安装高德地图！");
                            }
                            break;
                    }
                }).create().show();
    }

    /**
     * Send mode: no extras are set, so isPreview() is false and the caller receives latitude,
     * longitude and address in onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SendLocationActivity.class), requestCode);
    }

    /**
     * Preview mode: the input keys are lat/lng, which differ from the latitude/longitude keys that
     * setRightClick returns in send mode.
     */
    public static void startPreview(Activity activity, double lat, double lng, String address) {
        Intent intent = new Intent(activity, SendLocationActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("address", address);
        intent.putExtra("preview", true);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_location;
    }

    @Override
    protected void initData() {
        // The guard keeps the existing AMap if initData runs again.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        if (isPreview()) {
            // Zoom 18 shows close street detail around the given point, and the marker title is
            // the passed address.
            LatLng latLng = new LatLng(getLat(), getLng());
            aMap.addMarker(new MarkerOptions().position(latLng).title(getAddress()).snippet(""));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        } else {
            // Registers this activity so that each fix updates location, which setRightClick later
            // reads.
            aMap.setOnMyLocationChangeListener(this);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            //设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.showMyLocation(true);
            myLocationStyle.myLocationType(1);
            myLocationStyle.showMyLocation(true);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state; that Bundle comes back to mMapView.onCreate when the
        // activity is recreated.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forwards the saved state, possibly null on a first launch, to the map after the base
        // activity has been created.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * 位置变化通知
     */
    @Override
    public void onMyLocationChange(Location location) {
        // A null fix keeps the previous location and only shows a failure toast.
        if (location != null) {
            this.location = location;
        } else {
            ToastUtils.show("定位失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public String setCenterTitle() {
        return "位置信息";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Preview mode navigates to the passed address; send mode returns the current fix.
        if (isPreview()) {
            showNavigationDialog(getAddress());
        } else {
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // The address comes from the fix's extras under "Address". It is the empty string
                // when there are no extras, and null when the extras lack that key.
                String address = location.getExtras() != null ? location.getExtras().getString("Address") : "";
                // Reuses the launching Intent as the result, so any extras it already carries
                // travel back along with latitude, longitude and address.
                Intent intent = getIntent();
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.rightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.rightLeftImage(this);
    }

    @Override
    public String setRightText() {
        // The label matches the branch that setRightClick takes for the same isPreview() value.
        return isPreview() ? "导航" : "发送 ";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
