/*
 * Pager title that sets the normal or selected text color on deselect and select, and also swaps
 * in a background drawable from resource IDs given through the setters.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SimpleBgPagerTitleView extends SimplePagerTitleView {
    private int mNormalBgRes;
    private int mSelectedBgRes;

    public SimpleBgPagerTitleView(Context context) {
        super(context);
    }

    public int getNormalBgRes() {
        return mNormalBgRes;
    }

    public int getSelectedBgRes() {
        return mSelectedBgRes;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        // A resource ID of 0, the field default, means no change, so the existing background stays
        // in place.
        if (mNormalBgRes > 0) {
            setBackgroundResource(mNormalBgRes);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (mSelectedBgRes > 0) {
            setBackgroundResource(mSelectedBgRes);
        }
    }

    public void setNormalBgRes(int normalBgRes) {
        mNormalBgRes = normalBgRes;
    }

    public void setSelectedBgRes(int selectedBgRes) {
        mSelectedBgRes = selectedBgRes;
    }
}
