/*
 * Stand-in part of the app's back ends (see ApiServer): the chat calls of the SNS server http://sns.example/api/v2/
 * (users?id= for the names and avatars of the IM accounts) and the words that http://community.example/api/v2/
 * keeps out of chat texts (getSensitive). The IM accounts are named by the user ids (ImRoutes), so the users are the
 * accounts of AccountRoutes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Answers from the accounts and the IM server's data, which the other calls really change. */
public final class ChatRoutes {

    /** The words the community server keeps out of chat texts. */
    private static final String[] SENSITIVE_WORDS = {"赌博", "诈骗"};

    private ChatRoutes() {
    }

    static void install(ApiServer server) {
        server.route("GET", "/api/v2/users", ChatRoutes::users);
        server.route("GET", "/api/v2/getSensitive", ChatRoutes::sensitiveWords);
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
