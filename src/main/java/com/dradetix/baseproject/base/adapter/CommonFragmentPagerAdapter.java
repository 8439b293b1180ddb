/*
 * Backs a ViewPager with a fixed list of fragments supplied by the caller. The three constructors
 * differ only in which FragmentManager hosts the pages: a fragment's child manager, an activity's
 * support manager, or one passed in directly. The page count and each page come straight from the
 * list, and only the visible page is moved to the resumed state.
 */
package com.dradetix.baseproject.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList;

    public CommonFragmentPagerAdapter(@NonNull Fragment fragment, @NonNull List<Fragment> fragmentList) {
        this(fragment.getChildFragmentManager(), fragmentList);
    }

    public CommonFragmentPagerAdapter(@NonNull FragmentActivity activity, @NonNull List<Fragment> fragmentList) {
        this(activity.getSupportFragmentManager(), fragmentList);
    }

    public CommonFragmentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull List<Fragment> fragmentList) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // A position outside the list's range throws from List.get.
        return this.fragmentList.get(position);
    }

}
