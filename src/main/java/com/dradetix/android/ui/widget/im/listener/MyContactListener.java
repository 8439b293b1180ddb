package com.dradetix.android.ui.widget.im.listener;

import com.dradetix.android.util.AppHelper;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;

import log.util.LogUtils;

/**
 * Hears the IM server's contact changes. The app's friend list follows the back end's friend
 * commands (IMHelper); here a removed contact's conversation is deleted, keeping its messages, and
 * the unread badge recounted.
 */
public class MyContactListener implements EMContactListener {

    @Override
    public void onContactAdded(String username) {
        LogUtils.info("contact added: %s", username);
    }

    @Override
    public void onContactDeleted(String username) {
        LogUtils.info("contact deleted: %s", username);
        EMClient.getInstance().chatManager().deleteConversation(username, false);
        AppHelper.updateUnreadBadge();
    }
}
