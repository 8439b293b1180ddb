/*
 * Adds horizontal spacing around video thumbnail items: the first item gets a left gap, and the
 * last item gets a right gap only when there are more than 10 thumbnails.
 */
package com.dradetix.android.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * 间隔
     */
    private int mSpace;

    private int mThumbnailsCount;

    /**
     * Constructor
     *
     * @param space 间隔
     * @param thumbnailsCount
     */
    public VideoThumbSpacingItemDecoration(int space, int thumbnailsCount) {
        this.mSpace = space;
        this.mThumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report RecyclerView.NO_POSITION (-1), which falls to the else
        // branch and gets no offsets.
        int layoutPosition = parent.getChildAdapterPosition(view);
        // 第一个格子设左间距，超过10个时最后一个格子设右间距
        if (layoutPosition == 0) {
            outRect.left = mSpace;
        }else if (mThumbnailsCount > 10 && layoutPosition == mThumbnailsCount - 1){
            outRect.left = 0;
            outRect.right = mSpace;
            // Returns early so that the reset of right below does not erase this gap.
            return;
        } else {
            outRect.left = 0;
        }
        outRect.right = 0;
    }
}
