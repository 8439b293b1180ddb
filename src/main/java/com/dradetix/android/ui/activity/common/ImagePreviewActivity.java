/*
 * Shows a swipeable full-screen preview of image URLs, with an indicator that follows the current
 * page. start checks the URL array, puts the URLs and the start position into the intent, and on
 * API 21+ shares the tapped view as a scene-transition element. initView builds one preview
 * fragment per URL and registers the activity as the page listener, so onPageSelected moves the
 * indicator. onBackPressed plays the transition in reverse on the same API levels.
 */
package com.dradetix.android.ui.activity.common;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dradetix.android.ui.fragment.image.ImagePreviewFragment;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.base.adapter.CommonFragmentPagerAdapter;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    IndicatorContainerView indicator;

    /**
     * Opens on the first image.
     */
    public static void start(Activity activity, View photoImageView, String[] imageUrls) {
        start(activity, photoImageView, imageUrls, 0);
    }

    public static void start(Activity activity, View photoImageView, String[] imageUrls, int position) {
        // A null or empty array returns without starting anything, so the preview never opens with
        // zero pages.
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }

        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("urls", imageUrls);
        intent.putExtra("position", position);
        ActivityOptions options = null;
        // Below API 21, options stays null and a null bundle is passed, which gives a plain launch
        // with no shared-element animation.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // The tapped view is shared under the transition name "image".
            options = ActivityOptions.makeSceneTransitionAnimation(activity,photoImageView, "image");
        }
        activity.startActivity(intent, options == null ? null : options.toBundle());

    }

    private String[] getImageUrls() {
        return getIntent().getStringArrayExtra("urls");
    }

    private int getPosition() {
        return getIntent().getIntExtra("position", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        // The indicator is sized to one slot per URL before the pages are created.
        indicator.setupData(getImageUrls().length);
        List<Fragment> viewList = new ArrayList<>();
        for (String url : getImageUrls()) {
            viewList.add(ImagePreviewFragment.newInstance(url));
        }
        viewPager.setAdapter(new CommonFragmentPagerAdapter(this, viewList));
        viewPager.addOnPageChangeListener(this);
        // Page 0 is already the pager's default, so only other positions jump, with no animation;
        // for example, position 2 with three URLs opens on the third image.
        if (getPosition() != 0) {
            viewPager.setCurrentItem(getPosition(), false);
        }
    }

    @Override
    public void onBackPressed() {
        // On API 21+, finishAfterTransition runs the shared-element transition back to the calling
        // screen before the activity closes.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void initData() {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator on the same index as the visible page.
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }
}
