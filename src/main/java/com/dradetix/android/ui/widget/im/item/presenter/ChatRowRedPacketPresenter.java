package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatRowRedPacket;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Red packet bubbles, sent or received (ChatRowRedPacket); ChatFragment opens or claims the packet on a tap.
 */
public class ChatRowRedPacketPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowRedPacket(cxt, message, position, adapter);
    }
}
