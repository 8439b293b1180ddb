/*
 * Stand-in part of the app's back ends (see ApiServer): the chat calls of the SNS server http://sns.example/api/v2/
 * (users?id= for the names and avatars of the IM accounts; user/friends: my friends, friend requests, removing a
 * friend; easemob/group/addstick|delstick: the conversations each user pinned; easemob/group, groups,
 * getOfficialGroupMy, bigGroupcatesList, organize: creating groups, my groups, their categories and organisations;
 * groupinfo, PATCH easemob/group, synExitGroup: a group's details, changing its name, avatar, owner or mute-all, leaving and dismissing it; group/search, group/member,
 * group/memberVerify: finding groups, joining, inviting and removing members, requests to join; group/getadmin,
 * addadmin, removeadmin: the admins, hosts and lecturers; group/setPrivacy, addmute, removemute: how users join,
 * muting members; group/setMessageConfig: a member's do-not-disturb; find/add/update/delnotice: group notices;
 * redPacket/*: the balance, sending a red packet paid from the wallet balance (WebRoutes) with the pay password,
 * claiming a share of it, its details and the shares received in a year)
 * and the words that http://community.example/api/v2/
 * keeps out of chat texts (getSensitive). The IM accounts are named by the user ids (ImRoutes), so the users are the
 * accounts of AccountRoutes, and the friends are the IM server's contacts (EMCloud), which the back end changes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMCloud;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Answers from the accounts and the IM server's data, which the other calls really change. */
public final class ChatRoutes {

    /** The words the community server keeps out of chat texts. */
    private static final String[] SENSITIVE_WORDS = {"赌博", "诈骗"};

    /**
     * The group categories {id, name, icon (the app's picture resource, which its group details load by id)} and the
     * organisations {id, name} a group may belong to.
     */
    private static final String[][] CATEGORIES = {{"1", "兴趣", String.valueOf(R.mipmap.ic_life_xiuxian)},
            {"2", "同城", String.valueOf(R.mipmap.ic_life_shangquan)},
            {"3", "工作", String.valueOf(R.mipmap.ic_function_task_room)}};
    private static final String[][] ORGANISATIONS = {{"1", "优品海洋官方"}, {"2", "海洋志愿者"}};

    private static final Object LOCK = new Object();
    /** The groups the back end created, by IM group id: name, group_face, privacy, owner, location, ... */
    private static final Map<String, JsonObject> groups = new LinkedHashMap<>();
    /** Friend requests waiting for an answer: {from, to, information, time}. */
    private static final List<String[]> friendRequests = new ArrayList<>();
    /** The notices of each group, by notice id: notice_id, title, content, author, created_at. */
    private static final Map<String, LinkedHashMap<String, JsonObject>> notices = new HashMap<>();
    private static int nextNoticeId = 1;
    /** The roles in each group, by user id: 1 admin, 2 host, 3 lecturer. */
    private static final Map<String, LinkedHashMap<Long, Integer>> roles = new HashMap<>();
    /** The groups each user set to do-not-disturb, by user id. */
    private static final Map<Long, Set<String>> quietGroups = new HashMap<>();
    /** Requests to join a group waiting for an answer: {group id, user id, information, time}. */
    private static final List<String[]> joinRequests = new ArrayList<>();
    /** The requests their reviewer has seen (cleared the list). */
    private static final Set<String[]> seenRequests =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** The red packets by id: hb_id, user_id, hb_title, hb_money, hb_num, hb_currency, created_at, user_info. */
    private static final Map<String, JsonObject> redPackets = new LinkedHashMap<>();
    private static int nextRedPacketId = 1;
    /** The conversations (user or group ids) each user pinned, by user id. */
    private static final Map<String, Set<String>> sticks = new HashMap<>();

