/*
 * Stand-in part of the app's back ends (see ApiServer): the wallet endpoints of http://sns.example/api/v2/ —
 * the bill list (plus-pay/orders), recharge orders (walletRecharge/orders), withdrawals (plus-pay/cashes) and the
 * user's income accounts (bank/*). The balance is the one WebRoutes keeps; a withdrawal takes its amount from it and
 * is listed as a bill. A recharge order is paid at Alipay or WeChat, third parties that are not rebuilt: it stays
 * unpaid. Bills, recharge orders and income accounts are in-memory. Also the certification page's two entries: the
 * real-name record (user/certification, the record OceanRoutes keeps; thirdverification/idnumber opens the identity
 * check, whose provider's stand-in answers "not passed") and the Taobao account
 * (http://api.backend.example/userInfo/authenticationList, user/retailersAuth). And the notification hub
 * (user/unread-count, user/counts) over the system notifications (user/notifications: a withdrawal sends one; listing
 * them reads them) and what SocialRoutes and ChatRoutes keep of what the user received.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Bills (newest last) and income accounts ("wechat", "alipay", "bank") of all users. */
public final class WalletRoutes {

    private static final Object LOCK = new Object();
    private static final List<JsonObject> bills = new ArrayList<>();
    private static final List<JsonObject> ways = new ArrayList<>();
    private static final List<JsonObject> recharges = new ArrayList<>();
    private static final java.util.Map<Long, String> taobaoAccounts = new java.util.HashMap<>();
    private static final List<JsonObject> notices = new ArrayList<>();
    private static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行"};
    private static long nextId = 1;

