/*
 * Overrides only row creation and bubble taps. A tap follows this path: the "share_data" string,
 * then Gson, then DynamicListBean, then DynamicDetailsActivity.start.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.widget.im.item.ChatRowDynamic;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import log.util.LogUtils;

/**
 * Shared dynamics, sent or received (ChatRowDynamic). A tap on the bubble opens the dynamic
 * carried in the message's "share_data".
 */
public class ChatRowDynamicPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowDynamic(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        DynamicListBean dynamic;
        // A missing attribute or malformed JSON throws. Either case is logged and the tap does
        // nothing.
        try {
            dynamic = new Gson().fromJson(message.getStringAttribute("share_data"), DynamicListBean.class);
        } catch (Exception e) {
            LogUtils.logError(e);
            return;
        }
        // Gson returns null for null input, and that case opens nothing.
        if (dynamic != null) {
            DynamicDetailsActivity.start(dynamic);
        }
    }
}
