/*
 * Stand-in part of the app's back ends (see ApiServer): the chat calls of the SNS server http://sns.example/api/v2/
 * (users?id= for the names and avatars of the IM accounts; user/friends: my friends, friend requests, removing a
 * friend) and the words that http://community.example/api/v2/
 * keeps out of chat texts (getSensitive). The IM accounts are named by the user ids (ImRoutes), so the users are the
 * accounts of AccountRoutes, and the friends are the IM server's contacts (EMCloud), which the back end changes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMCloud;

import java.util.ArrayList;
import java.util.List;

/** Answers from the accounts and the IM server's data, which the other calls really change. */
public final class ChatRoutes {

    /** The words the community server keeps out of chat texts. */
    private static final String[] SENSITIVE_WORDS = {"赌博", "诈骗"};

    private static final Object LOCK = new Object();
    /** Friend requests waiting for an answer: {from, to, information}. */
    private static final List<String[]> friendRequests = new ArrayList<>();

    private ChatRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(ChatRoutes::clear);
        server.route("GET", "/api/v2/users", ChatRoutes::users);
        server.route("GET", "/api/v2/getSensitive", ChatRoutes::sensitiveWords);
        server.route("GET", "/api/v2/user/friends/idListInfo", ChatRoutes::friends);
        server.route("PUT", "/api/v2/user/friends/add", ChatRoutes::requestFriend);
        server.route("DELETE", "/api/v2/user/friends/delete", ChatRoutes::deleteFriend);
    }

    private static void clear() {
        synchronized (LOCK) {
            friendRequests.clear();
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

    // PUT http://sns.example/api/v2/user/friends/add?friend_user_id&information&type, signed: a request to be answered
    private static ApiServer.Reply requestFriend(ApiServer.Call call) {
        Long me = AccountRoutes.userId(call);
        if (me == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String friend = call.param("friend_user_id");
        if (friend == null || AccountRoutes.name(Long.parseLong(friend)) == null) {
            return ApiServer.Reply.status(404, "用户不存在");
        }
        synchronized (LOCK) {
            friendRequests.add(new String[]{String.valueOf(me), friend, call.param("information")});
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

    // GET http://community.example/api/v2/getSensitive: the bare list of words
    private static ApiServer.Reply sensitiveWords(ApiServer.Call call) {
        JsonArray words = new JsonArray();
        for (String word : SENSITIVE_WORDS) {
            words.add(word);
        }
        return ApiServer.Reply.json(words.toString());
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
