/* Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator): only the members this project calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Shared part of the indicators: remembers the title positions and where the pager is (page plus
 * scroll offset), and redraws when either changes.
 */
abstract class PositionTrackingIndicator extends View implements IPagerIndicator {
    protected final List<PositionData> mPositionDataList = new ArrayList<>();
    protected int mPosition;
    protected float mPositionOffset;
    private int mScrollState;

    PositionTrackingIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager is scrolling, onPageScrolled keeps the position up to date.
        if (mScrollState == 0) {
            mPosition = position;
            mPositionOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList.clear();
        mPositionDataList.addAll(dataList);
        invalidate();
    }

    /** The title the pager is on, or null when there are no titles. */
    protected PositionData currentData() {
        if (mPositionDataList.isEmpty()) {
            return null;
        }
        int index = Math.max(0, Math.min(mPosition, mPositionDataList.size() - 1));
        return mPositionDataList.get(index);
    }

    /** The title the pager is scrolling towards (the current one at the last title). */
    protected PositionData nextData() {
        if (mPositionDataList.isEmpty()) {
            return null;
        }
        int index = Math.max(0, Math.min(mPosition + 1, mPositionDataList.size() - 1));
        return mPositionDataList.get(index);
    }

    protected float lerp(float from, float to) {
        return from + (to - from) * mPositionOffset;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
