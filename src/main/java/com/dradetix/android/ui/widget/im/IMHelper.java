/*
 * Connects the app to the Hyphenate IM SDK and EaseUI through one lazily created shared instance.
 * init builds EMOptions from IMSettings, starts EaseUI, installs the profile, group, settings,
 * emoji and notification providers, and registers the connection, group, contact and message
 * listeners. Incoming messages go through the global message listener: plain messages trigger
 * notifications and burn handling, which trims conversations; command messages are split into
 * friend changes, red-packet notices and task notices. Send helpers build text messages tagged
 * with a "type" attribute and JSON share data, then hand them to the chat manager. Most fields
 * stay null until init succeeds, so providers, listeners and getNotifier depend on init having run
 * first.
 */
package com.dradetix.android.ui.widget.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dradetix.android.callback.FriendListListener;
import com.dradetix.android.entity.im.ForwardListBean;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketNotifyBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.widget.im.emoji.EmojiconExampleGroupData;
import com.dradetix.android.ui.widget.im.listener.MyContactListener;
import com.dradetix.android.ui.widget.im.listener.MyGroupChangeListener;
import com.dradetix.android.ui.widget.im.listener.MyMultiDeviceListener;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.utils.SpHelper;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMContact;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import log.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers are expected to use the instance from getInstance, so that the listeners and providers
 * registered by init read and write the same fields.
 */
public class IMHelper {

    /**
     * Assigned only when EaseUI init returns true; getNotifier and the foreground check in the
     * message listener dereference it.
     */
    private EaseUI easeUI;

    /**
     * Created at the very start of init, before initChatOptions reads it, and kept even when
     * EaseUI init then fails.
     */
    private IMSettings imSettings;

    /**
     * Set while a group fetch thread runs, so asyncFetchGroupsFromServer ignores calls that
     * overlap it.
     */
    private boolean isSyncingGroupsWithServer = false;
    private boolean isSyncingContactsWithServer = false;
    private boolean isSyncingBlackListWithServer = false;
    /**
     * Loaded from IMSettings in setGlobalListeners and rewritten by the fetch thread; onConnected
     * reads the group and contact pair to decide whether a group fetch is needed.
     */
    private boolean isGroupsSyncedWithServer = false;
    private boolean isContactsSyncedWithServer = false;
    private boolean isBlackListSyncedWithServer = false;
    /**
     * Guards registerGroupAndContactListener so its three SDK listeners are added only once,
     * however often it is called.
     */
    private boolean isGroupAndContactListenerRegisted = false;

    private UserProfileManager userProManager;

    /**
     * These lists are created in setGlobalListeners; noitifyGroupSyncListeners iterates the group
     * list, so it needs init to have run first.
     */
    private List<DataSyncListener> syncGroupsListeners;
    private List<DataSyncListener> syncContactsListeners;
    private List<DataSyncListener> syncBlackListListeners;
    EMConnectionListener connectionListener;

    /**
     * Assigned only after EaseUI init succeeds; used for notification text, the recall notice
     * string and the launch intent.
     */
    private Context appContext;

    /**
     * The global listener that does burn, friend, red-packet, task and recall handling; it is
     * separate from rcListener.
     */
    EMMessageListener messageListener;

    /**
     * Refreshed by refreshUIWithMessage only while the fragment is attached to its host.
     */
    private EaseConversationListFragment conversationListFragment;

    /**
     * Must exist before registerGroupAndContactListener, which passes it to the group and
     * multi-device listeners; init sets it just before setGlobalListeners.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Receives friend additions and removals in batches; when it is null, friend commands are
     * still parsed but the result is dropped.
     */
    private FriendListListener friendListChangeListener;

    /**
     * Passing null stops the conversation list refresh, because refreshUIWithMessage checks for
     * null.
     */
    public void setConversationListFragment(EaseConversationListFragment pConversationListFragment) {
        this.conversationListFragment = pConversationListFragment;
    }

