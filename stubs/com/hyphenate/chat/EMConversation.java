/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's conversation with another user or a group: its messages in order, unread state and a free
 * extension text. It lives in the in-process IM server (EMCloud), so it outlasts logins.
 */
public class EMConversation {

    public enum EMConversationType { Chat, GroupChat }

    private final String owner;
    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String owner, String id, EMConversationType type) {
        this.owner = owner;
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    /** A copy of the messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        List<EMMessage> read = new ArrayList<>();
        synchronized (this) {
            for (EMMessage message : messages) {
                if (message.isUnread()) {
                    message.setUnread(false);
                    read.add(message);
                }
            }
        }
        EMCloud.get().onRead(owner, read);
    }

    public void markMessageAsRead(String msgId) {
        List<EMMessage> read = new ArrayList<>();
        synchronized (this) {
            int index = indexOf(msgId);
            if (index >= 0 && messages.get(index).isUnread()) {
                messages.get(index).setUnread(false);
                read.add(messages.get(index));
            }
        }
        EMCloud.get().onRead(owner, read);
    }

    /** Adds the message at the end (a message already held, by id, is replaced in place). */
    public synchronized void appendMessage(EMMessage message) {
        int index = indexOf(message.getMsgId());
        if (index >= 0) {
            messages.set(index, message);
        } else {
            messages.add(message);
        }
    }

    /** Adds the message in time order (a message already held, by id, is replaced in place). */
    public synchronized void insertMessage(EMMessage message) {
        int index = indexOf(message.getMsgId());
        if (index >= 0) {
            messages.set(index, message);
            return;
        }
        int position = messages.size();
        while (position > 0 && messages.get(position - 1).getMsgTime() > message.getMsgTime()) {
            position--;
        }
        messages.add(position, message);
    }

    /** Replaces the stored message that has this message's id; false when there is none. */
    public synchronized boolean updateMessage(EMMessage message) {
        int index = indexOf(message.getMsgId());
        if (index < 0) {
            return false;
        }
        messages.set(index, message);
        return true;
    }

    public synchronized void removeMessage(String msgId) {
        int index = indexOf(msgId);
        if (index >= 0) {
            messages.remove(index);
        }
    }

    /** Deletes every message. */
    public synchronized void clearAllMessages() {
        messages.clear();
    }

    /** Deletes every message (there is no separate memory cache to drop here). */
    public void clear() {
        clearAllMessages();
    }

    public synchronized String getExtField() {
        return extField;
    }

    public synchronized void setExtField(String extField) {
        this.extField = extField;
    }

    synchronized EMMessage findMessage(String msgId) {
        int index = indexOf(msgId);
        return index < 0 ? null : messages.get(index);
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
