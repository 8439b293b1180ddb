/*
 * Stand-in part of the app's back ends (see ApiServer): the payment server http://payment.example/payment/
 * (payType, payment, confirmPay) that the in-app H5 pages pay their orders through. Pay orders and balances are
 * in-memory; a balance payment really takes the amount from the payer's balance and marks the order paid, and the
 * app's confirmation of a paid order is recorded on it. Alipay answers the order string the Alipay SDK pays with;
 * Alipay itself is a third-party service and is not rebuilt, so such an order stays unpaid. The ways offered are those
 * the app pays with: the balance and Alipay.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Pay orders by pay number (the "out_trade_no" the H5 page hands the app) and balances by user id, in cents. */
public final class WebRoutes {

    private static final Object LOCK = new Object();
    private static final Map<String, PayOrder> orders = new LinkedHashMap<>();
    private static final Map<Long, Long> balances = new HashMap<>();
    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";

    /** An order waiting to be paid, as the shop's server opens it for its H5 page. */
    public static final class PayOrder {
        /** The shop's order number (the page's orderNo) and the payment's number (its payNo, "out_trade_no"). */
        public final String orderNo;
        public final String payNo;
        public final long userId;
        public final long amountCents;
        public String paidBy;
        /** When the app confirmed the payment (ms), 0 until then. */
        public long confirmedAt;

        PayOrder(String orderNo, String payNo, long userId, long amountCents) {
            this.orderNo = orderNo;
            this.payNo = payNo;
            this.userId = userId;
            this.amountCents = amountCents;
        }
    }

    private WebRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(WebRoutes::clear);
        clear();
        server.route("POST", "/payment/payType", WebRoutes::payTypes);
        server.route("POST", "/payment/payment", WebRoutes::pay);
        server.route("POST", "/payment/confirmPay", WebRoutes::confirmPay);
    }

    private static void clear() {
        synchronized (LOCK) {
            orders.clear();
            balances.clear();
        }
    }

    /** Opens an unpaid order for a user, as the shop's server does before its H5 page calls apps.goToPay. */
    public static void openOrder(String orderNo, String payNo, long userId, long amountCents) {
        synchronized (LOCK) {
            orders.put(payNo, new PayOrder(orderNo, payNo, userId, amountCents));
        }
    }

    /** The order under this pay number, or null. */
    public static PayOrder order(String payNo) {
        synchronized (LOCK) {
            return orders.get(payNo);
        }
    }

    /** Credits a user's balance (a top-up or an income). */
    public static void credit(long userId, long cents) {
        synchronized (LOCK) {
            balances.put(userId, balance(userId) + cents);
        }
    }

    public static long balance(long userId) {
        synchronized (LOCK) {
            Long cents = balances.get(userId);
            return cents == null ? 0 : cents;
        }
    }

    // POST http://payment.example/payment/payType: the ways an order can be paid
    private static ApiServer.Reply payTypes(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return failure("401", "请先登录");
        }
        JsonArray ways = new JsonArray();
        ways.add(way("1", "余额支付", "balance", 1));
        ways.add(way("2", "支付宝支付", "alipay", 0));
        return success(ways);
    }

    // POST http://payment.example/payment/payment, JSON {out_trade_no, pay_type[, pay_password]}
    private static ApiServer.Reply pay(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        JsonObject body;
        try {
            body = new JsonParser().parse(call.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return failure("422", "参数错误");
        }
        String payNo = text(body, "out_trade_no");
        String payType = text(body, "pay_type");
        synchronized (LOCK) {
            PayOrder order = orders.get(payNo);
            if (order == null || order.userId != userId) {
                return failure("404", "订单不存在");
            }
            if (order.paidBy != null) {
                return failure("422", "订单已支付");
            }
            if ("alipay".equals(payType)) {
                // The order string the app hands to the Alipay SDK; Alipay itself is not here: the order stays unpaid.
                return ApiServer.Reply.envelope("200", "success", new JsonPrimitive(alipayOrderString(order)));
            }
            if (!"balance".equals(payType)) {
                // Only the balance and Alipay are offered (payTypes): the order stays unpaid.
                return failure("503", "未支付：该支付方式暂不可用");
            }
            if (!AccountRoutes.payPasswordMatches(userId, text(body, "pay_password"))) {
                return failure("422", "支付密码错误");
            }
            long balance = balance(userId);
            if (balance < order.amountCents) {
                return failure("422", "余额不足");
            }
            balances.put(userId, balance - order.amountCents);
            order.paidBy = "balance";
        }
        return ApiServer.Reply.envelope("200", "支付成功", null);
    }

    // POST http://payment.example/payment/confirmPay, JSON {order_no}: the app confirms the caller's paid order
    private static ApiServer.Reply confirmPay(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return failure("401", "请先登录");
        }
        String orderNo;
        try {
            orderNo = text(new JsonParser().parse(call.body).getAsJsonObject(), "order_no");
        } catch (RuntimeException e) {
            return failure("422", "参数错误");
        }
        synchronized (LOCK) {
            for (PayOrder order : orders.values()) {
                if (order.orderNo.equals(orderNo) && order.userId == userId) {
                    if (order.paidBy == null) {
                        return failure("422", "订单未支付");
                    }
                    order.confirmedAt = System.currentTimeMillis();
                    return ApiServer.Reply.envelope("200", "支付成功", null);
                }
            }
        }
        return failure("404", "订单不存在");
    }

    /** The Alipay app-pay order string of an order: its number, amount in yuan and subject (not signed here). */
    private static String alipayOrderString(PayOrder order) {
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", order.payNo);
        content.addProperty("total_amount", String.format(Locale.ROOT, "%.2f", order.amountCents / 100.0));
        content.addProperty("subject", "订单" + order.orderNo);
        content.addProperty("product_code", "QUICK_MSECURITY_PAY");
        try {
            return "app_id=" + ALIPAY_APP_ID + "&biz_content=" + URLEncoder.encode(content.toString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0";
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject way(String id, String name, String payType, int needsPassword) {
        JsonObject way = new JsonObject();
        way.addProperty("id", id);
        way.addProperty("name", name);
        way.addProperty("pay_type", payType);
        way.addProperty("is_pay_password", needsPassword);
        return way;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static ApiServer.Reply success(JsonArray data) {
        return ApiServer.Reply.envelope("200", "success", data);
    }

    private static ApiServer.Reply failure(String code, String message) {
        return ApiServer.Reply.envelope(code, message, null);
    }
}
