/*
 * ItemTouchHelper callback that allows dragging but never swiping. In linear layouts rows move
 * only up and down; in grid and staggered-grid layouts they move in all four directions. Each
 * accepted move passes the adapter positions of both rows to the listener registered with
 * setOnItemTouchListener, so that listener must be set before any drag starts. In a grid backed by
 * CommonItemTouchAdapter, the last row cannot be picked up when its data item is an empty String.
 */
package com.dradetix.android.ui.adapter.touch;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 只能上下左右拖动的ItemTouchHelper.Callback
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every drag step. onMove calls it without a null check.
     */
    private OnItemMoveListener onItemTouchListener;

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Default for linear layouts: vertical dragging only.
        int flag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            flag = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            if (recyclerView.getAdapter() instanceof CommonItemTouchAdapter) {
                CommonItemTouchAdapter adapter = (CommonItemTouchAdapter) recyclerView.getAdapter();
                // This check sits inside the grid branch, so it only applies to grid layouts. It
                // matches when the held row is last and the adapter's last data item is an empty
                // String. A flag of 0 means that row cannot be dragged at all.
                if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1
                        && adapter.getDatas().get(adapter.getDatas().size() - 1) instanceof String && TextUtils.isEmpty(
                        (String) adapter.getDatas().get(adapter.getDatas().size() - 1))) {
                    flag = 0;
                }
            }
        }
        // The swipe flags are 0, so a swipe never starts and the empty onSwiped is never reached
        // through a gesture.
        return makeMovementFlags(flag, 0);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * 当ItemTouchHelper检测到绑定到指定RecyclerView的View移动时调用
     *
     * @param recyclerView  正在拖动条目的RecyclerView
     * @param viewHolder    正在拖动的条目的ViewHolder
     * @param target        拖动到目标位置的ViewHolder
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder 的position
        int toPosition = target.getAdapterPosition();//得到目标viewHolder的position

        // Returning true tells ItemTouchHelper that the move was accepted, so it keeps tracking
        // the dragged row from its new position. The listener is expected to update the data and
        // notify the adapter.
        onItemTouchListener.onMove(fromPosition, toPosition);

        return true;
    }

    /**
     * CommonItemTouchAdapter implements this interface. It is called once for each step of a drag,
     * not once for the whole drag.
     */
    public interface OnItemMoveListener {
        void onMove(int fromPosition, int toPosition);
    }

    public void setOnItemTouchListener(OnItemMoveListener listener) {
        this.onItemTouchListener = listener;
    }

    public OnItemMoveListener getOnItemTouchListener() {
        return this.onItemTouchListener;
    }
}
