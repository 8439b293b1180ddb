/*
 * Renders a shared task card from the JSON in the message's "share_data" attribute, parsed by Gson
 * into TaskListBean and shown as an image, a type line, a reward line and a title. On any
 * exception all four views are blanked.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.tbzj.uping.ocean.R;

import log.util.LogUtils;

import java.util.Locale;

public class ChatRowTask extends ChatBaseRow{
    ImageView mIv;
    TextView mTvTitle;
    TextView mTvType;
    TextView mTvReward;

    private Gson gson=new Gson();
    public ChatRowTask(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mIv = (ImageView) findViewById(R.id.iv);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvType = (TextView) findViewById(R.id.tv_type);
        mTvReward = (TextView) findViewById(R.id.tv_reward);
    }

    @Override
    protected void onInflateView() {
        // Sent messages get the send layout; all other directions get the receive layout.
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ? R.layout.item_chat_row_send_task :
                R.layout.item_chat_row_receive_task, this);
    }

    @Override
    protected void onSetUpView() {
        try {
            // The attribute is read here for logging and read again for parsing below.
            String attribute = message.getStringAttribute("share_data");
            LogUtils.log("share_data:%s",attribute);
            // A null bean or missing attribute throws here; the catch block then clears the
            // inflated views.
            TaskListBean taskItem = gson.fromJson(message.getStringAttribute("share_data"), TaskListBean.class);
            // The image loads before any text is set; a later failure clears the image and text.
            MediaUtils.loadFileUrl(mIv, taskItem.getImg());
            //type
            mTvType.setText(String.format(Locale.getDefault(),"任务：%s", taskItem.getType_name()));
            //reward
            String rewardTxt2 = String.format(Locale.getDefault(),"¥%s", taskItem.getUser_award_number());
            // The formatted amount is reused as the span target, so only the "¥amount" part is
            // colored. Example: an award of 5 gives "奖励：¥5", with "¥5" colored.
            String rewardTxt1 = String.format(Locale.getDefault(),"奖励：%s", rewardTxt2);
            SpannableString span = SpanUtils.setColorSpan(rewardTxt1, rewardTxt2, Color.parseColor("#F85340"));
            mTvReward.setText(span);
            //title
            mTvTitle.setText(taskItem.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing is unconditional, so whichever step threw, none of the four views keeps
            // content from an earlier setup.
            mIv.setImageDrawable(null);
            mTvType.setText("");
            mTvReward.setText("");
            mTvTitle.setText("");
        }
    }
}
