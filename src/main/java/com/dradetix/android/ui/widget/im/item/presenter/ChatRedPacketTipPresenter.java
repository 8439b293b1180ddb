package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatRowRedPacketTipText;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * The "红包" claim tips from the system account (ChatRowRedPacketTipText); ChatFragment opens the packet's details on a tap.
 */
public class ChatRedPacketTipPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowRedPacketTipText(cxt, message, position, adapter);
    }
}
