/*
 * Stand-in part of the app's back ends (see ApiServer): the password and phone calls on the account server
 * https://api.example/api/ (picture captcha, SMS codes, login and pay password, withdrawal phone), working on the
 * accounts AccountRoutes keeps. No SMS can be sent: the code a phone "receives" is kept here for smsCode().
 */
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * A code request needs the answer to a picture captcha (key + validate), which is used up by the request. SMS code
 * types: 1 register (phone not yet registered), 2 login or pay password (phone of an account), 3 withdrawal phone
 * (a signed-in user, any phone). A code is used up when a request accepts it.
 */
public final class PasswordsRoutes {

    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> captchas = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();

    private PasswordsRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(PasswordsRoutes::clear);
        server.route("POST", "/api/VerifyCode/generateVerificationCode", PasswordsRoutes::captcha);
        server.route("POST", "/api/UserPassMake/sendCode", PasswordsRoutes::sendCode);
        server.route("POST", "/api/UserPassMake/resetPass", PasswordsRoutes::changePassword);
        server.route("POST", "/api/UserPassMake/retrieve", PasswordsRoutes::retrievePassword);
        server.route("POST", "/api/UserPassMake/setPayPassword", PasswordsRoutes::changePayPassword);
        server.route("POST", "/api/UserPassMake/resetPayPassWord", PasswordsRoutes::retrievePayPassword);
        server.route("POST", "/api/Withdraw/bindingPhone", PasswordsRoutes::bindWithdrawPhone);
    }

    private static void clear() {
        synchronized (LOCK) {
            captchas.clear();
            smsCodes.clear();
        }
    }

    /** What the captcha with this key shows, or null; the user reads it off the picture. */
    public static String captchaAnswer(String key) {
        synchronized (LOCK) {
            return captchas.get(key);
        }
    }

    /** The last SMS code sent to this phone for this type and not used yet, or null. */
    public static String smsCode(String phone, int type) {
        synchronized (LOCK) {
            return smsCodes.get(type + ":" + phone);
        }
    }

    // POST /api/VerifyCode/generateVerificationCode: data {key, url (a PNG as data: URL)}
    private static ApiServer.Reply captcha(ApiServer.Call call) throws Exception {
        String answer = digits(4);
        String key = UUID.randomUUID().toString().replace("-", "");
        synchronized (LOCK) {
            captchas.put(key, answer);
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("url", "data:image/png;base64," + Base64.getEncoder().encodeToString(picture(answer)));
        return success("成功", data);
    }

    // POST /api/UserPassMake/sendCode: phone, validate (the captcha answer), key, type
    private static ApiServer.Reply sendCode(ApiServer.Call call) {
        String phone = trim(call.param("phone"));
        String validate = trim(call.param("validate"));
        String key = trim(call.param("key"));
        String type = trim(call.param("type"));
        if (phone.isEmpty()) {
            return failure("请输入手机号");
        }
        synchronized (LOCK) {
            String answer = captchas.remove(key);
            if (answer == null || !answer.equalsIgnoreCase(validate)) {
                return failure("图形验证码错误");
            }
            if (type.equals("1") && AccountRoutes.idByPhone(phone) != null) {
                return failure("该手机号已注册");
            } else if (type.equals("2") && AccountRoutes.idByPhone(phone) == null) {
                return failure("该手机号未注册");
            } else if (type.equals("3") && AccountRoutes.userId(call) == null) {
                return unauthorized();
            } else if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
                return failure("验证码类型错误");
            }
            smsCodes.put(type + ":" + phone, digits(6));
        }
        return success("验证码已发送", null);
    }

    // POST /api/UserPassMake/resetPass, signed: password (new), old_password
    private static ApiServer.Reply changePassword(ApiServer.Call call) {
        String password = nonNull(call.param("password"));
        String oldPassword = nonNull(call.param("old_password"));
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return unauthorized();
        }
        if (!oldPassword.equals(AccountRoutes.password(id))) {
            return failure("原密码错误");
        }
        if (password.length() < 6) {
            return failure("密码至少6位");
        }
        AccountRoutes.setPassword(id, password);
        return success("密码修改成功", null);
    }

    // POST /api/UserPassMake/retrieve: phone, password, verifiable_code (an SMS code of type 2)
    private static ApiServer.Reply retrievePassword(ApiServer.Call call) {
        String phone = trim(call.param("phone"));
        String password = nonNull(call.param("password"));
        String code = trim(call.param("verifiable_code"));
        Long id = AccountRoutes.idByPhone(phone);
        if (id == null) {
            return failure("该手机号未注册");
        }
        if (password.length() < 6) {
            return failure("密码至少6位");
        }
        if (!useCode(phone, 2, code)) {
            return failure("验证码错误");
        }
        AccountRoutes.setPassword(id, password);
        return success("密码设置成功", null);
    }

    // POST /api/UserPassMake/setPayPassword, signed: password (new), old_pay_password, type
    private static ApiServer.Reply changePayPassword(ApiServer.Call call) {
        String password = nonNull(call.param("password"));
        String oldPassword = nonNull(call.param("old_pay_password"));
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return unauthorized();
        }
        if (!oldPassword.equals(AccountRoutes.payPassword(id))) {
            return failure("原支付密码错误");
        }
        if (!password.matches("\\d{6}")) {
            return failure("支付密码为6位数字");
        }
        AccountRoutes.setPayPassword(id, password);
        return success("支付密码修改成功", null);
    }

    // POST /api/UserPassMake/resetPayPassWord: phone, pay_password, code (an SMS code of type 2)
    private static ApiServer.Reply retrievePayPassword(ApiServer.Call call) {
        String phone = trim(call.param("phone"));
        String payPassword = nonNull(call.param("pay_password"));
        String code = trim(call.param("code"));
        Long id = AccountRoutes.idByPhone(phone);
        if (id == null) {
            return failure("该手机号未注册");
        }
        if (!payPassword.matches("\\d{6}")) {
            return failure("支付密码为6位数字");
        }
        if (!useCode(phone, 2, code)) {
            return failure("验证码错误");
        }
        AccountRoutes.setPayPassword(id, payPassword);
        return success("支付密码设置成功", null);
    }

    // POST /api/Withdraw/bindingPhone, signed: code (an SMS code of type 3), withdraw_phone
    private static ApiServer.Reply bindWithdrawPhone(ApiServer.Call call) {
        String code = trim(call.param("code"));
        String phone = trim(call.param("withdraw_phone"));
        Long id = AccountRoutes.userId(call);
        if (id == null) {
            return unauthorized();
        }
        if (phone.isEmpty() || !useCode(phone, 3, code)) {
            return failure("验证码错误");
        }
        AccountRoutes.setWithdrawPhone(id, phone);
        return success("绑定成功", null);
    }

    /** Uses up the SMS code sent to this phone for this type; false when it is not the one sent. */
    static boolean useCode(String phone, int type, String code) {
        synchronized (LOCK) {
            String key = type + ":" + phone;
            String sent = smsCodes.get(key);
            if (sent == null || !sent.equals(code)) {
                return false;
            }
            smsCodes.remove(key);
            return true;
        }
    }

    private static String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(RANDOM.nextInt(10));
        }
        return text.toString();
    }

    /** The captcha picture: the answer drawn in black on white with a few lines across it. */
    private static byte[] picture(String answer) throws Exception {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.GRAY);
        for (int i = 0; i < 4; i++) {
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
        }
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(answer, 18, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static ApiServer.Reply success(String message, JsonObject data) {
        return ApiServer.Reply.envelope("200", message, data);
    }

    private static ApiServer.Reply failure(String message) {
        return ApiServer.Reply.envelope("400", message, null);
    }

    private static ApiServer.Reply unauthorized() {
        return ApiServer.Reply.status(401, "登录已失效");
    }
}
