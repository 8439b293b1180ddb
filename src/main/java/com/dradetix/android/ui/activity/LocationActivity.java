/*
 * Lets the user pick a place on a map and hands the chosen CustomLocation back to the caller.
 * After fine-location permission is granted, a one-shot location fix fills in the city and place
 * name and moves the marker. Typing in the address field then runs a debounced keyword search for
 * places in the chosen city, and the results fill the list; tapping a result selects it and moves
 * the marker there. The title bar's right button returns the selected result under "data" with
 * RESULT_OK. The search fields are set either by the city picker or by the first location fix, and
 * while the province is empty, typing does not search.
 */
package com.dradetix.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.callback.SimpleTextWatcher;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.ui.adapter.location.GDAddressAdapter;
import com.dradetix.android.ui.widget.citypicker.CityPickerDialog;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 选择地址
 */
public class LocationActivity extends ListActivity<CustomLocation> implements CityPickerDialog.OnCityPickerConfirmListener, AMapLocationListener {
    /**
     * Filled by LocationActivity_ViewBinding, which fails if any of these views is missing from
     * the layout.
     */
    @BindView(R.id.et_address) EditText  mEtAddress;
    @BindView(R.id.map)        MapView   mMapView;
    @BindView(R.id.tv_address) TextView  mTvAddress;
    @BindView(R.id.pb)         ProgressBar mProgressBar;
    /**
     * 地图
     */
    private AMap                   aMap;
    /**
     * The only marker on the map, created once in initView and moved to the located or tapped
     * position rather than recreated.
     */
    private Marker                 mGoMarker;
    /**
     * 高德 Adapter
     */
    private GDAddressAdapter       mGDAddressAdapter;
    /**
     * Holds the onCreate bundle until initView passes it to mMapView.onCreate.
     */
    private Bundle                 mSavedState;
    /**
     * 城市选择
     */
    private CityPickerDialog       mCityPickerDialog;
    /**
     * Empty until the city picker confirms or a location fix succeeds. An empty province blocks
     * text searches and lets onLocationChanged fill these fields; mSearchCity is the city passed
     * to the place search.
     */
    private String                 mSearchProvince    = "";
    private String                 mSearchCity        = "";
    private String                 mSearchDistrict    = "";
    /**
     * 高德定位
     */
    private AMapLocationClient mLocationClient;
    /**
     * 搜索
     */
    private PoiSearch          mPoiSearch;
    /**
     * The pending debounced search. Each keystroke disposes the previous one, so only text left
     * unchanged for 300 ms triggers a reload.
     */
    private Disposable         mSearchDisposable = null;

