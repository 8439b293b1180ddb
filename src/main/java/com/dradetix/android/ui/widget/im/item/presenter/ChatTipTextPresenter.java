/*
 * Supplies the EaseUI chat list with a ChatRowTipText for each tip message and otherwise keeps
 * EaseChatRowPresenter's default handling.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatRowTipText;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Tip rows: the system accounts' messages and the burn notice (ChatRowTipText).
 */
public class ChatTipTextPresenter extends EaseChatRowPresenter {

    /**
     * The EaseChatRowPresenter base calls this to create the row view; the message, position and
     * adapter pass through unchanged.
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowTipText(cxt, message, position, adapter);
    }
}
