/*
 * Computes per-item offsets for a grid RecyclerView so every column gets the same total horizontal
 * spacing and rows are separated by a fixed gap. includeEdge chooses whether the outer border also
 * gets spacing.
 */
package com.dradetix.baseproject.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridInsetDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mSpacing;
    private boolean mIncludeEdge;

    /**
     * @param includeEdge 第一行的top，左，右是否包含间距，最后一行的bottom，左，右是否包含间距
     * */
    public GridInsetDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the adapter position, so each item is assumed to take exactly one
        // span, filled in order.
        int column = position % mSpanCount; // item column

        if (mIncludeEdge) {
            // Example with 3 spans and spacing 30: left/right are 30/10, 20/20 and 10/30, so each
            // item loses 40 and every gap between neighbours is 30.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;

            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // Same 3 spans and spacing 30: left/right are 0/20, 10/10 and 20/0, giving 30 between
            // neighbours and nothing at the outer sides.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }

}
