/*
 * Binds one task list card: shop name, publish time, goods image and title, remaining count, and a
 * progress bar with an empty-state marker. TaskGoodsRewardDelegate and TaskGoodsSoldDelegate reuse
 * this binding through super.convert and swap in their own layouts. The null checks on the
 * progress bar and marker let layouts without those views share it.
 */
package com.dradetix.android.ui.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

public class TaskGoodsDelegate implements ItemViewDelegate<TaskListBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_for_goods;
    }

    @Override
    public void convert(ViewHolder holder, TaskListBean item, int position) {
        // The shop icon is always the default resource, whatever the task.
        MediaUtils.loadResourceId((ImageView) holder.getView(R.id.iv_shop), R.mipmap.ic_shop_default);
        holder.setText(R.id.tv_shop_name, item.getUser_shop());
        holder.setText(R.id.tv_time, String.format(Locale.getDefault(), "发布时间：%s", item.getCreate_time()));

        MediaUtils.loadRounded((ImageView) holder.getView(R.id.iv_goods), item.getImg(), DensityUtils.dp2px(ActivityStack.getInstance().getApplication(), 4));
        holder.setText(R.id.tv_goods_name, item.getTitle());
        // The remaining count comes from getRealRemainNumber, not from remain_number.
        holder.setText(R.id.tv_remain, String.format(Locale.getDefault(), "剩余%d份", item.getRealRemainNumber()));

        int all = item.getNumber();
        int end = item.getReal_count();
        // The total is raised to the claimed count when that is larger, so progress tops out at
        // 100. With number 50 and real_count 20 the bar shows 40. With number 10 and real_count 12
        // it shows 100.
        all = all < end ? end : all;
        // A total of 0 gives progress 0, which avoids dividing by zero.
        if (null != holder.getView(R.id.pb)) {
            ((ProgressBar) holder.getView(R.id.pb)).setProgress(0 == all ? 0 : (int) (end * 100 / all));
        }
        if (null != holder.getView(R.id.iv_none)) {
            // The marker shows while nothing has been claimed yet. Otherwise it is INVISIBLE, so
            // it still takes up its space.
            boolean showNone = 0 == end;
            holder.getView(R.id.iv_none).setVisibility(showNone ? View.VISIBLE : View.INVISIBLE);
        }

    }

    @Override
    public boolean isForViewType(TaskListBean item, int position) {
        return true;
    }
}
