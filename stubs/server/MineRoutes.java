/*
 * Stand-in for the back-end paths behind the "Mine" tab (credit, feedback, app versions), which can't be had:
 * in-memory data that the calls really read and change.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MineRoutes {
    private static final Object LOCK = new Object();
    /** Every user starts with this credit, out of MAX_CREDIT. */
    private static final int START_CREDIT = 100;
    private static final int MAX_CREDIT = 500;
    private static final Map<Long, Integer> credits = new HashMap<>();
    private static final List<Feedback> feedbacks = new ArrayList<>();
    private static final List<Version> versions = new ArrayList<>();
    /** The system config that GET bootstrappers answers, e.g. "im:helper-user" (customer service's user id). */
    private static final JsonObject config = new JsonObject();

    /** One feedback as received. */
    public static final class Feedback {
        public final long userId;
        public final String content;
        public final String systemMark;

        Feedback(long userId, String content, String systemMark) {
            this.userId = userId;
            this.content = content;
            this.systemMark = systemMark;
        }
    }

    private static final class Version {
        String type;
        int code;
        String name;
        String url;
        String content;
    }

    private MineRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(MineRoutes::clear);
        server.route("GET", "/userInfo/userCredit", MineRoutes::userCredit);
        server.route("POST", "/api/v2/user/feedback", MineRoutes::feedback);
        server.route("POST", "/api/Apk/getNewVersions", MineRoutes::newestVersion);
        server.route("GET", "/api/v2/bootstrappers", call -> {
            synchronized (LOCK) {
                return ApiServer.Reply.json(config.toString());
            }
        });
    }

    private static void clear() {
        synchronized (LOCK) {
            credits.clear();
            feedbacks.clear();
            versions.clear();
            config.entrySet().clear();
        }
    }

    /** Sets one entry of the system config. */
    public static void setConfig(String key, String value) {
        synchronized (LOCK) {
            config.addProperty(key, value);
        }
    }

    /** Changes a user's credit by delta points (kept between 0 and the maximum); returns the new credit. */
    public static int changeCredit(long userId, int delta) {
        synchronized (LOCK) {
            int credit = Math.max(0, Math.min(MAX_CREDIT, creditOf(userId) + delta));
            credits.put(userId, credit);
            return credit;
        }
    }

    /** Publishes a build: getNewVersions answers the one with the highest code for its type. */
    public static void publishVersion(String type, int code, String name, String url, String content) {
        Version version = new Version();
        version.type = type;
        version.code = code;
        version.name = name;
        version.url = url;
        version.content = content;
        synchronized (LOCK) {
            versions.add(version);
        }
    }

    /** The feedbacks received since the last reset, oldest first. */
    public static List<Feedback> feedbacks() {
        synchronized (LOCK) {
            return new ArrayList<>(feedbacks);
        }
    }

    // GET http://taskapi.example/userInfo/userCredit, signed: credit_name, max_credit, user_credit
    private static ApiServer.Reply userCredit(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        int credit;
        synchronized (LOCK) {
            credit = creditOf(userId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("credit_name", creditName(credit));
        data.addProperty("max_credit", MAX_CREDIT);
        data.addProperty("user_credit", credit);
        return success(data);
    }

    // POST http://sns.example/api/v2/user/feedback, signed: content, system_mark
    private static ApiServer.Reply feedback(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return ApiServer.Reply.status(422, "{\"message\":\"请输入反馈内容\"}");
        }
        synchronized (LOCK) {
            feedbacks.add(new Feedback(userId, content, call.param("system_mark")));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "提交成功");
        return ApiServer.Reply.json(reply.toString());
    }

    // POST https://api.example/api/Apk/getNewVersions: type; the newest published build of that type
    private static ApiServer.Reply newestVersion(ApiServer.Call call) {
        String type = call.param("type");
        Version newest = null;
        synchronized (LOCK) {
            for (Version version : versions) {
                if (version.type.equals(type) && (newest == null || version.code > newest.code)) {
                    newest = version;
                }
            }
        }
        if (newest == null) {
            return ApiServer.Reply.envelope("400", "暂无版本信息", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("version_code", newest.code);
        data.addProperty("version_name", newest.name);
        data.addProperty("url", newest.url);
        data.addProperty("content", newest.content);
        return success(data);
    }

    private static int creditOf(long userId) {
        Integer credit = credits.get(userId);
        return credit == null ? START_CREDIT : credit;
    }

    private static String creditName(int credit) {
        if (credit >= 400) {
            return "信用极好";
        }
        if (credit >= 200) {
            return "信用良好";
        }
        if (credit >= 60) {
            return "信用一般";
        }
        return "信用较差";
    }

    private static ApiServer.Reply success(JsonObject data) {
        return ApiServer.Reply.envelope("200", "成功", data);
    }
}
