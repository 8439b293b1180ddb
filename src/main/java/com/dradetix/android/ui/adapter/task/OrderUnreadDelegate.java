/*
 * Renders the order entries in the task unread list with the same item_task_un_read layout as
 * DissentDelegate. The reason line shows the manage info instead of a reject reason, and a tap
 * opens UpdateTaskActivity from the top activity with the entry's id. Matching by runtime class
 * lets both delegates share one adapter.
 */
package com.dradetix.android.ui.adapter.task;

import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.entity.task.BusinessTaskUnReadListBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.task.shop.UpdateTaskActivity;
import com.dradetix.baseproject.app.ActivityStack;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OrderUnreadDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<Object> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_un_read;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only OrderDataBean instances match. Every other type is left to the other delegates in
        // the adapter.
        if (item instanceof BusinessTaskUnReadListBean.OrderDataBean) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        BusinessTaskUnReadListBean.OrderDataBean orderDataBean = (BusinessTaskUnReadListBean.OrderDataBean) item;
        holder.setText(R.id.tv_title, orderDataBean.getName());
        // Same view id as the dissent reason, filled from manage info here.
        holder.setText(R.id.tv_reason, orderDataBean.getManage_info());
        holder.setText(R.id.tv_content, orderDataBean.getTitle());
        MediaUtils.loadRounded((ImageView) holder.getView(R.id.iv_img), orderDataBean.getUrl(),
                10);
        holder.getView(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top activity from ActivityStack serves as the launch context, since the
                // delegate holds no Context of its own.
                UpdateTaskActivity.start(ActivityStack.getInstance().getTopActivity(), orderDataBean.getId());
            }
        });
    }
}
