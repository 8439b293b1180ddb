/*
 * Shows a row of tabs over swipeable pages, built from a TaskUserTypeBean passed in the fragment
 * arguments. The bean's data list drives both the page list and the title list, read in the same
 * order so tab i matches page i. The anonymous delegate returned to ViewPagerFragment supplies the
 * pages, the titles and a themed navigator adapter. initView then changes the indicator's
 * background after the base setup has run.
 */
package com.dradetix.android.ui.fragment.task;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradetix.android.entity.task.TaskUserTypeBean;
import com.dradetix.android.entity.task.TaskUserTypeDetailBean;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MineTaskContainerFragment extends ViewPagerFragment {

    /**
     * Stores the bean as a Serializable under the "bean" key, which is the only key getBean reads
     * back.
     */
    public static MineTaskContainerFragment newInstance(TaskUserTypeBean bean) {
        MineTaskContainerFragment fragment = new MineTaskContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments again on every call instead of caching the bean, so it relies on
     * newInstance having set them.
     */
    public TaskUserTypeBean getBean() {
        return (TaskUserTypeBean) getArguments().getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void showProgressBar() {
        // Both progress overloads pass this fragment to ProgressHelper; the second also passes the
        // message text.
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBarWithMessage(this, message);
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<Fragment> getFragments() {
                List<Fragment> fragment = new ArrayList<>();
                // Makes one MineTaskFragment per detail entry, from the parent type's value and
                // the entry's value, so an empty data list gives no pages.
                for (TaskUserTypeDetailBean bean : getBean().getData()) {
                    fragment.add(MineTaskFragment.newInstance(getBean().getValue(), bean.getValue()));
                }
                return fragment;
            }

            @Override
            public boolean isAdjustMode() {
                return false;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // The adapter gets the delegate's titles and viewPager; the overrides below set
                // only the title view, the indicator and the two text colors.
                return new ThemeNavigatorAdapter(titles, viewPager) {
                    @Override
                    protected SimplePagerTitleView getPagerTitleView(Context context) {
                        return new SimplePagerTitleView(context);
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        linePagerIndicator.setMode(2);
                        linePagerIndicator.setColors(getResources().getColor(R.color.theme_color));
                        // Height and width are plain numbers, with no dp conversion in this code.
                        linePagerIndicator.setLineHeight(6);
                        linePagerIndicator.setLineWidth(20);
                        return linePagerIndicator;
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.theme_color);
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.theme_color_gray);
                    }
                };
            }

            @Override
            public List<String> getTitles() {
                List<String> title = new ArrayList<>();
                // Uses the same iteration as getFragments, so titles and pages stay aligned by
                // index.
                for (TaskUserTypeDetailBean bean : getBean().getData()) {
                    title.add(bean.getName());
                }
                return title;
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Runs after super.initView so that the bgColor background is set once the base view setup
        // is done.
        view.findViewById(R.id.indicator).setBackgroundColor(getResources().getColor(R.color.bgColor));
    }
}
