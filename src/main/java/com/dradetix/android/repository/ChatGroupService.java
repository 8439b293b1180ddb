package com.dradetix.android.repository;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.dradetix.android.api.ImApi;
import com.dradetix.android.api.service.RedPacketService;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupAdminType;
import com.dradetix.android.entity.im.ChatGroupClassifyBean;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.entity.im.CreateChatGroupBean;
import com.dradetix.android.entity.im.CurrencyBalanceBean;
import com.dradetix.android.entity.im.GroupParentBean;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.android.entity.im.OrgListBean;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.network.ServiceHolder;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.view.BaseView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import log.util.LogUtils;

/**
 * The chat back end on the IM API (api/ImApi): users, groups and their members, admins and
 * notices, friends, red packets, and the IM sign-in. Users, groups and friends it fetches are kept
 * in the local store (AdvertManager), where the chat screens look them up. Results arrive on the
 * main thread.
 */
public class ChatGroupService extends ServiceHolder<ImApi> {

    /**
     * The addmute duration: the member stays muted until removemute lifts it.
     */
    private static final String MUTE_UNTIL_LIFTED = "-1";

    /**
     * friends_set of a user who refuses all friend requests (0: anyone, 1: after approval).
     */
    private static final int FRIENDS_SET_REFUSE = 2;

    /**
     * Screens opened by class name: this layer is built before the screens are.
     */
    private static final String CHAT_ACTIVITY = "com.dradetix.android.ui.activity.chat.ChatActivity";
    private static final String VERIFY_USER_ACTIVITY = "com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity";

    @Override
    protected Class<ImApi> getServiceClass() {
        return ImApi.class;
    }

