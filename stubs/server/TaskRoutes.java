/*
 * Stand-in part of the app's back ends (see ApiServer): the task server http://taskapi.example (task/, userTask/,
 * businessTask/, userInfo/): the task hall's 0-yuan list and today's counts, a task's details, favourites, claims
 * under either pay way, the user/merchant role, merchants' shops and the funds frozen for their tasks. Tasks, shops
 * and favourites are in-memory; a task is published by a merchant through publishTask, as the merchant side's pay
 * step leaves it in the hall.
 * A merchant also publishes from the app (task/taskpay, paid through WebRoutes' pay orders), edits a task until the
 * platform's review (review, as its back office does) passes it, reads the review notices and handles the claims
 * on their tasks. Pictures are named by their MD5 in the bucket (OssRoutes) that the app puts them into; only files
 * the bucket holds reach a task.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Tasks by id, shops and favourites by user id. */
public final class TaskRoutes {

    private static final Object LOCK = new Object();
    private static final Map<String, Task> tasks = new LinkedHashMap<>();
    private static final Map<Long, List<Shop>> shops = new HashMap<>();
    private static final Map<Long, Set<String>> collects = new HashMap<>();
    private static final Map<String, Receiving> receivings = new LinkedHashMap<>();
    private static int nextId;

    /** The shop platforms a merchant can register on and publish for. */
    private static final String[][] PLATFORMS = {{"1", "淘宝"}, {"2", "京东"}, {"3", "拼多多"}};
    /**
     * The kinds of task a merchant can publish, the hall's 0-yuan purchases (zeroGoodList) and trials
     * (experienceGoodList): id, name, then the steps a buyer follows.
     */
    private static final String[][] TASK_TYPES = {
            {"1", "0元购", "搜索关键词", "浏览店铺", "下单付款", "确认收货"},
            {"2", "试体验", "打开链接", "下单付款", "确认收货"}};
    /** The tabs of a task's claims for its merchant: all, to approve, to confirm, complete, in dissent. */
    private static final String[][] ORDER_TYPES = {{"全部", "0"}, {"待审核", "1"}, {"待确认", "2"}, {"已完成", "3"},
            {"异议", "4"}};

    /** A published task as the hall lists it. */
    public static final class Task {
        public String id;
        public long userId;
        public String title;
        public int number;
        public int remain;
        public String goodPrice;
        public String award;
        public String description;
        public String link;
        public String platformType;
        public String createTime;
        /** The merchant's view: 2 online in the hall, 3 taken offline, 4 waiting for its payment or review. */
        public int status = 2;
        /** A TASK_TYPES id; the pay way, "1" the principal held by the platform, "2" paid by the merchant to buyers. */
        public String taskType = "1";
        public String selectPay = "1";
        /** Bucket object names (or addresses) of its pictures and its video ("" none). */
        public List<String> pictures = new ArrayList<>();
        public String video = "";
        /** The WebRoutes pay order it was published with; null for a task put in the hall paid. */
        public String payNo;
        /** The platform's review: 0 waiting, 1 passed, 2 refused for manageInfo; unread until the notices are read. */
        public int manageStatus = 1;
        public String manageInfo = "";
        public boolean reviewUnread;
    }

    /**
     * A user's claim of a task, by its task's pay way. Either way 10 waits for the merchant's approval, 1 for the
     * purchase order number. Pay way "1": 2 has it, 3 the goods came and wait for the merchant to confirm the order
     * complete, 4 it is complete. Pay way "2": the merchant pays the buyer while it is 2, 3 waits for the buyer to
     * confirm the payment, 4 for the comment, 5 for the merchant to confirm it complete, 6 it is complete.
     */
    public static final class Receiving {
        public String id;
        public String taskId;
        public long userId;
        public int status;
        public String outTradeNo;
        /** When it was claimed, and when it got its status (seconds). */
        public String createTime;
        public long since;
        /** The merchant's message and pictures when approving it. */
        public String reply;
        public String replyPictures;
    }

    /** A merchant's registered shop. */
    public static final class Shop {
        public String platformType;
        public String name;
        public String url;
        public String shopType;
    }

    private TaskRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(TaskRoutes::clear);
        clear();
        server.route("GET", "/task/zeroGoodList", TaskRoutes::zeroGoods);
        server.route("GET", "/task/oneday", TaskRoutes::oneDay);
        server.route("GET", "/task/newsGoodList", TaskRoutes::latest);
        server.route("GET", "/userTask/userCollectList", TaskRoutes::collected);
        server.route("GET", "/task/taskGoodDetails", TaskRoutes::details);
        server.route("POST", "/userTask/userCollect", TaskRoutes::collect);
        server.route("GET", "/userTask/userCancelCollect", TaskRoutes::cancelCollect);
        server.route("POST", "/UserTask/cancelTask", TaskRoutes::cancelReceiving);
        server.route("POST", "/UserTask/orderNumber", TaskRoutes::orderNumber);
        server.route("POST", "/UserTask/deletTask", TaskRoutes::deleteReceiving);
        server.route("POST", "/userTask/userComment", TaskRoutes::goodsReceived);
        server.route("GET", "/userTask/typeDetails", TaskRoutes::userTypes);
        server.route("GET", "/UserTask/myTaskList", TaskRoutes::myTasks);
        server.route("GET", "/businessTask/typeshop", TaskRoutes::shopTypes);
        server.route("GET", "/businessTask/myList", TaskRoutes::shopTasks);
        server.route("POST", "/businessTask/taskOff", call -> turn(call, 2, 3, "下线成功"));
        server.route("POST", "/businessTask/taskOn", call -> turn(call, 3, 2, "上线成功"));
        server.route("POST", "/businessTask/getUnread", TaskRoutes::unread);
        server.route("GET", "/businessTask/roleSwitching", TaskRoutes::role);
        server.route("GET", "/businessTask/stores", TaskRoutes::platforms);
        server.route("POST", "/businessTask/storesAdd", TaskRoutes::addShop);

