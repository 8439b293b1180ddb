/*
 * Stand-in part of the app's back ends (see ApiServer): the settings and profile calls. On the SNS server
 * http://sns.example/api/v2/: profile edits (PATCH user: name, sex, location, bio, sound, vibrate), the avatar upload,
 * the blacklist, who may add me as a friend, and the help articles (about us, agreements). On the account server
 * https://api.example/api/: the ocean profile's picture upload, avatar and nickname. All from in-memory data that the
 * calls really change.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-user settings, keyed by the id of the token the call carries (AccountRoutes.userId). The SNS server answers
 * with bare objects, empty 2xx bodies where the app reads none, or (blocking, which the app reads as an object) the
 * envelope {code, message}; the account server with the envelope {code, message, data}.
 */
public final class SettingsRoutes {

    private static final Object LOCK = new Object();
    /** The help articles the settings screen links to, by type: 1 about us, 2 user agreement, 3 privacy policy. */
    private static final Map<Integer, String> ARTICLES = new HashMap<>();
    private static final Map<Long, Map<String, String>> profiles = new HashMap<>();
    private static final Map<Long, LinkedHashMap<Long, JsonObject>> blacklists = new HashMap<>();
    private static final Map<Integer, byte[]> files = new HashMap<>();
    private static int nextFileId = 1;

    static {
        ARTICLES.put(1, "# 关于我们\n\n优品海洋是一个社交与任务平台。");
        ARTICLES.put(2, "# 用户服务协议\n\n使用本应用即表示同意本协议。");
        ARTICLES.put(3, "# 用户隐私政策\n\n我们只在提供服务所需的范围内使用您的信息。");
        ARTICLES.put(4, "# 任务用户协议\n\n发布与领取任务须遵守平台规则。");
        ARTICLES.put(5, "# 商家任务协议\n\n商家发布任务须如实描述。");
        ARTICLES.put(6, "# 用户任务规则\n\n按要求完成任务后提交审核。");
        ARTICLES.put(7, "# 商家任务规则\n\n商家须在期限内审核任务。");
    }

