/*
 * Shows the user's tasks as tabs, one per task-user type fetched from the task service. initData
 * requests the types, refills taskUserTypeBeans, and only then calls the parent's initView, which
 * builds the pager from the delegate. createFragments and getTitles both walk that same list, so
 * each tab's fragment and title line up index for index. This class's own initView override only
 * colours the indicator bar, which is why the pager is not built until the request succeeds.
 */
package com.dradetix.android.ui.activity.task;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskUserTypeBean;
import com.dradetix.android.ui.fragment.task.MineTaskContainerFragment;
import com.dradetix.android.ui.fragment.task.MineTaskFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.widget.navigator.LineNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MineTaskActivity extends ViewPagerActivity {

    /**
     * Empty until the first successful response; onSuccess replaces its whole contents.
     */
    private List<TaskUserTypeBean> taskUserTypeBeans = new ArrayList<>();

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "我的任务";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String desc) {
        ProgressHelper.show(this, desc);
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {

            @Override
            public List<Fragment> createFragments() {
                List<Fragment> fragments = new ArrayList<>();
                for (TaskUserTypeBean bean : taskUserTypeBeans) {
                    // A type whose value is "0" gets a plain MineTaskFragment with an empty second
                    // argument; every other type gets a MineTaskContainerFragment holding the
                    // whole bean.
                    fragments.add("0".equals(bean.getValue()) ? MineTaskFragment.newInstance(bean.getValue(), "")
                            : MineTaskContainerFragment.newInstance(bean));
                }
                return fragments;
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public List<String> getTitles() {
                List<String> titles = new ArrayList<>();
                for (TaskUserTypeBean bean : taskUserTypeBeans) {
                    titles.add(bean.getName());
                }
                return titles;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                return new LineNavigatorAdapter(viewPager, titles) {

                    @Override
                    public int getCount() {
                        // The tab count follows the titles list, so it equals the number of
                        // fetched types.
                        return titles.size();
                    }

                    @Override
                    protected int getNormalColor() {
                        return MineTaskActivity.this.getResources().getColor(R.color.color_light_orange_gray);
                    }

                    @Override
                    protected int getSelectedColor() {
                        return MineTaskActivity.this.getResources().getColor(R.color.color_light_orange);
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(2);
                        indicator.setColors(Color.parseColor("#D7B669"));
                        // With zero line height and zero width, the indicator draws no visible
                        // line even though a colour is set.
                        indicator.setLineHeight(0);
                        indicator.setLineWidth(0);
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        return super.getTitleView(context, index);
                    }
                };
            }
        };
    }

    @Override
    protected void initData() {
        ApiService.getTaskService().getTaskUserTypes().subscribe(new ActivityObserver<BaseResponse<List<TaskUserTypeBean>>>(this, this) {

            @Override
            protected void onSuccess(BaseResponse<List<TaskUserTypeBean>> taskUserTypeBeanBaseResponse) {
                // Clearing before addAll means a repeated success replaces the tabs instead of
                // duplicating them.
                taskUserTypeBeans.clear();
                taskUserTypeBeans.addAll(taskUserTypeBeanBaseResponse.getData());
                // Calls ViewPagerActivity's initView directly, going around this class's override,
                // so the pager and tabs are built only once the types are known.
                MineTaskActivity.super.initView();
            }
        });
    }

    @Override
    protected void initView() {
        findViewById(R.id.indicator).setBackgroundColor(getResources().getColor(R.color.theme_color));
    }
}
