/*
 * Hosts a DrawVideoFragment as a child, with a top bar moved down by the status-bar height and an
 * AdRewardView set as the video's listener. The child is found by its tag, so a view rebuild
 * reuses it instead of adding a second one. Changes to this fragment's hidden state are passed
 * down to the child. A notice icon opens the notice list.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.ui.activity.aaocean.NoticeListActivity;
import com.dradetix.android.ui.widget.AdRewardView;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.mob.videosdk.DrawVideoFragment;
import com.tbzj.uping.ocean.R;

public class HomeFragment extends BaseFragment {

    private static final String FRAGMENT_TAG_VIDEO = "video";
    @BindView(R.id.view_ad_reward)
    AdRewardView adRewardView;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;

    /**
     * Returns the child found by tag, or null until the first add has actually been committed.
     */
    private Fragment getVideoFragment() {
        return getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_VIDEO);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ocean;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The cast expects the container's parent to be a FrameLayout. The top margin moves the
        // top bar below the status bar by the height that ToastUtils reports.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llTopContainer.getLayoutParams();
        layoutParams.topMargin = ToastUtils.getStatusBarHeight(mActivity);
        Fragment existing = getVideoFragment();
        if (existing instanceof DrawVideoFragment) {
            // A child kept by the child manager is reused; only its listener is set again.
            ((DrawVideoFragment) existing).setVideoListener(adRewardView);
            return;
        }
        DrawVideoFragment videoFragment = DrawVideoFragment.newInstance();
        videoFragment.setVideoListener(adRewardView);
        // commitAllowingStateLoss does not throw if state was already saved, but the add may then
        // be lost when the fragment is restored.
        getChildFragmentManager().beginTransaction().add(R.id.fl_video_container, videoFragment, FRAGMENT_TAG_VIDEO).commitAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child fragments are not told when their parent is hidden or shown, so the state is
        // passed on by hand once the child has been added.
        if (getVideoFragment() != null && getVideoFragment().isAdded()) {
            getVideoFragment().onHiddenChanged(hidden);
        }
    }

    @OnClick({R.id.iv_notice})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_notice) {
            DensityUtils.startActivity(NoticeListActivity.class);
        }
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String tips) {
        ProgressHelper.showProgressBar(this, tips);
    }

}
