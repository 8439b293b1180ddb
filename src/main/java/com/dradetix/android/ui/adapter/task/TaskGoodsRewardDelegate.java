/*
 * Shows a goods task with a reward line on the item_task_for_goods2 layout, after the base card
 * binding. The award amount is prefixed with ¥ and coloured red-orange inside the "奖励：" text.
 */
package com.dradetix.android.ui.adapter.task;

import android.graphics.Color;
import android.widget.TextView;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

public class TaskGoodsRewardDelegate extends TaskGoodsDelegate {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_for_goods2;
    }

    @Override
    public void convert(ViewHolder holder, TaskListBean task, int position) {
        super.convert(holder, task, position);
        holder.setText(R.id.tv_type, "0元购");
        // An award of 5 gives "奖励：¥5", and the span colours only the "¥5" part.
        String moneySymbol = "¥" + task.getUser_award_number();
        String reward = String.format(Locale.getDefault(), "奖励：%s", moneySymbol);
        String colorText = moneySymbol;
        TextView tv_reward = (TextView) holder.getView(R.id.tv_reward);
        tv_reward.setText(SpanUtils.getColoredText(reward, colorText, Color.parseColor("#F85643")));

        holder.setText(R.id.tv_type, task.getType_name());
    }
}
