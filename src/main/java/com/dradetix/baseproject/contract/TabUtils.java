package com.dradetix.baseproject.contract;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * Default tab strip settings of a tab host: the theme adapter, scrolling tabs, indicator at the
 * start.
 */
public final class TabUtils {

    private TabUtils() {
    }

    public static CommonNavigatorAdapter createNavigatorAdapter(TabHost host) {
        return null;
    }

    public static boolean isAdjustMode(TabHost host) {
        return false;
    }

    public static boolean isIndicatorCentered(TabHost host) {
        return false;
    }
}
