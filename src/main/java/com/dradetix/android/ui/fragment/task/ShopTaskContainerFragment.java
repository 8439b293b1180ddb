package com.dradetix.android.ui.fragment.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.BusinessTaskUnReadBean;
import com.dradetix.android.entity.task.TaskBusinessTypeBean;
import com.dradetix.android.ui.activity.task.UnReadTaskActivity;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShopTaskContainerFragment extends ViewPagerFragment {

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    public static ShopTaskContainerFragment newInstance() {
        return new ShopTaskContainerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_task_container;
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<Fragment> getFragments() {
                List<Fragment> fragments = new ArrayList<>();
                for (TaskBusinessTypeBean typeBean : taskBusinessTypeBeans) {
                    fragments.add(ShopTaskListFragment.newInstance(typeBean.getValue()));
                }
                return fragments;
            }

            @Override
            public boolean isAdjustMode() {
                return false;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                return new ThemeNavigatorAdapter(titles, viewPager){
                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.color_light_orange_gray);
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.color_light_orange);
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context ct) {
                        return null;
                    }

                    @Override
                    protected SimplePagerTitleView getPagerTitleView(Context context) {
                        return new SimplePagerTitleView(context);
                    }

                };
            }

            @Override
            public List<String> getTitles() {
                List<String> titles = new ArrayList<>();
                for (TaskBusinessTypeBean typeBean : taskBusinessTypeBeans) {
                    titles.add(typeBean.getName());
                }
                return titles;
            }
        };
    }

    private List<TaskBusinessTypeBean> taskBusinessTypeBeans = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        ApiService.getInstance()
                .getTaskBusinessTypes()
                .subscribe(new SuccessObserver<BaseResponse<List<TaskBusinessTypeBean>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<TaskBusinessTypeBean>> response) {
                        taskBusinessTypeBeans = response.getData();
                        // the pager is only set up once the task types have loaded
                        ShopTaskContainerFragment.super.initView(getContentView());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.indicator).setBackgroundColor(getResources().getColor(R.color.theme_color));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            getNoticeData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getNoticeData();
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressBar(this, msg);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @OnClick({R.id.tv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notice:
                DensityUtils.startActivity(UnReadTaskActivity.class);
                break;
        }
    }

    private void getNoticeData() {
        ApiService.getInstance()
                .getBusinessTaskUnRead()
                .subscribe(new ActivityObserver<BaseResponse<BusinessTaskUnReadBean>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<BusinessTaskUnReadBean> response) {
                        tvNotice.setText("您有" + response.getData().getUnReadNumInt() + "条通知");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