    /**
     * For each friend command, reads user_id and friend_user_id from the message ext and keeps
     * whichever id is not the current user. Example with current user 7: user_id 7 and
     * friend_user_id 12 gives 12, user_id 12 and friend_user_id 7 also gives 12, and user_id 3
     * with friend_user_id 5 is skipped. Commands with any other action are ignored.
     */
    private void handleFriendCmdMessage(List<EMMessage> messages) {
        List<Long> addedFriendUserIds = new ArrayList<>();
        List<Long> delFriendUserIds = new ArrayList<>();
        for (EMMessage message : messages) {
            EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
            if ("ts_action_new_friend".equals(cmdMessageBody.action())) {
                try {
                    Long friendId = null;
                    // The cast unboxes through Long, so a missing value or one stored as another
                    // type throws; the catch then skips only this message and the loop continues.
                    long myUserId = (long) message.ext().get("user_id");
                    long myFriendUserId = (long) message.ext().get("friend_user_id");
                    if (myUserId == AppHelper.getUserId()) {
                        friendId = myFriendUserId;
                    } else {
                        if (myFriendUserId == AppHelper.getUserId()) {
                            friendId = myUserId;
                        }
                    }
                    if (null != friendId) {
                        addedFriendUserIds.add(friendId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Mirrors the new-friend branch, but the resolved id goes into the deleted list
                // instead.
                if ("ts_action_del_friend".equals(cmdMessageBody.action())) {
                    try {
                        Long friendId = null;
                        long myUserId = (long) message.ext().get("user_id");
                        long myFriendUserId = (long) message.ext().get("friend_user_id");
                        if (myUserId == AppHelper.getUserId()) {
                            friendId = myFriendUserId;
                        } else {
                            if (myFriendUserId == AppHelper.getUserId()) {
                                friendId = myUserId;
                            }
                        }
                        if (null != friendId) {
                            delFriendUserIds.add(friendId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Called once per batch with both lists, even when both are empty, because
        // onCmdMessageReceived always passes its filtered list here.
        if (null != friendListChangeListener) {
            friendListChangeListener.onFriendListChange(addedFriendUserIds, delFriendUserIds);
        }
    }

    /**
     * Parses each message's ts_red_packet_info JSON, chooses a display text and target
     * conversation, and builds a local received text message for it. The messages are then grouped
     * by target, appended to their conversations, and the resumed chat screen is refreshed. Only
     * notices that involve the current user produce a message.
     */
    private void handleRedPacketCmdMessage(List<EMMessage> messages) {
        List<EMMessage> redEMMessages = new ArrayList<>();
        for (EMMessage message : messages) {
            try {
                RedPacketNotifyBean notifyBean;
                String redPacketInfoData = message.getStringAttribute("ts_red_packet_info");
                notifyBean = new Gson().fromJson(redPacketInfoData, RedPacketNotifyBean.class);
                long myUserId = AppHelper.getUserId();
                String displayText = null; // 显示的文本
                String displayTo = null; // 显示的聊天对象
                if (null != notifyBean) {
                    // Sender is the current user. If the receiver is also the current user, a
                    // notice appears only in a group; a one-to-one self-receipt yields no message.
                    if (myUserId == notifyBean.getUser_id()) {// 我发的红包
                        if (myUserId == notifyBean.getRecv_user_id()) {// 查看自己领取的红包
                            if (!TextUtils.isEmpty(notifyBean.getReceive_im_group_id())) {
                                displayText = String.format("你领取了%s的红包", notifyBean.getUser_name());
                                displayTo = notifyBean.getReceive_im_group_id();
                            }
                        } else {
                            // Another user took the current user's packet. Example: current user
                            // 7, user_id 7, recv_user_id 12 and no group id, so the target is "12"
                            // and the chat type is Chat.
                            displayText = String.format("%s领取了你的红包", notifyBean.getRecv_user_name());
                            if (!TextUtils.isEmpty(notifyBean.getReceive_im_group_id())) {
                                displayTo = notifyBean.getReceive_im_group_id();
                            } else {
                                displayTo = String.valueOf(notifyBean.getRecv_user_id());
                            }
                        }
                    } else if (myUserId != notifyBean.getUser_id()) {
                        // The current user took someone else's packet. Without a group id the
                        // notice goes to the sender's one-to-one conversation; a packet where
                        // neither side is the current user yields nothing.
                        if (myUserId == notifyBean.getRecv_user_id()) {// 领取了别人的红包
                            displayText = String.format("你领取了%s的红包", notifyBean.getUser_name());
                            if (!TextUtils.isEmpty(notifyBean.getReceive_im_group_id())) {
                                displayTo = notifyBean.getReceive_im_group_id();
                            } else {
                                displayTo = String.valueOf(notifyBean.getUser_id());
                            }
                        }
                    }
                    // Both the text and the target must be non-empty; otherwise no local message
                    // is built for this notice.
                    if (!TextUtils.isEmpty(displayText) && !TextUtils.isEmpty(displayTo)) {
                        EMMessage emMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                        emMessage.setTo(displayTo);
                        // Whether the group id is present decides the chat type here, and later
                        // decides the conversation type chosen through the first message of each
                        // target.
                        emMessage.setChatType(TextUtils.isEmpty(notifyBean.getReceive_im_group_id()) ?
                                EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
                        emMessage.setDirection(EMMessage.Direct.RECEIVE);
                        EMTextMessageBody body = new EMTextMessageBody(displayText);
                        emMessage.addBody(body);
                        emMessage.setFrom("admin");
                        emMessage.setMsgTime(System.currentTimeMillis());
                        emMessage.setAttribute("type", "ts_attr_red_packet");
                        // The raw JSON and the red-packet type are copied so the chat screen can
                        // treat this local notice like a red-packet message.
                        emMessage.setAttribute("ts_red_packet_info", redPacketInfoData);
                        redEMMessages.add(emMessage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Groups notices by target id so each conversation is looked up once, preserving the batch
        // order within each target.
        Map<String, List<EMMessage>> redMap = new HashMap<>();
        for (EMMessage redEMMessage : redEMMessages) {
            if (null == redMap.get(redEMMessage.getTo())) {
                redMap.put(redEMMessage.getTo(), new ArrayList<>());
            }
            redMap.get(redEMMessage.getTo()).add(redEMMessage);
        }
        for (Map.Entry<String, List<EMMessage>> entry : redMap.entrySet()) {
            List<EMMessage> list = entry.getValue();
            if (null != list && list.size() > 0) {
                // Passing true creates the conversation when it is absent; its type comes from the
                // first message of the group.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(entry.getKey(),
                        list.get(0).getChatType() == EMMessage.ChatType.GroupChat ?
                                EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat,
                        true);
                for (EMMessage message : list) {
                    conversation.appendMessage(message);
                }
            }
        }
        try {
            // Only a ChatActivity that is currently resumed is refreshed; any failure here is
            // printed and swallowed, after the messages were already appended.
            Activity resumedActivity = ActivityStack.getInstance().getResumedActivity();
            if (resumedActivity instanceof ChatActivity) {
                ((ChatActivity) resumedActivity).refreshMessageList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends two separate messages: first a placeholder text carrying the bean as share_data JSON
     * and the type ts_share_dynamic, then, only when replyMessage is non-empty, a plain text with
     * the reply. Both are sent without a status callback.
     */
    public void sendDynamicMessage(String toUserOrGroupId, boolean isGroupChat, DynamicListBean dataBean, String replyMessage) {
        //创建一条文本消息
        EMMessage baseMessage = EMMessage.createTxtSendMessage("[动态]", toUserOrGroupId);
        Gson gson = new Gson();
        baseMessage.setAttribute("share_data", gson.toJson(dataBean));
        baseMessage.setAttribute("type", "ts_share_dynamic");
        sendMessageToConversation(baseMessage, isGroupChat);
        if (!TextUtils.isEmpty(replyMessage)) {
            EMMessage emMessage2 = EMMessage.createTxtSendMessage(replyMessage, toUserOrGroupId);
            sendMessageToConversation(emMessage2, isGroupChat);
        }
    }

    /**
     * Same two-message pattern as sendDynamicMessage, but it tags the placeholder with
     * ts_share_task and serializes a TaskListBean.
     */
    public void sendTaskMessage(String toUserOrGroupId, boolean isGroupChat, TaskListBean dataBean, String replyMessage) {
        //创建一条文本消息
        EMMessage baseMessage = EMMessage.createTxtSendMessage("[任务]", toUserOrGroupId);
        Gson gson = new Gson();
        baseMessage.setAttribute("share_data", gson.toJson(dataBean));
        baseMessage.setAttribute("type", "ts_share_task");
        sendMessageToConversation(baseMessage, isGroupChat);
        if (!TextUtils.isEmpty(replyMessage)) {
            EMMessage emMessage2 = EMMessage.createTxtSendMessage(replyMessage, toUserOrGroupId);
            sendMessageToConversation(emMessage2, isGroupChat);
        }
    }

    /**
     * Sets the chat type and red-packet attributes, runs the setMessageAttributes hook, and sends
     * the message without a callback. It returns the same object handed to sendMessage.
     */
    public EMMessage sendRedPacketMessage(String to, boolean isGroupChat, RedPacketBean bean) {
        //创建一条文本消息
        EMMessage baseMessage = EMMessage.createTxtSendMessage("[红包]", to);
        baseMessage.setAttribute("type", "ts_attr_red_packet");
        baseMessage.setChatType(isGroupChat ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        Gson gson = new Gson();
        baseMessage.setAttribute("ts_red_packet_info", gson.toJson(bean));
        setMessageAttributes(baseMessage);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(baseMessage);
        return baseMessage;
    }

    /**
     * Empties the local conversation, creating it if absent, before it sends the burn marker. The
     * receiver's global listener finds this marker by its type attribute and trims the history
     * there as well. The callback is attached before sending so the status updates reach it.
     */
    public EMMessage sendFireMessage(String conversationId, EMConversation.EMConversationType chatType,
                                     EMCallBack callBack) {
        // Clearing happens before the marker is created, so the marker becomes the first message
        // of the cleared conversation.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId, chatType, true);
        conversation.clearAllMessages();
        //创建一条文本消息
        EMMessage baseMessage = EMMessage.createTxtSendMessage(chatType == EMConversation.EMConversationType.GroupChat ? "[群主或管理员开启了消息焚烧]" : "[消息焚烧]", conversationId);
        baseMessage.setAttribute("type", "ts_attr_fire_message");
        baseMessage.setChatType(chatType == EMConversation.EMConversationType.GroupChat ?
                EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        //设置消息回调
        baseMessage.setMessageStatusCallback(callBack);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(baseMessage);
        return baseMessage;
    }

    /**
     * For each conversation that received a burn marker in this batch, keeps only the batch
     * messages from the last marker onward and removes the earlier ones from the passed list. It
     * then clears the local conversation and reinserts the kept messages.
     */
    private void handleFireConversation(HashSet<String> unreadFireConversations, List<EMMessage> messages) {
        List<EMMessage> needDeleteMessages = new ArrayList<>();
        for (String converstationId : unreadFireConversations) {
            List<EMMessage> conversationMessages = new ArrayList<>();
            for (EMMessage message : messages) {
                if (!message.conversationId().equals(converstationId)) {
                    continue;
                }
                conversationMessages.add(message);
            }
            // 从最后一条焚烧消息开始保留，之前的消息删除
            int startIndex = 0;
            // Scans backward for the last marker. Example batch for one conversation: m0, fire1,
            // m2, fire3, m4 gives startIndex 3, so m0, fire1 and m2 are dropped, and fire3 and m4
            // are reinserted.
            for (int i = conversationMessages.size() - 1; i >= 0; i--) {
                if ("ts_attr_fire_message".equals(conversationMessages.get(i).ext().get("type"))) {
                    startIndex = i;
                    break;
                }
            }
            // When the marker is the first message, startIndex stays 0 and nothing is dropped. The
            // list is never empty, because each id in the set came from a message in this batch.
            needDeleteMessages.addAll(conversationMessages.subList(0, startIndex));
            // Both clear calls run before reinsertion, so the conversation ends up holding only
            // the kept messages.
            if (null != EMClient.getInstance().chatManager().getConversation(converstationId)) {
                EMClient.getInstance().chatManager().getConversation(converstationId).clear();
                EMClient.getInstance().chatManager().getConversation(converstationId).clearAllMessages();
            }
            // A one-to-one first message gives a Chat conversation; any other chat type, including
            // chat rooms, maps to GroupChat.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(converstationId,
                    conversationMessages.get(0).getChatType() == EMMessage.ChatType.Chat ?
                            EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat,
                    true);
            for (int j = startIndex; j < conversationMessages.size(); j++) {
                conversation.insertMessage(conversationMessages.get(j));
            }
        }
        // Mutates the list given by the caller, so the caller sees the batch without the dropped
        // messages.
        messages.removeAll(needDeleteMessages);
        // Refreshes the top chat screen only when it shows one of the trimmed conversations.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity instanceof ChatActivity) {
            ChatActivity activity = (ChatActivity) topActivity;
            if (unreadFireConversations.contains(activity.getToChatUsername())) {
                activity.refreshMessageList();
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized IMHelper getInstance() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    private static IMHelper instance;

    /**
     * The order matters here: imSettings must exist before initChatOptions, and appContext before
     * IMCache, the profile manager and the listeners. If EaseUI init returns false, none of the
     * later fields are set.
     */
    public void init(Context context) {
        imSettings = new IMSettings(context);
        EMOptions options = initChatOptions(context);
        if (EaseUI.getInstance().init(context, options)) {
            appContext = context;
            EMClient.getInstance().setDebugMode(false);
            easeUI = EaseUI.getInstance();
            setEaseUIProviders();
            IMCache.init(appContext);
            getUserProfileManager().init(appContext);
            //获取到LocalBroadcastManager对象
            broadcastManager = LocalBroadcastManager.getInstance(appContext);
            // Runs last, because the listeners it registers use appContext, easeUI and
            // broadcastManager.
            setGlobalListeners();
        }
    }

    public IMSettings getImSettings() {
        return imSettings;
    }

    /**
     * Read receipts and delivery receipts are turned off, and invitations are not accepted
     * automatically. The remaining flags come from IMSettings.
     */
    private EMOptions initChatOptions(Context context) {
        LogUtils.info("init HuanXin Options");
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        // 设置收到消息是否有送达回执，true则默认发送已送达回执，false则不发送已送达回执
        options.setRequireDeliveryAck(false);
        // 设置收到消息是否发送已读回执，true发送已读回执，false则不发送已读回执
        options.setRequireAck(false);
        // 设置是否使用FCM推送
        options.setUseFCM(imSettings.isUseFCM());

        // A custom server is used only when it is enabled and both addresses are non-null.
        if (imSettings.isCustomServerEnable() && imSettings.getRestServer() != null && imSettings.getIMServer() != null) {
            options.setRestServer(imSettings.getRestServer());
            options.setIMServer(imSettings.getIMServer());
            // An IM address with a colon is split into host and port. Example: "host:6717" gives
            // host "host" and port 6717; only the first two pieces are read.
            if (imSettings.getIMServer().contains(":")) {
                options.setIMServer(imSettings.getIMServer().split(":")[0]);
                options.setImPort(Integer.valueOf(imSettings.getIMServer().split(":")[1]));
            }
        }
        // A custom app key applies only when it is enabled, non-null and non-empty.
        if (imSettings.isCustomAppkeyEnabled() && imSettings.getCutomAppkey() != null && !imSettings.getCutomAppkey().isEmpty()) {
            options.setAppKey(imSettings.getCutomAppkey());
        }

        options.allowChatroomOwnerLeave(imSettings.isChatroomOwnerLeaveAllowed());
        options.setDeleteMessagesAsExitGroup(imSettings.isDeleteMessagesAsExitGroup());
        options.setAutoAcceptGroupInvitation(imSettings.isAutoAcceptGroupInvitation());
        // 设置附件是否需要自动转抄到文件服务器
        options.setAutoTransferMessageAttachments(imSettings.isSetTransferFileByUser());
        // 设置缩略图是否需要自动下载
        options.setAutoDownloadThumbnail(imSettings.isSetAutodownloadThumbnail());
        return options;
    }

    /**
     * Routes EaseUI's user and group lookups to getUserInfo and getGroupChatInfo, and answers its
     * notification questions from IMSettings. It uses avatar shape value 1.
     */
    protected void setEaseUIProviders() {
        EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
        avatarOptions.setAvatarShape(1);
        easeUI.setAvatarOptions(avatarOptions);

        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });

        easeUI.setGroupChatProvider(new EaseUI.EaseGroupChatProfileProvider() {
            @Override
            public EaseGroup getGroupChat(String chatgroupId) {
                return getGroupChatInfo(chatgroupId);
            }
        });

        easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {
            // With the global switch off, nothing is notified. Otherwise a message is notified
            // unless its conversation id is in the matching disabled list.
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                // A null message falls back to the global notification switch alone.
                if (message == null) {
                    return imSettings.getSettingMsgNotification();
                }
                if (!imSettings.getSettingMsgNotification()) {
                    return false;
                } else {
                    String chatUsename = null;
                    List<String> notNotifyIds = null;
                    // 获取设置的不提示新消息的用户或者群组ids
                    if (message.getChatType() == EMMessage.ChatType.Chat) {
                        // One-to-one messages are matched by sender against the disabled user ids;
                        // group and chat-room messages are matched by target against the disabled
                        // groups. Example: a message to group "g1", with "g1" disabled, returns
                        // false.
                        chatUsename = message.getFrom();
                        notNotifyIds = imSettings.getDisabledIds();
                    } else {
                        chatUsename = message.getTo();
                        notNotifyIds = imSettings.getDisabledGroups();
                    }

                    if (notNotifyIds == null || !notNotifyIds.contains(chatUsename)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

            // Sound, vibration and speaker ignore the message and return the global settings.
            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return imSettings.getSettingMsgSound();
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return imSettings.getSettingMsgVibrate();
            }

            @Override
            public boolean isSpeakerOpened() {
                return imSettings.getSettingMsgSpeaker();
            }
        });

        easeUI.setEmojiconInfoProvider(new EaseUI.EaseEmojiconInfoProvider() {
            // Linearly scans the example emoji group by identity code and returns null when none
            // matches.
            @Override
            public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
                List<EaseEmojicon> emojiconList = EmojiconExampleGroupData.getData().getEmojiconList();
                for (EaseEmojicon emojicon : emojiconList) {
                    if (emojicon.getIdentityCode().equals(emojiconIdentityCode)) {
                        return emojicon;
                    }
                }
                return null;
            }

            // A null mapping means no text-to-emoji mapping is supplied.
            @Override
            public Map<String, Object> getTextEmojiconMapping() {
                return null;
            }
        });

        easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getTitle(EMMessage message) {
                //修改标题,这里使用默认
                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                //设置小图标
                return 0;
            }

            // Builds the status-bar text as "nickname: digest", or uses the group mention format
            // when the message mentions the current user.
            @Override
            public String getDisplayedText(EMMessage message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = EaseCommonUtils.getMessageDigest(message, appContext);
                // Only untyped text messages have bracketed runs of two or three characters
                // replaced by the emoji placeholder. Typed messages such as shares and red packets
                // keep their bracketed placeholder text.
                if (message.getType() == EMMessage.Type.TXT && message.getStringAttribute("type", null) == null) {
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // getUserInfo always returns a user, so the nickname path is the one taken here.
                EMContact fromUser = getUserInfo(message.getFrom());
                if (fromUser != null) {
                    if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        return String.format(appContext.getString(R.string.at_your_in_group), fromUser.getNickname());
                    }
                    return fromUser.getNickname() + ": " + ticker;
                } else {
                    if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        return String.format(appContext.getString(R.string.at_your_in_group), message.getFrom());
                    }
                    return message.getFrom() + ": " + ticker;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            // Opens ChatActivity on the conversation: the sender id for one-to-one chats, the
            // target id otherwise. The chatType extra is 1 for one-to-one, 2 for group and 3 for
            // any other chat type.
            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // 设置点击通知栏跳转事件

                Intent intent = new Intent(appContext, ChatActivity.class);
                EMMessage.ChatType chatType = message.getChatType();
                int chatTypeValue = 1;
                if (chatType == EMMessage.ChatType.Chat) {
                    intent.putExtra("userId", message.getFrom());
                    chatTypeValue = 1;
                } else {
                    // 是群聊message.getTo()为群聊id
                    intent.putExtra("userId", message.getTo());
                    if (chatType == EMMessage.ChatType.GroupChat) {
                        chatTypeValue = 2;
                    } else {
                        chatTypeValue = 3;
                    }
                }
                intent.putExtra("chatType", chatTypeValue);
                return intent;
            }
        });
    }

    /**
     * Creates new sync listener lists, loads the persisted sync flags, then registers the
     * connection, group and contact, and message listeners. Only the group and contact
     * registration is guarded, so each call adds another connection listener and message listener.
     */
    protected void setGlobalListeners() {

        syncGroupsListeners = new ArrayList<DataSyncListener>();
        syncContactsListeners = new ArrayList<DataSyncListener>();
        syncBlackListListeners = new ArrayList<DataSyncListener>();
        // 读取群组、联系人和黑名单在本地记录的同步状态
        isGroupsSyncedWithServer = imSettings.isGroupsSynced();
        isContactsSyncedWithServer = imSettings.isContactSynced();
        isBlackListSyncedWithServer = imSettings.isBacklistSynced();

        // create the global connection listener
        connectionListener = new EMConnectionListener() {
            // Maps five disconnect codes to labels for onUserException, which only logs them;
            // other codes, such as ordinary network loss, are ignored.
            @Override
            public void onDisconnected(int error) {
                LogUtils.info("onDisconnect" + error);
                if (error == EMError.USER_REMOVED) {
                    onUserException("account_removed");
                } else if (error == EMError.CONNECTION_CONFLICT) {
                    onUserException("conflict");
                } else if (error == EMError.USER_FORBIDDEN) {
                    onUserException("user_forbidden");
                } else if (error == EMError.USER_KICKED_BY_CHANGE_PASSWORD) {
                    onUserException("kicked_by_change_password");
                } else if (error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                    onUserException("kicked_by_another_device");
                }
            }

            // On connect, starts a group fetch without a callback when groups are not yet synced;
            // contacts are never fetched from here.
            @Override
            public void onConnected() {
                if (isGroupsSyncedWithServer && isContactsSyncedWithServer) {
                    LogUtils.info("group and contact already synced with servre");
                } else {
                    if (!isGroupsSyncedWithServer) {
                        asyncFetchGroupsFromServer(null);
                    }
                }
            }
        };

        // The listener is kept in a field, but nothing in this class removes it.
        EMClient.getInstance().addConnectionListener(connectionListener);

        // register group and contact listener, you need register when login
        registerGroupAndContactListener();

        // register message event listener
        registerMessageListener();

    }

    /**
     * The contact listener is set, replacing any earlier one, while the group and multi-device
     * listeners are added.
     */
    public void registerGroupAndContactListener() {
        if (!isGroupAndContactListenerRegisted) {
            EMClient.getInstance().groupManager().addGroupChangeListener(new MyGroupChangeListener(appContext, broadcastManager));
            EMClient.getInstance().contactManager().setContactListener(new MyContactListener());
            EMClient.getInstance().addMultiDeviceListener(new MyMultiDeviceListener(appContext, broadcastManager));
            isGroupAndContactListenerRegisted = true;
        }
    }

    /**
     * An extra listener attached only through listenMessageToRCList. It vibrates or plays a tone
     * for each received message and refreshes the badge and list on messages, commands and
     * recalls.
     */
    EMMessageListener rcListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // notify new message
            for (EMMessage message : messages) {
                getNotifier().vibrateAndPlayTone(message);
            }
            refreshUIWithMessage();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    /**
     * Each call adds the same listener object, so calls should be paired with
     * unListenMessageToRCList.
     */
    public void listenMessageToRCList() {
        //注册一个消息监听
        EMClient.getInstance().chatManager().addMessageListener(rcListener);
    }

    public void unListenMessageToRCList() {
        EMClient.getInstance().chatManager().removeMessageListener(rcListener);
    }

    /**
     * Updates the unread badge, then refreshes the conversation list only when the fragment is
     * added, not detached and not being removed.
     */
    private void refreshUIWithMessage() {
        AppHelper.updateUnreadBadge();
        AppHelper.noOp();
        if (conversationListFragment != null && conversationListFragment.isAdded()
                && !conversationListFragment.isDetached() && !conversationListFragment.isRemoving()) {
            conversationListFragment.refresh();
        }
    }

    /**
     * Builds and registers the global message listener; setGlobalListeners calls it once during
     * init.
     */
    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {

            // Shows a status-bar notification for each message while no activity is in the
            // foreground, then runs burn handling for the conversations that got a marker.
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    LogUtils.info("onMessageReceived id : " + message.getMsgId());
                    LogUtils.info("onMessageReceived: " + message.getType());
                    // in background, do not refresh UI, notify it in notification bar
                    if (!easeUI.hasForegroundActivies()) {
                        getNotifier().notify(message);
                    }
                }
                // The set is created lazily, so batches without a burn marker skip
                // handleFireConversation entirely.
                HashSet<String> unreadFireConversations = null;
                for (EMMessage message : messages) {
                    if ("ts_attr_fire_message".equals(message.ext().get("type"))) {
                        if (null == unreadFireConversations) {
                            unreadFireConversations = new HashSet<>();
                        }
                        unreadFireConversations.add(message.conversationId());
                    }
                }
                // Exceptions from burn handling are printed and swallowed, so the callback still
                // returns normally.
                try {
                    if (null != unreadFireConversations && unreadFireConversations.size() > 0) {
                        handleFireConversation(unreadFireConversations, messages);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Makes three passes over the batch: friend commands, then red-packet commands, then
            // task commands. Each body is cast to EMCmdMessageBody, so every message here is
            // expected to be a command message.
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                List<EMMessage> friendEMMessages = new ArrayList<>();
                for (EMMessage message : messages) {
                    EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
                    if ("ts_action_new_friend".equals(cmdMessageBody.action()) ||
                            "ts_action_del_friend".equals(cmdMessageBody.action())) {
                        friendEMMessages.add(message);
                    }
                }
                handleFriendCmdMessage(friendEMMessages);
                // Friend commands are removed from the list before the later passes.
                messages.removeAll(friendEMMessages);

                List<EMMessage> redEMMessages = null;
                for (EMMessage message : messages) {
                    EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
                    // A red-packet notice needs both the command action and the matching type
                    // attribute.
                    if ("ts_action_red_packet".equals(cmdMessageBody.action()) &&
                            "ts_attr_red_packet".equals(message.ext().get("type"))) {
                        if (null == redEMMessages) {
                            redEMMessages = new ArrayList<>();
                        }
                        redEMMessages.add(message);
                    }
                }
                if (null != redEMMessages && redEMMessages.size() > 0) {
                    handleRedPacketCmdMessage(redEMMessages);
                }
                List<EMMessage> taskEMMessages = null;
                for (EMMessage message : messages) {
                    EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
                    if ("ts_action_task_message".equals(cmdMessageBody.action())) {
                        if (null == taskEMMessages) {
                            taskEMMessages = new ArrayList<>();
                        }
                        taskEMMessages.add(message);
                    }
                }
                // Stores the newest time of the task commands in this batch. Example: times 1000,
                // 3000 and 2000 store 3000.
                if (null != taskEMMessages && taskEMMessages.size() > 0) {
                    long latestTime = 0L;
                    for (EMMessage taskEMMessage : taskEMMessages) {
                        if (taskEMMessage.getMsgTime() > latestTime) {
                            latestTime = taskEMMessage.getMsgTime();
                        }
                    }
                    SpHelper.getInstance().putLong("sp_task_new_message_time", latestTime);
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            // For each recalled message, saves a read local notice in its place and clears the
            // group mention flag when the recalled message mentioned the current user.
            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                for (EMMessage msg : messages) {
                    if (msg.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(msg)) {
                        EaseAtMessageHelper.get().removeAtMeGroup(msg.getTo());
                    }
                    // The notice copies the sender, target, chat type and both timestamps, so it
                    // sorts where the recalled message was.
                    EMMessage msgNotification = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    EMTextMessageBody txtBody = new EMTextMessageBody(String.format(appContext.getString(R.string.msg_recall_by_user), msg.getFrom()));
                    msgNotification.addBody(txtBody);
                    msgNotification.setFrom(msg.getFrom());
                    msgNotification.setTo(msg.getTo());
                    msgNotification.setUnread(false);
                    msgNotification.setMsgTime(msg.getMsgTime());
                    msgNotification.setLocalTime(msg.getMsgTime());
                    msgNotification.setChatType(msg.getChatType());
                    // The message_recall attribute marks this locally built notice; its status is
                    // set to SUCCESS and it is saved without being sent.
                    msgNotification.setAttribute("message_recall", true);
                    msgNotification.setStatus(EMMessage.Status.SUCCESS);
                    EMClient.getInstance().chatManager().saveMessage(msgNotification);
                }
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                LogUtils.info("change:");
                LogUtils.info("change:" + change);
            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Has an empty body. It runs before sending in sendRedPacketMessage and
     * sendMessageToConversation, so any attributes added here would reach only those sends.
     */
    public void setMessageAttributes(EMMessage message) {
    }

    /**
     * Resolves an IM user name into an EaseUser and never returns null. The admin name maps to
     * itself, an id from the profile cache takes the cached profile, and an unknown id gets its
     * own id in brackets, for example "42" becomes "[42]".
     */
    private EaseUser getUserInfo(String username) {
        if ("系统管理员".equals(username)) {
            EaseUser user = new EaseUser(username);
            user.setNickname("系统管理员");
            return user;
        }
        // A name that does not parse as a long leaves userId at 0, so it takes the deleted-user
        // branch, just like a literal "0".
        long userId = 0;
        try {
            userId = Long.parseLong(username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EaseUser easeUser;
        if (0 == userId) {
            easeUser = new EaseUser("0");
            easeUser.setNickname("该用户已删除");
        } else {
            // The cache is keyed by the numeric id, which is why the name must parse first.
            easeUser = AdvertManager.getInstance().getUserProfileCache().getUser(userId);
            if (easeUser == null) {// 获取不到用户信息
                easeUser = new EaseUser(username);
                easeUser.setNickname(String.format(Locale.getDefault(), "[%s]", username));
            }
        }
        // 设置user的首字母
        EaseCommonUtils.setUserInitialLetter(easeUser);
        return easeUser;
    }

    /**
     * 获取群聊信息（群头像）
     *
     * @param chatgroupId 这里传的是ID，接口使用的时候也是ID
     */
    private EaseGroup getGroupChatInfo(String chatgroupId) {
        // Always returns a group with its id set; the avatar is filled in only when the group bean
        // is cached.
        EaseGroup group = new EaseGroup();
        group.setGroupId(chatgroupId);
        ChatGroupBean chatGroupBean = AdvertManager.getInstance().getChatGroupBean(chatgroupId);
        if (chatGroupBean != null) {
            group.setAvatar(chatGroupBean.getGroup_face());
        }
        return group;
    }

    /**
     * The synchronized check-and-set lets only one fetch run at a time. A call made while a fetch
     * is running returns at once and never invokes its callback.
     */
    synchronized public void asyncFetchGroupsFromServer(final EMCallBack callback) {
        if (isSyncingGroupsWithServer) {
            return;
        }
        isSyncingGroupsWithServer = true;
        new Thread() {
            // Runs on a new thread, so the sync listeners and the callback are invoked on that
            // thread, not on the UI thread.
            @Override
            public void run() {
                try {
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    // in case that logout already before server returns, we should
                    // return immediately
                    if (!isLoggedIn()) {
                        // If the user logged out while the request was pending, the state is reset
                        // and listeners get false, but the callback is not invoked.
                        isGroupsSyncedWithServer = false;
                        isSyncingGroupsWithServer = false;
                        noitifyGroupSyncListeners(false);
                        return;
                    }
                    // On success the synced flag is persisted first, then the in-memory flags are
                    // updated, then listeners and the callback are told.
                    IMCache.getInstance().setGroupsSynced(true);
                    isGroupsSyncedWithServer = true;
                    isSyncingGroupsWithServer = false;
                    noitifyGroupSyncListeners(true);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (HyphenateException e) {
                    // On an SDK error the persisted flag is reset and the callback receives the
                    // SDK error code.
                    IMCache.getInstance().setGroupsSynced(false);
                    isGroupsSyncedWithServer = false;
                    isSyncingGroupsWithServer = false;
                    noitifyGroupSyncListeners(false);
                    if (callback != null) {
                        callback.onError(e.getErrorCode(), e.toString());
                    }

                }

            }
        }.start();

    }

    /**
     * check if logged into app
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Runs on the caller's thread and expects setGlobalListeners to have created the list.
     */
    public void noitifyGroupSyncListeners(boolean success) {
        for (DataSyncListener listener : syncGroupsListeners) {
            listener.onSyncComplete(success);
        }
    }

    protected void onUserException(String exception) {
        LogUtils.error("onUserException: " + exception);
    }

    /**
     * Created on first use; init calls it, so the manager exists once init has run.
     */
    public UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager();
        }
        return userProManager;
    }

    /**
     * 发送转发消息
     */
    public void forwardMessage(EMMessage message, final ForwardListBean replyMessage, EMCallBack callBack) {
        // Only text, voice, location and image messages are forwarded. For any other type nothing
        // is sent and the callback is never called.
        EMMessage toSendMessage;
        EMMessage.Type type = message.getType();
        if (type != EMMessage.Type.TXT && type != EMMessage.Type.VOICE && type != EMMessage.Type.LOCATION
                && type != EMMessage.Type.IMAGE) {
            toSendMessage = null;
        } else {
            if (type == EMMessage.Type.IMAGE) {
                EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                Uri uri = imgBody.getLocalUri();
                // An image is re-created from its local file, so forwarding needs that file to
                // exist on this device.
                File rawFile = new File(uri.getPath());
                if (rawFile.exists()) {
                    toSendMessage = EMMessage.createImageSendMessage(uri, true, replyMessage.getTo());
                } else {
                    // The exception propagates to the caller, and nothing is sent.
                    throw new IllegalArgumentException("图片路径不存在");
                }
            } else {
                toSendMessage = EMMessage.createSendMessage(message.getType());
            }
            // 图片消息已带有消息体，其余类型拷贝原消息体
            copyMessageContent(toSendMessage, replyMessage.getTo(), message, type != EMMessage.Type.IMAGE);
            // The chat type comes from the forward target, not from the original message.
            toSendMessage.setChatType(replyMessage.getChatType());
        }
        if (toSendMessage != null) {
            // 1.设置消息监听;
            if (callBack != null) {
                toSendMessage.setMessageStatusCallback(callBack);
            }
            // 2.调用sendMessage方法;
            EMClient.getInstance().chatManager().sendMessage(toSendMessage);
        }
    }

    /**
     * 拷贝EMMessage 的消息属性
     *
     * @param toMsg     to copy to
     * @param fromMsg   to copy from
     * @param isForward whether the body is copied too
     */
    private void copyMessageContent(EMMessage toMsg, String to, EMMessage fromMsg, boolean isForward) {
        // Points the message at the new recipient, optionally attaches the source body, and copies
        // the ext attributes.
        if (toMsg == null) {
            return;
        }
        toMsg.setTo(to);
        if (isForward) {
            toMsg.addBody(fromMsg.getBody());
        }

        // Only int, long, boolean, String, JSONObject and JSONArray values are copied; values of
        // any other type are skipped.
        Map<String, Object> attrMap = fromMsg.ext();
        if (attrMap != null) {
            for (Map.Entry<String, Object> entry : attrMap.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    toMsg.setAttribute(entry.getKey(), (int) entry.getValue());
                } else if (entry.getValue() instanceof Long) {
                    toMsg.setAttribute(entry.getKey(), (long) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    toMsg.setAttribute(entry.getKey(), (boolean) entry.getValue());
                } else if (entry.getValue() instanceof String) {
                    toMsg.setAttribute(entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof JSONObject) {
                    toMsg.setAttribute(entry.getKey(), (JSONObject) entry.getValue());
                } else if (entry.getValue() instanceof JSONArray) {
                    toMsg.setAttribute(entry.getKey(), (JSONArray) entry.getValue());
                }
            }
        }
    }

    /**
     * Depends on easeUI, so it needs a successful init.
     */
    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    /**
     * 发送消息到会话列表
     */
    public void sendMessageToConversation(EMMessage message, boolean isGroupChat) {
        // The chat type must be set before sending, and the setMessageAttributes hook runs just
        // before the send.
        message.setChatType(isGroupChat ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        setMessageAttributes(message);
        // 发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sends a fixed greeting to the numeric id as a one-to-one chat; for example, userId 42 is
     * sent to "42". It does not run the setMessageAttributes hook.
     */
    public void sendFriendMessage(long userId) {
        //创建一条文本消息
        EMMessage baseMessage = EMMessage.createTxtSendMessage("我们已经是好友了，来一起聊天吧~", String.valueOf(userId));
        baseMessage.setChatType(EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(baseMessage);
    }

    /**
     * 获取会话置顶标识状态
     */
    public boolean getConversationPushpin(EMConversation conversation) {
        // Reads the pin flag from the conversation's JSON ext field. An empty field, invalid JSON
        // or a missing key all give false.
        String extFiled = conversation.getExtField();
        if (TextUtils.isEmpty(extFiled)) {
            return false;
        }
        boolean pinState = false;
        try {
            JSONObject json = new JSONObject(extFiled);
            // 没有置顶字段时说明不是置顶状态
            String attrPin = "ts_attr_pushpin";
            // optBoolean also accepts the string "true", so both {"ts_attr_pushpin":true} and
            // {"ts_attr_pushpin":"true"} count as pinned.
            if (json.has(attrPin)) {
                pinState = json.optBoolean(attrPin);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pinState;
    }

    /**
     * 设置会话置顶标识
     */
    public void setConversationPushpin(EMConversation conversation, boolean pinsate) {
        // Merges the flag into the existing JSON so other keys in the ext field are kept. If the
        // existing field is invalid JSON, the exception is caught and nothing is written.
        JSONObject json;
        String extFiled = conversation.getExtField();
        try {
            if (TextUtils.isEmpty(extFiled)) {
                json = new JSONObject();
            } else {
                json = new JSONObject(extFiled);
            }
            json.put("ts_attr_pushpin", pinsate);
            conversation.setExtField(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the locally cached group only and returns false when it is absent. The owner is
     * compared with the current user id written as a decimal string.
     */
    public boolean isGroupOwner(String groupId) {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        return group != null && group.getOwner().equals(String.valueOf(AppHelper.getUserId()));
    }

    /**
     * 设置好友变化listener
     */
    public void setOnFriendListChangeListener(FriendListListener listener) {
        // Replaces any previous listener; passing null stops friend-change callbacks.
        friendListChangeListener = listener;
    }
}
