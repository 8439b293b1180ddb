/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * "Ding" messages: group messages whose sender asks for read receipts (sent from EaseDingMsgSendActivity and
 * marked by the "em_ding_message" attribute). Their read count is EMMessage.groupAckCount(); rows showing one
 * register a listener here, which goes when the message or its conversation is deleted.
 */
public class EaseDingMessageHelper {
    /** The attribute that marks a ding message. */
    public static final String DING_ATTRIBUTE = "em_ding_message";

    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private final Map<String, IAckUserUpdateListener> listeners = new ConcurrentHashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        return message.getBooleanAttribute(DING_ATTRIBUTE, false);
    }

    public void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        if (listener == null) {
            listeners.remove(message.getMsgId());
        } else {
            listeners.put(message.getMsgId(), listener);
        }
    }

    public void delete(EMMessage message) {
        listeners.remove(message.getMsgId());
    }

    public void delete(EMConversation conversation) {
        for (EMMessage message : conversation.getAllMessages()) {
            delete(message);
        }
    }

    /** Told the users who have read a ding message. */
    public interface IAckUserUpdateListener {
        void onUpdate(List<String> userList);
    }
}
