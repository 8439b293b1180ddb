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
    private static final List<JsonObject> news = new ArrayList<>();
    private static final List<JsonObject> tasks = new ArrayList<>();
    private static final Map<String, Integer> finished = new HashMap<>();
    private static final List<JsonObject> goods = new ArrayList<>();

    private OceanRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(OceanRoutes::clear);
        server.route("POST", "/api/Task/adReward", OceanRoutes::adReward);
        server.route("POST", "/api/Task/taskList", OceanRoutes::taskList);
        server.route("POST", "/api/News/newsList", OceanRoutes::newsList);
        server.route("POST", "/api/Shop/goodsList", OceanRoutes::goodsList);
    }

    private static void clear() {
        synchronized (LOCK) {
            balances.clear();
            news.clear();
            tasks.clear();
            finished.clear();
            goods.clear();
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
            item.addProperty("create_time", "2026-12-0" + (news.size() % 9 + 1) + " 10:00:00");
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

    /** A user's balance of one account: "bean", "point" or "task_point". */
    public static BigDecimal balance(long userId, String account) {
        synchronized (LOCK) {
            return balances.getOrDefault(userId + "/" + account, BigDecimal.ZERO);
        }
    }

    public static void credit(long userId, String account, BigDecimal amount) {
        synchronized (LOCK) {
            balances.put(userId + "/" + account, balance(userId, account).add(amount));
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
            credit(userId, "bean", VIDEO_AWARD);
            finished.merge(userId + "/" + type, 1, Integer::sum);
        }
        JsonObject data = new JsonObject();
        data.addProperty("data", VIDEO_AWARD.toPlainString());
        return success(data);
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
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", "成功");
        body.add("data", data);
        return ApiServer.Reply.json(body.toString());
    }

    static ApiServer.Reply failure(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "400");
        body.addProperty("message", message);
        return ApiServer.Reply.json(body.toString());
    }
}
