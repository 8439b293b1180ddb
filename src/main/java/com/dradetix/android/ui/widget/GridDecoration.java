/*
 * Item decoration for grid and staggered-grid RecyclerViews that gives each item a right gap and a
 * bottom gap. Each constructor sets either fixed spaces or a divider drawable. Gap sizes come from
 * those spaces or from the drawable's intrinsic size, and only the drawable form paints anything.
 * getItemOffsets asks the two helpers whether a position sits in the last column or last row and
 * drops the matching gap. The helpers decide from the span count and the adapter's total item
 * count, and count each position as one span.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int[] mSpace;

    public GridDecoration(int widthSpace, int heightSpace) {
        mSpace = new int[]{widthSpace, heightSpace};
    }

    public GridDecoration(Context context, int drawableRes) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // -1 for any other layout manager. The two helpers only use the span count inside their
        // grid branches, so items then keep both gaps.
        return -1;
    }

    /**
     * 在最后一列
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount,
                                int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // With 3 spans, positions 2, 5 and 8 are the last column.
            if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)// 如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            } else {
                // For a horizontal staggered grid the count is rounded down to a multiple of the
                // span count. With 7 items in 3 spans that gives 6, so only position 6 counts as
                // the last column.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    /**
     * 在最后一行
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 7 items in 3 spans only position 6 counts as the last row; with 9 items,
            // positions 6 to 8 do.
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // With 7 items in 3 spans the count rounds down to 6, so only position 6 loses its
                // bottom gap.
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else
            // StaggeredGridLayoutManager 且横向滚动
            {
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Draws the divider as a strip under each visible child. The strip extends past the child's
     * right edge by the divider width, so it also covers the corner where it meets the vertical
     * strip.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight()
                    + params.rightMargin + mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Draws the divider as a strip to the right of each visible child, spanning the child's height
     * including its vertical margins.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int index, RecyclerView parent) {
        int itemPosition = index;
        int spanCount = getSpanCount(parent);
        // The adapter must be set, because the total item count is read from it.
        int childCount = parent.getAdapter().getItemCount();
        int right = 0;
        int bottom = 0;
        if (mSpace != null) {
            right = mSpace[0];
            bottom = mSpace[1];
        }
        // Only one constructor sets the drawable, so this never competes with mSpace.
        if (mDivider != null) {
            right = mDivider.getIntrinsicWidth();
            bottom = mDivider.getIntrinsicHeight();
        }

        /**
         * 如果是最后一行，则不需要绘制底部
         */
        if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
            bottom = 0;
        }
        // 如果是最后一列，则不需要绘制右边
        if (isLastColum(parent, itemPosition, spanCount, childCount)) {
            right = 0;
        }
        // Left and top are always 0. With spaces (8, 12), 3 spans and 7 items, position 2 gets (8
        // cleared to 0, 12) and position 6 gets (8, 0).
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the drawable form paints; spaced decorations leave the gaps empty.
        if (mDivider != null) {
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        } else {
            super.onDraw(c, parent, state);
        }
    }
}
