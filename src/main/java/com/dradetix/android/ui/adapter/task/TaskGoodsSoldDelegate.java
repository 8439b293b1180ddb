/*
 * Shows a goods task on the item_task_for_goods3 layout with a sold overlay added to the base card
 * binding.
 */
package com.dradetix.android.ui.adapter.task;

import android.view.View;
import android.widget.FrameLayout;

import com.dradetix.android.entity.task.TaskListBean;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TaskGoodsSoldDelegate extends TaskGoodsDelegate {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_for_goods3;
    }

    @Override
    public void convert(ViewHolder holder, TaskListBean task, int position) {
        // After the base binding, fl_saled is shown once remain_number is 0 or less, and is GONE
        // otherwise.
        super.convert(holder, task, position);
        ((FrameLayout) holder.getView(R.id.fl_saled)).setVisibility(task.getRemain_number() > 0 ? View.GONE : View.VISIBLE);
    }
}
