/*
 * Stand-in part of the app's back ends (see ApiServer): the task server http://taskapi.example (task/, userTask/,
 * businessTask/, userInfo/): the task hall's 0-yuan list and today's counts, a task's details, favourites, claims
 * under either pay way, the user/merchant role, merchants' shops and the funds frozen for their tasks. Tasks, shops
 * and favourites are in-memory; a task is published by a merchant through publishTask, as the merchant side's pay
 * step leaves it in the hall.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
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
        /** The merchant's view: 2 online in the hall, 3 taken offline. */
        public int status = 2;
        /** The pay way chosen at publishing: "1" the platform holds the goods' price, "2" the merchant pays buyers. */
        public String selectPay = "1";
        /** The task type (TASK_TYPES), its pictures' and video's addresses as uploaded for the publish form. */
        public String taskType = "1";
        public List<String> pictures = new ArrayList<>();
        public String video = "";
    }

    /**
     * A user's claim of a task: status 1 waits for the purchase order number, 2 has it, 4 the goods came. Under the
     * pay way "2" the merchant pays the buyer while it is 2, 3 waits for the buyer to confirm the payment, 4 for the
     * comment, 5 for the merchant to close it, 6 is closed.
     */
    public static final class Receiving {
        public String id;
        public String taskId;
        public long userId;
        public int status;
        public String outTradeNo;
        /** The task's pay way when it was claimed; when it was claimed, and when it got its status (seconds). */
        public String selectPay;
        public String createTime;
        public long since;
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
            receiving.selectPay = tasks.get(taskId).selectPay;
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

    // GET task/zeroGoodList?page&limit: the hall's tasks, newest first
    private static ApiServer.Reply zeroGoods(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        List<Task> all = new ArrayList<>();
        synchronized (LOCK) {
            for (Task task : tasks.values()) {
                if (task.status == 2) {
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
            data.addProperty("link", task.link);
            data.addProperty("platform_type", task.platformType);
            data.addProperty("select_pay", task.selectPay);
            data.addProperty("task_type", task.taskType);
            data.addProperty("video", task.video);
            data.add("img", pictures(task));
            data.add("step", steps(task));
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
                    others.add(row(other));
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
            if (receiving.status != ("2".equals(receiving.selectPay) ? 6 : 4)) {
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

    // POST userTask/userComment, JSON {receiving_id}: the goods of an order with its number came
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
            boolean direct = "2".equals(receiving.selectPay);
            if (receiving.status != (direct ? 4 : 2)) {
                return failure("422", direct ? "请先确认收款" : "请先填写订单号");
            }
            receiving.status = direct ? 5 : 4;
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
                row.addProperty("order_status", String.valueOf(receiving.status));
                row.addProperty("select_pay", receiving.selectPay);
                row.addProperty("out_trade_no", receiving.outTradeNo == null ? "" : receiving.outTradeNo);
                row.addProperty("type_name", typeName(task.taskType));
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
                row.addProperty("manage_status", "1");
                row.addProperty("pay_status", "1");
                row.addProperty("pay_info", task.goodPrice);
                row.addProperty("status_explain", task.status == 2 ? "进行中" : "已下线");
                row.addProperty("is_dissent", "0");
                row.addProperty("type_name", typeName(task.taskType));
                row.addProperty("platform_name", platformName(task.platformType));
                row.addProperty("url", task.pictures.isEmpty() ? "" : task.pictures.get(0));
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

    // POST businessTask/getUnread: how many notices the merchant has not read (none are kept yet)
    private static ApiServer.Reply unread(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("unread_num", "0");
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
        JsonArray list = new JsonArray();
        for (String[] platform : PLATFORMS) {
            JsonObject row = new JsonObject();
            row.addProperty("id", platform[0]);
            row.addProperty("name", platform[1]);
            list.add(row);
        }
        return success(list);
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

    // ---- the task types, a task's media, the pay way "2" and frozen funds ----

    /** The task types a merchant publishes: id, name, then the steps a buyer follows. */
    private static final String[][] TASK_TYPES = {
            {"1", "搜索下单", "搜索关键词", "浏览店铺", "下单付款", "确认收货"},
            {"2", "链接下单", "打开链接", "下单付款", "确认收货"}};

    /** How long a step of the pay way "2" waits (the merchant's payment, the buyer's confirmation), in seconds. */
    private static final long STEP_SECONDS = 24 * 3600;

    private static String typeName(String typeId) {
        for (String[] type : TASK_TYPES) {
            if (type[0].equals(typeId)) {
                return type[1];
            }
        }
        return "";
    }

    private static String platformName(String platformId) {
        for (String[] platform : PLATFORMS) {
            if (platform[0].equals(platformId)) {
                return platform[1];
            }
        }
        return "";
    }

    private static JsonArray pictures(Task task) {
        JsonArray list = new JsonArray();
        for (String url : task.pictures) {
            JsonObject picture = new JsonObject();
            picture.addProperty("img_value", url);
            list.add(picture);
        }
        return list;
    }

    private static JsonArray steps(Task task) {
        JsonArray list = new JsonArray();
        for (String[] type : TASK_TYPES) {
            for (int i = 2; type[0].equals(task.taskType) && i < type.length; i++) {
                JsonObject step = new JsonObject();
                step.addProperty("name", type[i]);
                list.add(step);
            }
        }
        return list;
    }

    /** The time the claim's current step of the pay way "2" has (status 2 the merchant's, 3 the buyer's), or null. */
    private static JsonObject deadline(Receiving receiving) {
        if (!"2".equals(receiving.selectPay) || (receiving.status != 2 && receiving.status != 3)) {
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
            if (!"2".equals(receiving.selectPay) || receiving.status != 3) {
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

    /** Whether the claim is through: the goods came (pay way "1") or the merchant closed it (pay way "2"). */
    private static boolean through(Receiving receiving) {
        return receiving.status != 10 && receiving.status >= ("2".equals(receiving.selectPay) ? 5 : 4);
    }

    /** The funds still frozen for the task: its unclaimed shares and the claims not yet through. */
    private static BigDecimal frozen(Task task) {
        int shares = task.remain;
        for (Receiving receiving : claims(task)) {
            shares += through(receiving) ? 0 : 1;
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
    // caller's tasks published on those days, newest first, and all the caller's frozen funds (freeze_wallet)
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
                if (task.userId != userId) {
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
            if (task == null || task.userId != userId) {
                return failure("404", "记录不存在");
            }
            data = freeze(task);
            BigDecimal paid = BigDecimal.ZERO;
            for (Receiving receiving : claims(task)) {
                paid = paid.add(through(receiving) ? share(task) : BigDecimal.ZERO);
            }
            List<Shop> own = shops.get(userId);
            data.addProperty("title", task.title);
            data.addProperty("description", task.description);
            data.addProperty("img", task.pictures.isEmpty() ? "" : task.pictures.get(0));
            data.addProperty("task_type", typeName(task.taskType));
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
            if (task == null || task.userId != userId) {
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

    // ---- end of the task types, media, pay way "2" and frozen funds ----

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