    private ChatRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(ChatRoutes::clear);
        server.route("GET", "/api/v2/users", ChatRoutes::users);
        server.route("GET", "/api/v2/getSensitive", ChatRoutes::sensitiveWords);
        server.route("GET", "/api/v2/user/friends/idListInfo", ChatRoutes::friends);
        server.route("PUT", "/api/v2/user/friends/add", ChatRoutes::requestFriend);
        server.route("DELETE", "/api/v2/user/friends/delete", ChatRoutes::deleteFriend);
        server.route("GET", "/api/v2/easemob/bigGroupcatesList", call -> idNames(CATEGORIES, true));
        server.route("GET", "/api/v2/easemob/organize", call -> idNames(ORGANISATIONS, false));
        server.route("POST", "/api/v2/easemob/group", ChatRoutes::createGroup);
        server.route("GET", "/api/v2/easemob/groups", ChatRoutes::groupsById);
        server.route("GET", "/api/v2/easemob/group/getOfficialGroupMy", ChatRoutes::myGroups);
        server.route("GET", "/api/v2/easemob/group/groupinfo", ChatRoutes::groupInfo);
        server.route("GET", "/api/v2/easemob/synExitGroup", ChatRoutes::leaveGroup);
        server.route("DELETE", "/api/v2/easemob/group", ChatRoutes::dismissGroup);
        server.route("PATCH", "/api/v2/easemob/group", ChatRoutes::updateGroup);
        server.route("GET", "/api/v2/easemob/group/search", ChatRoutes::searchGroups);
        server.route("POST", "/api/v2/easemob/group/member", call -> changeMembers(call, true));
        server.route("DELETE", "/api/v2/easemob/group/member", call -> changeMembers(call, false));
        server.route("POST", "/api/v2/easemob/group/memberVerify", ChatRoutes::requestToJoin);
        server.route("GET", "/api/v2/easemob/group/getadmin", ChatRoutes::groupRoles);
        server.route("POST", "/api/v2/easemob/group/setPrivacy", ChatRoutes::setPrivacy);
        server.route("POST", "/api/v2/easemob/group/setMessageConfig", ChatRoutes::setMessageConfig);
        server.route("GET", "/api/v2/easemob/group/addmute", call -> mute(call, true));
        server.route("GET", "/api/v2/easemob/group/removemute", call -> mute(call, false));
        server.route("GET", "/api/v2/easemob/group/addadmin", call -> changeRole(call, true));
        server.route("GET", "/api/v2/easemob/group/removeadmin", call -> changeRole(call, false));
        server.route("GET", "/api/v2/redPacket/getBcCurrency", ChatRoutes::currencyBalances);
        server.route("POST", "/api/v2/redPacket/redInformation", ChatRoutes::sendRedPacket);
        server.route("POST", "/api/v2/redPacket/getRedPacket", ChatRoutes::claimRedPacket);
        server.route("GET", "/api/v2/redPacket/getHbDetail", ChatRoutes::redPacketDetail);
        server.route("GET", "/api/v2/redPacket/getHbRecord", ChatRoutes::redPacketRecord);
        server.route("GET", "/api/v2/easemob/group/findnotice", ChatRoutes::groupNotices);
        server.route("POST", "/api/v2/easemob/group/addnotice", call -> saveNotice(call, true));
        server.route("PATCH", "/api/v2/easemob/group/updatenotice", call -> saveNotice(call, false));
        server.route("DELETE", "/api/v2/easemob/group/delnotice", ChatRoutes::deleteNotice);
        server.route("GET", "/api/v2/easemob/group/addstick", call -> stick(call, true));
        server.route("GET", "/api/v2/easemob/group/delstick", call -> stick(call, false));
        server.route("GET", "/api/v2/user/friends/shenheList", call -> reviews(call, true));
        server.route("GET", "/api/v2/easemob/group/shenheList", call -> reviews(call, false));
        server.route("POST", "/api/v2/user/friends/shenheList/clean", call -> reviewsSeen(call, true));
        server.route("POST", "/api/v2/easemob/group/shenheList/clean", call -> reviewsSeen(call, false));
    }

    private static void clear() {
        synchronized (LOCK) {
            friendRequests.clear();
            sticks.clear();
            groups.clear();
            notices.clear();
            nextNoticeId = 1;
            redPackets.clear();
            joinRequests.clear();
            seenRequests.clear();
            roles.clear();
            quietGroups.clear();
            nextRedPacketId = 1;
        }
    }

    /** The friend requests waiting for an answer, each {from user id, to user id, information}. */
    public static List<String[]> friendRequests() {
        synchronized (LOCK) {
            return new ArrayList<>(friendRequests);
        }
    }

    // GET http://sns.example/api/v2/users?id=1,2: the ChatUserBean of each known id, in the order asked
    private static ApiServer.Reply users(ApiServer.Call call) {
        JsonArray users = new JsonArray();
        String ids = call.query.get("id");
        if (ids != null) {
            for (String id : ids.split(",")) {
                String name = AccountRoutes.name(Long.parseLong(id.trim()));
                if (name != null) {
                    users.add(chatUser(Long.parseLong(id.trim()), name));
                }
            }
        }
        return ApiServer.Reply.json(users.toString());
    }

    // GET http://sns.example/api/v2/user/friends/idListInfo, signed: the bare FriendInfoBean list {user_id}
    private static ApiServer.Reply friends(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        JsonArray friends = new JsonArray();
        for (String friend : EMCloud.get().getContacts(String.valueOf(me))) {
            JsonObject info = new JsonObject();
            info.addProperty("user_id", Long.parseLong(friend));
            friends.add(info);
        }
        return ApiServer.Reply.json(friends.toString());
    }

    // PUT http://sns.example/api/v2/user/friends/add?friend_user_id&information&type, signed: type 1 is a request to be
    // answered; type 0 makes friends at once where the user lets anyone add them
    private static ApiServer.Reply requestFriend(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String friend = call.param("friend_user_id");
        if (friend == null || AccountRoutes.name(Long.parseLong(friend)) == null) {
            return ApiServer.Reply.status(404, "用户不存在");
        }
        // Who may add the user (SettingsRoutes): 0 anyone at once, 1 after approving a request, 2 no one.
        String friendsSet = SettingsRoutes.profile(Long.parseLong(friend), "friends_set");
        if ("2".equals(friendsSet)) {
            return ApiServer.Reply.status(403, "对方不允许添加好友");
        }
        if ("1".equals(call.param("type")) || "1".equals(friendsSet)) {
            synchronized (LOCK) {
                friendRequests.add(new String[]{String.valueOf(me), friend, call.param("information"),
                        ApiServer.now()});
            }
        } else {
            EMCloud.get().addContact(String.valueOf(me), friend);
        }
        return new ApiServer.Reply(201, "{}");
    }

    // DELETE http://sns.example/api/v2/user/friends/delete?friend_user_id, signed: both sides lose the friend
    private static ApiServer.Reply deleteFriend(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        EMCloud.get().deleteContact(String.valueOf(me), call.param("friend_user_id"));
        return ApiServer.Reply.json("{}");
    }

    // GET http://sns.example/api/v2/easemob/bigGroupcatesList or organize: the bare list of {id, name}
    private static ApiServer.Reply idNames(String[][] entries, boolean stringIds) {
        JsonArray list = new JsonArray();
        for (String[] entry : entries) {
            JsonObject item = new JsonObject();
            if (stringIds) {
                item.addProperty("id", entry[0]);
            } else {
                item.addProperty("id", Integer.parseInt(entry[0]));
            }
            item.addProperty("name", entry[1]);
            list.add(item);
        }
        return ApiServer.Reply.json(list.toString());
    }

    // POST http://sns.example/api/v2/easemob/group, signed, JSON CreateChatGroupBean: the IM group of the caller and the
    // members (user ids, comma separated), kept with its place, organisation and category (bigcates, by big_id);
    // answers the new group's details
    private static ApiServer.Reply createGroup(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        JsonObject bean = new JsonParser().parse(call.body).getAsJsonObject();
        String name = bean.has("groupname") ? bean.get("groupname").getAsString() : "";
        List<String> members = new ArrayList<>();
        if (bean.has("members")) {
            members.addAll(Arrays.asList(bean.get("members").getAsString().split(",")));
        }
        members.remove(String.valueOf(me));
        String groupId = EMCloud.get().createGroup(String.valueOf(me), name, members);
        JsonObject group = new JsonObject();
        group.addProperty("id", groupId);
        group.addProperty("name", name);
        group.addProperty("group_face", bean.has("groupface") ? bean.get("groupface").getAsString() : "");
        group.addProperty("privacy", 0);
        group.addProperty("owner", me);
        group.addProperty("location", bean.has("location") ? bean.get("location").getAsString() : "");
        group.addProperty("latitude", bean.has("latitude") ? bean.get("latitude").getAsDouble() : 0);
        group.addProperty("longitude", bean.has("longitude") ? bean.get("longitude").getAsDouble() : 0);
        group.addProperty("organize_id", bean.has("organize_id") ? bean.get("organize_id").getAsInt() : 0);
        for (String[] category : CATEGORIES) {
            if (bean.has("big_id") && category[0].equals(bean.get("big_id").getAsString())) {
                JsonObject bigcates = new JsonObject();
                bigcates.addProperty("id", category[0]);
                bigcates.addProperty("name", category[1]);
                bigcates.addProperty("icon", category[2]);
                group.add("bigcates", bigcates);
            }
        }
        synchronized (LOCK) {
            groups.put(groupId, group);
        }
        return new ApiServer.Reply(201, group(groupId).toString());
    }

    // GET http://sns.example/api/v2/easemob/groups?im_group_id=1,2: the bare ChatGroupBean list of the known ids
    private static ApiServer.Reply groupsById(ApiServer.Call call) {
        JsonArray list = new JsonArray();
        String ids = call.param("im_group_id");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject group = group(id.trim());
            if (group != null) {
                list.add(group);
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/easemob/group/getOfficialGroupMy, signed: my groups under one parent
    private static ApiServer.Reply myGroups(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        List<String> ids;
        synchronized (LOCK) {
            ids = new ArrayList<>(groups.keySet());
        }
        JsonArray mine = new JsonArray();
        for (String id : ids) {
            if (EMCloud.get().getGroupMembers(id).contains(String.valueOf(me))) {
                mine.add(group(id));
            }
        }
        JsonObject parent = new JsonObject();
        parent.addProperty("name", "我的群聊");
        parent.add("group", mine);
        JsonArray parents = new JsonArray();
        parents.add(parent);
        return ApiServer.Reply.json(parents.toString());
    }

    // GET http://sns.example/api/v2/easemob/group/groupinfo?im_group_id, signed: the bare ChatGroupDetailsBean, is_in
    // telling whether the caller is a member
    private static ApiServer.Reply groupInfo(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        JsonObject group = group(call.param("im_group_id"));
        if (group == null) {
            return ApiServer.Reply.status(404, "群组不存在");
        }
        boolean in = EMCloud.get().getGroupMembers(call.param("im_group_id")).contains(String.valueOf(me));
        group.addProperty("is_in", in ? 1 : 0);
        synchronized (LOCK) {
            Set<String> quiet = quietGroups.get(me);
            group.addProperty("em_ignore_notification", quiet != null && quiet.contains(call.param("im_group_id")));
        }
        return ApiServer.Reply.json(group.toString());
    }

    // GET http://sns.example/api/v2/easemob/synExitGroup?im_group_id, signed: the caller leaves the group
    private static ApiServer.Reply leaveGroup(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        String groupId = call.param("im_group_id");
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        if (group(groupId) == null || !EMCloud.get().getGroupMembers(groupId).contains(String.valueOf(me))) {
            return ApiServer.Reply.status(404, "不在该群组中");
        }
        EMCloud.get().leaveGroup(groupId, String.valueOf(me));
        return ApiServer.Reply.json("{}");
    }

    // PATCH http://sns.example/api/v2/easemob/group, signed, JSON {im_group_id, groupname?, groupface?, owner?, is_mute?}:
    // the owner changes any of them, an admin the name, the avatar and mute-all
    private static ApiServer.Reply updateGroup(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        JsonObject request = new JsonParser().parse(call.body).getAsJsonObject();
        String groupId = request.get("im_group_id").getAsString();
        if (group(groupId) == null) {
            return ApiServer.Reply.status(404, "群组不存在");
        }
        String self = String.valueOf(me);
        boolean owner = self.equals(EMCloud.get().getGroup(groupId).getOwner());
        if (me == null || !owner && (request.has("owner") || !EMCloud.get().getGroup(groupId).getAdminList().contains(self))) {
            return ApiServer.Reply.status(403, "没有权限");
        }
        if (request.has("owner") && !EMCloud.get().getGroupMembers(groupId).contains(request.get("owner").getAsString())) {
            return ApiServer.Reply.status(422, "新群主不是群成员");
        }
        if (request.has("groupname")) {
            EMCloud.get().changeGroupName(groupId, request.get("groupname").getAsString());
        }
        if (request.has("owner")) {
            EMCloud.get().changeOwner(groupId, request.get("owner").getAsString());
        }
        if (request.has("is_mute")) {
            // mute-all: every member but the owner and the admins, on the IM server as addmute does
            List<String> members = EMCloud.get().getGroupMembers(groupId);
            members.removeAll(EMCloud.get().getGroup(groupId).getAdminList());
            if (request.get("is_mute").getAsInt() == 1) {
                EMCloud.get().muteMembers(groupId, members, Long.MAX_VALUE / 2);
            } else {
                EMCloud.get().unmuteMembers(groupId, members);
            }
        }
        synchronized (LOCK) {
            JsonObject group = groups.get(groupId);
            if (request.has("groupface")) {
                group.addProperty("group_face", request.get("groupface").getAsString());
            }
            if (request.has("is_mute")) {
                group.addProperty("is_mute", request.get("is_mute").getAsInt());
            }
        }
        return ApiServer.Reply.json("{}");
    }

    // DELETE http://sns.example/api/v2/easemob/group?im_group_id, signed by the owner: the group is gone
    private static ApiServer.Reply dismissGroup(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        String groupId = call.param("im_group_id");
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        if (group(groupId) == null || !String.valueOf(me).equals(EMCloud.get().getGroup(groupId).getOwner())) {
            return ApiServer.Reply.status(403, "只有群主可以解散群");
        }
        EMCloud.get().destroyGroup(groupId);
        synchronized (LOCK) {
            groups.remove(groupId);
        }
        return ApiServer.Reply.json("{}");
    }

    // GET http://sns.example/api/v2/easemob/group/findnotice?im_group_id: the bare NoticeItemBean list, newest first
    private static ApiServer.Reply groupNotices(ApiServer.Call call) {
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            Map<String, JsonObject> own = notices.get(call.param("im_group_id"));
            if (own != null) {
                for (JsonObject notice : own.values()) {
                    list.add(notice.deepCopy());
                }
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return ApiServer.Reply.json(newestFirst.toString());
    }

    // POST http://sns.example/api/v2/easemob/group/addnotice?id&title&content&author (id: the group) or
    // PATCH .../updatenotice?notice_id&title&content&author, signed by the group's owner
    private static ApiServer.Reply saveNotice(ApiServer.Call call, boolean add) {
        Long me = AccountRoutes.userId(call);
        if (me == null || !String.valueOf(me).equals(call.param("author"))) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        synchronized (LOCK) {
            JsonObject notice;
            String groupId = add ? call.param("id") : groupOfNotice(call.param("notice_id"));
            if (groupId == null || group(groupId) == null) {
                return ApiServer.Reply.status(404, "公告不存在");
            }
            if (!String.valueOf(me).equals(EMCloud.get().getGroup(groupId).getOwner())) {
                return ApiServer.Reply.status(403, "只有群主可以发布公告");
            }
            if (add) {
                notice = new JsonObject();
                notice.addProperty("notice_id", String.valueOf(nextNoticeId++));
                notice.addProperty("created_at", System.currentTimeMillis() / 1000);
                notices.computeIfAbsent(groupId, k -> new LinkedHashMap<>())
                        .put(notice.get("notice_id").getAsString(), notice);
            } else {
                notice = notices.get(groupId).get(call.param("notice_id"));
            }
            notice.addProperty("title", call.param("title"));
            notice.addProperty("content", call.param("content"));
            notice.addProperty("author", AccountRoutes.name(me));
            return new ApiServer.Reply(add ? 201 : 200, notice.toString());
        }
    }

    // DELETE http://sns.example/api/v2/easemob/group/delnotice?notice_id, signed by the group's owner
    private static ApiServer.Reply deleteNotice(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        synchronized (LOCK) {
            String groupId = groupOfNotice(call.param("notice_id"));
            if (groupId == null) {
                return ApiServer.Reply.status(404, "公告不存在");
            }
            if (me == null || !String.valueOf(me).equals(EMCloud.get().getGroup(groupId).getOwner())) {
                return ApiServer.Reply.status(403, "只有群主可以删除公告");
            }
            notices.get(groupId).remove(call.param("notice_id"));
        }
        return ApiServer.Reply.json("{}");
    }

    private static String groupOfNotice(String noticeId) {
        for (Map.Entry<String, LinkedHashMap<String, JsonObject>> group : notices.entrySet()) {
            if (group.getValue().containsKey(noticeId)) {
                return group.getKey();
            }
        }
        return null;
    }

    /** What the back end keeps of a group it created (name, place, organize_id, bigcates, ...), or null. */
    public static JsonObject storedGroup(String groupId) {
        synchronized (LOCK) {
            JsonObject group = groups.get(groupId);
            return group == null ? null : group.deepCopy();
        }
    }

    /** The requests to join groups waiting for an answer, each {group id, user id, information}. */
    public static List<String[]> joinRequests() {
        synchronized (LOCK) {
            return new ArrayList<>(joinRequests);
        }
    }

    // GET http://sns.example/api/v2/easemob/group/search?name&page&per_page&is_block: the groups whose name holds the
    // text, a page at a time (pages from 1)
    private static ApiServer.Reply searchGroups(ApiServer.Call call) {
        String name = call.param("name") == null ? "" : call.param("name");
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
        int perPage = call.param("per_page") == null ? 15 : Integer.parseInt(call.param("per_page"));
        List<String> ids;
        synchronized (LOCK) {
            ids = new ArrayList<>(groups.keySet());
        }
        JsonArray found = new JsonArray();
        for (String id : ids) {
            JsonObject group = group(id);
            if (group != null && group.get("name").getAsString().contains(name)) {
                found.add(group);
            }
        }
        JsonArray pageOf = new JsonArray();
        for (int i = Math.max(0, (page - 1) * perPage); i < Math.min(found.size(), page * perPage); i++) {
            pageOf.add(found.get(i));
        }
        return ApiServer.Reply.json(pageOf.toString());
    }

    // POST|DELETE http://sns.example/api/v2/easemob/group/member?im_group_id&members (user ids, comma separated),
    // signed: the owner and the admins add and remove members; anyone joins a group open to all (privacy 0) alone
    private static ApiServer.Reply changeMembers(ApiServer.Call call, boolean add) {
        Long me = AccountRoutes.userId(call);
        String groupId = call.param("im_group_id");
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        JsonObject group = group(groupId);
        if (group == null) {
            return ApiServer.Reply.status(404, "群组不存在");
        }
        List<String> members = Arrays.asList(call.param("members").split(","));
        String self = String.valueOf(me);
        boolean manager = self.equals(EMCloud.get().getGroup(groupId).getOwner())
                || EMCloud.get().getGroup(groupId).getAdminList().contains(self);
        boolean member = EMCloud.get().getGroupMembers(groupId).contains(self);
        boolean joinsAlone = add && members.equals(Arrays.asList(self)) && group.get("privacy").getAsInt() == 0;
        boolean invites = add && member && group.get("privacy").getAsInt() == 0;
        if (!manager && !joinsAlone && !invites) {
            return ApiServer.Reply.status(403, "没有权限");
        }
        if (add) {
            EMCloud.get().addMembers(groupId, members);
        } else {
            EMCloud.get().removeMembers(groupId, members);
        }
        return ApiServer.Reply.json("\"success\"");
    }

    /** Whether the caller is the group's owner or one of its admins (IM server); false for an unknown group. */
    private static boolean manages(Long me, String groupId) {
        if (me == null || group(groupId) == null) {
            return false;
        }
        String self = String.valueOf(me);
        return self.equals(EMCloud.get().getGroup(groupId).getOwner())
                || EMCloud.get().getGroup(groupId).getAdminList().contains(self);
    }

    // POST http://sns.example/api/v2/easemob/group/setMessageConfig?im_group_id&em_ignore_notification, signed by a
    // member: 1 silences the group's notifications for the caller, 0 lets them through
    private static ApiServer.Reply setMessageConfig(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        String groupId = call.param("im_group_id");
        if (me == null || group(groupId) == null || !EMCloud.get().getGroupMembers(groupId).contains(String.valueOf(me))) {
            return ApiServer.Reply.status(403, "不在该群组中");
        }
        synchronized (LOCK) {
            Set<String> own = quietGroups.computeIfAbsent(me, k -> new LinkedHashSet<>());
            if ("1".equals(call.param("em_ignore_notification"))) {
                own.add(groupId);
            } else {
                own.remove(groupId);
            }
        }
        return ApiServer.Reply.json("{}");
    }

    // POST http://sns.example/api/v2/easemob/group/setPrivacy?im_group_id&privacy, signed by the owner or an admin:
    // 0 anyone joins, 1 after a request, 2 no one
    private static ApiServer.Reply setPrivacy(ApiServer.Call call) {
        String groupId = call.param("im_group_id");
        if (!manages(AccountRoutes.userId(call), groupId)) {
            return ApiServer.Reply.status(403, "没有权限");
        }
        int privacy = Integer.parseInt(call.param("privacy"));
        if (privacy < 0 || privacy > 2) {
            return ApiServer.Reply.status(422, "privacy 只能是 0、1 或 2");
        }
        synchronized (LOCK) {
            groups.get(groupId).addProperty("privacy", privacy);
        }
        return ApiServer.Reply.json("{}");
    }

    // GET http://sns.example/api/v2/easemob/group/addmute?im_group_id&user_id&times&members or removemute, signed by
    // the owner or an admin: mutes the member on the IM server for times milliseconds (-1: until lifted), or lifts it
    private static ApiServer.Reply mute(ApiServer.Call call, boolean add) {
        String groupId = call.param("im_group_id");
        if (!manages(AccountRoutes.userId(call), groupId)) {
            return ApiServer.Reply.status(403, "没有权限");
        }
        List<String> users = Arrays.asList(call.param("user_id"));
        if (add) {
            long times = Long.parseLong(call.param("times"));
            EMCloud.get().muteMembers(groupId, users, times < 0 ? Long.MAX_VALUE / 2 : times);
        } else {
            EMCloud.get().unmuteMembers(groupId, users);
        }
        return ApiServer.Reply.json("{}");
    }

    // GET http://sns.example/api/v2/easemob/group/getadmin?im_group_id: the bare ChatGroupAdminType list
    private static ApiServer.Reply groupRoles(ApiServer.Call call) {
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            Map<Long, Integer> own = roles.get(call.param("im_group_id"));
            if (own != null) {
                for (Map.Entry<Long, Integer> role : own.entrySet()) {
                    JsonObject admin = chatUser(role.getKey(), AccountRoutes.name(role.getKey()));
                    admin.addProperty("user_id", role.getKey());
                    admin.addProperty("admin_type", role.getValue());
                    list.add(admin);
                }
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/easemob/group/addadmin|removeadmin?im_group_id&admin_id&admin_type, signed by the
    // owner: gives or takes a member's role (an admin is also one on the IM server)
    private static ApiServer.Reply changeRole(ApiServer.Call call, boolean add) {
        Long me = AccountRoutes.userId(call);
        String groupId = call.param("im_group_id");
        if (group(groupId) == null) {
            return ApiServer.Reply.status(404, "群组不存在");
        }
        if (me == null || !String.valueOf(me).equals(EMCloud.get().getGroup(groupId).getOwner())) {
            return ApiServer.Reply.status(403, "只有群主可以设置");
        }
        String user = call.param("admin_id");
        if (!EMCloud.get().getGroupMembers(groupId).contains(user)) {
            return ApiServer.Reply.status(404, "不是群成员");
        }
        int type = Integer.parseInt(call.param("admin_type"));
        synchronized (LOCK) {
            LinkedHashMap<Long, Integer> own = roles.computeIfAbsent(groupId, k -> new LinkedHashMap<>());
            if (add) {
                own.put(Long.parseLong(user), type);
            } else {
                own.remove(Long.parseLong(user));
            }
        }
        if (type == 1) {
            if (add) {
                EMCloud.get().addAdmin(groupId, user);
            } else {
                EMCloud.get().removeAdmin(groupId, user);
            }
        }
        return ApiServer.Reply.json("{}");
    }

    // POST http://sns.example/api/v2/easemob/group/memberVerify?im_group_id&information&type, signed: a request to
    // join that the owner answers
    private static ApiServer.Reply requestToJoin(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        if (group(call.param("im_group_id")) == null) {
            return ApiServer.Reply.status(404, "群组不存在");
        }
        synchronized (LOCK) {
            joinRequests.add(new String[]{call.param("im_group_id"), String.valueOf(me), call.param("information"),
                    ApiServer.now()});
        }
        return new ApiServer.Reply(201, "{}");
    }

    // GET http://sns.example/api/v2/redPacket/getBcCurrency, signed: the wallet balance (WebRoutes) as the one currency
    private static ApiServer.Reply currencyBalances(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("id", "1");
        currency.addProperty("currency", "CNY");
        currency.addProperty("balance", yuan(WebRoutes.balance(me)));
        currency.addProperty("blocked_balance", "0");
        currency.addProperty("digits", 2);
        JsonArray list = new JsonArray();
        list.add(currency);
        return ApiServer.Reply.json(list.toString());
    }

    // POST http://sns.example/api/v2/redPacket/redInformation, signed, JSON {pay_password, hb_num, hb_money, hb_title,
    // hb_currency, chat_type, chat_id}: the money leaves the sender's balance; {code, message, data: hb_id}
    private static ApiServer.Reply sendRedPacket(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        JsonObject request = new JsonParser().parse(call.body).getAsJsonObject();
        long cents = Math.round(request.get("hb_money").getAsDouble() * 100);
        int num = request.get("hb_num").getAsInt();
        if (!AccountRoutes.payPasswordMatches(me, request.get("pay_password").getAsString())) {
            return envelope("400", "支付密码错误", null);
        }
        if (num <= 0 || cents < num) {
            return envelope("400", "红包金额或个数不正确", null);
        }
        synchronized (LOCK) {
            if (WebRoutes.balance(me) < cents) {
                return envelope("400", "余额不足", null);
            }
            WebRoutes.credit(me, -cents);
            JsonObject packet = new JsonObject();
            String id = String.valueOf(nextRedPacketId++);
            packet.addProperty("hb_id", id);
            packet.addProperty("user_id", me);
            packet.addProperty("user_name", AccountRoutes.name(me));
            packet.addProperty("hb_title", request.get("hb_title").getAsString());
            packet.addProperty("hb_money", cents / 100.0);
            packet.addProperty("hb_num", num);
            packet.addProperty("hb_currency", request.get("hb_currency").getAsString());
            packet.addProperty("created_at", System.currentTimeMillis() / 1000);
            packet.add("user_info", new JsonArray());
            redPackets.put(id, packet);
            return envelope("200", "success", new com.google.gson.JsonPrimitive(id));
        }
    }

    // POST http://sns.example/api/v2/redPacket/getRedPacket?hb_item_id, signed: an equal share (the last one takes
    // what is left) goes to the caller's balance, once per user; {code, message, data: amount}
    private static ApiServer.Reply claimRedPacket(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        synchronized (LOCK) {
            JsonObject packet = redPackets.get(call.param("hb_item_id"));
            if (packet == null) {
                return envelope("404", "红包不存在", null);
            }
            JsonArray received = packet.getAsJsonArray("user_info");
            long left = Math.round(packet.get("hb_money").getAsDouble() * 100);
            for (int i = 0; i < received.size(); i++) {
                JsonObject recv = received.get(i).getAsJsonObject();
                if (recv.get("user_id").getAsLong() == me) {
                    return envelope("400", "已经领取过了", null);
                }
                left -= Math.round(recv.get("received_num").getAsDouble() * 100);
            }
            int remaining = packet.get("hb_num").getAsInt() - received.size();
            if (remaining <= 0) {
                return envelope("400", "红包已抢完", null);
            }
            long share = remaining == 1 ? left : left / remaining;
            WebRoutes.credit(me, share);
            JsonObject recv = new JsonObject();
            recv.addProperty("id", received.size() + 1);
            recv.addProperty("user_id", me);
            recv.addProperty("name", AccountRoutes.name(me));
            recv.addProperty("avatar", "");
            recv.addProperty("received_num", share / 100.0);
            recv.addProperty("currency", packet.get("hb_currency").getAsString());
            recv.addProperty("created_at", System.currentTimeMillis() / 1000);
            received.add(recv);
            return envelope("200", "success", new com.google.gson.JsonPrimitive(share / 100.0));
        }
    }

    // GET http://sns.example/api/v2/redPacket/getHbDetail?id&front&after&limit, signed: the bare RedPacketBean, with
    // whether the caller has received a share and its receivers
    private static ApiServer.Reply redPacketDetail(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        synchronized (LOCK) {
            JsonObject packet = redPackets.get(call.param("id"));
            if (packet == null) {
                return ApiServer.Reply.status(404, "红包不存在");
            }
            packet = packet.deepCopy();
            JsonArray received = packet.getAsJsonArray("user_info");
            boolean recv = false;
            // front=0 pages the receivers: those after the id "after", at most "limit" of them
            boolean paged = "0".equals(call.param("front"));
            long after = call.param("after") == null ? 0 : Long.parseLong(call.param("after"));
            int limit = call.param("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(call.param("limit"));
            JsonArray page = new JsonArray();
            for (int i = 0; i < received.size(); i++) {
                JsonObject one = received.get(i).getAsJsonObject();
                recv |= one.get("user_id").getAsLong() == me;
                if (!paged || one.get("id").getAsLong() > after && page.size() < limit) {
                    page.add(one);
                }
            }
            packet.add("user_info", page);
            packet.addProperty("is_recv", recv);
            packet.addProperty("recv_num", received.size());
            return ApiServer.Reply.json(packet.toString());
        }
    }

    // GET http://sns.example/api/v2/redPacket/getHbRecord?year&page&limit, signed: the bare RedPacketRecordBean of the
    // shares the caller received that year (pages from 1), with the totals and how often theirs was the biggest share
    private static ApiServer.Reply redPacketRecord(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        int year = Integer.parseInt(call.param("year"));
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
        int limit = call.param("limit") == null ? 15 : Integer.parseInt(call.param("limit"));
        JsonArray mine = new JsonArray();
        int bestHand = 0;
        synchronized (LOCK) {
            for (JsonObject packet : redPackets.values()) {
                JsonArray received = packet.getAsJsonArray("user_info");
                double best = 0;
                JsonObject own = null;
                for (int i = 0; i < received.size(); i++) {
                    JsonObject one = received.get(i).getAsJsonObject();
                    best = Math.max(best, one.get("received_num").getAsDouble());
                    if (one.get("user_id").getAsLong() == me) {
                        own = one;
                    }
                }
                long time = own == null ? 0 : own.get("created_at").getAsLong();
                if (own == null || java.time.Instant.ofEpochSecond(time).atZone(java.time.ZoneId.systemDefault())
                        .getYear() != year) {
                    continue;
                }
                bestHand += own.get("received_num").getAsDouble() == best ? 1 : 0;
                JsonObject row = new JsonObject();
                row.addProperty("recv_num", own.get("received_num").getAsDouble());
                row.addProperty("user_id", packet.get("user_id").getAsLong());
                row.addProperty("user_name", packet.get("user_name").getAsString());
                row.addProperty("hb_id", packet.get("hb_id").getAsString());
                row.addProperty("recv_time", time);
                row.addProperty("currency", packet.get("hb_currency").getAsString());
                mine.add(row);
            }
        }
        JsonArray pageOf = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(mine.size(), page * limit); i++) {
            pageOf.add(mine.get(i));
        }
        JsonObject record = new JsonObject();
        record.addProperty("total_red_packet_count", mine.size());
        record.addProperty("total_best_hand_count", bestHand);
        record.add("data", pageOf);
        return ApiServer.Reply.json(record.toString());
    }

    private static String yuan(long cents) {
        return String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0);
    }

    private static ApiServer.Reply envelope(String code, String message, com.google.gson.JsonElement data) {
        return ApiServer.Reply.envelope(code, message, data);
    }

    /** A group as ChatGroupDetailsBean (a ChatGroupBean with its members), or null when there is none. */
    private static JsonObject group(String groupId) {
        JsonObject group;
        synchronized (LOCK) {
            group = groups.get(groupId);
            group = group == null ? null : group.deepCopy();
        }
        if (group == null || EMCloud.get().getGroup(groupId) == null) {
            return null;
        }
        List<String> members = EMCloud.get().getGroupMembers(groupId);
        group.addProperty("name", EMCloud.get().getGroup(groupId).getGroupName());
        group.addProperty("owner", Long.parseLong(EMCloud.get().getGroup(groupId).getOwner()));
        group.addProperty("affiliations_count", members.size());
        JsonArray affiliations = new JsonArray();
        for (String member : members) {
            JsonObject user = new JsonObject();
            user.addProperty("user_id", Long.parseLong(member));
            user.addProperty("name", AccountRoutes.name(Long.parseLong(member)));
            user.addProperty("avatar", "");
            affiliations.add(user);
        }
        group.add("affiliations", affiliations);
        group.addProperty("is_in", 1);
        return group;
    }

    /** The conversations the user pinned. */
    public static Set<String> sticks(long userId) {
        synchronized (LOCK) {
            Set<String> own = sticks.get(String.valueOf(userId));
            return own == null ? new LinkedHashSet<>() : new LinkedHashSet<>(own);
        }
    }

    // GET http://sns.example/api/v2/easemob/group/addstick|delstick?stick_id&author, signed: pins or unpins for the author
    private static ApiServer.Reply stick(ApiServer.Call call, boolean add) {
        Long me = AccountRoutes.userId(call);
        if (me == null || !String.valueOf(me).equals(call.param("author"))) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        synchronized (LOCK) {
            Set<String> own = sticks.computeIfAbsent(String.valueOf(me), k -> new LinkedHashSet<>());
            if (add) {
                own.add(call.param("stick_id"));
            } else {
                own.remove(call.param("stick_id"));
            }
        }
        return ApiServer.Reply.json("{}");
    }

    // GET http://community.example/api/v2/getSensitive: the bare list of words
    private static ApiServer.Reply sensitiveWords(ApiServer.Call call) {
        JsonArray words = new JsonArray();
        for (String word : SENSITIVE_WORDS) {
            words.add(word);
        }
        return ApiServer.Reply.json(words.toString());
    }

    // GET http://sns.example/api/v2/user/friends/shenheList?offset&limit | easemob/group/shenheList: the friend
    // requests to the caller | the requests to join the groups the caller owns, newest first (GroupOrFriendReviewBean)
    private static ApiServer.Reply reviews(ApiServer.Call call, boolean friends) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        int offset = call.param("offset") == null ? 0 : Integer.parseInt(call.param("offset"));
        int limit = call.param("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(call.param("limit"));
        return ApiServer.Reply.json(reviews(me, friends, offset, limit, false).toString());
    }

    /**
     * The friend requests to the user | the requests to join the groups the user owns, newest first
     * (GroupOrFriendReviewBean, with whether the user has "seen" it; see: the user sees them now).
     */
    public static JsonArray reviews(long me, boolean friends, int offset, int limit, boolean see) {
        List<String[]> requests;
        synchronized (LOCK) {
            requests = new ArrayList<>(friends ? friendRequests : joinRequests);
        }
        JsonArray list = new JsonArray();
        int seen = 0;
        for (int i = requests.size() - 1; i >= 0 && list.size() < limit; i--) {
            String[] request = requests.get(i);
            JsonObject group = friends ? null : group(request[0]);
            boolean mine = friends ? request[1].equals(String.valueOf(me))
                    : group != null && group.get("owner").getAsLong() == me;
            if (!mine || seen++ < offset) {
                continue;
            }
            long from = Long.parseLong(request[friends ? 0 : 1]);
            JsonObject user = new JsonObject();
            user.addProperty("user_id", from);
            AccountRoutes.addProfile(user, from);
            JsonObject review = new JsonObject();
            review.add("user", user);
            if (group != null) {
                review.add("group", group);
            }
            review.addProperty("time", request[3]);
            review.addProperty("created_at", request[3]);
            synchronized (LOCK) {
                if (see) {
                    seenRequests.add(request);
                }
                review.addProperty("seen", seenRequests.contains(request));
            }
            list.add(review);
        }
        return list;
    }

    // POST http://sns.example/api/v2/user/friends/shenheList/clean | easemob/group/shenheList/clean: the caller has
    // seen the requests (they stay until answered)
    private static ApiServer.Reply reviewsSeen(ApiServer.Call call, boolean friends) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        reviews(me, friends, 0, Integer.MAX_VALUE, true);
        return ApiServer.Reply.status(200, "已读");
    }

    private static JsonObject chatUser(long id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("avatar", "");
        user.addProperty("bio", "");
        return user;
    }
}