    private WalletRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(WalletRoutes::clear);
        clear();
        server.route("GET", "/api/v2/plus-pay/orders", WalletRoutes::billList);
        server.route("POST", "/api/v2/plus-pay/cashes", WalletRoutes::withdraw);
        server.route("POST", "/api/v2/walletRecharge/orders", WalletRoutes::recharge);
        server.route("POST", "/api/v2/bank/getList", WalletRoutes::wayList);
        server.route("POST", "/api/v2/bank/banklist", WalletRoutes::bankList);
        server.route("POST", "/api/v2/bank/addInfo", WalletRoutes::addWay);
        server.route("POST", "/api/v2/bank/delete", WalletRoutes::deleteWay);
        server.route("GET", "/api/v2/user/certification", WalletRoutes::certification);
        server.route("POST", "/api/v2/thirdverification/idnumber", WalletRoutes::identityCheck);
        server.route("GET", "/userInfo/authenticationList", WalletRoutes::authenticationList);
        server.route("POST", "/api/v2/user/retailersAuth", WalletRoutes::taobaoAuth);
        server.route("GET", "/api/v2/user/unread-count", WalletRoutes::unreadSummary);
        server.route("GET", "/api/v2/user/counts", WalletRoutes::unreadCounts);
        server.route("GET", "/api/v2/user/notifications", WalletRoutes::noticeList);
    }

    private static void clear() {
        synchronized (LOCK) {
            bills.clear();
            ways.clear();
            recharges.clear();
            taobaoAccounts.clear();
            notices.clear();
            nextId = 1;
        }
    }

    /**
     * Records a bill of a user made at a time (yyyy-MM-dd HH:mm:ss): action 1 income / -1 expense, status 1 done; a
     * done bill moves the user's balance (WebRoutes). For incomes that other services bring in (a top-up paid at the
     * channel).
     */
    public static void bill(long userId, String channel, String body, long cents, int action, String time) {
        synchronized (LOCK) {
            JsonObject bill = new JsonObject();
            bill.addProperty("id", nextId++);
            bill.addProperty("user_id", userId);
            bill.addProperty("channel", channel);
            bill.addProperty("title", body);
            bill.addProperty("body", body);
            bill.addProperty("amount", cents);
            bill.addProperty("action", action);
            bill.addProperty("status", 1);
            bill.addProperty("created_at", time);
            bills.add(bill);
        }
        WebRoutes.credit(userId, action * cents);
    }

    /** The income accounts of a user, oldest first. */
    public static List<JsonObject> ways(long userId) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (LOCK) {
            for (JsonObject way : ways) {
                if (way.get("user_id").getAsLong() == userId) {
                    mine.add(way);
                }
            }
        }
        return mine;
    }

    /** The recharge orders of a user, oldest first: type (AlipayOrder|WechatOrder), amount (cents), paid. */
    public static List<JsonObject> recharges(long userId) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (LOCK) {
            for (JsonObject order : recharges) {
                if (order.get("user_id").getAsLong() == userId) {
                    mine.add(order);
                }
            }
        }
        return mine;
    }

    // POST walletRecharge/orders form type (AlipayOrder|WechatOrder), amount (cents), from: opens an unpaid order;
    // {code, message, data: the Alipay order string | the WeChat pay request's fields}
    private static ApiServer.Reply recharge(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String type = call.param("type");
        long cents = Long.parseLong(call.param("amount"));
        if (!"AlipayOrder".equals(type) && !"WechatOrder".equals(type) || cents <= 0) {
            return failure("422", "参数错误");
        }
        JsonObject order = new JsonObject();
        synchronized (LOCK) {
            order.addProperty("id", nextId++);
            order.addProperty("user_id", userId);
            order.addProperty("type", type);
            order.addProperty("amount", cents);
            order.addProperty("from", call.param("from"));
            order.addProperty("paid", false);
            recharges.add(order);
        }
        String tradeNo = "R" + order.get("id").getAsLong();
        if ("AlipayOrder".equals(type)) {
            return success("成功", new com.google.gson.JsonPrimitive("out_trade_no=" + tradeNo
                    + "&total_amount=" + String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0)));
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("partnerid", "wallet");
        pay.addProperty("prepayid", tradeNo);
        pay.addProperty("packagestr", "Sign=WXPay");
        pay.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "");
        return success("成功", pay);
    }

    // GET plus-pay/orders?after&limit&action&begin&end: the user's bills, newest first, older than bill "after"
    // (0: from the newest), created between the days begin and end when both are given
    private static ApiServer.Reply billList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "{\"message\":\"请先登录\"}");
        }
        long after = Long.parseLong(call.param("after"));
        int limit = Integer.parseInt(call.param("limit"));
        String begin = call.param("begin");
        String end = call.param("end");
        JsonArray page = new JsonArray();
        synchronized (LOCK) {
            for (int i = bills.size() - 1; i >= 0 && page.size() < limit; i--) {
                JsonObject bill = bills.get(i);
                String day = bill.get("created_at").getAsString().substring(0, 10);
                if (bill.get("user_id").getAsLong() == userId && (after == 0 || bill.get("id").getAsLong() < after)
                        && (begin == null || end == null
                        || day.compareTo(begin) >= 0 && day.compareTo(end) <= 0)) {
                    page.add(bill);
                }
            }
        }
        return ApiServer.Reply.json(page.toString());
    }

    // POST plus-pay/cashes form value (cents, as "1250.0"), type (wechat|alipay|bank), account (income account id):
    // the amount leaves the balance and is listed as an expense bill
    private static ApiServer.Reply withdraw(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "{\"message\":\"请先登录\"}");
        }
        long cents = Math.round(Double.parseDouble(call.param("value")));
        JsonObject way = way(userId, call.param("account"));
        if (way == null || !way.get("kind").getAsString().equals(call.param("type"))) {
            return ApiServer.Reply.status(422, "{\"message\":\"收款账户不存在\"}");
        }
        if (cents <= 0 || WebRoutes.balance(userId) < cents) {
            return ApiServer.Reply.status(422, "{\"message\":\"余额不足\"}");
        }
        bill(userId, "cash", "提现到" + way.get("account").getAsString(), cents, -1,
                ApiServer.now());
        notify(userId, String.format(java.util.Locale.ROOT, "您的提现申请（%.2f元）已提交，请等待审核", cents / 100.0));
        return ApiServer.Reply.json("{\"message\":\"提现申请已提交\"}");
    }

    // POST bank/getList: {code, message, data: {wechat: [..], alipay: [..], bank: [..]}}
    private static ApiServer.Reply wayList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject groups = new JsonObject();
        groups.add("wechat", new JsonArray());
        groups.add("alipay", new JsonArray());
        groups.add("bank", new JsonArray());
        for (JsonObject way : ways(userId)) {
            groups.getAsJsonArray(way.get("kind").getAsString()).add(way);
        }
        return success("成功", groups);
    }

    // POST bank/banklist: the banks a card can be added for
    private static ApiServer.Reply bankList(ApiServer.Call call) {
        JsonArray banks = new JsonArray();
        for (int i = 0; i < BANKS.length; i++) {
            JsonObject bank = new JsonObject();
            bank.addProperty("id", String.valueOf(i + 1));
            bank.addProperty("name", BANKS[i]);
            banks.add(bank);
        }
        return success("成功", banks);
    }

    // POST bank/addInfo form type (wechat|alipay|bank), truename, account, pwd (pay password), pic (file id) |
    // bank_id, bankadd
    private static ApiServer.Reply addWay(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String type = call.param("type");
        if (!"wechat".equals(type) && !"alipay".equals(type) && !"bank".equals(type)) {
            return failure("422", "类型错误");
        }
        if (!AccountRoutes.payPasswordMatches(userId, call.param("pwd"))) {
            return failure("422", "支付密码错误");
        }
        JsonObject way = addWay(userId, type, call.param("truename"), call.param("account"));
        if ("bank".equals(type)) {
            way.addProperty("bank_id", call.param("bank_id"));
            way.addProperty("bankadd", call.param("bankadd"));
        } else {
            way.addProperty("pic", call.param("pic"));
        }
        return success("添加成功", null);
    }

    /** Adds an income account of a user, as the app adds it: type "wechat", "alipay" or "bank". */
    public static JsonObject addWay(long userId, String type, String truename, String account) {
        JsonObject way = new JsonObject();
        synchronized (LOCK) {
            way.addProperty("id", String.valueOf(nextId++));
            way.addProperty("user_id", userId);
            way.addProperty("kind", type); // the group it is listed in (the app derives its int "type" from that)
            way.addProperty("truename", truename);
            way.addProperty("account", account);
            ways.add(way);
        }
        return way;
    }

    // POST bank/delete form id, type
    private static ApiServer.Reply deleteWay(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        synchronized (LOCK) {
            JsonObject way = way(userId, call.param("id"));
            if (way == null || !way.get("kind").getAsString().equals(call.param("type"))) {
                return failure("404", "收款账户不存在");
            }
            ways.remove(way);
        }
        return success("删除成功", null);
    }

    /** The Taobao (wangwang) account a user had certified, or null. */
    public static String taobaoAccount(long userId) {
        synchronized (LOCK) {
            return taobaoAccounts.get(userId);
        }
    }

    // GET user/certification: the user's real-name record (OceanRoutes), {} (id 0) when none was filed
    private static ApiServer.Reply certification(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "{\"message\":\"请先登录\"}");
        }
        JsonObject record = OceanRoutes.certification(userId);
        return ApiServer.Reply.json(record == null ? "{}" : record.toString());
    }

    // POST thirdverification/idnumber form name, idnumber: opens an identity check at the provider;
    // {BizId, VerifyToken, manual_audit}
    private static ApiServer.Reply identityCheck(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "{\"message\":\"请先登录\"}");
        }
        if (call.param("idnumber") == null || call.param("idnumber").length() != 18) {
            return ApiServer.Reply.status(422, "{\"message\":\"身份证号码格式不正确\"}");
        }
        JsonObject check = new JsonObject();
        check.addProperty("BizId", java.util.UUID.randomUUID().toString());
        check.addProperty("VerifyToken", java.util.UUID.randomUUID().toString());
        check.addProperty("manual_audit", false);
        return ApiServer.Reply.json(check.toString());
    }

    // GET http://api.backend.example/userInfo/authenticationList: the third-party accounts a user can certify
    // {code, message, data: [{id, name, img, is_auth}]}
    private static ApiServer.Reply authenticationList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject taobao = new JsonObject();
        taobao.addProperty("id", "1");
        taobao.addProperty("name", "淘宝认证");
        taobao.addProperty("img", "");
        taobao.addProperty("is_auth", taobaoAccount(userId) != null ? "1" : "0");
        JsonArray list = new JsonArray();
        list.add(taobao);
        return success("成功", list);
    }

    // POST user/retailersAuth form wangwang: certifies the user's Taobao account
    private static ApiServer.Reply taobaoAuth(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "{\"message\":\"请先登录\"}");
        }
        String wangwang = call.param("wangwang");
        if (wangwang == null || wangwang.trim().isEmpty()) {
            return ApiServer.Reply.status(422, "{\"message\":\"请输入账号\"}");
        }
        synchronized (LOCK) {
            taobaoAccounts.put(userId, wangwang);
        }
        return ApiServer.Reply.json("{\"message\":\"认证成功\"}");
    }

    /** Sends a user a system notification (unread until the user lists them). */
    public static void notify(long userId, String content) {
        synchronized (LOCK) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", nextId++);
            notice.addProperty("user_id", userId);
            notice.addProperty("created_at", ApiServer.now());
            JsonObject data = new JsonObject();
            data.addProperty("content", content);
            notice.add("data", data);
            notice.addProperty("read", false);
            notices.add(notice);
        }
    }

    private static List<JsonObject> notices(long userId) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (LOCK) {
            for (int i = notices.size() - 1; i >= 0; i--) {
                if (notices.get(i).get("user_id").getAsLong() == userId) {
                    mine.add(notices.get(i));
                }
            }
        }
        return mine;
    }

    private static int unread(long userId) {
        int count = 0;
        for (JsonObject notice : notices(userId)) {
            count += notice.get("read").getAsBoolean() ? 0 : 1;
        }
        return count;
    }

    // GET user/unread-count: the latest system notification, the comments and likes the user received (SocialRoutes),
    // the friend and group join requests to answer (ChatRoutes), newest first, and how many reposts, rewards and
    // requests the user has not seen
    private static ApiServer.Reply unreadSummary(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "{\"message\":\"请先登录\"}");
        }
        JsonObject summary = new JsonObject();
        List<JsonObject> mine = notices(userId);
        if (!mine.isEmpty()) {
            summary.add("system", mine.get(0));
        }
        summary.add("comments", SocialRoutes.received(userId, "commented"));
        summary.add("likes", SocialRoutes.received(userId, "liked"));
        summary.add("groupChecks", ChatRoutes.reviews(userId, false, 0, Integer.MAX_VALUE, false));
        summary.add("friendChecks", ChatRoutes.reviews(userId, true, 0, Integer.MAX_VALUE, false));
        JsonObject counts = new JsonObject();
        counts.addProperty("unread_forwarded", unseen(SocialRoutes.received(userId, "forward")));
        counts.addProperty("unread_rewarded", unseen(SocialRoutes.received(userId, "reward")));
        counts.addProperty("unread_group", unseen(summary.getAsJsonArray("groupChecks")));
        counts.addProperty("unread_friend", unseen(summary.getAsJsonArray("friendChecks")));
        summary.add("counts", counts);
        return ApiServer.Reply.json(summary.toString());
    }

    // GET user/counts: {user: {system, commented, liked, following: what the user has not read | seen of each}}
    private static ApiServer.Reply unreadCounts(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "{\"message\":\"请先登录\"}");
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("system", unread(userId));
        for (String kind : new String[]{"commented", "liked", "following"}) {
            counts.addProperty(kind, unseen(SocialRoutes.received(userId, kind)));
        }
        JsonObject body = new JsonObject();
        body.add("user", counts);
        return ApiServer.Reply.json(body.toString());
    }

    /** How many of the items the user has not "seen". */
    private static int unseen(JsonArray items) {
        int count = 0;
        for (com.google.gson.JsonElement item : items) {
            count += item.getAsJsonObject().get("seen").getAsBoolean() ? 0 : 1;
        }
        return count;
    }

    // GET user/notifications?type=all&limit&offset: the user's system notifications, newest first; listed ones are read
    private static ApiServer.Reply noticeList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "{\"message\":\"请先登录\"}");
        }
        int limit = Integer.parseInt(call.param("limit"));
        int offset = call.param("offset") == null ? 0 : Integer.parseInt(call.param("offset"));
        JsonArray page = new JsonArray();
        List<JsonObject> mine = notices(userId);
        synchronized (LOCK) {
            for (int i = offset; i < mine.size() && page.size() < limit; i++) {
                mine.get(i).addProperty("read", true);
                page.add(mine.get(i));
            }
        }
        return ApiServer.Reply.json(page.toString());
    }

    private static JsonObject way(long userId, String id) {
        for (JsonObject way : ways(userId)) {
            if (way.get("id").getAsString().equals(id)) {
                return way;
            }
        }
        return null;
    }

    private static ApiServer.Reply success(String message, com.google.gson.JsonElement data) {
        return ApiServer.Reply.envelope("200", message, data);
    }

    private static ApiServer.Reply failure(String code, String message) {
        return ApiServer.Reply.envelope(code, message, null);
    }
}
