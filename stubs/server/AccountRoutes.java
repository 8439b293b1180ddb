/*
 * Stand-in part of the app's back ends (see ApiServer): the account calls made at start and login, on the account
 * server https://api.example/api/ (register, log in, user info, SNS token) and the SNS server
 * http://sns.example/api/v2/ (the current user), and the WeChat login with its phone binding, from in-memory accounts
 * that the calls really change.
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
    /** What a WeChat login sent for an openid that no account has yet, until a phone is bound to it. */
    private static final Map<String, Map<String, String>> wechatUsers = new HashMap<>();
    private static long nextId = FIRST_ID;

    private static final class Account {
        long id;
        String name;
        String phone;
        String password;
        String payPassword;
        String userCode;
        String withdrawPhone;
        String grade = "1";
        /** The WeChat openid bound to the account, or null. */
        String openId;
        /** The account whose invite code this one registered with, or null. */
        Long inviter;
        final String createdAt = ApiServer.now();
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
        server.route("POST", "/api/auth/wxLogin", AccountRoutes::wechatLogin);
        server.route("POST", "/api/auth/bindPhone", AccountRoutes::bindPhone);
    }

    private static void clear() {
        synchronized (LOCK) {
            accounts.clear();
            tokens.clear();
            snsTokens.clear();
            wechatUsers.clear();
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
        if (password.length() < 6) {
            return failure("密码至少6位");
        }
        if (!code.equals(PasswordsRoutes.smsCode(phone, 1))) {
            return failure("验证码错误");
        }
        Account account;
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
            account = newAccount(name, phone, inviteCode);
            account.password = password;
            account.payPassword = payPassword == null || payPassword.isEmpty() ? null : payPassword;
        }
        PasswordsRoutes.useCode(phone, 1, code);
        return success(auth(account, newToken(tokens, account)));
    }

    // POST https://api.example/api/auth/login: login (user name or phone), password
    private static ApiServer.Reply login(ApiServer.Call call) {
        String login = trim(call.param("login"));
        String password = call.param("password");
        Account found = null;
        synchronized (LOCK) {
            for (Account account : accounts.values()) {
                if (login.equals(account.phone) || login.equals(account.name)) {
                    found = account.password != null && account.password.equals(password) ? account : null;
                    break;
                }
            }
        }
        return found == null ? failure("账号或密码错误") : success(auth(found, newToken(tokens, found)));
    }

    // POST https://api.example/api/auth/wxLogin: openid, unionid, sex, nickname, province, city, country, headimgurl;
    // a login of the account bound to the openid, or code 404 while no account has it (the app then binds a phone)
    private static ApiServer.Reply wechatLogin(ApiServer.Call call) {
        String openId = trim(call.param("openid"));
        if (openId.isEmpty()) {
            return failure("微信授权失败");
        }
        Account found = null;
        synchronized (LOCK) {
            for (Account account : accounts.values()) {
                found = openId.equals(account.openId) ? account : found;
            }
            if (found == null) {
                wechatUsers.put(openId, new HashMap<>(call.form));
            }
        }
        return found == null ? ApiServer.Reply.envelope("404", "请先绑定手机号", null)
                : success(auth(found, newToken(tokens, found)));
    }

    // POST https://api.example/api/auth/bindPhone: openid, unionid, phone, code (an SMS code of type 1), user_code;
    // a new account for the WeChat user of a wxLogin, named by its nickname, logged in
    private static ApiServer.Reply bindPhone(ApiServer.Call call) {
        String openId = trim(call.param("openid"));
        String phone = trim(call.param("phone"));
        String inviteCode = trim(call.param("user_code"));
        Map<String, String> wechatUser;
        synchronized (LOCK) {
            wechatUser = wechatUsers.get(openId);
        }
        if (wechatUser == null) {
            return failure("请先使用微信登录");
        }
        String code = trim(call.param("code"));
        if (!code.equals(PasswordsRoutes.smsCode(phone, 1))) {
            return failure("验证码错误");
        }
        Account account;
        synchronized (LOCK) {
            if (!inviteCode.isEmpty() && byUserCode(inviteCode) == null) {
                return failure("邀请码不存在");
            }
            String name = trim(wechatUser.get("nickname"));
            for (Account other : accounts.values()) {
                if (other.phone.equals(phone)) {
                    return failure("该手机号已注册");
                }
                name = other.name.equals(name) ? "" : name;
            }
            account = newAccount(name.isEmpty() ? "用户" + nextId : name, phone, inviteCode);
            account.openId = openId;
            wechatUsers.remove(openId);
        }
        PasswordsRoutes.useCode(phone, 1, code);
        return success(auth(account, newToken(tokens, account)));
    }

    // POST https://api.example/api/user/userinfo, signed with the account token
    private static ApiServer.Reply userInfo(ApiServer.Call call) {
        Account account;
        synchronized (LOCK) {
            account = signedBy(call, tokens);
        }
        return account == null ? unauthorized() : success(user(account));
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
        Account account;
        synchronized (LOCK) {
            Long id = snsTokens.get(snsToken);
            if (id == null) {
                return failure("登录凭证无效");
            }
            account = accounts.get(id);
        }
        return success(auth(account, newToken(tokens, account)));
    }

    // GET http://sns.example/api/v2/user/v2, signed with the sns_token: the bare user
    private static ApiServer.Reply currentSnsUser(ApiServer.Call call) {
        Account account;
        synchronized (LOCK) {
            account = signedBy(call, snsTokens);
        }
        return account == null ? ApiServer.Reply.status(401, "Unauthenticated.")
                : ApiServer.Reply.json(user(account).toString());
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

    /** When the account was registered. */
    static String createdAt(long id) {
        synchronized (LOCK) {
            return accounts.get(id).createdAt;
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

    /** A new account with the next id and its own invite code (called holding LOCK). */
    private static Account newAccount(String name, String phone, String inviteCode) {
        Account account = new Account();
        account.id = nextId++;
        account.name = name;
        account.phone = phone;
        account.userCode = "UP" + account.id;
        account.inviter = inviteCode.isEmpty() ? null : byUserCode(inviteCode).id;
        accounts.put(account.id, account);
        return account;
    }

    private static String newToken(Map<String, Long> issued, Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (LOCK) {
            issued.put(token, account.id);
        }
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

    /**
     * The fields of a user that the profile and privacy calls store (SettingsRoutes), into a UserInfoBean: name,
     * avatar, intro, location, sex, friends_set; the account's own name and empty or 0 where nothing was saved.
     */
    public static void addProfile(JsonObject user, long id) {
        String name = SettingsRoutes.profile(id, "name");
        user.addProperty("name", name != null ? name : name(id));
        user.addProperty("avatar", stored(id, "avatar", ""));
        user.addProperty("intro", stored(id, "bio", ""));
        user.addProperty("location", stored(id, "location", ""));
        user.addProperty("sex", Integer.parseInt(stored(id, "sex", "0")));
        user.addProperty("friends_set", Integer.parseInt(stored(id, "friends_set", "0")));
    }

    private static String stored(long id, String field, String otherwise) {
        String value = SettingsRoutes.profile(id, field);
        return value != null ? value : otherwise;
    }

    /** UserInfoBean, as far as an account holds it, with its saved profile and the follows (SocialRoutes). */
    private static JsonObject user(Account account) {
        int followers = 0;
        int followings = 0;
        for (long other : ids()) {
            followers += SocialRoutes.follows(other, account.id) ? 1 : 0;
            followings += SocialRoutes.follows(account.id, other) ? 1 : 0;
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", account.id);
        addProfile(user, account.id);
        user.addProperty("user_code", account.userCode);
        user.addProperty("has_password", account.password != null);
        user.addProperty("has_pay_password", account.payPassword != null);
        user.addProperty("followers_count", followers);
        user.addProperty("followings_count", followings);
        user.addProperty("likes_count", 0);
        user.addProperty("withdraw_phone", account.withdrawPhone);
        user.addProperty("grade", account.grade);
        user.addProperty("grade_info", "LV" + account.grade);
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
        extra.addProperty("followers_count", followers);
        extra.addProperty("followings_count", followings);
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
