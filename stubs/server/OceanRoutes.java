/*
 * Stand-in for the rewards ("ocean") back end https://api.example/api/ behind the ocean pages (video and task
 * rewards, announcements and articles, exchange and transfer between the 金贝/金豆/银贝 accounts, records), which
 * can't be had: in-memory data that the calls really read and change.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Balances by user and account ("bean" 金豆, "point" 金贝, "task_point" 银贝), news by category, reward tasks. */
public final class OceanRoutes {
    private static final Object LOCK = new Object();
    /** 金豆 given for a watched short video (Task/adReward type "small_video"). */
    private static final BigDecimal VIDEO_AWARD = new BigDecimal("5");
    private static final Map<String, BigDecimal> balances = new HashMap<>();
    /** Income (number_type 1) and spending (2) records by "user/account", newest first. */
    private static final Map<String, List<JsonObject>> records = new HashMap<>();
    /** What may be exchanged or given, with its ratio (1 of the source gives ratio of the target). */
    private static final String[][] EXCHANGES = {
            {"point_to_task_point", "金贝兑换银贝", "10"}, {"bean_to_task_point", "金豆兑换银贝", "5"},
            {"point_to_integral", "金贝转入我的一亩海", "1"}, {"bean_to_integral", "金豆转入我的一亩海", "1"},
            {"task_point_to_integral", "银贝转入我的一亩海", "1"}, {"point_to_cny", "金贝提现到钱包", "1"},
            {"gift_point", "赠送金贝", "1"}, {"gift_gold_bean", "赠送金豆", "1"}, {"gift_task_point", "赠送银贝", "1"}};
    private static final Map<String, String> ACCOUNT_NAMES = new HashMap<>();

    static {
        ACCOUNT_NAMES.put("point", "金贝");
        ACCOUNT_NAMES.put("bean", "金豆");
        ACCOUNT_NAMES.put("task_point", "银贝");
        ACCOUNT_NAMES.put("integral", "我的一亩海");
        ACCOUNT_NAMES.put("cny", "钱包");
    }
    private static final List<JsonObject> news = new ArrayList<>();
    private static final List<JsonObject> tasks = new ArrayList<>();
    private static final Map<String, Integer> finished = new HashMap<>();
    private static final List<JsonObject> goods = new ArrayList<>();
    /** Certification records by user: certification_name, status (0 reviewing, 1 passed, 2 rejected), data. */
    private static final Map<Long, JsonObject> certifications = new HashMap<>();
    private static long nextCertificationId = 1;
    /** The 金豆 pools of this period's direct-invite and task rankings, shared in proportion to the counts. */
    private static final BigDecimal DIRECT_POND = new BigDecimal("1000");
    private static final BigDecimal TASK_POND = new BigDecimal("500");
    /** Identity checks a user may start before the rest go to a manual audit. */
    private static final int AUTOMATIC_CHECKS = 3;
    /** Identity checks started by user. */
    private static final Map<Long, Integer> identityChecks = new HashMap<>();
    /** What LV2, the next grade of every LV1 user, asks for: direct invitees and team members. */
    private static final int NEXT_DIRECT = 5;
    private static final int NEXT_TEAM = 20;

