/*
 * Builds a tab page with a location label, a grid of ten menu entries and a view pager of two
 * child fragments. The label starts from LocationManager's stored city and is kept current by
 * registering this fragment as a location listener in initView and removing it in onDestroyView. A
 * click on any menu entry shows only the R.string.zanweikaifang toast, and so does a click on the
 * location, search or order view.
 */
package com.dradetix.android.ui.fragment.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dradetix.android.callback.LocationHelper;
import com.dradetix.android.callback.LocationListener;
import com.dradetix.android.entity.common.AppBean;
import com.dradetix.android.ui.fragment.dynamic.social.SocialDynamicFragment;
import com.dradetix.android.ui.fragment.dynamic.social.SocialLocationFragment;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.manager.LocationManager;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LifeFragment extends ViewPagerFragment implements LocationListener {

    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    /**
     * Pairs appIcons[i] with appTexts[i], so both arrays must keep the same length and order; the
     * loop runs to appIcons.length, so a shorter appTexts would throw
     * ArrayIndexOutOfBoundsException.
     */
    private CommonAdapter<AppBean> getAppAdapter()
    {
        List<AppBean> datas = new ArrayList<>();

        int[] appIcons = { R.mipmap.ic_life_haidiao, R.mipmap.ic_life_meifa, R.mipmap.ic_life_xiuxian,
                R.mipmap.ic_life_meishi, R.mipmap.ic_life_aichong, R.mipmap.ic_life_nongchanpin,
                R.mipmap.ic_life_sheying, R.mipmap.ic_life_meirong, R.mipmap.ic_life_muying, R.mipmap.ic_life_shangquan };
        int[] appTexts = { R.string.text_life_haidiao, R.string.text_life_meifa, R.string.text_life_xiuxian,
                R.string.text_life_meishi, R.string.text_life_aichong, R.string.text_life_nongchanpin,
                R.string.text_life_sheying, R.string.text_life_meirong, R.string.text_life_muying, R.string.text_life_shangquan };

        for (int i = 0; i < appIcons.length; i++) {
            AppBean appBean = new AppBean(appIcons[i], appTexts[i]);
            datas.add(appBean);
        }

        CommonAdapter<AppBean> adapter = new CommonAdapter<AppBean>(getContext(), R.layout.item_life_function, datas) {
            @Override
            protected void convert(ViewHolder holder, AppBean appBean, int position) {
                MediaUtils.loadResourceId((ImageView) holder.getView(R.id.iv), appBean.getResId());
                // getText holds a string resource id, which is resolved here against the adapter's
                // context.
                holder.setText(R.id.tv, mContext.getResources().getString(appBean.getText()));
            }
        };
        // Every entry gets the same toast whatever its position; the long-click handler returns
        // false, so a long press is left unconsumed.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ToastUtils.showToast(R.string.zanweikaifang);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        // Fragments and titles are matched by index, so entry 0 of each list forms the first tab;
        // keep both lists the same length.
        return new BaseTabFragment() {

            @Override
            public List<Fragment> getFragments() {
                return Arrays.asList(
                        SocialDynamicFragment.newInstance(5),
                        SocialLocationFragment.newInstance()
                );
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList("推荐", "附近");
            }
        };
    }

    @Override
    protected void initView(View mContentView) {
        super.initView(mContentView);
        // Seeds the label from the manager's stored city before any listener callback arrives.
        mTvLocation.setText(LocationManager.getInstance().getCity());
        // Paired with the removal in onDestroyView, which stops callbacks into this fragment after
        // its view is destroyed.
        LocationManager.getInstance().addLocationListener(this);

        // Five columns lay the ten entries out as two full rows.
        rvMenu.setLayoutManager(new GridLayoutManager(LifeFragment.this.getContext(), 5));
        rvMenu.setAdapter(getAppAdapter());
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithMessage(this, message);
    }

    @OnClick({R.id.tv_location, R.id.tv_search, R.id.iv_order})
    public void onViewClicked(View view) {
        // The toast fires before the switch and every case is empty, so all three views behave
        // alike.
        ToastUtils.showToast(R.string.zanweikaifang);
        switch (view.getId()) {
            case R.id.tv_location:

                break;
            case R.id.tv_search:

                break;
            case R.id.iv_order:

                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationManager.getInstance().removeLocationListener(this);
    }

    @Override
    public void onLocationChanged(String province, String city, String district,String street) {
        // Only the city is shown; province, district and street are ignored.
        mTvLocation.setText(city);
    }

    public void onLocationReturn(AMapLocation location) {
        // Passes the location to LocationHelper together with this fragment as the listener.
        LocationHelper.dispatchLocation(this, location);
    }
}
