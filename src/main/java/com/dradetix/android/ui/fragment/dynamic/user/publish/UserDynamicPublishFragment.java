/*
 * Hosts a tabbed pager of a user's published posts, with one list page per tab. The delegate
 * builds the pages and their titles in parallel. Both add the third "@" entry under the same test,
 * whether the viewed user id equals the logged-in user's id, so pages and titles keep the same
 * length and order. The user id comes from the "userId" argument set in newInstance and is handed
 * to every page.
 */
package com.dradetix.android.ui.fragment.dynamic.user.publish;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class UserDynamicPublishFragment extends ViewPagerFragment {

    /**
     * Falls back to 0 without arguments, and that id then reaches every page and the own-page
     * check.
     */
    private long getUserId(){
        return getArguments() == null ? 0 : getArguments().getLong("userId");
    }

    public static UserDynamicPublishFragment newInstance(long userId){
        UserDynamicPublishFragment fragment = new UserDynamicPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_dynamic_publish;
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<Fragment> createFragments() {
                List<Fragment> list = new ArrayList<>();
                // The first page gets a null type and the second gets "1". Each page forwards its
                // type to loadHomeFeeds.
                list.add(UserDynamicPublishListFragment.newInstance(null, getUserId()));
                list.add(UserDynamicPublishListFragment.newInstance("1", getUserId()));
                // The "@" tab is only shown on the current user's own page
                if(getUserId() == AppHelper.getUserId()){
                    list.add(UserDynamicPublishListFragment.newInstance("@", getUserId()));
                }
                return list;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                return new ThemeNavigatorAdapter(titles, viewPager){
                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Returns null in place of an indicator object, so none is supplied for
                        // the selected tab.
                        return null;
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public List<String> getTitles() {
                // Titles must match createFragments in count and order: index 0 for the null type,
                // 1 for "1" and 2 for "@".
                List<String> list = new ArrayList<>();
                list.add("全部");
                list.add("话题");
                if(getUserId() == AppHelper.getUserId()){
                    list.add("@我");
                }
                return list;
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
