/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate): only the members this project calls. */
package com.hyphenate;

import com.hyphenate.chat.EMGroup;

import java.util.List;

/**
 * Group changes that concern the logged-in user, fired by the IM server (com.hyphenate.chat.EMCloud) when the
 * app's back end changes a group. Every callback does nothing unless overridden.
 */
public interface EMGroupChangeListener {
    /** The logged-in user was put into the group. */
    default void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
    }

    default void onMemberJoined(String groupId, String member) {
    }

    default void onMemberExited(String groupId, String member) {
    }

    /** The logged-in user was removed from the group. */
    default void onUserRemoved(String groupId, String groupName) {
    }

    default void onGroupDestroyed(String groupId, String groupName) {
    }

    default void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
    }

    default void onAdminAdded(String groupId, String administrator) {
    }

    default void onAdminRemoved(String groupId, String administrator) {
    }

    /** muteExpire: the time (ms since the epoch) the mute ends. */
    default void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
    }

    default void onMuteListRemoved(String groupId, List<String> mutes) {
    }

    /** The group's name changed. */
    default void onSpecificationChanged(EMGroup group) {
    }
}