    private OceanRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(OceanRoutes::clear);
        server.route("POST", "/api/Task/adReward", OceanRoutes::adReward);
        server.route("POST", "/api/Task/taskList", OceanRoutes::taskList);
        server.route("POST", "/api/Task/videoReward", OceanRoutes::videoReward);
        server.route("POST", "/api/News/newsList", OceanRoutes::newsList);
        server.route("POST", "/api/Shop/goodsList", OceanRoutes::goodsList);
        server.route("POST", "/api/ThirdVerification/idnumber", OceanRoutes::startIdentityCheck);
        server.route("POST", "/api/UserCertification/show_list", OceanRoutes::certificationList);
        server.route("POST", "/api/UserCertification/store", OceanRoutes::storeCertification);
        server.route("POST", "/api/Apk/h5DownloadLink", call -> {
            Long userId = AccountRoutes.userId(call);
            if (userId == null) {
                return ApiServer.Reply.status(401, "登录已失效");
            }
            // the download pages of the two apps, carrying the user's invite code
            JsonObject links = new JsonObject();
            links.addProperty("sea_url", "https://mall-api.example/h5/#/download?user_code=UP" + userId);
            links.addProperty("sun_url", "https://mall-api.example/h5/#/download-sun?user_code=UP" + userId);
            return success(links);
        });
        server.route("POST", "/api/Exchange/config", call -> {
            JsonArray list = new JsonArray();
            for (String[] exchange : EXCHANGES) {
                JsonObject item = new JsonObject();
                item.addProperty("exchange", exchange[0]);
                item.addProperty("exchange_info", exchange[1]);
                item.addProperty("ratio", exchange[2]);
                item.addProperty("platform", exchange[0].endsWith("_integral") ? "1" : "0");
                list.add(item);
            }
            return success(list);
        });
        server.route("POST", "/api/Exchange/add", OceanRoutes::exchange);
        server.route("POST", "/api/Transfer/add", OceanRoutes::transfer);
        server.route("POST", "/api/User/toUserInfo", call -> {
            Long id = AccountRoutes.idByPhone(call.param("phone"));
            if (id == null) {
                return failure("用户不存在");
            }
            JsonObject user = new JsonObject();
            user.addProperty("name", AccountRoutes.name(id));
            return success(user);
        });
        server.route("POST", "/api/Point/PointList", call -> records(call, "point"));
        server.route("POST", "/api/Bean/BeanList", call -> records(call, "bean"));
        server.route("POST", "/api/TaskPoint/TaskPointList", call -> records(call, "task_point"));
        server.route("POST", "/api/Team/myTeam", OceanRoutes::myTeam);
        server.route("POST", "/api/Team/myDirectTeam", OceanRoutes::myDirectTeam);
        server.route("POST", "/api/Rank/rankConfig", call -> {
            // a ranking period is a calendar month: the days left of this one, today included
            java.time.LocalDate today = java.time.LocalDate.now();
            long daysLeft = java.time.temporal.ChronoUnit.DAYS.between(today, today.withDayOfMonth(1).plusMonths(1));
            JsonObject config = new JsonObject();
            config.addProperty("direct_rank_pond", DIRECT_POND.toPlainString());
            config.addProperty("direct_end_time", String.valueOf(daysLeft));
            config.addProperty("task_rank_pond", TASK_POND.toPlainString());
            config.addProperty("task_end_time", String.valueOf(daysLeft));
            return success(config);
        });
        server.route("POST", "/api/Rank/directList", call -> rank(call, "direct", DIRECT_POND, directCounts()));
        server.route("POST", "/api/Rank/taskList", call -> rank(call, "task", TASK_POND, taskCounts()));
    }

    private static void clear() {
        synchronized (LOCK) {
            balances.clear();
            records.clear();
            news.clear();
            tasks.clear();
            finished.clear();
            goods.clear();
            certifications.clear();
            identityChecks.clear();
            nextCertificationId = 1;
        }
    }

    // ---- data the tests set up and read ----

    /** Publishes an article under a category (1 announcements, 2 about us, 3 project intro, 6 income, 7 rank rules). */
    public static void addNews(int category, String title, String content) {
        synchronized (LOCK) {
            JsonObject item = new JsonObject();
            item.addProperty("cate_id", category);
            item.addProperty("title", title);
            item.addProperty("content", content);
            item.addProperty("create_time", ApiServer.now());
            news.add(0, item);
        }
    }

    /** Offers a reward task: done `number` times a day for `award` 银贝 each; adMark names what the app opens. */
    public static void addTask(String title, String award, int number, String adMark) {
        synchronized (LOCK) {
            JsonObject task = new JsonObject();
            task.addProperty("id", String.valueOf(tasks.size() + 1));
            task.addProperty("title", title);
            task.addProperty("award_number", award);
            task.addProperty("number", String.valueOf(number));
            task.addProperty("ad_mark", adMark);
            tasks.add(task);
        }
    }

    /** Puts goods on group-buy sale: price in yuan, 金贝 given to a joiner who is not drawn, stock. */
    public static void addGoods(String name, String price, String point, int stock) {
        synchronized (LOCK) {
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", String.valueOf(goods.size() + 1));
            item.addProperty("goods_name", name);
            item.addProperty("shop_price", price);
            item.addProperty("point", point);
            item.addProperty("goods_number", String.valueOf(stock));
            item.addProperty("goods_thumb", "");
            item.addProperty("join_num", "0");
            item.add("join_user", new JsonArray());
            goods.add(item);
        }
    }

    /** Files a personal certification for a user as if sent from the app: status 0 reviewing, 1 passed, 2 rejected. */
    public static void certify(long userId, String name, String number, int status) {
        String phone = AccountRoutes.phone(userId);
        synchronized (LOCK) {
            JsonObject data = new JsonObject();
            data.addProperty("name", name);
            data.addProperty("number", number);
            data.addProperty("phone", phone);
            data.addProperty("desc", "");
            data.add("files", new JsonArray());
            JsonObject record = new JsonObject();
            record.addProperty("id", nextCertificationId++);
            record.addProperty("certification_name", "user");
            record.addProperty("status", status);
            record.add("data", data);
            certifications.put(userId, record);
        }
    }

    /** A user's certification record (id, certification_name, status, data), or null when none was filed. */
    static JsonObject certification(long userId) {
        synchronized (LOCK) {
            return certifications.get(userId);
        }
    }

    /** The text the user info gives for a user's certification. */
    static String certificationText(long userId) {
        synchronized (LOCK) {
            JsonObject record = certifications.get(userId);
            return record == null ? "未认证" : new String[]{"审核中", "已认证", "已驳回"}[record.get("status").getAsInt()];
        }
    }

    /** A user's balance of one account: "bean", "point" or "task_point". */
    public static BigDecimal balance(long userId, String account) {
        synchronized (LOCK) {
            return balances.getOrDefault(userId + "/" + account, BigDecimal.ZERO);
        }
    }

    /** Gives a user an amount as a system reward (recorded as an income). */
    public static void credit(long userId, String account, BigDecimal amount) {
        book(userId, account, amount, "系统奖励", null);
    }

    /** Moves an amount into (positive) or out of (negative) an account and records it with its reason. */
    private static void book(long userId, String account, BigDecimal amount, String content, String otherName) {
        synchronized (LOCK) {
            balances.put(userId + "/" + account, balance(userId, account).add(amount));
            List<JsonObject> list = records.computeIfAbsent(userId + "/" + account, k -> new ArrayList<>());
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(list.size() + 1));
            record.addProperty("user_id", String.valueOf(userId));
            record.addProperty("content", content);
            record.addProperty("number", amount.abs().toPlainString());
            record.addProperty("number_type", amount.signum() >= 0 ? "1" : "2");
            record.addProperty("type", account);
            record.addProperty("fee", "0");
            record.addProperty("to_user_name", otherName);
            record.addProperty("create_time", ApiServer.now());
            list.add(0, record);
        }
    }

    // ---- the routes ----

    // POST B/Task/adReward: type; a watched short video gives 金豆 and counts for the task of that mark
    private static ApiServer.Reply adReward(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        String type = call.param("type");
        synchronized (LOCK) {
            book(userId, "bean", VIDEO_AWARD, "观看视频奖励", null);
            finished.merge(userId + "/" + type, 1, Integer::sum);
        }
        JsonObject data = new JsonObject();
        data.addProperty("data", VIDEO_AWARD.toPlainString());
        return success(data);
    }

    // POST B/Task/videoReward: task_id; a rewarded video counts for that task and gives its 银贝 award
    private static ApiServer.Reply videoReward(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        synchronized (LOCK) {
            for (JsonObject task : tasks) {
                if (task.get("id").getAsString().equals(call.param("task_id"))) {
                    String key = userId + "/" + task.get("ad_mark").getAsString();
                    if (finished.getOrDefault(key, 0) >= task.get("number").getAsInt()) {
                        return failure("今日任务已完成");
                    }
                    finished.merge(key, 1, Integer::sum);
                    book(userId, "task_point", new BigDecimal(task.get("award_number").getAsString()),
                            task.get("title").getAsString(), null);
                    JsonObject data = new JsonObject();
                    data.addProperty("award_number", task.get("award_number").getAsString());
                    return reply("获得" + task.get("award_number").getAsString() + "银贝", data);
                }
            }
        }
        return failure("任务不存在");
    }

    // POST B/ThirdVerification/idnumber: name, idnumber; opens an identity check (face check by the identity
    // provider, whose stand-in answers "not passed") and hands out its BizId and VerifyToken
    private static ApiServer.Reply startIdentityCheck(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        if (call.param("idnumber") == null || call.param("idnumber").length() != 18) {
            return failure("身份证号码格式不正确");
        }
        int started;
        synchronized (LOCK) {
            started = identityChecks.merge(userId, 1, Integer::sum);
        }
        JsonObject data = new JsonObject();
        data.addProperty("BizId", java.util.UUID.randomUUID().toString());
        data.addProperty("VerifyToken", java.util.UUID.randomUUID().toString());
        // the provider's stand-in passes none, so a user past the automatic checks is left to a manual audit
        data.addProperty("manual_audit", started > AUTOMATIC_CHECKS);
        return success(data);
    }

    // POST B/UserCertification/show_list: the signed-in user's certification (an empty list when none)
    private static ApiServer.Reply certificationList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            if (certifications.containsKey(userId)) {
                list.add(certifications.get(userId));
            }
        }
        return success(list);
    }

    // POST B/UserCertification/store: type, is_manual_audit, name, number, files "[id,...]", desc; filed for review
    private static ApiServer.Reply storeCertification(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        synchronized (LOCK) {
            JsonObject old = certifications.get(userId);
            if (old != null && old.get("status").getAsInt() != 2) {
                return failure("已提交过认证");
            }
        }
        certify(userId, call.param("name"), call.param("number"), 0);
        synchronized (LOCK) {
            JsonObject data = certifications.get(userId).getAsJsonObject("data");
            data.addProperty("desc", call.param("desc"));
            data.add("files", new com.google.gson.JsonParser().parse(call.param("files")).getAsJsonArray());
        }
        return success(new JsonObject());
    }

    /** The accounts a user invited, directly or through them. */
    private static List<Long> team(long userId, Map<Long, Long> inviters, boolean directOnly) {
        List<Long> team = new ArrayList<>();
        for (Map.Entry<Long, Long> account : inviters.entrySet()) {
            if (account.getValue() != null && account.getValue() == userId) {
                team.add(account.getKey());
                if (!directOnly) {
                    team.addAll(team(account.getKey(), inviters, false));
                }
            }
        }
        return team;
    }

    private static boolean certified(long userId) {
        synchronized (LOCK) {
            JsonObject record = certifications.get(userId);
            return record != null && record.get("status").getAsInt() == 1;
        }
    }

    private static JsonObject member(long id, Map<Long, Long> inviters) {
        String phone = AccountRoutes.phone(id);
        JsonObject member = new JsonObject();
        member.addProperty("id", String.valueOf(id));
        JsonObject profile = new JsonObject();
        AccountRoutes.addProfile(profile, id);
        member.addProperty("avatar", profile.get("avatar").getAsString());
        member.addProperty("grade_info", "LV1");
        member.addProperty("name", AccountRoutes.name(id));
        member.addProperty("phone", phone);
        member.addProperty("phone_mask", phone.substring(0, 3) + "****" + phone.substring(7));
        member.addProperty("is_certification", certified(id) ? "1" : "0");
        member.addProperty("direct_num", String.valueOf(team(id, inviters, true).size()));
        member.addProperty("team_num", String.valueOf(team(id, inviters, false).size()));
        member.addProperty("created_at", AccountRoutes.createdAt(id));
        return member;
    }

    // POST B/Team/myTeam: the signed-in user's team counts, what the next grade still needs, and the inviter
    private static ApiServer.Reply myTeam(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        Map<Long, Long> inviters = AccountRoutes.inviters();
        List<Long> direct = team(userId, inviters, true);
        int certifiedCount = 0;
        for (long id : direct) {
            certifiedCount += certified(id) ? 1 : 0;
        }
        int teamCount = team(userId, inviters, false).size();
        JsonObject data = new JsonObject();
        data.addProperty("grade_info", "LV1");
        data.addProperty("direct_num", String.valueOf(direct.size()));
        data.addProperty("direct_certification_num", String.valueOf(certifiedCount));
        data.addProperty("direct_nocertification_num", String.valueOf(direct.size() - certifiedCount));
        data.addProperty("team_num", String.valueOf(teamCount));
        data.addProperty("next_grade_info", "LV2");
        data.addProperty("next_direct_num", String.valueOf(NEXT_DIRECT));
        data.addProperty("next_direct_need_num", String.valueOf(Math.max(0, NEXT_DIRECT - direct.size())));
        data.addProperty("next_team_num", String.valueOf(NEXT_TEAM));
        data.addProperty("next_team_need_num", String.valueOf(Math.max(0, NEXT_TEAM - teamCount)));
        Long inviter = inviters.get(userId);
        if (inviter != null) {
            data.add("inviter_info", member(inviter, inviters));
        }
        return success(data);
    }

    // POST B/Team/myDirectTeam: is_certification (1 certified, 0 not), page, limit
    private static ApiServer.Reply myDirectTeam(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        Map<Long, Long> inviters = AccountRoutes.inviters();
        List<JsonObject> members = new ArrayList<>();
        for (long id : team(userId, inviters, true)) {
            if (certified(id) == "1".equals(call.param("is_certification"))) {
                members.add(member(id, inviters));
            }
        }
        return success(page(members, call));
    }

    private static String[] exchangeRule(String code) {
        for (String[] exchange : EXCHANGES) {
            if (exchange[0].equals(code)) {
                return exchange;
            }
        }
        return null;
    }

    private static BigDecimal amount(ApiServer.Call call) {
        try {
            return new BigDecimal(call.param("number")).setScale(2, java.math.RoundingMode.DOWN);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    // POST B/Exchange/add: asset_name, to_asset_name, number, platform; the target gets number × ratio
    // ("cny" goes to the wallet balance of WebRoutes)
    private static ApiServer.Reply exchange(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        String from = call.param("asset_name");
        String to = call.param("to_asset_name");
        String[] rule = exchangeRule(from + "_to_" + to);
        BigDecimal number = amount(call);
        if (rule == null) {
            return failure("不支持该兑换");
        }
        if (number.signum() <= 0) {
            return failure("数量必须大于0");
        }
        BigDecimal gained = number.multiply(new BigDecimal(rule[2]));
        synchronized (LOCK) {
            if (balance(userId, from).compareTo(number) < 0) {
                return failure(ACCOUNT_NAMES.get(from) + "余额不足");
            }
            book(userId, from, number.negate(), rule[1], null);
            if (!"cny".equals(to)) {
                book(userId, to, gained, rule[1], null);
            }
        }
        if ("cny".equals(to)) {
            WebRoutes.credit(userId, gained.movePointRight(2).longValue());
        }
        return reply("兑换成功", new JsonObject());
    }

    // POST B/Transfer/add: asset_name, to_user (phone), number, pay_password; gives to another user
    private static ApiServer.Reply transfer(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        String asset = call.param("asset_name");
        Long to = AccountRoutes.idByPhone(call.param("to_user"));
        BigDecimal number = amount(call);
        if (!ACCOUNT_NAMES.containsKey(asset) || "cny".equals(asset) || "integral".equals(asset)) {
            return failure("不支持该资产");
        }
        if (to == null || to.equals(userId)) {
            return failure("对方账号不存在");
        }
        if (number.signum() <= 0) {
            return failure("数量必须大于0");
        }
        if (!AccountRoutes.payPasswordMatches(userId, call.param("pay_password"))) {
            return failure("交易密码错误");
        }
        String fromName = AccountRoutes.name(userId);
        String toName = AccountRoutes.name(to);
        synchronized (LOCK) {
            if (balance(userId, asset).compareTo(number) < 0) {
                return failure(ACCOUNT_NAMES.get(asset) + "余额不足");
            }
            book(userId, asset, number.negate(), "赠送给" + toName, toName);
            book(to, asset, number, fromName + "赠送", fromName);
        }
        return reply("赠送成功", new JsonObject());
    }

    // POST B/Point/PointList, B/Bean/BeanList, B/TaskPoint/TaskPointList: number_type (1 income, 2 spending), page, limit
    private static ApiServer.Reply records(ApiServer.Call call, String account) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        synchronized (LOCK) {
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject record : records.getOrDefault(userId + "/" + account, new ArrayList<>())) {
                if (record.get("number_type").getAsString().equals(call.param("number_type"))) {
                    of.add(record);
                }
            }
            return success(page(of, call));
        }
    }

    // POST B/Task/taskList: the tasks with the signed-in user's progress
    private static ApiServer.Reply taskList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            for (JsonObject task : tasks) {
                JsonObject row = task.deepCopy();
                row.addProperty("finish_num",
                        String.valueOf(finished.getOrDefault(userId + "/" + task.get("ad_mark").getAsString(), 0)));
                list.add(row);
            }
        }
        return success(list);
    }

    // POST B/News/newsList: cate_id, page, limit; newest first
    private static ApiServer.Reply newsList(ApiServer.Call call) {
        int category = Integer.parseInt(call.param("cate_id"));
        synchronized (LOCK) {
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject item : news) {
                if (item.get("cate_id").getAsInt() == category) {
                    of.add(item);
                }
            }
            return success(page(of, call));
        }
    }

    // POST B/Shop/goodsList: page, limit
    private static ApiServer.Reply goodsList(ApiServer.Call call) {
        synchronized (LOCK) {
            return success(page(goods, call));
        }
    }

    /** Invitees by inviter. */
    private static Map<Long, Integer> directCounts() {
        Map<Long, Integer> counts = new HashMap<>();
        for (Long inviter : AccountRoutes.inviters().values()) {
            if (inviter != null) {
                counts.merge(inviter, 1, Integer::sum);
            }
        }
        return counts;
    }

    /** Finished tasks and rewarded videos by user. */
    private static Map<Long, Integer> taskCounts() {
        Map<Long, Integer> counts = new HashMap<>();
        synchronized (LOCK) {
            for (Map.Entry<String, Integer> done : finished.entrySet()) {
                counts.merge(Long.parseLong(done.getKey().split("/")[0]), done.getValue(), Integer::sum);
            }
        }
        return counts;
    }

    // POST B/Rank/directList, B/Rank/taskList: page, limit; the ranked users and the signed-in user's own place
    private static ApiServer.Reply rank(ApiServer.Call call, String kind, BigDecimal pond, Map<Long, Integer> counts) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "登录已失效");
        }
        List<Long> ranked = new ArrayList<>(counts.keySet());
        ranked.sort((a, b) -> counts.get(b) - counts.get(a) != 0 ? counts.get(b) - counts.get(a) : Long.compare(a, b));
        int total = 0;
        for (int count : counts.values()) {
            total += count;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            long id = ranked.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", String.valueOf(id));
            row.addProperty("name", AccountRoutes.name(id));
            row.addProperty("avatar", "");
            row.addProperty(kind + "_num", String.valueOf(counts.get(id)));
            row.addProperty(kind + "_rank", String.valueOf(i + 1));
            row.addProperty("predict_award_num", share(pond, counts.get(id), total));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", AccountRoutes.name(userId));
        data.addProperty("avatar", "");
        data.addProperty("my_rank", String.valueOf(ranked.indexOf(userId) + 1));
        data.addProperty("predict_award_num", share(pond, counts.getOrDefault(userId, 0), total));
        data.add("list", page(rows, call));
        return success(data);
    }

    private static String share(BigDecimal pond, int count, int total) {
        return total == 0 ? "0" : pond.multiply(BigDecimal.valueOf(count))
                .divide(BigDecimal.valueOf(total), 2, java.math.RoundingMode.DOWN).toPlainString();
    }

    private static JsonArray page(List<JsonObject> all, ApiServer.Call call) {
        int page = Integer.parseInt(call.param("page"));
        int limit = Integer.parseInt(call.param("limit"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    static ApiServer.Reply success(JsonElement data) {
        return reply("成功", data);
    }

    private static ApiServer.Reply reply(String message, JsonElement data) {
        return ApiServer.Reply.envelope("200", message, data);
    }

    static ApiServer.Reply failure(String message) {
        return ApiServer.Reply.envelope("400", message, null);
    }
}
