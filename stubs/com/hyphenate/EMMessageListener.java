/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate): only the members this project calls. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Messages arriving for the logged-in user. Each listener gets its own list, which it may change. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    /** The recipients read these messages (sent by this user); only with EMOptions.setRequireAck(true). */
    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
