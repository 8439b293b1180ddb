/*
 * Home tab page: a ViewPagerFragment whose delegate supplies two child pages, their matching
 * titles and a navigator adapter for the tab strip. Header icons for search and live reach
 * onViewClicked through HomeFragment_ViewBinding, which attaches debounced listeners to both ids.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dradetix.android.ui.activity.search.SearchActivity;
import com.dradetix.android.ui.fragment.dynamic.FriendCircleDynamicFragment;
import com.dradetix.android.ui.fragment.dynamic.social.SocialContainerFragment;
import com.dradetix.android.ui.widget.navigator.MainNavigatorAdapter;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class HomeFragment extends ViewPagerFragment {



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String text) {
        ProgressHelper.showProgressBar(this,text);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initData() {


    }



    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<Fragment> getFragments() {
                // Pages pair with titles by index, so this order must match getTitles:
                // SocialContainerFragment goes under guangchang and FriendCircleDynamicFragment
                // under pengyouquan. Each call creates new fragment instances.
                List<Fragment> fragmentList = Arrays.asList(new SocialContainerFragment(),
                    new FriendCircleDynamicFragment());
                return fragmentList;
            }

            @Override
            public List<String> getTitles() {
                List<String> titleList = Arrays.asList(getString(R.string.guangchang),
                    getString(R.string.pengyouquan));
                return titleList;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // Uses the base fragment's titles and viewPager fields.
                return new MainNavigatorAdapter(titles, viewPager);
            }
        };
    }


    @OnClick({R.id.iv_search, R.id.iv_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Opens the search screen.
                DensityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.iv_live:
                // The live icon only shows the zanweikaifang string as a toast and opens nothing.
                ToastUtils.showToast(R.string.zanweikaifang);
                break;
        }
    }
}
