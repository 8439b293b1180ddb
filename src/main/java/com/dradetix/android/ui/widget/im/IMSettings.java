package com.dradetix.android.ui.widget.im;

import android.content.Context;

import com.dradetix.android.entity.im.RobotUser;
import com.dradetix.baseproject.utils.SpHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM options and the user's message settings (notification, sound, vibration, speaker), kept in
 * SpHelper. The conversations that must not notify are the user and group ids stored under
 * "sp_im_disable_users" and "sp_im_disable_groups" (AppHelper.logout removes them). The IM server,
 * app key and sync flags keep the SDK's defaults until something stores another value.
 */
public class IMSettings {

    private static final String KEY_MSG_NOTIFICATION = "sp_im_setting_msg_notification";
    private static final String KEY_MSG_SOUND = "sp_im_setting_msg_sound";
    private static final String KEY_MSG_VIBRATE = "sp_im_setting_msg_vibrate";
    private static final String KEY_MSG_SPEAKER = "sp_im_setting_msg_speaker";
    private static final String KEY_MSG_ROAMING = "sp_im_setting_msg_roaming";
    private static final String KEY_SHOW_MSG_TYPING = "sp_im_setting_show_msg_typing";
    private static final String KEY_USE_FCM = "sp_im_setting_use_fcm";
    private static final String KEY_CUSTOM_SERVER_ENABLED = "sp_im_custom_server_enabled";
    private static final String KEY_REST_SERVER = "sp_im_rest_server";
    private static final String KEY_IM_SERVER = "sp_im_im_server";
    private static final String KEY_CUSTOM_APPKEY_ENABLED = "sp_im_custom_appkey_enabled";
    private static final String KEY_CUSTOM_APPKEY = "sp_im_custom_appkey";
    private static final String KEY_CHATROOM_OWNER_LEAVE = "sp_im_chatroom_owner_leave";
    private static final String KEY_DELETE_MESSAGES_AS_EXIT_GROUP = "sp_im_delete_messages_as_exit_group";
    private static final String KEY_AUTO_ACCEPT_GROUP_INVITATION = "sp_im_auto_accept_group_invitation";
    private static final String KEY_TRANSFER_FILE_BY_USER = "sp_im_transfer_file_by_user";
    private static final String KEY_AUTODOWNLOAD_THUMBNAIL = "sp_im_autodownload_thumbnail";
    private static final String KEY_GROUPS_SYNCED = "sp_im_groups_synced";
    private static final String KEY_CONTACTS_SYNCED = "sp_im_contacts_synced";
    private static final String KEY_BLACKLIST_SYNCED = "sp_im_blacklist_synced";
    private static final String KEY_DISABLED_USERS = "sp_im_disable_users";
    private static final String KEY_DISABLED_GROUPS = "sp_im_disable_groups";
    private static final String KEY_ROBOTS = "sp_im_robot_list";

    private final SpHelper sp = SpHelper.getInstance();

    /** The values live in SpHelper, which the application has set up with its context. */
    public IMSettings(Context context) {
    }

    // ------------------------------------ message settings ------------------------------------

    public boolean getSettingMsgNotification() {
        return sp.getBoolean(KEY_MSG_NOTIFICATION, true);
    }

    public boolean getSettingMsgSound() {
        return sp.getBoolean(KEY_MSG_SOUND, true);
    }

    public void setSettingMsgSound(boolean sound) {
        sp.putBoolean(KEY_MSG_SOUND, sound);
    }

    public boolean getSettingMsgVibrate() {
        return sp.getBoolean(KEY_MSG_VIBRATE, true);
    }

    public void setSettingMsgVibrate(boolean vibrate) {
        sp.putBoolean(KEY_MSG_VIBRATE, vibrate);
    }

    public boolean getSettingMsgSpeaker() {
        return sp.getBoolean(KEY_MSG_SPEAKER, true);
    }

    /** Whether a chat loads its older messages from the server (message roaming). */
    public boolean isMsgRoaming() {
        return sp.getBoolean(KEY_MSG_ROAMING, false);
    }

    /** Whether a one-to-one chat shows "typing" while the other side types. */
    public boolean isShowMsgTyping() {
        return sp.getBoolean(KEY_SHOW_MSG_TYPING, false);
    }

    /** The user ids whose one-to-one messages do not notify. */
    public List<String> getDisabledIds() {
        return sp.getList(KEY_DISABLED_USERS, String.class);
    }

    /** The group ids whose messages do not notify. */
    public List<String> getDisabledGroups() {
        return sp.getList(KEY_DISABLED_GROUPS, String.class);
    }

    /** The robot accounts by user name; messages to them are marked for the robot. */
    public Map<String, RobotUser> getRobotList() {
        Map<String, RobotUser> robots = new HashMap<>();
        for (String name : sp.getList(KEY_ROBOTS, String.class)) {
            robots.put(name, new RobotUser());
        }
        return robots;
    }

    // ------------------------------------ SDK options ------------------------------------

    public boolean isUseFCM() {
        return sp.getBoolean(KEY_USE_FCM, false);
    }

    public boolean isCustomServerEnable() {
        return sp.getBoolean(KEY_CUSTOM_SERVER_ENABLED, false);
    }

    public String getRestServer() {
        return sp.getString(KEY_REST_SERVER);
    }

    /** The IM server, as host or host:port. */
    public String getIMServer() {
        return sp.getString(KEY_IM_SERVER);
    }

    public boolean isCustomAppkeyEnabled() {
        return sp.getBoolean(KEY_CUSTOM_APPKEY_ENABLED, false);
    }

    public String getCutomAppkey() {
        return sp.getString(KEY_CUSTOM_APPKEY);
    }

    public boolean isChatroomOwnerLeaveAllowed() {
        return sp.getBoolean(KEY_CHATROOM_OWNER_LEAVE, true);
    }

    public boolean isDeleteMessagesAsExitGroup() {
        return sp.getBoolean(KEY_DELETE_MESSAGES_AS_EXIT_GROUP, true);
    }

    public boolean isAutoAcceptGroupInvitation() {
        return sp.getBoolean(KEY_AUTO_ACCEPT_GROUP_INVITATION, true);
    }

    /** Whether attachments are sent through the IM file server. */
    public boolean isSetTransferFileByUser() {
        return sp.getBoolean(KEY_TRANSFER_FILE_BY_USER, true);
    }

    public boolean isSetAutodownloadThumbnail() {
        return sp.getBoolean(KEY_AUTODOWNLOAD_THUMBNAIL, true);
    }

    // ------------------------------------ sync state ------------------------------------

    public boolean isGroupsSynced() {
        return sp.getBoolean(KEY_GROUPS_SYNCED, false);
    }

    /** Kept by IMCache.setGroupsSynced. */
    void setGroupsSynced(boolean synced) {
        sp.putBoolean(KEY_GROUPS_SYNCED, synced);
    }

    public boolean isContactSynced() {
        return sp.getBoolean(KEY_CONTACTS_SYNCED, false);
    }

    public boolean isBacklistSynced() {
        return sp.getBoolean(KEY_BLACKLIST_SYNCED, false);
    }
}
