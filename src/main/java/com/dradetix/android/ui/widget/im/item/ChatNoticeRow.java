/*
 * Renders a notice message as a title and content pair, read from the JSON string in the message's
 * "notice_data" attribute and parsed with Gson into NoticeItemBean.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradetix.android.entity.im.NoticeItemBean;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.tbzj.uping.ocean.R;

public class ChatNoticeRow extends ChatBaseRow {
    private TextView mTvNoticeTitle;
    private TextView mTvNoticeContent;


    public ChatNoticeRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mTvNoticeTitle = (TextView) findViewById(R.id.tv_notice_title);
        mTvNoticeContent = (TextView) findViewById(R.id.tv_notice_content);
    }

    @Override
    protected void onInflateView() {
        // Sent messages use the send layout; every other direction uses the receive layout.
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ? R.layout.item_chat_row_send_notice :
                R.layout.item_chat_row_receive_notice, this);
    }

    @Override
    protected void onSetUpView() {
        try {
            Gson gson = new Gson();
            NoticeItemBean noticeBean = gson.fromJson(message.getStringAttribute("notice_data"), NoticeItemBean.class);
            mTvNoticeTitle.setText(noticeBean.getTitle());
            mTvNoticeContent.setText(noticeBean.getContent());

        } catch (Exception e) {
            // Any failure, such as a missing attribute or a null bean when Gson gets empty input,
            // blanks both fields so neither keeps earlier text.
            e.printStackTrace();
            mTvNoticeTitle.setText("");
            mTvNoticeContent.setText("");
        }
    }
}
