/*
 * Walks through five guide images in a ViewPager. initView inflates one ImageView page per
 * drawable up front. A PagerAdapter adds those same views to the pager and removes them again as
 * pages come and go. The back button's click handler simply goes back.
 */
package com.dradetix.android.ui.activity.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewGuideActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager mVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_guide;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        List<Integer> drawables = Arrays.asList(R.mipmap.ic_guide_step_one,
                R.mipmap.ic_guide_step_two,
                R.mipmap.ic_guide_step_three,
                R.mipmap.ic_guide_step_four,
                R.mipmap.ic_guide_step_five);
        List<View> guideViews = new ArrayList<>();
        for (int i = 0; i < drawables.size(); i++) {
            // Inflating with a null parent loses the layout's own params, so full-size
            // MATCH_PARENT params (-1, -1) are set next. The cast below requires view_guide_item's
            // root to be an ImageView.
            View view = LayoutInflater.from(this).inflate(R.layout.view_guide_item, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            ((ImageView) view).setImageDrawable(getResources().getDrawable(drawables.get(i)));
            guideViews.add(view);
        }
        // A limit equal to the page count (5) keeps every page within range of the current one,
        // since no two pages are more than 4 apart.
        mVp.setOffscreenPageLimit(guideViews.size());
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
                container.removeView(guideViews.get(position));
            }

            @Override
            public int getCount() {
                return guideViews.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The prebuilt view itself is returned as the page key, and isViewFromObject
                // matches keys to views by identity.
                container.addView(guideViews.get(position));

                return guideViews.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String desc) {
        ProgressHelper.show(this, desc);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only iv_back is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