    /**
     * Opens the picker for a result; on confirm the returned Intent carries the CustomLocation
     * under the "data" extra.
     */
    public static void start(Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, LocationActivity.class);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), LocationActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Centres the camera at zoom 15 and moves the marker. It needs aMap and mGoMarker, which
     * initView creates.
     */
    private void toMoveMarker(LatLng latLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        mGoMarker.setPosition(latLng);
    }

    /**
     * 重载此方法，设置Activity布局
     *
     * @return layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    /**
     * 重载此方法，获取ListFragment
     *
     * @return 子类的ListFragment
     */
    @Override
    protected BaseRefreshListFragment<CustomLocation> getListDelegate() {
        // Refresh and load-more are both off, so each search replaces the list with a single page
        // of place results.
        return new BaseRefreshListFragment<CustomLocation>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                mGDAddressAdapter = new GDAddressAdapter(context, this.dataList);
                mGDAddressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Marks the tapped row as the one the confirm button will return;
                        // updateLoadState redraws the list so the highlight moves.
                        mGDAddressAdapter.setSelectedPosition(position);
                        updateLoadState();
                        LatLng latLng = new LatLng(dataList.get(position).getPoiItem().getLatLonPoint().getLatitude(),
                                dataList.get(position).getPoiItem().getLatLonPoint().getLongitude());
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        mGoMarker.setPosition(latLng);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return mGDAddressAdapter;
            }

            @Override
            public void loadData(boolean refresh) {
                // Created lazily on the first search and reused; each load replaces its query and
                // listener.
                if (null == mPoiSearch) {
                    mPoiSearch = new PoiSearch(this.context, null);
                }
                // The keyword comes from the address field, the category is left empty and the
                // search is limited to mSearchCity.
                PoiSearch.Query query = new PoiSearch.Query(mEtAddress.getText().toString(), "", mSearchCity);
                mPoiSearch.setQuery(query);
                mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        // Any code other than 1000 is shown as a load error and keeps no results.
                        if (1000 == i) {
                            List<CustomLocation> locations = new ArrayList<>();
                            // A null place list gives an empty result list rather than an error.
                            if (poiResult.getPois() != null) {
                                for (PoiItem item : poiResult.getPois()) {
                                    locations.add(new CustomLocation(item));
                                }
                            }
                            // Resets the selection so that confirming without a tap returns the
                            // first result.
                            mGDAddressAdapter.setSelectedPosition(0);
                            onDataLoaded(locations, true);
                        } else {
                            showLoadError(null, true);
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {
                    }
                });
                mPoiSearch.searchPOIAsyn();
            }

            @Override
            public boolean isRefreshEnabled() {
                return false;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return false;
            }
        };
    }

    /**
     * 是否使用 RxPermission 进行权限申请
     *
     * @return true or false
     */
    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    /**
     * 初始化 UI
     */
    @Override
    protected void initView() {
        super.initView();
        // The map, marker and UI settings are set up only once, even if initView runs again.
        if (null == aMap) {
            // The MapView gets its lifecycle start before the map is first asked for.
            mMapView.onCreate(mSavedState);
            aMap = mMapView.getMap();
            // The marker is anchored at its centre, so the icon's midpoint sits on the coordinate.
            mGoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
        // Location starts only when permission is granted; if it is refused, a toast is shown and
        // the picker closes without a result.
        mRxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Boolean>(this) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            initLocation();
                        } else {
                            ToastUtils.showToast("请打开定位权限");
                            finish();
                        }

                    }
                });
        // Setting the text from code (city confirm, location fix) also fires this watcher, so
        // those paths trigger searches too.
        mEtAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Until a city is known, every edit only shows a toast and no search starts.
                if (TextUtils.isEmpty(mSearchProvince)) {
                    ToastUtils.showToast("请选择城市！");
                    return;
                }
                if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
                    mSearchDisposable.dispose();
                }
                // doOnSubscribe stores the disposable before the 300 ms delay starts, so the next
                // keystroke can cancel this search while it waits.
                Observable.just(mEtAddress.getText().toString())
                        .delay(300, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(disposable -> mSearchDisposable = disposable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SuccessObserver<String>(LocationActivity.this) {
                            @Override
                            protected void onSuccess(String o) {
                                // Empty text clears the list locally instead of searching for
                                // nothing.
                                if (TextUtils.isEmpty(o)) {
                                    mListDelegate.getDataList().clear();
                                    mListDelegate.updateLoadState();
                                } else {
                                    mListDelegate.reload();
                                }
                            }
                        });
            }
        });
        mTvAddress.setOnClickListener(v -> showCityPickerDialog());
    }

    /**
     * 展示加载条
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    /**
     * 展示加载条
     */
    @Override
    public void showProgressBar(String text) {
        ProgressHelper.show(this, text);
    }

    /**
     * 设置中间标题栏文字
     */
    @Override
    public String setCenterTitle() {
        return "选择位置";
    }

    /**
     * 显示右边文字
     */
    @Override
    public String setRightText() {
        return "确定";
    }

    /**
     * 设置右边显示的图标
     */
    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    /**
     * 设置右边左侧显示的图标
     */
    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    /**
     * 右边点击
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        List<CustomLocation> locationList = mListDelegate.getDataList();
        // Confirms only when there are results and the selected index is inside the list;
        // otherwise the user is asked for a specific address. For example, with 3 results and
        // selection 0, the first result is returned.
        if (locationList.size() > 0 && mGDAddressAdapter.getSelectedPosition() < locationList.size()) {
            CustomLocation location = locationList.get(mGDAddressAdapter.getSelectedPosition());
            // Reuses the launching Intent as the result Intent.
            Intent intent = getIntent();
            intent.putExtra("data", location);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(R.string.qingshurujutidedizhi);
        }
    }

    //region 地图
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // Asks for a single battery-saving fix that includes the address, so province, city,
        // district and place name arrive with it.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(locationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 开始定位
        mLocationClient.startLocation();
    }

    /**
     * 显示城市选择
     */
    private void showCityPickerDialog() {
        // The dialog is built once and shown again on later taps, keeping one listener.
        if (null == mCityPickerDialog) {
            mCityPickerDialog = new CityPickerDialog(this, false);
            mCityPickerDialog.setOnCityPickerConfirmListener(this);
        }
        mCityPickerDialog.showDialog();
    }

    /**
     * A picked city overrides the located one; clearing the address field makes the watcher empty
     * the list after 300 ms.
     */
    @Override
    public void onCityPickerConfirm(String province, String city, String area) {
        mSearchProvince = province;
        mSearchCity = city;
        mSearchDistrict = area;
        mTvAddress.setText(city);
        mEtAddress.setText("");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // MapView needs the activity lifecycle forwarded to it: initView (run inside
        // super.onCreate, once mMapView is bound) passes this state to mMapView.onCreate.
        mSavedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to mMapView so the map pauses, resumes, saves state
        // and is destroyed along with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // 未授予定位权限时定位客户端未创建
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.onDestroy();
        }
        // The map view is destroyed on every exit, whether or not location ever started.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Applied only on a successful fix and only while no city is set, so a later fix never
        // overwrites the user's city choice. Setting the place name as the field text then
        // triggers a search near it after 300 ms.
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && TextUtils.isEmpty(mSearchProvince)) {
            mSearchProvince = amapLocation.getProvince();
            mSearchCity = amapLocation.getCity();
            mSearchDistrict = amapLocation.getDistrict();
            mTvAddress.setText(mSearchCity);
            mEtAddress.setText(amapLocation.getPoiName());
            toMoveMarker(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
        }
    }
    //endregion
}
