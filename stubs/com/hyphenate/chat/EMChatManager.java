/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The logged-in user's conversations and messaging. Before a login it works on a store of its own. */
public class EMChatManager {
    /** How long after sending a message can still be recalled. */
    private static final long RECALL_LIMIT_MILLIS = 2 * 60 * 1000;
    private static final String NOBODY = "";

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private String owner() {
        String user = client.getCurrentUser();
        return user == null ? NOBODY : user;
    }

    /** The conversation with this id, or null when there is none. */
    public EMConversation getConversation(String id) {
        return EMCloud.get().conversation(owner(), id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return EMCloud.get().conversation(owner(), id, type, createIfNotExists);
    }

    /** id -> conversation, a copy. */
    public Map<String, EMConversation> getAllConversations() {
        return EMCloud.get().conversationsOf(owner());
    }

    /** Removes the conversation (and so its messages); false when there was none. */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        return EMCloud.get().deleteConversation(owner(), id);
    }

    /**
     * Stores the message in its conversation at once (status INPROGRESS), then hands it to the server: the
     * status becomes SUCCESS or FAIL and the message's status callback hears the outcome. Command messages are
     * not stored.
     */
    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (message.getFrom() == null) {
            message.setFrom(me);
        }
        if (message.getType() != EMMessage.Type.CMD) {
            conversationOf(message).appendMessage(message);
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        int error;
        if (me == null) {
            error = EMError.USER_NOT_LOGIN;
        } else if (!me.equals(message.getFrom())) {
            error = EMError.MESSAGE_INVALID;
        } else {
            error = EMCloud.get().deliver(message);
        }
        message.setStatus(error == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        EMCallBack callback = message.statusCallback();
        if (callback != null) {
            if (error == 0) {
                callback.onSuccess();
            } else {
                callback.onError(error, "send failed (" + error + ")");
            }
        }
    }

    /** Stores a message locally without sending it (in time order). */
    public void saveMessage(EMMessage message) {
        conversationOf(message).insertMessage(message);
    }

    /**
     * Takes back a message this user sent less than two minutes ago: it leaves this user's conversation and
     * the recipients' (a logged-in recipient hears onMessageRecalled).
     */
    public void recallMessage(EMMessage message) throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (!client.isConnected()) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, "server not reachable");
        }
        if (message.direct() != EMMessage.Direct.SEND || !me.equals(message.getFrom())
                || message.status() != EMMessage.Status.SUCCESS) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "only a delivered message of your own can be recalled");
        }
        if (System.currentTimeMillis() - message.getMsgTime() > RECALL_LIMIT_MILLIS) {
            throw new HyphenateException(EMError.MESSAGE_RECALL_TIME_LIMIT, "the message is too old to recall");
        }
        EMConversation conversation = getConversation(message.conversationId());
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
        EMCloud.get().recall(message);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    List<EMMessageListener> listeners() {
        return listeners;
    }

    private EMConversation conversationOf(EMMessage message) {
        return getConversation(message.conversationId(), message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
    }
}
