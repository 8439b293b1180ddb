/*
 * Shows a tabbed "add friend" screen. The pager delegate supplies three FindSomeOneListFragment
 * pages and their tab titles, paired by position. The title bar carries a search icon on the right
 * that opens SearchUserActivity.
 */
package com.dradetix.android.ui.activity.social;

import androidx.fragment.app.Fragment;

import com.dradetix.android.ui.fragment.user.FindSomeOneListFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

public class FindSomeOneActivity extends ViewPagerActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        // Each page is built with its index (0, 1, 2), which matches the title at the same
        // position in getTitles; the two lists are paired by position, so they must change
        // together.
        return new BaseTabFragment() {
            @Override
            public List<Fragment> getFragments() {
                return Arrays.asList(FindSomeOneListFragment.newInstance(0),
                        FindSomeOneListFragment.newInstance(1),
                        FindSomeOneListFragment.newInstance(2));
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList("热门", "最新", "推荐");
            }
        };
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "添加好友";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_search_black;
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getLeftImage(this);
    }

    @Override
    public void setRightClick() {
        // Runs the base handler first, then opens the user search screen.
        super.setRightClick();
        DensityUtils.startActivity(SearchUserActivity.class);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String s) {
        ProgressHelper.showLoading(this, s);
    }
}
