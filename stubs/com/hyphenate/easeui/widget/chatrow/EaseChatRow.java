/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;

/**
 * One message in the chat list. A subclass inflates its layout into the row (onInflateView), finds its views
 * (onFindViewById), fills them (onSetUpView) and shows the send state (onViewUpdate). The row itself handles the
 * common views when the layout has them: R.id.timestamp, iv_userhead, tv_userid, bubble, progress_bar, msg_status
 * and tv_ack. Without a progress_bar or msg_status the row keeps detached ones, so subclasses may always use them;
 * without a bubble the whole row takes the bubble's clicks.
 */
public abstract class EaseChatRow extends LinearLayout {
    private static final long TIME_GAP_MILLIS = 5 * 60 * 1000;

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected EaseChatRowActionCallback itemActionCallback;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        usernickView = (TextView) findViewById(R.id.tv_userid);
        bubbleLayout = findViewById(R.id.bubble);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        statusView = (ImageView) findViewById(R.id.msg_status);
        ackedView = (TextView) findViewById(R.id.tv_ack);
        if (progressBar == null) {
            progressBar = new ProgressBar(context);
        }
        if (statusView == null) {
            statusView = new ImageView(context);
        }
        onFindViewById();
    }

    /** Fills the row for the message at this position of the list. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          EaseChatRowActionCallback itemActionCallback) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.itemActionCallback = itemActionCallback;
        setUpBaseView();
        onSetUpView();
        onViewUpdate(message);
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            Object previous = position > 0 ? adapter.getItem(position - 1) : null;
            boolean showTime = !(previous instanceof EMMessage)
                    || Math.abs(message.getMsgTime() - ((EMMessage) previous).getMsgTime()) > TIME_GAP_MILLIS;
            timeStampView.setVisibility(showTime ? VISIBLE : GONE);
            timeStampView.setText(EaseCommonUtils.formatTime(message.getMsgTime()));
        }
        EaseUser user = EaseCommonUtils.getUserInfo(message.getFrom());
        if (userAvatarView != null) {
            EaseCommonUtils.loadAvatar(userAvatarView, user == null ? null : user.getAvatar());
            userAvatarView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarClick(message.getFrom());
                }
            });
            userAvatarView.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarLongClick(message.getFrom());
                }
                return true;
            });
        }
        if (usernickView != null) {
            boolean groupReceived = message.getChatType() == EMMessage.ChatType.GroupChat
                    && message.direct() == EMMessage.Direct.RECEIVE;
            usernickView.setVisibility(groupReceived ? VISIBLE : GONE);
            usernickView.setText(EaseCommonUtils.getUserNick(message.getFrom()));
        }
        View bubble = bubbleLayout != null ? bubbleLayout : this;
        bubble.setOnClickListener(v -> {
            boolean handled = itemClickListener != null && itemClickListener.onBubbleClick(message);
            if (!handled && itemActionCallback != null) {
                itemActionCallback.onBubbleClick(message);
            }
        });
        bubble.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBubbleLongClick(message);
            }
            return true;
        });
        statusView.setOnClickListener(v -> {
            boolean handled = itemClickListener != null && itemClickListener.onResendClick(message);
            if (!handled && itemActionCallback != null) {
                itemActionCallback.onResendClick(message);
            }
        });
    }

    /** Shows the send state: spinner while sending, the status icon (tap to resend) after a failure. */
    protected void showStatus(EMMessage msg) {
        boolean sending = msg.status() == EMMessage.Status.CREATE || msg.status() == EMMessage.Status.INPROGRESS;
        progressBar.setVisibility(sending ? VISIBLE : GONE);
        statusView.setVisibility(msg.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onViewUpdate(EMMessage msg);

    /** What the row's presenter does for a tap on the bubble (when the list's listener didn't take it) or on resend. */
    public interface EaseChatRowActionCallback {
        void onResendClick(EMMessage message);

        void onBubbleClick(EMMessage message);
    }
}