        // a buyer's confirmation of a merchant's payment; frozen task funds
        server.route("POST", "/userTask/confirmGathering", TaskRoutes::confirmGathering);
        server.route("GET", "/userInfo/userFreezeList", TaskRoutes::freezeList);
        server.route("GET", "/userInfo/userFreezeDetails", TaskRoutes::freezeDetails);
        server.route("GET", "/userInfo/userUnfreeze", TaskRoutes::unfreeze);
        // publishing and editing, the e-commerce lists, the merchant's notices and the claims on their tasks
        server.route("GET", "/task/taskhall", TaskRoutes::taskHall);
        server.route("POST", "/task/getChargeNum", TaskRoutes::charge);
        server.route("GET", "/upload/getStsConfig", TaskRoutes::stsConfig);
        server.route("POST", "/task/taskpay", TaskRoutes::taskPay);
        server.route("GET", "/BusinessTask/taskUpdateDetails", TaskRoutes::updateDetails);
        server.route("POST", "/BusinessTask/taskUpdate", TaskRoutes::updateTask);
        server.route("POST", "/businessTask/taskDeletPic", TaskRoutes::deletePicture);
        server.route("GET", "/task/taskGoodlist", TaskRoutes::taskGoods);
        server.route("GET", "/task/experienceGoodList", TaskRoutes::trialGoods);
        server.route("POST", "/businessTask/getUnreadList", TaskRoutes::unreadList);
        server.route("GET", "/businessTask/typeDetails", TaskRoutes::orderTypes);
        server.route("GET", "/businessTask/myOrderList", TaskRoutes::myOrders);
        server.route("POST", "/businessTask/accomplishOrder", TaskRoutes::accomplishOrder);
        server.route("POST", "/businessTask/confirmOrderSubmit", call -> answerClaim(call, true));
        server.route("POST", "/businessTask/rejectReceivingSubmit", call -> answerClaim(call, false));
    }

    private static void clear() {
        synchronized (LOCK) {
            tasks.clear();
            shops.clear();
            collects.clear();
            receivings.clear();
            nextId = 100;
        }
    }

    /** Puts a paid task of the merchant with that account name in the hall and answers its id. */
    public static String publishTask(String merchant, String title, int number, String goodPrice, String award) {
        Task task = new Task();
        task.userId = userNamed(merchant);
        task.title = title;
        task.number = number;
        task.remain = number;
        task.goodPrice = goodPrice;
        task.award = award;
        task.description = "";
        task.link = "";
        task.platformType = "1";
        task.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        synchronized (LOCK) {
            task.id = String.valueOf(nextId++);
            tasks.put(task.id, task);
        }
        return task.id;
    }

    /** The user with that account name claims one of the task's remaining shares (as its web page does). */
    public static String claim(String user, String taskId) {
        Receiving receiving = new Receiving();
        receiving.taskId = taskId;
        receiving.userId = userNamed(user);
        receiving.status = 1;
        receiving.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        receiving.since = System.currentTimeMillis() / 1000;
        synchronized (LOCK) {
            tasks.get(taskId).remain--;
            receiving.id = String.valueOf(nextId++);
            receivings.put(receiving.id, receiving);
        }
        return receiving.id;
    }

    /** The claim with that id, or null once it is cancelled. */
    public static Receiving receiving(String id) {
        synchronized (LOCK) {
            return receivings.get(id);
        }
    }

    /** The id of the account with that name, or 0. */
    public static long userNamed(String name) {
        for (Long id : AccountRoutes.ids()) {
            if (name.equals(AccountRoutes.name(id))) {
                return id;
            }
        }
        return 0;
    }

    /** The user with that account name registers a shop on the first platform. */
    public static void openShop(String user, String name) {
        Shop shop = new Shop();
        shop.platformType = PLATFORMS[0][0];
        shop.name = name;
        synchronized (LOCK) {
            shops.computeIfAbsent(userNamed(user), id -> new ArrayList<>()).add(shop);
        }
    }

    /** The shops a user registered, oldest first. */
    public static List<Shop> shops(long userId) {
        synchronized (LOCK) {
            List<Shop> own = shops.get(userId);
            return own == null ? new ArrayList<>() : new ArrayList<>(own);
        }
    }

    /** Whether the user has the task among their favourites. */
    public static boolean collected(long userId, String taskId) {
        synchronized (LOCK) {
            Set<String> own = collects.get(userId);
            return own != null && own.contains(taskId);
        }
    }

    // GET task/zeroGoodList?page&limit: the hall's 0-yuan (type 1) tasks, newest first
    private static ApiServer.Reply zeroGoods(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        List<Task> all = new ArrayList<>();
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                if (task.status == 2 && "1".equals(task.taskType)) {
                    all.add(task);
                }
            }
        }
        java.util.Collections.reverse(all);
        int page = intParam(call, "page", 1);
        int limit = intParam(call, "limit", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) {
            list.add(row(all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return success(data);
    }

    // GET task/newsGoodList?page&limit&type: the hall's tasks newest first, type 1 only those with shares left
    private static ApiServer.Reply latest(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        boolean open = "1".equals(call.param("type"));
        List<JsonObject> rows = new ArrayList<>();
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                if (task.status == 2 && (!open || task.remain > 0)) {
                    rows.add(0, row(task));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(call, rows));
        return success(data);
    }

    // GET userTask/userCollectList?page&limit: the caller's favourites; the hall's newest as recommend_list
    private static ApiServer.Reply collected(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        JsonArray recommend = new JsonArray();
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                if (collected(userId, task.id)) {
                    rows.add(0, row(task));
                } else if (task.status == 2) {
                    recommend.add(row(task));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(call, rows));
        data.add("recommend_list", recommend);
        return success(data);
    }

    private static JsonArray page(ApiServer.Call call, List<JsonObject> rows) {
        int page = intParam(call, "page", 1);
        int limit = intParam(call, "limit", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    // GET task/oneday: how many of the hall's tasks are all taken (accomplish_number) of all (all_number)
    private static ApiServer.Reply oneDay(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        int all;
        int done = 0;
        synchronized (LOCK) {
            all = tasks.size();
            for (Task task : tasks.values()) {
                done += task.remain == 0 ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("all_number", all);
        data.addProperty("accomplish_number", done);
        return success(data);
    }

    // GET task/taskGoodDetails?order_id: the task, the caller's state on it and the other tasks
    private static ApiServer.Reply details(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject data;
        JsonArray others = new JsonArray();
        synchronized (LOCK) {
            Task task = tasks.get(call.param("order_id"));
            if (task == null) {
                return failure("404", "任务不存在");
            }
            data = row(task);
            data.addProperty("order_code", task.payNo == null ? "" : task.payNo);
            data.addProperty("link", task.link);
            data.addProperty("platform_type", task.platformType);
            data.addProperty("select_pay", task.selectPay);
            data.addProperty("task_type", task.taskType);
            data.addProperty("video", address(task.video));
            data.add("img", media(task.pictures));
            data.add("step", steps(task.taskType));
            JsonObject state = new JsonObject();
            Receiving own = null;
            for (Receiving receiving : receivings.values()) {
                if (receiving.taskId.equals(task.id) && receiving.userId == userId) {
                    own = receiving;
                }
            }
            state.addProperty("is_order", own == null ? "0" : "1");
            state.addProperty("order_status", own == null ? "0" : String.valueOf(own.status));
            state.addProperty("receiving_id", own == null ? "" : own.id);
            state.addProperty("p_user_id", String.valueOf(task.userId));
            state.addProperty("is_collect", collected(userId, task.id) ? "1" : "0");
            data.add("user_data", state);
            for (Task other : tasks.values()) {
                if (!other.id.equals(task.id)) {
                    JsonObject row = row(other);
                    row.add("img", media(other.pictures));
                    row.addProperty("url", cover(other));
                    others.add(row);
                }
            }
        }
        data.add("other_task", others);
        return success(data);
    }

    // POST userTask/userCollect, form order_id
    private static ApiServer.Reply collect(ApiServer.Call call) {
        return setCollected(call, true);
    }

    // GET userTask/userCancelCollect?order_id
    private static ApiServer.Reply cancelCollect(ApiServer.Call call) {
        return setCollected(call, false);
    }

    private static ApiServer.Reply setCollected(ApiServer.Call call, boolean collect) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String taskId = call.param("order_id");
        synchronized (LOCK) {
            if (!tasks.containsKey(taskId)) {
                return failure("404", "任务不存在");
            }
            Set<String> own = collects.computeIfAbsent(userId, id -> new HashSet<>());
            if (collect) {
                own.add(taskId);
            } else {
                own.remove(taskId);
            }
        }
        return success(new JsonObject());
    }

    // POST UserTask/cancelTask, JSON {receiving_id}: the claim is dropped and its share returns to the task
    private static ApiServer.Reply cancelReceiving(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String id = text(new com.google.gson.JsonParser().parse(call.body).getAsJsonObject(), "receiving_id");
        synchronized (LOCK) {
            Receiving receiving = receivings.get(id);
            if (receiving == null || receiving.userId != userId) {
                return failure("404", "订单不存在");
            }
            if (receiving.status != 1 && receiving.status != 10) {
                return failure("422", "订单不能取消");
            }
            receivings.remove(id);
            tasks.get(receiving.taskId).remain++;
        }
        return done("取消成功");
    }

    // POST UserTask/deletTask, JSON {receiving_id}: a finished claim leaves the user's list
    private static ApiServer.Reply deleteReceiving(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String id = text(new com.google.gson.JsonParser().parse(call.body).getAsJsonObject(), "receiving_id");
        synchronized (LOCK) {
            Receiving receiving = receivings.get(id);
            if (receiving == null || receiving.userId != userId) {
                return failure("404", "订单不存在");
            }
            if (!complete(receiving)) {
                return failure("422", "订单未完成");
            }
            receivings.remove(id);
        }
        return done("删除成功");
    }

    // POST UserTask/orderNumber, JSON {receiving_id, out_trade_no}
    private static ApiServer.Reply orderNumber(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject body = new com.google.gson.JsonParser().parse(call.body).getAsJsonObject();
        String outTradeNo = text(body, "out_trade_no");
        if (outTradeNo == null || outTradeNo.trim().isEmpty()) {
            return failure("422", "请输入订单号");
        }
        synchronized (LOCK) {
            Receiving receiving = receivings.get(text(body, "receiving_id"));
            if (receiving == null || receiving.userId != userId) {
                return failure("404", "订单不存在");
            }
            receiving.outTradeNo = outTradeNo;
            receiving.status = 2;
            receiving.since = System.currentTimeMillis() / 1000;
        }
        return done("提交成功");
    }

    // POST userTask/userComment, JSON {receiving_id}: the goods of an order with its number came (pay way "2": after
    // the buyer confirmed the merchant's payment); the claim waits for the merchant to confirm it complete
    private static ApiServer.Reply goodsReceived(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String id = text(new com.google.gson.JsonParser().parse(call.body).getAsJsonObject(), "receiving_id");
        synchronized (LOCK) {
            Receiving receiving = receivings.get(id);
            if (receiving == null || receiving.userId != userId) {
                return failure("404", "订单不存在");
            }
            boolean direct = direct(receiving);
            if (receiving.status != (direct ? 4 : 2)) {
                return failure("422", direct ? "请先确认收款" : "请先填写订单号");
            }
            receiving.status = direct ? 5 : 3;
            receiving.since = System.currentTimeMillis() / 1000;
        }
        return done("确认成功");
    }

    // GET userTask/typeDetails: the tabs of the user's task list
    private static ApiServer.Reply userTypes(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        JsonObject all = new JsonObject();
        all.addProperty("name", "全部");
        all.addProperty("value", "0");
        all.add("data", new JsonArray());
        JsonArray list = new JsonArray();
        list.add(all);
        return success(list);
    }

    // GET UserTask/myTaskList?page&limit&select_pay&type: the caller's claims, newest first
    private static ApiServer.Reply myTasks(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        synchronized (LOCK) {
            for (Receiving receiving : receivings.values()) {
                if (receiving.userId != userId) {
                    continue;
                }
                Task task = tasks.get(receiving.taskId);
                JsonObject row = new JsonObject();
                row.addProperty("id", receiving.id);
                row.addProperty("order_id", task.id);
                row.addProperty("title", task.title);
                row.addProperty("img", cover(task));
                row.addProperty("order_status", String.valueOf(receiving.status));
                row.addProperty("select_pay", task.selectPay);
                row.addProperty("status_name", statusName(receiving));
                row.addProperty("out_trade_no", receiving.outTradeNo == null ? "" : receiving.outTradeNo);
                row.addProperty("type_name", choice(TASK_TYPES, task.taskType));
                row.addProperty("is_user_dissent", "0"); // dissents are raised on the web page, not kept here
                row.add("accomplishTime", deadline(receiving));
                row.addProperty("user_award_number", task.award);
                row.addProperty("p_user_id", String.valueOf(task.userId));
                row.addProperty("shop_name", AccountRoutes.name(task.userId));
                row.addProperty("sex", "0");
                row.addProperty("grade", "1");
                row.addProperty("create_time", task.createTime);
                rows.add(0, row);
            }
        }
        int page = intParam(call, "page", 1);
        int limit = intParam(call, "limit", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) {
            list.add(rows.get(i));
        }
        return success(list);
    }

    // GET businessTask/typeshop: the tabs of the merchant's task list
    private static ApiServer.Reply shopTypes(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        JsonArray list = new JsonArray();
        String[][] types = {{"全部", "0"}, {"进行中", "2"}, {"已下线", "3"}};
        for (String[] type : types) {
            JsonObject row = new JsonObject();
            row.addProperty("name", type[0]);
            row.addProperty("value", type[1]);
            list.add(row);
        }
        return success(list);
    }

    // GET businessTask/myList?page&limit&type: the caller's published tasks of that status (0 all), newest first
    private static ApiServer.Reply shopTasks(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String type = call.param("type");
        List<JsonObject> rows = new ArrayList<>();
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                if (task.userId != userId || !("0".equals(type) || String.valueOf(task.status).equals(type))) {
                    continue;
                }
                JsonObject row = row(task);
                row.addProperty("order_status", String.valueOf(task.status));
                row.addProperty("manage_status", String.valueOf(task.manageStatus));
                row.addProperty("pay_status", paid(task) ? "1" : "0");
                payOrder(task, row);
                row.addProperty("pay_info", row.get("all_number").getAsString());
                row.addProperty("status_explain", task.status == 2 ? "进行中" : "已下线");
                row.addProperty("is_dissent", "0");
                row.addProperty("platform_name", choice(PLATFORMS, task.platformType));
                row.addProperty("url", cover(task));
                rows.add(0, row);
            }
        }
        int page = intParam(call, "page", 1);
        int limit = intParam(call, "limit", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) {
            list.add(rows.get(i));
        }
        return success(list);
    }

    // POST businessTask/taskOff|taskOn, JSON {order_id}: moves the caller's task from one status to the other
    private static ApiServer.Reply turn(ApiServer.Call call, int from, int to, String message) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String id = text(new com.google.gson.JsonParser().parse(call.body).getAsJsonObject(), "order_id");
        synchronized (LOCK) {
            Task task = tasks.get(id);
            if (task == null || task.userId != userId) {
                return failure("404", "任务不存在");
            }
            if (task.status != from) {
                return failure("422", "任务状态已改变");
            }
            task.status = to;
        }
        return done(message);
    }

    // POST businessTask/getUnread: how many review notices on the caller's tasks are unread
    private static ApiServer.Reply unread(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        int count = 0;
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                count += task.userId == userId && task.reviewUnread ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("unread_num", String.valueOf(count));
        return success(data);
    }

    /** The task with that id, or null. */
    public static Task task(String id) {
        synchronized (LOCK) {
            return tasks.get(id);
        }
    }

    // GET businessTask/roleSwitching: whether the caller has a shop (is_shops 1)
    private static ApiServer.Reply role(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_shops", shops(userId).isEmpty() ? 0 : 1);
        return success(data);
    }

    // GET businessTask/stores: the platforms a shop can be on
    private static ApiServer.Reply platforms(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        return success(choices(PLATFORMS));
    }

    // POST businessTask/storesAdd, JSON {platform_type, name, url, shop_type}
    private static ApiServer.Reply addShop(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject body = new com.google.gson.JsonParser().parse(call.body).getAsJsonObject();
        Shop shop = new Shop();
        shop.platformType = text(body, "platform_type");
        shop.name = text(body, "name");
        shop.url = text(body, "url");
        shop.shopType = text(body, "shop_type");
        if (shop.name == null || shop.name.isEmpty()) {
            return failure("422", "请输入店铺名称");
        }
        synchronized (LOCK) {
            shops.computeIfAbsent(userId, id -> new ArrayList<>()).add(shop);
        }
        return done("提交成功");
    }

    // ---- publishing and editing, the e-commerce lists, the merchant's notices and the claims on their tasks ----

    /** The platform's review (its back office) passes a task into the hall or refuses it for the reason given. */
    public static void review(String taskId, boolean passed, String reason) {
        synchronized (LOCK) {
            Task task = tasks.get(taskId);
            task.manageStatus = passed ? 1 : 2;
            task.manageInfo = passed ? "" : reason;
            task.status = passed ? 2 : 4;
            task.reviewUnread = true;
        }
    }

    private static String objectName(String md5, String extension) {
        return "task/" + md5 + "." + extension;
    }

    // GET task/taskhall: the platforms and task types (with their steps) a task is published with
    private static ApiServer.Reply taskHall(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        JsonObject data = new JsonObject();
        data.add("platform_data", choices(PLATFORMS));
        JsonArray types = choices(TASK_TYPES);
        for (int i = 0; i < TASK_TYPES.length; i++) {
            types.get(i).getAsJsonObject().add("step", steps(TASK_TYPES[i][0]));
        }
        data.add("type_data", types);
        return success(data);
    }

    /** The reward the platform proposes for a task, as a share of the goods' price. */
    private static final BigDecimal AWARD_SHARE = new BigDecimal("0.05");

    // POST task/getChargeNum, JSON {good_price}: the reward proposed for that price (AWARD_SHARE of it, in yuan)
    private static ApiServer.Reply charge(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(text(new com.google.gson.JsonParser().parse(call.body).getAsJsonObject(), "good_price"));
        } catch (RuntimeException e) {
            return failure("422", "商品价格不正确");
        }
        JsonObject data = new JsonObject();
        data.addProperty("award_number", price.multiply(AWARD_SHARE).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return success(data);
    }

    private static JsonArray choices(String[][] table) {
        JsonArray list = new JsonArray();
        for (String[] choice : table) {
            JsonObject row = new JsonObject();
            row.addProperty("id", choice[0]);
            row.addProperty("name", choice[1]);
            list.add(row);
        }
        return list;
    }

    // GET upload/getStsConfig?md5&file_type: the file's object name in the bucket (OssRoutes), is_exist 1 where the
    // bucket holds it, else temporary credentials to put it there
    private static ApiServer.Reply stsConfig(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        String name = objectName(call.param("md5"), call.param("file_type"));
        JsonObject data = new JsonObject();
        data.addProperty("bucket", OssRoutes.BUCKET);
        data.addProperty("file_name", name);
        data.addProperty("is_exist", OssRoutes.holds(name) ? 1 : 0);
        data.add("Credentials", OssRoutes.credentials());
        return success(data);
    }

    // POST task/taskpay, JSON PublishTaskBean: the task waits (status 4) for its pay order, then for the review;
    // answers the order (TaskPayOrderBean), which WebRoutes takes payment for
    private static ApiServer.Reply taskPay(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        Task task = new Task();
        task.userId = userId;
        task.status = 4;
        task.manageStatus = 0;
        task.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        JsonObject order = new JsonObject();
        synchronized (LOCK) {
            String error = fill(task, new com.google.gson.JsonParser().parse(call.body).getAsJsonObject(), true, true);
            if (error != null) {
                return failure("422", error);
            }
            task.id = String.valueOf(nextId++);
            task.payNo = "task" + task.id;
            tasks.put(task.id, task);
            payOrder(task, order);
        }
        WebRoutes.openOrder(task.payNo, task.payNo, userId, cents(order));
        return success(order);
    }

    /**
     * Checks a publish or edit form and sets the task from it: its title and content always, the rest where whole,
     * its amounts and pay way where amounts (else they must stay as they are). Null when set, else what is wrong.
     */
    private static String fill(Task task, JsonObject form, boolean whole, boolean amounts) {
        String title = text(form, "title");
        String description = text(form, "description");
        String selectPay = text(form, "select_pay");
        int number;
        BigDecimal price;
        BigDecimal award;
        try {
            number = Integer.parseInt(text(form, "number"));
            price = new BigDecimal(text(form, "good_price")).setScale(2, RoundingMode.HALF_UP);
            award = new BigDecimal(text(form, "award_number")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return "请输入正确的价格、奖励和数量";
        }
        if (title == null || title.trim().isEmpty() || description == null || description.trim().isEmpty()) {
            return "请输入完整的信息";
        }
        if (number <= 0 || price.signum() <= 0 || award.signum() <= 0) {
            return "价格、奖励和数量须大于0";
        }
        if (choice(PLATFORMS, text(form, "platform_type")) == null || choice(TASK_TYPES, text(form, "task_type")) == null
                || !("1".equals(selectPay) || "2".equals(selectPay))) {
            return "请选择平台、任务类型和支付方式";
        }
        List<String> pictures = new ArrayList<>();
        for (String picture : (text(form, "picture_str") == null ? "" : text(form, "picture_str")).split(",")) {
            if (!picture.isEmpty()) {
                pictures.add(name(picture));
            }
        }
        String video = text(form, "video") == null ? "" : name(text(form, "video"));
        if (whole && (pictures.isEmpty() || !pictures.stream().allMatch(OssRoutes::holds)
                || !(video.isEmpty() || OssRoutes.holds(video)))) {
            return "请至少上传一张图片";
        }
        if (!amounts && (number != task.number || price.compareTo(new BigDecimal(task.goodPrice)) != 0
                || award.compareTo(new BigDecimal(task.award)) != 0 || !selectPay.equals(task.selectPay))) {
            return "已支付的任务不能修改金额、数量和支付方式";
        }
        task.title = title;
        task.description = description;
        if (whole) {
            task.link = text(form, "link") == null ? "" : text(form, "link");
            task.platformType = text(form, "platform_type");
            task.taskType = text(form, "task_type");
            task.pictures = pictures;
            task.video = video;
        }
        if (amounts) {
            task.number = number;
            task.remain = number;
            task.goodPrice = price.toPlainString();
            task.award = award.toPlainString();
            task.selectPay = selectPay;
        }
        return null;
    }

    /** The name of the choice with that id, or null. */
    private static String choice(String[][] table, String id) {
        for (String[] choice : table) {
            if (choice[0].equals(id)) {
                return choice[1];
            }
        }
        return null;
    }

    /**
     * The task's pay order (TaskPayOrderBean): the rewards, and the principal where the platform holds it; in all
     * what its shares hold frozen once paid (share).
     */
    private static void payOrder(Task task, JsonObject into) {
        BigDecimal number = BigDecimal.valueOf(task.number);
        BigDecimal principal = "1".equals(task.selectPay)
                ? new BigDecimal(task.goodPrice).multiply(number) : BigDecimal.ZERO;
        BigDecimal awards = new BigDecimal(task.award).multiply(number);
        into.addProperty("order_code", task.payNo == null ? "" : task.payNo);
        into.addProperty("number", String.valueOf(task.number));
        into.addProperty("good_price", task.goodPrice);
        into.addProperty("principal_all", principal.setScale(2, RoundingMode.HALF_UP).toPlainString());
        into.addProperty("award_number", task.award);
        into.addProperty("award_all", awards.setScale(2, RoundingMode.HALF_UP).toPlainString());
        into.addProperty("all_number", share(task).multiply(number).setScale(2, RoundingMode.HALF_UP).toPlainString());
        into.addProperty("earnes_number", "0.00");
        into.addProperty("earnes_info", "");
        into.addProperty("select_pay", task.selectPay);
    }

    private static long cents(JsonObject order) {
        return new BigDecimal(order.get("all_number").getAsString()).movePointRight(2).longValueExact();
    }

    /** Whether the task's pay order is paid (a task put in the hall paid has none). */
    private static boolean paid(Task task) {
        WebRoutes.PayOrder order = task.payNo == null ? null : WebRoutes.order(task.payNo);
        return order == null || order.paidBy != null;
    }

    // GET BusinessTask/taskUpdateDetails?order_id: the caller's task as its edit form shows it, with its pay order;
    // its review notice is read now
    private static ApiServer.Reply updateDetails(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject data;
        synchronized (LOCK) {
            Task task = tasks.get(call.param("order_id"));
            if (task == null || task.userId != userId) {
                return failure("404", "任务不存在");
            }
            data = row(task);
            payOrder(task, data);
            data.addProperty("link", task.link);
            data.addProperty("platform_type", task.platformType);
            data.addProperty("status", String.valueOf(task.status));
            data.addProperty("manage_status", String.valueOf(task.manageStatus));
            data.addProperty("manage_info", task.manageInfo);
            data.addProperty("pay_status", paid(task) ? "1" : "0");
            data.addProperty("user_id", String.valueOf(task.userId));
            data.add("img", media(task.pictures));
            data.add("video", media(task.video.isEmpty() ? new ArrayList<>() : java.util.Collections.singletonList(task.video)));
            task.reviewUnread = false;
        }
        return success(data);
    }

    private static JsonArray media(List<String> names) {
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject item = new JsonObject();
            item.addProperty("img_value", address(name));
            list.add(item);
        }
        return list;
    }

    /** The address at which the bucket serves that object ("" none; an address stays as it is). */
    private static String address(String picture) {
        return picture.isEmpty() || picture.startsWith("http") ? picture : OssRoutes.address(picture);
    }

    /** The object name of a picture the app sends back, as an address of the bucket or as a name. */
    private static String name(String picture) {
        String bucket = OssRoutes.address("");
        return picture != null && picture.startsWith(bucket) ? picture.substring(bucket.length()) : picture;
    }

    /** The address of the task's first picture, its lists' cover ("" none). */
    private static String cover(Task task) {
        return task.pictures.isEmpty() ? "" : address(task.pictures.get(0));
    }

    // POST BusinessTask/taskUpdate, JSON UpdateTaskBean: an unpaid or refused task takes the whole form (an unpaid
    // one's pay order the new amount, a refused one goes back to review); any other only its title and content
    private static ApiServer.Reply updateTask(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject form = new com.google.gson.JsonParser().parse(call.body).getAsJsonObject();
        JsonObject order = new JsonObject();
        Task task;
        boolean paid;
        synchronized (LOCK) {
            task = tasks.get(text(form, "order_id"));
            if (task == null || task.userId != userId) {
                return failure("404", "任务不存在");
            }
            paid = paid(task);
            String error = fill(task, form, !paid || task.manageStatus == 2, !paid);
            if (error != null) {
                return failure("422", error);
            }
            if (task.manageStatus == 2) {
                task.manageStatus = 0;
                task.manageInfo = "";
            }
            payOrder(task, order);
        }
        if (!paid) {
            WebRoutes.openOrder(task.payNo, task.payNo, userId, cents(order));
        }
        return done("修改成功");
    }

    // POST businessTask/taskDeletPic, form order_id, pic_value: a picture (or the video) leaves an unpaid or refused task
    private static ApiServer.Reply deletePicture(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String picture = name(call.param("pic_value"));
        synchronized (LOCK) {
            Task task = tasks.get(call.param("order_id"));
            if (task == null || task.userId != userId) {
                return failure("404", "任务不存在");
            }
            if (paid(task) && task.manageStatus != 2) {
                return failure("422", "任务已支付，不能修改图片");
            }
            if (task.video.equals(picture)) {
                task.video = "";
            } else if (!task.pictures.remove(picture)) {
                return failure("404", "图片不存在");
            }
        }
        return done("删除成功");
    }

    // GET task/taskGoodlist?page&limit&sort&platform_type&keys: the hall's tasks on a platform (none: all) whose title
    // holds the keys; sort 1 by reward, 2 by shares taken, else newest first
    private static ApiServer.Reply taskGoods(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        String platform = call.param("platform_type");
        String keys = call.param("keys");
        List<Task> found = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                if (task.status == 2 && (platform == null || platform.isEmpty() || platform.equals(task.platformType))
                        && (keys == null || task.title.contains(keys))) {
                    found.add(0, task);
                }
            }
            if ("1".equals(call.param("sort"))) {
                found.sort((a, b) -> new BigDecimal(b.award).compareTo(new BigDecimal(a.award)));
            } else if ("2".equals(call.param("sort"))) {
                found.sort((a, b) -> (b.number - b.remain) - (a.number - a.remain));
            }
            for (Task task : found) {
                rows.add(row(task));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(call, rows));
        return success(data);
    }

    // GET task/experienceGoodList?page&limit: the hall's trial (type 2) tasks, newest first
    private static ApiServer.Reply trialGoods(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                if (task.status == 2 && "2".equals(task.taskType)) {
                    rows.add(0, row(task));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(call, rows));
        return success(data);
    }

    // POST businessTask/getUnreadList: the review notices on the caller's tasks not yet opened (updateDetails) as
    // order_data; dissents are raised on the task web pages, which are not rebuilt, so none are kept
    private static ApiServer.Reply unreadList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonArray notices = new JsonArray();
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                if (task.userId == userId && task.reviewUnread) {
                    JsonObject notice = new JsonObject();
                    notice.addProperty("id", task.id);
                    notice.addProperty("name", task.manageStatus == 1 ? "审核通过" : "审核未通过");
                    notice.addProperty("title", task.title);
                    notice.addProperty("manage_info", task.manageInfo);
                    notice.addProperty("url", cover(task));
                    notices.add(notice);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("order_data", notices);
        data.add("dissent_data", new JsonArray());
        return success(data);
    }

    // GET businessTask/typeDetails?order_id: the tabs of the claims on the caller's task
    private static ApiServer.Reply orderTypes(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        synchronized (LOCK) {
            Task task = tasks.get(call.param("order_id"));
            if (task == null || task.userId != userId) {
                return failure("404", "任务不存在");
            }
        }
        JsonArray list = new JsonArray();
        for (String[] type : ORDER_TYPES) {
            JsonObject row = new JsonObject();
            row.addProperty("name", type[0]);
            row.addProperty("value", type[1]);
            list.add(row);
        }
        return success(list);
    }

    // GET businessTask/myOrderList?order_id&type: the caller's task with its claims of that tab (ORDER_TYPES);
    // ?page&limit: the caller's tasks that have claims, newest first, with all of them
    private static ApiServer.Reply myOrders(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        synchronized (LOCK) {
            if (call.param("order_id") != null) {
                Task task = tasks.get(call.param("order_id"));
                if (task == null || task.userId != userId) {
                    return failure("404", "任务不存在");
                }
                return success(order(task, intParam(call, "type", 0)));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Task task : tasks.values()) {
                JsonObject order = order(task, 0);
                if (task.userId == userId && order.getAsJsonArray("receiving_list").size() > 0) {
                    rows.add(0, order);
                }
            }
            return success(page(call, rows));
        }
    }

    /** A task as its merchant's order lists show it, with its claims of that tab. */
    private static JsonObject order(Task task, int type) {
        JsonObject order = new JsonObject();
        order.addProperty("id", task.id);
        order.addProperty("title", task.title);
        order.addProperty("create_time", task.createTime);
        order.addProperty("url", cover(task));
        order.addProperty("platform_type", task.platformType);
        order.addProperty("shop_name", AccountRoutes.name(task.userId));
        order.addProperty("select_pay", task.selectPay);
        boolean capital = "1".equals(task.selectPay);
        JsonArray claims = new JsonArray();
        for (Receiving receiving : receivings.values()) {
            int status = receiving.status;
            boolean shown = type == 1 ? status == 10
                    : type == 2 ? (capital ? status == 3 : status == 2 || status == 5)
                    : type == 3 ? complete(receiving)
                    : type != 4; // dissents are not kept (see unreadList)
            if (receiving.taskId.equals(task.id) && shown) {
                claims.add(claim(task, receiving));
            }
        }
        order.add("receiving_list", claims);
        return order;
    }

    /** Whether the claim's task is paid by the merchant to the buyer (pay way "2"), not held by the platform. */
    private static boolean direct(Receiving receiving) {
        return "2".equals(tasks.get(receiving.taskId).selectPay);
    }

    /** Whether the merchant confirmed the claim complete (status 4, or 6 under the pay way "2"). */
    private static boolean complete(Receiving receiving) {
        return receiving.status == (direct(receiving) ? 6 : 4);
    }

    /** The name of the claim's status in its pay way's table (see Receiving). */
    private static String statusName(Receiving receiving) {
        String[] names = direct(receiving)
                ? new String[]{"", "待下单", "待付款", "待确认收款", "待评价", "待确认完成", "已完成"}
                : new String[]{"", "待下单", "已下单", "待确认完成", "已完成"};
        return receiving.status == 10 ? "待审核" : names[receiving.status];
    }

    private static JsonObject claim(Task task, Receiving receiving) {
        String statusName = statusName(receiving);
        JsonObject claim = new JsonObject();
        claim.addProperty("id", receiving.id);
        claim.addProperty("user_id", String.valueOf(receiving.userId));
        claim.addProperty("user_name", AccountRoutes.name(receiving.userId));
        claim.addProperty("retailers_name", AccountRoutes.name(receiving.userId));
        claim.addProperty("create_time", receiving.createTime);
        claim.addProperty("order_status", String.valueOf(receiving.status));
        claim.addProperty("status_name", statusName);
        claim.addProperty("select_pay", task.selectPay);
        claim.addProperty("out_trade_no", receiving.outTradeNo == null ? "" : receiving.outTradeNo);
        claim.addProperty("tracking_number", "");
        claim.addProperty("number", "1");
        claim.addProperty("user_award_number", task.award);
        claim.addProperty("is_dissent", "0");
        claim.addProperty("is_accomplish", complete(receiving) ? "1" : "0");
        claim.addProperty("url", "");
        claim.addProperty("avatar", "");
        claim.addProperty("sex", "0");
        claim.addProperty("grade", "1");
        claim.addProperty("reputation_grade", "1");
        claim.addProperty("platform_name", choice(PLATFORMS, task.platformType));
        JsonObject time = deadline(receiving);
        if (time == null) { // no step with a time limit: no countdown runs
            time = new JsonObject();
            time.addProperty("name", statusName);
            time.addProperty("start_time", String.valueOf(receiving.since));
            time.addProperty("end_time", "");
            time.addProperty("status", "");
        }
        claim.add("accomplishTime", time);
        return claim;
    }

    // POST businessTask/accomplishOrder, JSON {receiving_id, pay_password}: the merchant confirms complete a claim
    // whose goods came (status 3; 5 where the merchant pays the buyer)
    private static ApiServer.Reply accomplishOrder(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject body = new com.google.gson.JsonParser().parse(call.body).getAsJsonObject();
        if (!AccountRoutes.payPasswordMatches(userId, text(body, "pay_password"))) {
            return failure("422", "支付密码错误");
        }
        synchronized (LOCK) {
            Receiving receiving = receivings.get(text(body, "receiving_id"));
            Task task = receiving == null ? null : tasks.get(receiving.taskId);
            if (task == null || task.userId != userId) {
                return failure("404", "订单不存在");
            }
            boolean direct = direct(receiving);
            if (receiving.status != (direct ? 5 : 3)) {
                return failure("422", "订单状态已改变");
            }
            receiving.status = direct ? 6 : 4;
            receiving.since = System.currentTimeMillis() / 1000;
        }
        return done("订单已完成");
    }

    // POST businessTask/confirmOrderSubmit | rejectReceivingSubmit, JSON {receiving_id, reject_msg, picture_str}: the
    // merchant approves a claim waiting for it (status 10), which goes on to its order number with the message and
    // pictures, or refuses it for the reason given: the claim is dropped and its share returns to the task
    private static ApiServer.Reply answerClaim(ApiServer.Call call, boolean approve) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject body = new com.google.gson.JsonParser().parse(call.body).getAsJsonObject();
        String message = text(body, "reject_msg");
        if (!approve && (message == null || message.trim().isEmpty())) {
            return failure("422", "请输入驳回理由");
        }
        synchronized (LOCK) {
            Receiving receiving = receivings.get(text(body, "receiving_id"));
            Task task = receiving == null ? null : tasks.get(receiving.taskId);
            if (task == null || task.userId != userId) {
                return failure("404", "订单不存在");
            }
            if (receiving.status != 10) {
                return failure("422", "订单状态已改变");
            }
            if (approve) {
                receiving.status = 1;
                receiving.since = System.currentTimeMillis() / 1000;
                receiving.reply = message;
                receiving.replyPictures = text(body, "picture_str");
            } else {
                receivings.remove(receiving.id);
                task.remain++;
            }
        }
        return done(approve ? "已通过" : "已驳回");
    }

    // ---- the task types' steps, the pay way "2" and frozen funds ----

    /** How long a step of the pay way "2" waits (the merchant's payment, the buyer's confirmation), in seconds. */
    private static final long STEP_SECONDS = 24 * 3600;

    /** The steps of the task type with that id (TASK_TYPES), numbered from 1. */
    private static JsonArray steps(String typeId) {
        JsonArray list = new JsonArray();
        for (String[] type : TASK_TYPES) {
            for (int i = 2; type[0].equals(typeId) && i < type.length; i++) {
                JsonObject step = new JsonObject();
                step.addProperty("id", String.valueOf(i - 1));
                step.addProperty("name", type[i]);
                list.add(step);
            }
        }
        return list;
    }

    /** The time the claim's current step of the pay way "2" has (status 2 the merchant's, 3 the buyer's), or null. */
    private static JsonObject deadline(Receiving receiving) {
        if (!direct(receiving) || (receiving.status != 2 && receiving.status != 3)) {
            return null;
        }
        JsonObject time = new JsonObject();
        time.addProperty("name", receiving.status == 2 ? "商家付款" : "确认收款");
        time.addProperty("start_time", String.valueOf(receiving.since));
        time.addProperty("end_time", String.valueOf(receiving.since + STEP_SECONDS));
        time.addProperty("status", String.valueOf(receiving.status));
        return time;
    }

    // POST userTask/confirmGathering, JSON {receiving_id, pay_password}: the buyer got the merchant's payment
    private static ApiServer.Reply confirmGathering(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject body = new com.google.gson.JsonParser().parse(call.body).getAsJsonObject();
        if (!AccountRoutes.payPasswordMatches(userId, text(body, "pay_password"))) {
            return failure("422", "支付密码错误");
        }
        synchronized (LOCK) {
            Receiving receiving = receivings.get(text(body, "receiving_id"));
            if (receiving == null || receiving.userId != userId) {
                return failure("404", "订单不存在");
            }
            if (!direct(receiving) || receiving.status != 3) {
                return failure("422", "商家尚未付款");
            }
            receiving.status = 4;
            receiving.since = System.currentTimeMillis() / 1000;
        }
        return done("确认收款成功");
    }

    /** What one share of the task holds frozen: the reward, and the goods' price when the platform holds it. */
    private static BigDecimal share(Task task) {
        BigDecimal share = new BigDecimal(task.award);
        return "1".equals(task.selectPay) ? share.add(new BigDecimal(task.goodPrice)) : share;
    }

    /** The claims of a task, oldest first. */
    private static List<Receiving> claims(Task task) {
        List<Receiving> found = new ArrayList<>();
        for (Receiving receiving : receivings.values()) {
            if (receiving.taskId.equals(task.id)) {
                found.add(receiving);
            }
        }
        return found;
    }

    /** The funds still frozen for the task: its unclaimed shares and the claims not yet complete. */
    private static BigDecimal frozen(Task task) {
        int shares = task.remain;
        for (Receiving receiving : claims(task)) {
            shares += complete(receiving) ? 0 : 1;
        }
        return share(task).multiply(BigDecimal.valueOf(shares));
    }

    private static JsonArray claimers(Task task) {
        JsonArray list = new JsonArray();
        for (Receiving receiving : claims(task)) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", String.valueOf(receiving.userId));
            row.addProperty("user_num", AccountRoutes.name(receiving.userId));
            row.addProperty("avatar", "");
            row.addProperty("create_time", receiving.createTime);
            list.add(row);
        }
        return list;
    }

    private static JsonObject freeze(Task task) {
        JsonObject row = new JsonObject();
        row.addProperty("id", task.id);
        row.addProperty("order_id", task.id);
        row.addProperty("name", task.title);
        row.addProperty("number", String.valueOf(task.number));
        BigDecimal all = share(task).multiply(BigDecimal.valueOf(task.number));
        row.addProperty("all_number", all.setScale(2).toPlainString());
        row.addProperty("remain_number", frozen(task).setScale(2).toPlainString());
        row.addProperty("is_receiving", task.remain == 0 ? "1" : "0");
        row.addProperty("select_pay", task.selectPay);
        row.addProperty("create_time", task.createTime);
        row.add("receiving_data", claimers(task));
        return row;
    }

    // GET userInfo/userFreezeList?start_time&end_time (yyyy-MM-dd, both or none): the funds frozen for the
    // caller's paid tasks published on those days, newest first, and all the caller's frozen funds (freeze_wallet)
    private static ApiServer.Reply freezeList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String start = call.param("start_time");
        String end = call.param("end_time");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal all = BigDecimal.ZERO;
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                if (task.userId != userId || !paid(task)) {
                    continue;
                }
                all = all.add(frozen(task));
                String day = task.createTime.substring(0, 10);
                if (start == null || end == null || (day.compareTo(start) >= 0 && day.compareTo(end) <= 0)) {
                    rows.add(0, freeze(task));
                }
            }
        }
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("freezeWalletList", list);
        data.addProperty("freeze_wallet", all.setScale(2).toPlainString());
        return success(data);
    }

    // GET userInfo/userFreezeDetails?id: one frozen task, its amounts and who claimed it
    private static ApiServer.Reply freezeDetails(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject data;
        synchronized (LOCK) {
            Task task = tasks.get(call.param("id"));
            if (task == null || task.userId != userId || !paid(task)) {
                return failure("404", "记录不存在");
            }
            data = freeze(task);
            BigDecimal paid = BigDecimal.ZERO;
            for (Receiving receiving : claims(task)) {
                paid = paid.add(complete(receiving) ? share(task) : BigDecimal.ZERO);
            }
            List<Shop> own = shops.get(userId);
            data.addProperty("title", task.title);
            data.addProperty("description", task.description);
            data.addProperty("img", cover(task));
            data.addProperty("task_type", choice(TASK_TYPES, task.taskType));
            data.addProperty("shop_name", own == null ? AccountRoutes.name(userId) : own.get(0).name);
            data.addProperty("good_price", task.goodPrice);
            data.addProperty("award_number", task.award);
            data.addProperty("user_award_number", task.award);
            data.addProperty("earnes_number", paid.setScale(2).toPlainString());
            data.addProperty("freeze_number", frozen(task).setScale(2).toPlainString());
            data.addProperty("remain_number", String.valueOf(task.remain));
            data.addProperty("quantity_num", String.valueOf(task.number - task.remain));
        }
        return success(data);
    }

    // GET userInfo/userUnfreeze?id: the funds of the task's unclaimed shares go back to the caller's balance (a
    // bill), and no one can claim it any more
    private static ApiServer.Reply unfreeze(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        BigDecimal back;
        synchronized (LOCK) {
            Task task = tasks.get(call.param("id"));
            if (task == null || task.userId != userId || !paid(task)) {
                return failure("404", "记录不存在");
            }
            if (task.remain == 0) {
                return failure("422", "没有可解冻的份数");
            }
            back = share(task).multiply(BigDecimal.valueOf(task.remain));
            task.remain = 0;
        }
        WalletRoutes.bill(userId, "balance", "任务解冻", back.movePointRight(2).longValue(), 1,
                java.time.LocalDate.now().toString());
        return done("已解冻" + back.setScale(2).toPlainString() + "元，退回余额");
    }

    // ---- end of the task types' steps, the pay way "2" and frozen funds ----

    private static JsonObject row(Task task) {
        JsonObject row = new JsonObject();
        row.addProperty("id", task.id);
        row.addProperty("title", task.title);
        row.addProperty("number", task.number);
        row.addProperty("real_count", task.number - task.remain);
        row.addProperty("remain_number", task.remain);
        row.addProperty("award_number", task.award);
        row.addProperty("user_award_number", task.award);
        row.addProperty("good_price", task.goodPrice);
        row.addProperty("description", task.description);
        row.addProperty("create_time", task.createTime);
        row.addProperty("user_shop", AccountRoutes.name(task.userId));
        row.addProperty("task_type", task.taskType);
        row.addProperty("type_name", choice(TASK_TYPES, task.taskType));
        row.addProperty("img", cover(task));
        return row;
    }

    private static int intParam(ApiServer.Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static ApiServer.Reply success(com.google.gson.JsonElement data) {
        return ApiServer.Reply.envelope("200", "success", data);
    }

    private static ApiServer.Reply done(String message) {
        return ApiServer.Reply.envelope("200", message, null);
    }

    private static ApiServer.Reply failure(String code, String message) {
        return ApiServer.Reply.envelope(code, message, null);
    }
}
