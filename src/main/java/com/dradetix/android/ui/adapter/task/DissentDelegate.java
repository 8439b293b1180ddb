/*
 * Renders the dissent entries in the task unread list, which holds mixed object types. Each row
 * shows the name, the reject reason, the task title and a rounded image. A tap opens the task
 * details for the entry's order id.
 */
package com.dradetix.android.ui.adapter.task;

import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.entity.task.BusinessTaskUnReadListBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * <p>描述：异议
 */
public class DissentDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<Object> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_un_read;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Matching is by runtime class alone, so this delegate and OrderUnreadDelegate can share
        // one adapter of Object items.
        if (item instanceof BusinessTaskUnReadListBean.DissentDataBean) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // The cast is safe only because isForViewType accepted this class for the same item.
        BusinessTaskUnReadListBean.DissentDataBean dissentDataBean = (BusinessTaskUnReadListBean.DissentDataBean) item;
        holder.setText(R.id.tv_title, dissentDataBean.getName());
        holder.setText(R.id.tv_reason, dissentDataBean.getReject_content());
        holder.setText(R.id.tv_content, dissentDataBean.getTitle());
        // The radius 10 is passed as it is, with no dp conversion, unlike TaskGoodsDelegate.
        MediaUtils.loadRounded((ImageView) holder.getView(R.id.iv_img), dissentDataBean.getUrl(),
                10);
        holder.getView(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details are opened by order id, not by the dissent entry's own id.
                TaskDetailsActivity.start(dissentDataBean.getOrder_id());
            }
        });
    }
}
