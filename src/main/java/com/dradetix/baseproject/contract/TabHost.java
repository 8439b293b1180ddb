package com.dradetix.baseproject.contract;

import androidx.fragment.app.Fragment;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * What a tab delegate supplies: its pages, their titles and how the tab strip looks. Pages and
 * titles are taken once, when the views are set up; a host gives them through getFragments and
 * getTitles or through createFragments and createTitles.
 */
public interface TabHost {

    List<Fragment> getFragments();

    List<String> getTitles();

    default List<Fragment> createFragments() {
        return getFragments();
    }

    default List<String> createTitles() {
        return getTitles();
    }

    /**
     * Null keeps the navigator's own adapter.
     */
    CommonNavigatorAdapter createNavigatorAdapter();

    boolean isAdjustMode();

    boolean isIndicatorCentered();
}
