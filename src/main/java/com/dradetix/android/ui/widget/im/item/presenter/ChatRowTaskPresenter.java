/*
 * Builds the chat row for a shared-task message and handles taps on it. onCreateChatRow supplies
 * the view, and onBubbleClick reads the message's "share_data" attribute, parses it with Gson into
 * a TaskListBean and opens TaskDetailsActivity for that task's id.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.widget.im.item.ChatRowTask;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import log.util.LogUtils;

/**
 * Shared tasks, sent or received (ChatRowTask). A tap on the bubble opens the task carried in the
 * message's "share_data".
 */
public class ChatRowTaskPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowTask(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        TaskListBean task;
        // If the attribute cannot be read or its JSON cannot be parsed, the failure is logged and
        // the tap does nothing.
        try {
            task = new Gson().fromJson(message.getStringAttribute("share_data"), TaskListBean.class);
        } catch (Exception e) {
            LogUtils.logError(e);
            return;
        }
        // A null result from Gson, or a task without an id, leaves nothing to open, so both are
        // skipped.
        if (task != null && !TextUtils.isEmpty(task.getId())) {
            TaskDetailsActivity.start(task.getId());
        }
    }
}
