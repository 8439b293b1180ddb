/*
 * Turns IM group callbacks into local broadcasts, so screens can react without registering with
 * the IM SDK themselves. Every handled callback ends in announce(), which logs the change and
 * sends ACTION_GROUP_CHANGED with the group id and a short event word. Removal and dissolution
 * first call leave(), which cleans up the chat. Receivers must register with the same
 * LocalBroadcastManager, because local broadcasts stay inside the app's process.
 */
package com.dradetix.android.ui.widget.im.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.app.ActivityStack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import java.util.List;

import log.util.LogUtils;

/**
 * Hears the IM server's changes to the user's groups. Each change is announced in-app as the local
 * broadcast ACTION_GROUP_CHANGED (extras EXTRA_GROUP_ID, EXTRA_EVENT). When the user is removed from
 * a group or it is dissolved, its conversation is deleted, the unread badge recounted, and an open
 * chat with that group closed.
 */
public class MyGroupChangeListener implements EMGroupChangeListener {

    /**
     * Receivers compare EXTRA_EVENT against the words passed to announce, such as "removed" or
     * "owner_changed". MyMultiDeviceListener reuses these keys but sends a numeric event code as
     * text.
     */
    public static final String ACTION_GROUP_CHANGED = "action_group_changed";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_EVENT = "event";

    private final LocalBroadcastManager broadcastManager;

    public MyGroupChangeListener(Context context, LocalBroadcastManager broadcastManager) {
        // A null manager is allowed: the app-wide instance for the context is used instead.
        this.broadcastManager = broadcastManager != null ? broadcastManager : LocalBroadcastManager.getInstance(context);
    }

    @Override
    public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
        announce(groupId, "joined");
    }

    @Override
    public void onMemberJoined(String groupId, String member) {
        announce(groupId, "member_joined");
    }

    @Override
    public void onMemberExited(String groupId, String member) {
        announce(groupId, "member_exited");
    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {
        // leave runs before the broadcast, so receivers already find the conversation deleted.
        leave(groupId);
        announce(groupId, "removed");
    }

    @Override
    public void onGroupDestroyed(String groupId, String groupName) {
        leave(groupId);
        announce(groupId, "destroyed");
    }

    @Override
    public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
        announce(groupId, "owner_changed");
    }

    @Override
    public void onAdminAdded(String groupId, String administrator) {
        announce(groupId, "admin_added");
    }

    @Override
    public void onAdminRemoved(String groupId, String administrator) {
        announce(groupId, "admin_removed");
    }

    @Override
    public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
        announce(groupId, "mute_added");
    }

    @Override
    public void onMuteListRemoved(String groupId, List<String> mutes) {
        announce(groupId, "mute_removed");
    }

    @Override
    public void onSpecificationChanged(EMGroup group) {
        // Any change to the group's details is reported as "renamed", whichever field changed.
        announce(group.getGroupId(), "renamed");
    }

    /** The user is no longer in the group: its chat goes away. */
    private void leave(String groupId) {
        // Passing true also deletes the stored messages, whereas MyContactListener keeps a removed
        // contact's messages.
        EMClient.getInstance().chatManager().deleteConversation(groupId, true);
        AppHelper.updateUnreadBadge();
        // Only the top screen is checked, so a chat with this group lower in the stack stays open.
        // finish is posted to the UI thread because this callback may not run on it.
        final Activity top = ActivityStack.getInstance().getTopActivity();
        if (top instanceof ChatActivity && groupId.equals(((ChatActivity) top).getToChatUsername())) {
            top.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    top.finish();
                }
            });
        }
    }

    /**
     * The shared end of every callback: one log line and one broadcast. LocalBroadcastManager
     * delivers it to receivers later, on the main thread.
     */
    private void announce(String groupId, String event) {
        LogUtils.info("group %s: %s", groupId, event);
        Intent intent = new Intent(ACTION_GROUP_CHANGED);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_EVENT, event);
        broadcastManager.sendBroadcast(intent);
    }
}
