/*
 * Shared base for custom chat rows that maps a message's send status onto the inherited progress
 * and status views. onViewUpdate picks one of four private handlers from msg.status(): create and
 * in-progress show the spinner, failure shows the status icon, and success hides both. On success
 * a ding message also shows its read count in ackedView, and the row registers userUpdateListener
 * so that later ack changes arrive through onAckUserUpdate.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.tbzj.uping.ocean.R;

import java.util.List;

/**
 * 聊天界面基类，统一管理消息状态的显示
 */
public abstract class ChatBaseRow extends EaseChatRow {
    /**
     * One listener instance per row, handed to EaseDingMessageHelper on each success update; it
     * passes on only the number of acknowledging users, not who they are.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {

        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    public ChatBaseRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * update views when message is created
     */
    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * update views when message is in error
     */
    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * update views when message in progress
     */

    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Called when message send/receive success
     */
    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        // ackedView may be absent from a subclass layout, so the count is written only when that
        // view exists.
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                // groupAckCount gives the count known at this moment; later changes come through
                // the listener registered below.
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }
        // Registration happens on every SUCCESS update, whether or not the message is a ding
        // message.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    /**
     * post queues the change on the view's UI thread, so this method may be called from any
     * thread; a row without ackedView ignores the update.
     */
    public void onAckUserUpdate(final int count) {
        if (ackedView != null) {
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            // Other statuses leave both views as they were.
            default:
                break;
        }
    }
}
