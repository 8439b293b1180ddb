/*
 * Stand-in part of the app's back ends (see ApiServer): the IM account the SNS server http://sns.example/api/v2/
 * keeps for each user, which the app signs in to the IM server (com.hyphenate.chat.EMCloud) with.
 */
package server;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMCloud;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Each user's IM account is named by the user id and gets a password on first request; the account is
 * registered on the IM server then, so the app's IM login with these credentials succeeds.
 */
public final class ImRoutes {

    private static final Object LOCK = new Object();
    private static final Map<Long, String> passwords = new HashMap<>();

    private ImRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(ImRoutes::clear);
        server.route("GET", "/api/v2/easemob/password", ImRoutes::imPassword);
    }

    private static void clear() {
        synchronized (LOCK) {
            passwords.clear();
        }
        // The IM server is part of the back end: its accounts and messages go with the rest.
        EMCloud.get().reset();
    }

    // GET http://sns.example/api/v2/easemob/password, signed with the sns_token: the bare IMInfoBean
    private static ApiServer.Reply imPassword(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String imUser = String.valueOf(userId);
        String password;
        synchronized (LOCK) {
            password = passwords.get(userId);
            if (password == null) {
                password = UUID.randomUUID().toString().replace("-", "");
                passwords.put(userId, password);
            }
            EMCloud.get().registerUser(imUser, password);
        }
        JsonObject info = new JsonObject();
        info.addProperty("user_id", imUser);
        info.addProperty("im_pwd_hash", password);
        return ApiServer.Reply.json(info.toString());
    }
}
