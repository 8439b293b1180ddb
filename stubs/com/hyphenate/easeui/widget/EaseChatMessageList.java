/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatFilePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatImagePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatLocationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVideoPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVoicePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation, oldest first, one row per message (the app's provider may draw some).
 * refresh() may be called from any thread.
 */
public class EaseChatMessageList extends FrameLayout {
    private final ListView listView;
    private MessageAdapter adapter;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with the user or group (chatType 1 single, 2 group). */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == 1 ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true);
        adapter = new MessageAdapter(conversation, customChatRowProvider);
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Reloads the messages from the conversation. */
    public void refresh() {
        EaseCommonUtils.runOnUiThread(() -> {
            if (adapter != null) {
                adapter.reload();
            }
        });
    }

    /** Reloads and scrolls to the newest message. */
    public void refreshSelectLast() {
        EaseCommonUtils.runOnUiThread(() -> {
            if (adapter != null) {
                adapter.reload();
                listView.setSelection(adapter.getCount() - 1);
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    /** Taps on a row's parts; return true from onBubbleClick/onResendClick to take it over from the row's presenter. */
    public interface MessageListItemClickListener {
        boolean onResendClick(EMMessage message);

        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    private final class MessageAdapter extends BaseAdapter {
        private static final int KIT_TYPES = 4;

        private final EMConversation conversation;
        private final EaseCustomChatRowProvider provider;
        private List<EMMessage> messages = new ArrayList<>();

        MessageAdapter(EMConversation conversation, EaseCustomChatRowProvider provider) {
            this.conversation = conversation;
            this.provider = provider;
            messages = conversation.getAllMessages();
        }

        void reload() {
            messages = conversation.getAllMessages();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return position >= 0 && position < messages.size() ? messages.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Here the kit has only four row types (received or sent, image or other), so a custom
         * type 1 maps to view type 4. The kit's adapter keeps one type per message kind and
         * direction.
         */
        @Override
        public int getViewTypeCount() {
            return KIT_TYPES + (provider == null ? 0 : provider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            int custom = provider == null ? 0 : provider.getCustomChatRowType(message);
            if (custom > 0) {
                return KIT_TYPES + custom - 1;
            }
            boolean received = message.direct() == EMMessage.Direct.RECEIVE;
            if (message.getType() == EMMessage.Type.IMAGE) {
                return received ? 2 : 3;
            }
            return received ? 0 : 1;
        }

        /**
         * This stub ignores convertView and builds a new presenter and row on every call, whereas
         * the kit's adapter reuses a recycled row and the presenter kept in its tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter = provider == null ? null : provider.getCustomChatRow(message, position, this);
            if (presenter == null) {
                presenter = kitPresenter(message);
            }
            presenter.createChatRow(getContext(), message, position, this);
            presenter.setup(message, position, itemClickListener);
            return presenter.getChatRow();
        }

        private EaseChatRowPresenter kitPresenter(EMMessage message) {
            switch (message.getType()) {
                case IMAGE:
                    return new EaseChatImagePresenter();
                case VOICE:
                    return new EaseChatVoicePresenter();
                case VIDEO:
                    return new EaseChatVideoPresenter();
                case FILE:
                    return new EaseChatFilePresenter();
                case LOCATION:
                    return new EaseChatLocationPresenter();
                default:
                    return new EaseChatTextPresenter();
            }
        }
    }
}
