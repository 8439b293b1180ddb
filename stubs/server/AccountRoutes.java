/*
 * Stand-in part of the app's back ends (see ApiServer): the account calls made at start and login, on the account
 * server https://api.example/api/ (register, log in, user info, SNS token) and the SNS server
 * http://sns.example/api/v2/ (the current user), from in-memory accounts that the calls really change.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts and their tokens. The account server answers in the app's envelope {code, message, data}, code "200"
 * on success; the SNS server answers with the bare object. A login hands out a token (sent back as
 * "Authorization: Bearer <token>"); exchangeSnsToken hands out the sns_token the SNS server takes the same way.
 */
public final class AccountRoutes {

    private static final Object LOCK = new Object();
    private static final long FIRST_ID = 10001;
    private static final Map<Long, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, Long> tokens = new HashMap<>();
    private static final Map<String, Long> snsTokens = new HashMap<>();
    private static long nextId = FIRST_ID;

    private static final class Account {
        long id;
        String name;
        String phone;
        String password;
        String payPassword;
        String userCode;
        String withdrawPhone;
        /** The account whose invite code this one registered with, or null. */
        Long inviter;
    }

    private AccountRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(AccountRoutes::clear);
        server.route("POST", "/api/User/register", AccountRoutes::register);
        server.route("POST", "/api/auth/login", AccountRoutes::login);
        server.route("POST", "/api/user/userinfo", AccountRoutes::userInfo);
        server.route("POST", "/api/user/exchangeSnsToken", AccountRoutes::exchangeSnsToken);
        server.route("POST", "/api/user/tokenChange", AccountRoutes::tokenChange);
        server.route("GET", "/api/v2/user/v2", AccountRoutes::currentSnsUser);
    }

    private static void clear() {
        synchronized (LOCK) {
            accounts.clear();
            tokens.clear();
            snsTokens.clear();
            nextId = FIRST_ID;
        }
    }

    /**
     * The id of the user whose token (account or SNS) the call carries in "Authorization: Bearer <token>", or
     * null when it carries none that is known.
     */
    public static Long userId(ApiServer.Call call) {
        String token = bearer(call);
        if (token == null) {
            return null;
        }
        synchronized (LOCK) {
            Long id = tokens.get(token);
            return id != null ? id : snsTokens.get(token);
        }
    }

    /** The ids of all accounts, oldest first. */
    static List<Long> ids() {
        synchronized (LOCK) {
            return new ArrayList<>(accounts.keySet());
        }
    }

    /** The name of an account, or null when there is none with that id. */
    public static String name(long id) {
        synchronized (LOCK) {
            Account account = accounts.get(id);
            return account == null ? null : account.name;
        }
    }

    /** Whether the account's pay password is set and equals the given one (for the pay endpoints of other areas). */
    public static boolean payPasswordMatches(long userId, String payPassword) {
        synchronized (LOCK) {
            Account account = accounts.get(userId);
            return account != null && account.payPassword != null && account.payPassword.equals(payPassword);
        }
    }

    // POST https://api.example/api/User/register: name, phone, verifiable_code, password, pay_password, user_code
    private static ApiServer.Reply register(ApiServer.Call call) {
        String name = trim(call.param("name"));
        String phone = trim(call.param("phone"));
        String code = trim(call.param("verifiable_code"));
        String password = call.param("password");
        String payPassword = call.param("pay_password");
        String inviteCode = trim(call.param("user_code"));
        if (name.isEmpty() || phone.isEmpty() || password == null || password.isEmpty()) {
            return failure("请填写用户名、手机号和密码");
        }
        if (code.isEmpty()) {
            return failure("请填写验证码");
        }
        if (password.length() < 6) {
            return failure("密码至少6位");
        }
        synchronized (LOCK) {
            for (Account other : accounts.values()) {
                if (other.phone.equals(phone)) {
                    return failure("该手机号已注册");
                }
                if (other.name.equals(name)) {
                    return failure("该用户名已被使用");
                }
            }
            if (!inviteCode.isEmpty() && byUserCode(inviteCode) == null) {
                return failure("邀请码不存在");
            }
            Account account = new Account();
            account.id = nextId++;
            account.name = name;
            account.phone = phone;
            account.password = password;
            account.payPassword = payPassword == null || payPassword.isEmpty() ? null : payPassword;
            account.userCode = "UP" + account.id;
            account.inviter = inviteCode.isEmpty() ? null : byUserCode(inviteCode).id;
            accounts.put(account.id, account);
            return success(auth(account, newToken(tokens, account)));
        }
    }

    // POST https://api.example/api/auth/login: login (user name or phone), password
    private static ApiServer.Reply login(ApiServer.Call call) {
        String login = trim(call.param("login"));
        String password = call.param("password");
        synchronized (LOCK) {
            for (Account account : accounts.values()) {
                if (login.equals(account.phone) || login.equals(account.name)) {
                    if (account.password.equals(password)) {
                        return success(auth(account, newToken(tokens, account)));
                    }
                    break;
                }
            }
        }
        return failure("账号或密码错误");
    }

    // POST https://api.example/api/user/userinfo, signed with the account token
    private static ApiServer.Reply userInfo(ApiServer.Call call) {
        synchronized (LOCK) {
            Account account = signedBy(call, tokens);
            return account == null ? unauthorized() : success(user(account));
        }
    }

    // POST https://api.example/api/user/exchangeSnsToken, signed with the account token: data.sns_token
    private static ApiServer.Reply exchangeSnsToken(ApiServer.Call call) {
        synchronized (LOCK) {
            Account account = signedBy(call, tokens);
            if (account == null) {
                return unauthorized();
            }
            JsonObject data = new JsonObject();
            data.addProperty("sns_token", newToken(snsTokens, account));
            return success(data);
        }
    }

    // POST https://api.example/api/user/tokenChange: up_token (an sns_token) gives a login of its user
    private static ApiServer.Reply tokenChange(ApiServer.Call call) {
        String snsToken = trim(call.param("up_token"));
        synchronized (LOCK) {
            Long id = snsTokens.get(snsToken);
            if (id == null) {
                return failure("登录凭证无效");
            }
            Account account = accounts.get(id);
            return success(auth(account, newToken(tokens, account)));
        }
    }

    // GET http://sns.example/api/v2/user/v2, signed with the sns_token: the bare user
    private static ApiServer.Reply currentSnsUser(ApiServer.Call call) {
        synchronized (LOCK) {
            Account account = signedBy(call, snsTokens);
            return account == null ? ApiServer.Reply.status(401, "Unauthenticated.")
                    : ApiServer.Reply.json(user(account).toString());
        }
    }

    // ---- the account fields other areas' routes change (PasswordsRoutes) ----

    /** The id of the account registered with this phone, or null. */
    static Long idByPhone(String phone) {
        synchronized (LOCK) {
            for (Account account : accounts.values()) {
                if (account.phone.equals(phone)) {
                    return account.id;
                }
            }
            return null;
        }
    }

    /** Every account id with the id of its inviter (null when it registered without an invite code). */
    static Map<Long, Long> inviters() {
        synchronized (LOCK) {
            Map<Long, Long> inviters = new LinkedHashMap<>();
            for (Account account : accounts.values()) {
                inviters.put(account.id, account.inviter);
            }
            return inviters;
        }
    }

    static String phone(long id) {
        synchronized (LOCK) {
            return accounts.get(id).phone;
        }
    }

    static String password(long id) {
        synchronized (LOCK) {
            Account account = accounts.get(id);
            return account == null ? null : account.password;
        }
    }

    static void setPassword(long id, String password) {
        synchronized (LOCK) {
            accounts.get(id).password = password;
        }
    }

    static String payPassword(long id) {
        synchronized (LOCK) {
            Account account = accounts.get(id);
            return account == null ? null : account.payPassword;
        }
    }

    static void setPayPassword(long id, String payPassword) {
        synchronized (LOCK) {
            accounts.get(id).payPassword = payPassword;
        }
    }

    static void setWithdrawPhone(long id, String phone) {
        synchronized (LOCK) {
            accounts.get(id).withdrawPhone = phone;
        }
    }

    private static Account signedBy(ApiServer.Call call, Map<String, Long> issued) {
        String token = bearer(call);
        Long id = token == null ? null : issued.get(token);
        return id == null ? null : accounts.get(id);
    }

    private static String bearer(ApiServer.Call call) {
        String header = call.header("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = header.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    private static Account byUserCode(String userCode) {
        for (Account account : accounts.values()) {
            if (account.userCode.equalsIgnoreCase(userCode)) {
                return account;
            }
        }
        return null;
    }

    private static String newToken(Map<String, Long> issued, Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        issued.put(token, account.id);
        return token;
    }

    /** OceanAuthBean: user, user_id, token_type, token. */
    private static JsonObject auth(Account account, String token) {
        JsonObject auth = new JsonObject();
        auth.add("user", user(account));
        auth.addProperty("user_id", account.id);
        auth.addProperty("token_type", "Bearer");
        auth.addProperty("token", token);
        return auth;
    }

    /** UserInfoBean, as far as an account holds it. */
    private static JsonObject user(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", account.id);
        user.addProperty("name", account.name);
        user.addProperty("avatar", "");
        user.addProperty("intro", "");
        user.addProperty("location", "");
        user.addProperty("sex", 0);
        user.addProperty("user_code", account.userCode);
        user.addProperty("has_password", true);
        user.addProperty("has_pay_password", account.payPassword != null);
        user.addProperty("followers_count", 0);
        user.addProperty("followings_count", 0);
        user.addProperty("likes_count", 0);
        user.addProperty("friends_set", 0);
        user.addProperty("withdraw_phone", account.withdrawPhone);
        user.addProperty("grade", "1");
        user.addProperty("grade_info", "LV1");
        user.addProperty("certification_info", OceanRoutes.certificationText(account.id));
        user.addProperty("balance", String.format(java.util.Locale.ROOT, "%.2f", WebRoutes.balance(account.id) / 100.0));
        JsonObject wallet = new JsonObject(); // the wallet screen's balance, in cents (wallet_ratio 100 to the yuan)
        wallet.addProperty("balance", WebRoutes.balance(account.id));
        user.add("wallet", wallet);
        user.addProperty("wallet_ratio", 100);
        user.addProperty("sea_point", OceanRoutes.balance(account.id, "point").toPlainString());
        user.addProperty("bean", OceanRoutes.balance(account.id, "bean").toPlainString());
        user.addProperty("task_point", OceanRoutes.balance(account.id, "task_point").toPlainString());
        JsonObject extra = new JsonObject();
        extra.addProperty("followers_count", 0);
        extra.addProperty("followings_count", 0);
        extra.addProperty("feeds_count", FeedRoutes.feedsOf(account.id));
        user.add("extra", extra);
        return user;
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    private static ApiServer.Reply success(JsonObject data) {
        return ApiServer.Reply.envelope("200", "成功", data);
    }

    private static ApiServer.Reply failure(String message) {
        return ApiServer.Reply.envelope("400", message, null);
    }

    private static ApiServer.Reply unauthorized() {
        return ApiServer.Reply.status(401, "登录已失效");
    }
}
