/*
 * Shows a two-tab pager of TaskLastListFragment pages under a daily-count header. initData fetches
 * task update info and writes the accomplished/all count into mTvCount. getViewPagerDelegate
 * supplies the pages, the titles and a styled tab indicator, and the header buttons navigate back,
 * to MineTaskActivity or to SearchTaskActivity. Title-bar values and the progress bar are
 * delegated to TitleBarUtils and ProgressHelper.
 */
package com.dradetix.android.ui.activity.task.last;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.task.TaskUpdateBean;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.search.SearchTaskActivity;
import com.dradetix.android.ui.fragment.task.last.TaskLastListFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TaskLastActivity extends ViewPagerActivity {
    @BindView(R.id.tv_count)
    TextView mTvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_last;
    }

    @Override
    protected void initData() {
        ApiService.getInstance().getTaskUpdateInfo()
                .subscribe(new SuccessObserver<TaskUpdateBean>(this){
                    @Override
                    protected void onSuccess(TaskUpdateBean taskUpdateBean) {
                        // Formats accomplished over all using the device locale; for example, 3
                        // accomplished out of 10 gives the label prefix followed by 3/10.
                        String text = String.format(Locale.getDefault(), "今日任务：%d/%d",
                                taskUpdateBean.getAccomplish_number(),
                                taskUpdateBean.getAll_number());
                        mTvCount.setText(text);
                    }
                });
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_search})
    public void onClick(View v) {
        // Null for the back button and any unknown id, so only the other two buttons start an
        // activity.
        Class cls = null;
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                cls = MineTaskActivity.class;
                break;
            case R.id.tv_search:
                cls = SearchTaskActivity.class;
                break;
        }

        if(cls != null){
            DensityUtils.startActivity(cls);
        }
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment(){
            @Override
            public List<Fragment> getFragments() {
                // Pages are created with arguments 0 and 1, and their order must match getTitles,
                // which labels tab i with title i.
                return Arrays.asList(
                        TaskLastListFragment.newInstance(0),
                        TaskLastListFragment.newInstance(1));
            }

            @Override
            public List<String> getTitles() {
                // Two titles for the two fragments above; adding a page needs a title here in the
                // same position.
                return Arrays.asList("全部", "未完成");
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                return new ThemeNavigatorAdapter(titles, viewPager) {
                    @Override
                    protected int getSelectedTextColor() {
                        return Color.BLACK;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // MODE_EXACTLY makes the indicator use the fixed line width set below
                        // instead of the tab or text width.
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        // Width and height both use the same 4dp value, and a 2dp corner radius
                        // (half the height) rounds it fully, so the indicator is drawn as a round
                        // dot.
                        float lineWidth = DensityUtils.dp2px(context, 4.0f);
                        indicator.setLineWidth(lineWidth);
                        indicator.setLineHeight(lineWidth);
                        // The 6dp Y offset lifts the indicator above the bottom edge of the tab
                        // bar.
                        indicator.setYOffset(DensityUtils.dp2px(context, 6.0f));
                        indicator.setColors(Color.BLACK);
                        indicator.setRoundRadius(DensityUtils.dp2px(context, 2.0f));
                        return indicator;
                    }
                };
            }
        };
    }

    @Override
    public String setCenterTitle() {
        // The title-bar text and icons come from TitleBarUtils, with this activity passed as the
        // argument.
        return TitleBarUtils.getCenterTitle(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public void showProgressBar() {
        // Both progress-bar overloads delegate to ProgressHelper with this activity.
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressBar(this, msg);
    }
}