    private SettingsRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(SettingsRoutes::clear);
        server.route("PATCH", "/api/v2/user", SettingsRoutes::updateUser);
        server.route("POST", "/api/v2/user/avatar", SettingsRoutes::uploadSnsAvatar);
        server.route("GET", "/api/v2/user/blacks", SettingsRoutes::blacklist);
        server.route("POST", "/api/v2/user/black/{user_id}", SettingsRoutes::block);
        server.route("DELETE", "/api/v2/user/black/{user_id}", SettingsRoutes::unblock);
        server.route("POST", "/api/v2/user/resetFriendsSet", SettingsRoutes::resetFriendsSet);
        server.route("GET", "/api/v2/help/info", SettingsRoutes::helpInfo);
        server.route("POST", "/api/Files/upload", SettingsRoutes::uploadFile);
        server.route("POST", "/api/user/avatar", SettingsRoutes::setOceanAvatar);
        server.route("POST", "/api/user/updateUserInfo", SettingsRoutes::setOceanName);
    }

    private static void clear() {
        synchronized (LOCK) {
            profiles.clear();
            blacklists.clear();
            files.clear();
            nextFileId = 1;
        }
    }

    /** A stored profile field of a user (name, sex, location, bio, avatar, sound, vibrate, friends_set), or null. */
    public static String profile(long userId, String field) {
        synchronized (LOCK) {
            Map<String, String> profile = profiles.get(userId);
            return profile == null ? null : profile.get(field);
        }
    }

    /** The ids on a user's blacklist, oldest first. */
    public static List<Long> blacklist(long userId) {
        synchronized (LOCK) {
            LinkedHashMap<Long, JsonObject> list = blacklists.get(userId);
            return list == null ? new ArrayList<>() : new ArrayList<>(list.keySet());
        }
    }

    // PATCH http://sns.example/api/v2/user, form fields among name, sex, location, bio, sound, vibrate
    private static ApiServer.Reply updateUser(ApiServer.Call call) {
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String name = call.form.get("name");
        if (name != null && name.trim().isEmpty()) {
            return ApiServer.Reply.status(422, "用户名不能为空");
        }
        String sex = call.form.get("sex");
        if (sex != null && !sex.matches("[012]")) {
            return ApiServer.Reply.status(422, "性别不正确");
        }
        for (String flag : new String[]{"sound", "vibrate"}) {
            String value = call.form.get(flag);
            if (value != null && !value.matches("[01]")) {
                return ApiServer.Reply.status(422, flag + " 只能是 0 或 1");
            }
        }
        synchronized (LOCK) {
            Map<String, String> profile = profileOf(id);
            for (String field : new String[]{"name", "sex", "location", "bio", "sound", "vibrate"}) {
                String value = call.form.get(field);
                if (value != null) {
                    profile.put(field, value);
                }
            }
        }
        return noContent();
    }

    // POST http://sns.example/api/v2/user/avatar, multipart part "avatar"
    private static ApiServer.Reply uploadSnsAvatar(ApiServer.Call call) {
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        if (!hasFilePart(call, "avatar")) {
            return ApiServer.Reply.status(422, "没有上传头像");
        }
        synchronized (LOCK) {
            int fileId = store(call.bytes);
            profileOf(id).put("avatar", "http://sns.example/api/v2/files/" + fileId);
        }
        return noContent();
    }

    // GET http://sns.example/api/v2/user/blacks?offset&limit: ChatUserBean list
    private static ApiServer.Reply blacklist(ApiServer.Call call) {
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        int offset = number(call.param("offset"), 0);
        int limit = number(call.param("limit"), 15);
        JsonArray page = new JsonArray();
        synchronized (LOCK) {
            List<JsonObject> all = new ArrayList<>(blacklistOf(id).values());
            for (int i = Math.max(offset, 0); i < all.size() && page.size() < limit; i++) {
                page.add(all.get(i));
            }
        }
        return ApiServer.Reply.json(page.toString());
    }

    // POST http://sns.example/api/v2/user/black/{user_id}
    private static ApiServer.Reply block(ApiServer.Call call) {
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long other = number(call.param("user_id"), -1);
        if (other == id || AccountRoutes.name(other) == null) {
            return ApiServer.Reply.status(422, "不能拉黑该用户");
        }
        synchronized (LOCK) {
            JsonObject user = new JsonObject();
            user.addProperty("id", other);
            String name = profile(other, "name");
            user.addProperty("name", name != null ? name : AccountRoutes.name(other));
            user.addProperty("avatar", "");
            user.addProperty("bio", "");
            blacklistOf(id).put(other, user);
        }
        return ApiServer.Reply.envelope("200", "已屏蔽", null);
    }

    // DELETE http://sns.example/api/v2/user/black/{user_id}
    private static ApiServer.Reply unblock(ApiServer.Call call) {
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long other = number(call.param("user_id"), -1);
        synchronized (LOCK) {
            if (blacklistOf(id).remove(other) == null) {
                return ApiServer.Reply.status(404, "该用户不在黑名单中");
            }
        }
        return noContent();
    }

    // POST http://sns.example/api/v2/user/resetFriendsSet?friends_set=0|1|2
    private static ApiServer.Reply resetFriendsSet(ApiServer.Call call) {
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String value = call.param("friends_set");
        if (value == null || !value.matches("[012]")) {
            return ApiServer.Reply.status(422, "friends_set 只能是 0、1 或 2");
        }
        synchronized (LOCK) {
            profileOf(id).put("friends_set", value);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "设置成功");
        return ApiServer.Reply.json(body.toString());
    }

    // GET http://sns.example/api/v2/help/info?type=N: SystemHelpBean {content}
    private static ApiServer.Reply helpInfo(ApiServer.Call call) {
        String content = ARTICLES.get(number(call.param("type"), -1));
        if (content == null) {
            return ApiServer.Reply.status(404, "没有该文章");
        }
        JsonObject body = new JsonObject();
        body.addProperty("type", number(call.param("type"), -1));
        body.addProperty("content", content);
        return ApiServer.Reply.json(body.toString());
    }

    // POST https://api.example/api/Files/upload, multipart part "img": data.id is the stored file's id
    private static ApiServer.Reply uploadFile(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        if (!hasFilePart(call, "img")) {
            return failure("没有上传文件");
        }
        JsonObject data = new JsonObject();
        synchronized (LOCK) {
            data.addProperty("id", String.valueOf(store(call.bytes)));
        }
        return success(data);
    }

    // POST https://api.example/api/user/avatar: avatar (a file id from Files/upload)
    private static ApiServer.Reply setOceanAvatar(ApiServer.Call call) {
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        int fileId = number(call.param("avatar"), -1);
        synchronized (LOCK) {
            if (!files.containsKey(fileId)) {
                return failure("图片不存在");
            }
            profileOf(id).put("avatar", "https://api.example/api/Files/" + fileId);
        }
        return success(new JsonObject());
    }

    // POST https://api.example/api/user/updateUserInfo: name
    private static ApiServer.Reply setOceanName(ApiServer.Call call) {
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        String name = call.param("name");
        if (name == null || name.trim().isEmpty()) {
            return failure("请输入昵称");
        }
        synchronized (LOCK) {
            profileOf(id).put("name", name.trim());
        }
        return success(new JsonObject());
    }

    private static Map<String, String> profileOf(long id) {
        return profiles.computeIfAbsent(id, k -> new HashMap<>());
    }

    private static LinkedHashMap<Long, JsonObject> blacklistOf(long id) {
        return blacklists.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private static int store(byte[] bytes) {
        int id = nextFileId++;
        files.put(id, bytes);
        return id;
    }

    /** Whether a multipart body holds a part of that name carrying a file. */
    private static boolean hasFilePart(ApiServer.Call call, String part) {
        String type = call.header("Content-Type");
        String text = new String(call.bytes, StandardCharsets.ISO_8859_1);
        return type != null && type.startsWith("multipart/")
                && text.contains("name=\"" + part + "\"; filename=");
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    private static ApiServer.Reply noContent() {
        return new ApiServer.Reply(204, "");
    }

    private static ApiServer.Reply success(JsonObject data) {
        return ApiServer.Reply.envelope("200", "成功", data);
    }

    private static ApiServer.Reply failure(String message) {
        return ApiServer.Reply.envelope("400", message, null);
    }
}
