/*
 * Shows a bottom dialog with three linked lists for choosing a province, a city and a district,
 * parsed from province.json. Construction builds a StringAdapter and an ItemClickListener for each
 * list, then starts an asynchronous parse; until it succeeds mData is null and a progress bar
 * shows. Each row pick goes through notifyPickerSelect, which rebuilds the level below and selects
 * its first row, so a province pick cascades through the cities to the districts. Finish dismisses
 * the dialog and passes the three selected names to the registered listener.
 */
package com.dradetix.android.ui.widget.citypicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends BaseDialog {

    private TextView mTvCancel;
    private TextView mTvFinish;
    /**
     * Shared by both buttons and routed by view id; it reads mData and the adapters at click time,
     * not when it is created, so it sees the values set later in initView and initProvinceData.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    dismissDialog();
                    break;

                case R.id.tv_finish:
                    // mData stays null until the parse succeeds and also after a failed parse, so
                    // in that case Finish only shows this toast and the dialog stays open.
                    if (mData == null) {
                        ToastUtils.showToast("请稍后...");
                        return;
                    }
                    // The dialog closes whether or not a listener is registered.
                    dismissDialog();
                    if (mOnCityPickerConfirmListener != null) {
                        // getSelectedItem returns null when the selected index is past the end of
                        // its list, such as an empty district list, so the listener can receive
                        // null names.
                        String provinceName = mProvinceAdapter.getSelectedItem();
                        String cityName = mCityAdapter.getSelectedItem();
                        String districtName = mDistrictAdapter.getSelectedItem();
                        mOnCityPickerConfirmListener.onCityPickerConfirm(provinceName, cityName, districtName);
                    }
                    break;
            }
        }
    };
    private RecyclerView mRvProvince;
    private StringAdapter mProvinceAdapter;
    private RecyclerView mRvCity;
    private StringAdapter mCityAdapter;
    private RecyclerView mRvDistrict;
    private StringAdapter mDistrictAdapter;

    /**
     * One wrapper per adapter; the wrapped listeners are also called directly with a null view and
     * holder to simulate a tap on row 0.
     */
    private ItemClickListener cityItemClickListener;
    private ItemClickListener districtItemClickListener;
    private ItemClickListener provinceItemClickListener;

    private ProgressBar mPb;

    public CityPickerDialog(Activity context, boolean isCancelable) {
        super(context, R.layout.dialog_citypicker, isCancelable);
        setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        mPb = getView(R.id.pb);
        mTvCancel = getView(R.id.tv_cancel);
        mTvFinish = getView(R.id.tv_finish);
        mTvCancel.setOnClickListener(mOnClickListener);
        mTvFinish.setOnClickListener(mOnClickListener);

        mRvProvince = getView(R.id.rv_province);
        mRvCity = getView(R.id.rv_city);
        mRvDistrict = getView(R.id.rv_district);

        // These checks always pass, because initView is called only from the constructor and the
        // adapters have no initializer; each adapter starts with an empty list that later code
        // clears and refills in place.
        if (mProvinceAdapter == null) {
            mProvinceAdapter = new StringAdapter(mContext, new ArrayList<>());
            mProvinceAdapter.setPaddingLeft(DensityUtil.dip2px(mContext, 15));
            provinceItemClickListener = new ItemClickListener(mProvinceAdapter);
            mProvinceAdapter.setOnItemClickListener(provinceItemClickListener.getListener());
        }
        if (mCityAdapter == null) {
            mCityAdapter = new StringAdapter(mContext, new ArrayList<>());
            mCityAdapter.setPaddingLeft(DensityUtil.dip2px(mContext, 15));
            cityItemClickListener = new ItemClickListener(mCityAdapter);
            mCityAdapter.setOnItemClickListener(cityItemClickListener.getListener());
        }
        if (mDistrictAdapter == null) {
            mDistrictAdapter = new StringAdapter(mContext, new ArrayList<>());
            mDistrictAdapter.setPaddingLeft(DensityUtil.dip2px(mContext, 15));
            districtItemClickListener = new ItemClickListener(mDistrictAdapter);
            mDistrictAdapter.setOnItemClickListener(districtItemClickListener.getListener());
        }

        mRvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCity.setLayoutManager(new LinearLayoutManager(mContext));
        mRvDistrict.setLayoutManager(new LinearLayoutManager(mContext));

        mRvProvince.setAdapter(mProvinceAdapter);
        mRvCity.setAdapter(mCityAdapter);
        mRvDistrict.setAdapter(mDistrictAdapter);

        // mData is always null on this first pass, so this starts the load: notifyPickerSelect
        // sees no data and calls initProvinceData.
        if (mData == null) {
            mPb.setVisibility(View.VISIBLE);
            notifyPickerSelect(null);
        }
    }

    /**
     * Parsed province.json, one entry per province; the selected positions of the three adapters
     * index into this list and into its nested city and area lists.
     */
    private List<ProvinceEntity> mData;//所有数据

    /**
     * Parsing runs on the io scheduler and adapter updates run on the main thread, where views
     * must be touched. mData is assigned on the main thread, just before the province list is
     * filled.
     */
    private void initProvinceData() {
        // The emitter either sends the parsed list and completes, or forwards the exception
        // through onError instead of throwing it.
        Observable.create(new ObservableOnSubscribe<List<ProvinceEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProvinceEntity>> e) throws Exception {
                try {
                    String json = ToastUtils.readAssetsFile(mContext, "province.json");
                    Gson gson = new Gson();
                    List<ProvinceEntity> data = gson.fromJson(json, new TypeToken<List<ProvinceEntity>>() {
                    }.getType());

                    e.onNext(data);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<ProvinceEntity>>(null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPb.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void onSuccess(List<ProvinceEntity> data) {
                        // Assigned before the simulated click below, because notifyPickerSelect
                        // would otherwise still see null and start another load.
                        mData = data;
                        List<String> ls = new ArrayList<>();
                        for (int i = 0; i < mData.size(); i++) {
                            ProvinceEntity pe = mData.get(i);
                            ls.add(pe.getName());
                        }
                        mPb.setVisibility(View.INVISIBLE);
                        // The list returned by getDatas is refilled in place, and
                        // notifyDataSetChanged then redraws the rows.
                        mProvinceAdapter.getDatas().clear();
                        mProvinceAdapter.getDatas().addAll(ls);
                        mProvinceAdapter.notifyDataSetChanged();
                        // Simulates tapping the first province: it becomes selected, its cities
                        // fill in, city 0 is selected, and that city's districts fill in. The
                        // listener never reads the null view or holder.
                        provinceItemClickListener.getListener().onItemClick(null, null, 0);
                    }
                });
    }

    /**
     * Rebuilds the level below the adapter that just changed: a province change refills the
     * cities, a city change refills the districts, and the district adapter or null matches
     * neither branch. With no data yet, it starts the load and returns instead.
     */
    private void notifyPickerSelect(StringAdapter currentAdapter) {
        if (mData == null) {
            initProvinceData();
            return;
        }
        // Holds the province index here; the city branch reuses the variable for the city index.
        int formerSelectedPosition = mProvinceAdapter.getSelectedPosition();
        if (mProvinceAdapter == currentAdapter) {
            //选择了省 通知市 更新 选中区域的adpter
            List<ProvinceEntity.CityEntity> cities = mData.get(formerSelectedPosition).getCity();
            List<String> ls = new ArrayList<>();
            for (int i = 0; i < cities.size(); i++) {
                ProvinceEntity.CityEntity ce = cities.get(i);
                ls.add(ce.getName());
            }

            // The new city list starts at row 0; scroll and selection are reset so an index left
            // over from the previous province is not kept.
            mRvCity.scrollToPosition(0);
            mCityAdapter.setSelectedPosition(0);

            mCityAdapter.getDatas().clear();
            mCityAdapter.getDatas().addAll(ls);
            mCityAdapter.notifyDataSetChanged();

            // Selecting city 0 runs the city branch through notifyPickerSelect, so the districts
            // always follow a new province.
            cityItemClickListener.getListener().onItemClick(null, null, 0);
        } else if (mCityAdapter == currentAdapter) {
            //选择了市 通知区 更新 区的adapter
            formerSelectedPosition = mCityAdapter.getSelectedPosition();
            // Province first, then the city inside it: with province 2 and city 1 selected this
            // reads mData.get(2).getCity().get(1).getArea(), a list of plain names copied into ls.
            List<String> areas = mData.get(mProvinceAdapter.getSelectedPosition()).getCity().get(formerSelectedPosition).getArea();
            List<String> ls = new ArrayList<>();
            for (int i = 0; i < areas.size(); i++) {
                String a = areas.get(i);
                ls.add(a);
            }

            // Districts end the cascade: no click is simulated, and row 0 is preselected so Finish
            // returns it if the user taps nothing.
            mRvDistrict.scrollToPosition(0);
            mDistrictAdapter.setSelectedPosition(0);

            mDistrictAdapter.getDatas().clear();
            mDistrictAdapter.getDatas().addAll(ls);
            mDistrictAdapter.notifyDataSetChanged();
        }
    }

    private OnCityPickerConfirmListener mOnCityPickerConfirmListener;

    /**
     * 数据选择的回调
     */
    public interface OnCityPickerConfirmListener {
        /**
         * Called after the dialog is dismissed, with the selected names; any of them may be null.
         */
        void onCityPickerConfirm(String provinceName, String cityName, String districtName);
    }

    public void setOnCityPickerConfirmListener(OnCityPickerConfirmListener onCityPickerConfirmListener) {
        mOnCityPickerConfirmListener = onCityPickerConfirmListener;
    }

    /**
     * Pairs one adapter with a click listener so the same code serves all three lists; getListener
     * exposes it so the dialog can also call it directly.
     */
    public class ItemClickListener {
        private StringAdapter mAdapter;
        private MultiItemTypeAdapter.OnItemClickListener mListener;

        public ItemClickListener(StringAdapter adapter) {
            mAdapter = adapter;
            mListener = new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Stores the tapped row, redraws every row so only that one shows as selected,
                    // and then lets the dialog update the level below.
                    mAdapter.setSelectedPosition(position);
                    mAdapter.notifyDataSetChanged();
                    notifyPickerSelect(mAdapter);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            };
        }

        public MultiItemTypeAdapter.OnItemClickListener getListener() {
            return mListener;
        }
    }
}
