/*
 * Adapter whose rows can be reordered by dragging. It receives each drag step as a pair of
 * positions, moves the item inside the backing list with adjacent swaps, and then reports the move
 * to the RecyclerView. When the list has more than one item and its last item is an empty String,
 * a drop onto the last position is ignored, so that item stays at the end.
 */
package com.dradetix.android.ui.adapter.touch;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 能在recyclerView条目拖动排序的Adapter
 */
public class CommonItemTouchAdapter<T> extends CommonAdapter<T> implements ItemTouchCallback.OnItemMoveListener {

    public CommonItemTouchAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {

        // The instanceof check excludes null, so this only applies to an actual empty String. The
        // early return leaves both the list and the view unchanged.
        if (mDatas.size() > 1 && toPosition == mDatas.size() - 1) {
            T lastItem = mDatas.get(mDatas.size() - 1);
            if (lastItem instanceof String && TextUtils.isEmpty((String) lastItem)) {
                return;
            }
        }

//    将数据集合根据位置交换
        if (fromPosition < toPosition) {
            // Adjacent swaps carry the item forward one place at a time, and the items in between
            // shift back by one. For example, moving from 1 to 3 in [A,B,C,D] gives [A,C,D,B].
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
        } else {
            // Moving backward carries the item toward the front. For example, moving from 3 to 1
            // in [A,B,C,D] gives [A,D,B,C].
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
        }

        // This runs after the list is changed, so the view animates to match data that is already
        // in its new order.
        notifyItemMoved(fromPosition, toPosition);
    }

    public void onSwiped(int position) {
    }
}
