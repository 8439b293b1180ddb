/*
 * Hosts two tabs over a view pager: published tasks and orders. The delegate supplies the titles,
 * a centered themed navigator and the two pages, in matching order. The fl_all button opens a
 * bottom sheet of platform labels, and the chosen label only sets the mTvAll text. The iv_publish
 * button starts the publish screen.
 */
package com.dradetix.android.ui.fragment.task;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.ui.activity.task.shop.PublishTaskActivity;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TaskRoomShopFragment extends ViewPagerFragment {

    @BindView(R.id.tv_all)
    TextView mTvAll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_room_shop;
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<String> getTitles() {
                // Title order must match createFragments: ShopTaskContainerFragment first, then
                // TaskOrderListFragment.
                return Arrays.asList("我的发布", "我的订单");
            }

            @Override
            public boolean isIndicatorCentered() {
                return true;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                return new ThemeNavigatorAdapter(titles, viewPager) {
                    @Override
                    protected float getTextSizeSp() {
                        return 13;
                    }

                    @Override
                    protected float getTextMinScale() {
                        // A minimum scale of 1 keeps unselected titles at full size.
                        return 1f;
                    }

                    @Override
                    protected int getNormalTextColor() {
                        // The value is in AARRGGBB form: the selected colour with alpha 0x7F,
                        // about half opacity.
                        return Color.parseColor("#7FFFEBCC");
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return Color.parseColor("#FFEBCC");
                    }

                    @Override
                    protected int getIndicatorColor() {
                        // The indicator reuses the selected text colour.
                        return getSelectedTextColor();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // MODE_EXACTLY draws the line at the set width. With width and height both
                        // 4dp and a 2dp corner radius (half the height), the indicator is a round
                        // dot, offset 6dp.
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        float height = DensityUtils.dp2px(context, 4.0F);
                        indicator.setLineWidth(height);
                        indicator.setLineHeight(height);
                        indicator.setYOffset(DensityUtils.dp2px(context, 6.0F));
                        indicator.setRoundRadius(DensityUtils.dp2px(context, 2.0F));
                        indicator.setColors(getIndicatorColor());
                        return indicator;
                    }
                };
            }

            @Override
            public List<Fragment> createFragments() {
                return Arrays.<Fragment>asList(ShopTaskContainerFragment.newInstance(), new TaskOrderListFragment());
            }
        };
    }

    /**
     * One handler serves both views and switches on the clicked id. Any other id matches no case
     * and does nothing.
     */
    @OnClick({R.id.fl_all, R.id.iv_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_all:
                // The chosen label is written only to mTvAll, and nothing else in this class reads
                // it.
                BottomActionDialog<String> dialog = new BottomActionDialog<>(mActivity);
                dialog.setupData(Arrays.asList("TB/TM", "JD", "拼DD", "DZ点评", "小HS", "嗡嗡嗡", "下载", "广告"),
                        new BottomActionDialog.OnItemSelectListener<String>() {
                            @Override
                            public void onItemSelect(int position, String item) {
                                mTvAll.setText(item);
                            }
                        });
                dialog.showDialog();
                break;
            case R.id.iv_publish:
                // Started through DensityUtils with the activity class alone, with no context
                // passed.
                DensityUtils.startActivity(PublishTaskActivity.class);
                break;
        }
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBar(this, message);
    }

}
