/*
 * Maps each message this presenter handles to a ChatNoticeRow and overrides only row creation,
 * leaving every other callback to EaseChatRowPresenter.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.widget.im.item.ChatNoticeRow;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * New group notices, sent or received (ChatNoticeRow).
 */
public class ChatNoticePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatNoticeRow(cxt, message, position, adapter);
    }
}