    private static <T> Observable<T> onMainThread(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static String currentUserId() {
        return String.valueOf(AppHelper.getUserId());
    }

    /**
     * The distinct non-empty ids joined with commas, the form the list queries take.
     */
    private static String joinIds(Collection<?> ids) {
        Set<String> distinct = new LinkedHashSet<>();
        for (Object id : ids) {
            if (id != null && !TextUtils.isEmpty(id.toString())) {
                distinct.add(id.toString());
            }
        }
        return TextUtils.join(",", distinct);
    }

    // region users

    /**
     * The users with these ids, stored locally as they arrive. No ids: an empty list, with no
     * request.
     */
    public Observable<List<ChatUserBean>> getUsersByStringIds(List<String> ids) {
        String idList = joinIds(ids);
        if (idList.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        int count = idList.split(",").length;
        return onMainThread(getService().getChatUsers(idList, null, null, null, count)
                .map(users -> {
                    AdvertManager.getInstance().getDb().saveUsers(users);
                    return users;
                }));
    }

    public Observable<List<ChatUserBean>> getUsersByIds(List<Long> ids) {
        List<String> stringIds = new ArrayList<>();
        for (Long id : ids) {
            if (id != null) {
                stringIds.add(String.valueOf(id));
            }
        }
        return getUsersByStringIds(stringIds);
    }

    public Observable<List<ChatUserBean>> loadUserInfos(List<String> ids) {
        return getUsersByStringIds(ids);
    }

    public Observable<List<ChatUserBean>> loadChatUsers(List<Long> ids) {
        return getUsersByIds(ids);
    }

    // endregion

    // region groups

    /**
     * The groups with these IM group ids, stored locally as they arrive.
     */
    public Observable<List<ChatGroupBean>> getGroupsByIds(List<String> groupIds) {
        String idList = joinIds(groupIds);
        if (idList.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        return onMainThread(getService().getGroups(idList)
                .map(groups -> {
                    AdvertManager.getInstance().getDb().saveGroups(groups);
                    return groups;
                }));
    }

    public Observable<List<ChatGroupBean>> loadGroupInfos(List<String> groupIds) {
        return getGroupsByIds(groupIds);
    }

    /**
     * The group's details, stored locally as the group.
     */
    public Observable<ChatGroupDetailsBean> getChatGroupDetails(String groupId) {
        return onMainThread(getService().getGroupInfo(groupId)
                .map(details -> {
                    AdvertManager.getInstance().getDb().saveGroups(Collections.singletonList(details));
                    return details;
                }));
    }

    public Observable<ChatGroupBean> createChatGroup(CreateChatGroupBean bean) {
        return onMainThread(getService().createGroup(bean).cast(ChatGroupBean.class));
    }

    /**
     * Changes the name, the avatar (an uploaded file id) or the owner; null leaves a value as it
     * is. Emits the group's details as they are after the change.
     */
    public Observable<ChatGroupDetailsBean> updateGroup(String groupId, String name, String groupFace, String ownerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("im_group_id", groupId);
        if (name != null) {
            params.put("groupname", name);
        }
        if (groupFace != null) {
            params.put("groupface", groupFace);
        }
        if (ownerId != null) {
            params.put("owner", ownerId);
        }
        return onMainThread(getService().updateGroup(params)
                .flatMap(o -> getService().getGroupInfo(groupId)));
    }

    public Observable<ChatGroupDetailsBean> updateChatGroup(String groupId, String name, String groupFace, String ownerId) {
        return updateGroup(groupId, name, groupFace, ownerId);
    }

    /**
     * The members, from the group's details, stored locally as users.
     */
    public Observable<List<ChatUserBean>> getGroupMembers(String groupId) {
        return onMainThread(getService().getGroupInfo(groupId)
                .map(details -> {
                    List<ChatUserBean> members = new ArrayList<>();
                    if (details.getAffiliations() != null) {
                        for (UserInfoBean user : details.getAffiliations()) {
                            members.add(new ChatUserBean(user));
                        }
                    }
                    AdvertManager.getInstance().getDb().saveUsers(members);
                    return members;
                }));
    }

    /**
     * Adds (add) or removes these users.
     */
    public Observable<Object> updateMembers(String groupId, List<ChatUserBean> users, boolean add) {
        List<Long> ids = new ArrayList<>();
        for (ChatUserBean user : users) {
            ids.add(user.getId());
        }
        String members = joinIds(ids);
        return onMainThread(add
                ? getService().addGroupMember(groupId, members)
                : getService().deleteGroupMember(groupId, members).cast(Object.class));
    }

    /**
     * Joins the current user: with needVerify, as a request (with information) the admins approve;
     * otherwise at once.
     */
    public Observable<Object> join(String groupId, String information, boolean needVerify) {
        if (needVerify) {
            return sendGroupVerify(groupId, information, true);
        }
        return onMainThread(getService().addGroupMember(groupId, currentUserId()));
    }

    /**
     * A request to join, type 1 when it waits for approval.
     */
    public Observable<Object> sendGroupVerify(String groupId, String information, boolean needVerify) {
        return onMainThread(getService().verifyGroupMember(groupId, information, needVerify ? "1" : "0"));
    }

    public Observable<Object> setChatGroupPrivacy(String groupId, int privacy) {
        return onMainThread(getService().setGroupPrivacy(groupId, privacy));
    }

    public Observable<List<ChatGroupBean>> searchChatGroups(String keyword, int page, int pageSize, boolean isBlock) {
        return onMainThread(getService().searchGroups(keyword, page, pageSize, isBlock));
    }

    public Observable<List<ChatGroupClassifyBean>> getClassifyList() {
        return onMainThread(getService().getGroupClassifies());
    }

    public Observable<List<OrgListBean>> getOrgList(int offset, int limit, String keyword) {
        return onMainThread(getService().getOrganizations(offset, limit, keyword));
    }

    /**
     * Pins (stick) or unpins the conversation with this user or group for the current user.
     */
    public Observable<Object> setStick(String conversationId, boolean stick) {
        return onMainThread(stick
                ? getService().addGroupStick(conversationId, currentUserId())
                : getService().removeGroupStick(conversationId, currentUserId()));
    }

    // endregion

    // region my groups

    /**
     * My groups under their parents, the groups stored locally.
     */
    public Observable<List<GroupParentBean>> loadGroupList() {
        return onMainThread(getService().getOfficialGroups()
                .map(parents -> {
                    AdvertManager.getInstance().getDb().saveGroups(flatten(parents));
                    return parents;
                }));
    }

    /**
     * My groups as one list, each group once.
     */
    public Observable<List<ChatGroupBean>> getGroupList() {
        return loadGroupList().map(ChatGroupService::flatten);
    }

    private static List<ChatGroupBean> flatten(List<GroupParentBean> parents) {
        Map<String, ChatGroupBean> groups = new LinkedHashMap<>();
        for (GroupParentBean parent : parents) {
            if (parent.getChild() != null) {
                for (ChatGroupBean group : parent.getChild()) {
                    groups.put(group.getId(), group);
                }
            }
        }
        return new ArrayList<>(groups.values());
    }

    // endregion

    // region admins and members' rights

    public Observable<List<ChatGroupAdminType>> getAdminList(String groupId) {
        return onMainThread(getService().getGroupAdmins(groupId));
    }

    public Observable<List<ChatGroupAdminType>> getGroupAdmins(String groupId) {
        return getAdminList(groupId);
    }

    /**
     * Gives (add) or takes the admin role adminType to or from the user.
     */
    public Observable<Object> updateAdmin(String groupId, long userId, int adminType, boolean add) {
        return onMainThread(add
                ? getService().addGroupAdmin(groupId, userId, adminType)
                : getService().removeGroupAdmin(groupId, userId, adminType));
    }

    /**
     * Mutes the member until unmuted, or lifts the mute. The nickname names the member in the
     * group's notice.
     */
    public Observable<Object> setGroupMemberMute(String groupId, long userId, boolean mute, String nickname) {
        String user = String.valueOf(userId);
        return onMainThread(mute
                ? getService().addGroupMute(groupId, user, MUTE_UNTIL_LIFTED, nickname)
                : getService().removeGroupMute(groupId, user, nickname));
    }

    // endregion

    // region notices

    public Observable<List<NoticeItemBean>> getGroupNotices(String groupId) {
        return onMainThread(getService().getGroupNotices(groupId));
    }

    /**
     * Publishes a new notice in the group (noticeId null) or edits the notice noticeId; the
     * current user is the author.
     */
    public Observable<Object> releaseGroupNotice(String title, String content, String noticeId, String groupId) {
        return onMainThread(noticeId == null
                ? getService().addGroupNotice(groupId, title, content, currentUserId())
                : getService().updateGroupNotice(noticeId, title, content, currentUserId()));
    }

    public Observable<Object> deleteGroupNotice(String noticeId) {
        return onMainThread(getService().deleteGroupNotice(noticeId));
    }

    // endregion

    // region friends

    /**
     * My friends. They and their users are stored locally (users first, so each friend's
     * getUserInfo finds its user).
     */
    public Observable<List<FriendInfoBean>> loadFriendList() {
        return onMainThread(getService().getFriendIds()
                .flatMap(friends -> {
                    List<String> ids = new ArrayList<>();
                    for (FriendInfoBean friend : friends) {
                        ids.add(String.valueOf(friend.user_id));
                    }
                    String idList = joinIds(ids);
                    Observable<List<ChatUserBean>> users = idList.isEmpty()
                            ? Observable.just(Collections.emptyList())
                            : getService().getChatUsers(idList, null, null, null, idList.split(",").length);
                    return users.map(userList -> {
                        AdvertManager.getInstance().getDb().saveUsers(userList);
                        AdvertManager.getInstance().getDb().saveFriends(friends);
                        return friends;
                    });
                }));
    }

    public Observable<List<FriendInfoBean>> getFriends() {
        return loadFriendList();
    }

    public Observable<List<FriendInfoBean>> getFriendList() {
        return loadFriendList();
    }

    public Observable<Object> deleteFriend(long userId) {
        return onMainThread(getService().deleteFriend(String.valueOf(userId)));
    }

    /**
     * A friend request with a message, type 1 when it waits for approval.
     */
    public Observable<Object> sendFriendVerify(long userId, String information, boolean needVerify) {
        return onMainThread(getService().addFriend(userId, information, needVerify ? "1" : "0"));
    }

    /**
     * Who may add the current user as a friend: 0 anyone, 1 after approval, 2 nobody.
     */
    public Observable<Object> updateFriendsSet(int friendsSet) {
        return onMainThread(getService().resetFriendsSet(friendsSet));
    }

    /**
     * The profile's chat button: a friend's opens the chat; anyone else's asks to become friends.
     */
    public void handleChatAction(UserInfoBean user, BaseView baseView, TextView tvChat) {
        if (AdvertManager.getInstance().checkUser(user.getUser_id())) {
            Intent intent = new Intent().setComponent(new ComponentName(tvChat.getContext(), CHAT_ACTIVITY));
            intent.putExtra("chatType", 1);
            intent.putExtra("userId", String.valueOf(user.getUser_id()));
            DensityUtils.startActivity(intent);
        } else {
            requestFriend(user, baseView, tvChat);
        }
    }

    /**
     * The friend button of a user row: removes a friend, or asks anyone else to become one.
     */
    public void toggleFriend(UserInfoBean user, BaseView baseView, TextView tvFriend) {
        if (!AdvertManager.getInstance().checkUser(user.getUser_id())) {
            requestFriend(user, baseView, tvFriend);
            return;
        }
        tvFriend.setEnabled(false);
        deleteFriend(user.getUser_id())
                .flatMap(o -> loadFriendList())
                .doFinally(() -> tvFriend.setEnabled(true))
                .subscribe(new SuccessObserver<List<FriendInfoBean>>(baseView) {
                    @Override
                    protected void onSuccess(List<FriendInfoBean> friends) {
                        AppHelper.setFriendButton(tvFriend, user);
                    }
                });
    }

    /**
     * By the user's friends_set: refused, sent at once, or (approval needed) the screen where the
     * request's message is written.
     */
    private void requestFriend(UserInfoBean user, BaseView baseView, TextView button) {
        if (user.getFriends_set() == FRIENDS_SET_REFUSE) {
            ToastUtils.showToast("对方不允许添加好友");
        } else if (user.getFriends_set() == 1) {
            Intent intent = new Intent().setComponent(new ComponentName(button.getContext(), VERIFY_USER_ACTIVITY));
            intent.putExtra("userId", user.getUser_id());
            DensityUtils.startActivity(intent);
        } else {
            button.setEnabled(false);
            sendFriendVerify(user.getUser_id(), "", false)
                    .flatMap(o -> loadFriendList())
                    .doFinally(() -> button.setEnabled(true))
                    .subscribe(new SuccessObserver<List<FriendInfoBean>>(baseView) {
                        @Override
                        protected void onSuccess(List<FriendInfoBean> friends) {
                            AppHelper.setFriendButton(button, user);
                        }
                    });
        }
    }

    // endregion

    // region red packets

    public Observable<List<CurrencyBalanceBean>> getCurrencyBalance() {
        return onMainThread(getService().getCurrencyBalances());
    }

    /**
     * Sends num packets sharing money of currency into the chat chatId (a group's when group);
     * the reply's data is the packet id.
     */
    public Observable<BaseResponse<String>> sendRedPacket(String payPassword, int num, String money, String message,
                                                          String currency, boolean group, String chatId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pay_password", payPassword);
        params.put("hb_num", num);
        params.put("hb_money", money);
        params.put("hb_title", message);
        params.put("hb_currency", currency);
        params.put("chat_type", group ? 2 : 1);
        params.put("chat_id", chatId);
        return onMainThread(getService().sendRedPacket(params));
    }

    public Observable<RedPacketBean> getRedPacketInfo(String hbId, boolean front, Long after) {
        return RepositoryManager.obtain(RedPacketService.class).getRedPacketDetail(hbId, front, after);
    }

    /**
     * Claims a share of the packet; the reply's data is the amount received.
     */
    public Observable<BaseResponse<Double>> receiveRedPacket(String hbId) {
        return onMainThread(getService().getRedPacket(hbId));
    }

    // endregion

    /**
     * Signs in to the IM server with the account the back end keeps for the current user, unless
     * already connected. Failures are logged; the connection listener shows the state.
     */
    public void reconnectChat() {
        if (EMClient.getInstance().isConnected()) {
            return;
        }
        getService().getImPassword()
                .subscribeOn(Schedulers.io())
                .subscribe(info -> EMClient.getInstance().login(info.user_id, info.im_pwd_hash, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        LogUtils.info("IM signed in as %s", info.user_id);
                    }

                    @Override
                    public void onError(int code, String error) {
                        LogUtils.logError("IM sign-in failed (%d): %s", code, error);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                }), LogUtils::logError);
    }
}
