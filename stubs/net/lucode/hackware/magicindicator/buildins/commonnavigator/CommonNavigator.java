/* Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator): only the members this project calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A row of titles from a CommonNavigatorAdapter with the adapter's indicator behind them.
 * In adjust mode the titles share the width by weight; otherwise they keep their own width and
 * the row scrolls horizontally. The views are built when the navigator is attached to a
 * MagicIndicator, and rebuilt when the adapter, the mode or the adapter's data change.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mAttached;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private int mSelectedIndex;
    private float mLastScrollSum;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    public void setAdjustMode(boolean adjustMode) {
        if (mAdjustMode == adjustMode) {
            return;
        }
        mAdjustMode = adjustMode;
        // This stub rebuilds at once when the mode changes on an attached navigator. The library's
        // CommonNavigator only stores the flag, which takes effect at its next rebuild, on attach
        // or on a data change.
        rebuild();
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void rebuild() {
        if (!mAttached) {
            return;
        }
        removeAllViews();
        mTitleViews.clear();
        mPositionDataList.clear();
        mIndicator = null;
        mScrollView = null;
        mTitleContainer = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();

        // Indicator first, so it is drawn behind the titles.
        FrameLayout content = new FrameLayout(context);
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            mTitleViews.add(titleView);
            if (!(titleView instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                        mAdapter.getTitleWeight(context, i));
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView((View) titleView, lp);
        }
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (mAdjustMode) {
            addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (mSelectedIndex >= count) {
            mSelectedIndex = Math.max(0, count - 1);
        }
        applySelection();
        if (mIndicator != null && count > 0) {
            mIndicator.onPageSelected(mSelectedIndex);
        }
    }

    /** Marks the selected title as selected and every other title as deselected. */
    private void applySelection() {
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mTitleViews.get(i);
            if (titleView == null) {
                continue;
            }
            if (i == mSelectedIndex) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        updatePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        scrollToSelected(false);
    }

    private void updatePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleViews.size(); i++) {
            PositionData data = new PositionData();
            Object titleView = mTitleViews.get(i);
            if (titleView instanceof View) {
                View view = (View) titleView;
                data.left = view.getLeft();
                data.top = view.getTop();
                data.right = view.getRight();
                data.bottom = view.getBottom();
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
                if (view instanceof TextView) {
                    measureTextContent((TextView) view, data);
                }
            }
            mPositionDataList.add(data);
        }
    }

    /** Narrows the content bounds to the (centred) text of a text title. */
    private static void measureTextContent(TextView textView, PositionData data) {
        CharSequence text = textView.getText();
        Paint paint = textView.getPaint();
        float textWidth = text == null ? 0 : paint.measureText(text.toString());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        int innerLeft = data.left + textView.getPaddingLeft();
        int innerRight = data.right - textView.getPaddingRight();
        int innerTop = data.top + textView.getPaddingTop();
        int innerBottom = data.bottom - textView.getPaddingBottom();
        float width = Math.min(textWidth, Math.max(0, innerRight - innerLeft));
        float height = Math.min(textHeight, Math.max(0, innerBottom - innerTop));
        float centerX = (innerLeft + innerRight) / 2f;
        float centerY = (innerTop + innerBottom) / 2f;
        data.contentLeft = Math.round(centerX - width / 2f);
        data.contentRight = Math.round(centerX + width / 2f);
        data.contentTop = Math.round(centerY - height / 2f);
        data.contentBottom = Math.round(centerY + height / 2f);
    }

    /** In scrolling mode, brings the selected title to the middle of the row. */
    private void scrollToSelected(boolean smooth) {
        if (mScrollView == null || mSelectedIndex < 0 || mSelectedIndex >= mTitleViews.size()) {
            return;
        }
        Object titleView = mTitleViews.get(mSelectedIndex);
        if (!(titleView instanceof View)) {
            return;
        }
        View view = (View) titleView;
        int target = view.getLeft() + view.getWidth() / 2 - mScrollView.getWidth() / 2;
        if (smooth) {
            mScrollView.smoothScrollTo(Math.max(0, target), 0);
        } else {
            mScrollView.scrollTo(Math.max(0, target), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitleViews.size();
        float sum = position + positionOffset;
        boolean leftToRight = sum >= mLastScrollSum;
        mLastScrollSum = sum;
        if (position >= 0 && position < count && mTitleViews.get(position) != null) {
            mTitleViews.get(position).onLeave(position, count, positionOffset, leftToRight);
        }
        int next = position + 1;
        if (next < count && mTitleViews.get(next) != null) {
            mTitleViews.get(next).onEnter(next, count, positionOffset, leftToRight);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = mTitleViews.size();
        int old = mSelectedIndex;
        mSelectedIndex = position;
        if (count > 0) {
            if (old != position && old >= 0 && old < count && mTitleViews.get(old) != null) {
                mTitleViews.get(old).onDeselected(old, count);
            }
            if (position >= 0 && position < count && mTitleViews.get(position) != null) {
                mTitleViews.get(position).onSelected(position, count);
            }
            scrollToSelected(true);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            // Settled: make every title show its final state, whatever the scroll left behind.
            applySelection();
        }
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
