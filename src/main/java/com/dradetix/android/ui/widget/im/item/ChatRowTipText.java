package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.tbzj.uping.ocean.R;

/**
 * A tip line in the middle of the chat, without avatar or bubble: the messages of the system
 * accounts ("admin", "系统管理员") and the burn notice ("ts_attr_fire_message"). The text is the
 * message's own text.
 */
public class ChatRowTipText extends EaseChatRowText {

    public ChatRowTipText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_chat_row_tip, this);
    }
}
