package com.tbzj.uping.ocean.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.ui.activity.aaocean.AuthActivity;
import com.dradetix.android.ui.activity.aaocean.BindPhoneActivity;
import com.dradetix.android.ui.activity.aaocean.account.BindPhoneByWxActivity;
import com.dradetix.android.ui.activity.aaocean.account.RegisterOceanActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.ChangeLoginPasswordActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.ChangePayPasswordActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.FindLoginPasswordActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.FindPayPasswordActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.LoginPasswordManageActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.PasswordManageActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.PayPasswordManageActivity;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.UserInfo;
import com.dradetix.sharelib.manager.LoginManager;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.PasswordsRoutes;

/**
 * The password hub and its screens, the withdrawal phone, authorizing another app, registering and logging in with
 * WeChat, each driven from the screen the user starts on against the API stand-in.
 */
public class PasswordsTest extends AppTestBase {

    /**
     * Installed before every test so that both a tap's request and its answer finish within that
     * tap's idleMain() calls.
     */
    @Before
    public void runRequestsInPlace() {
        // Requests run in place and answer on the (paused) main looper, which click() idles; the code
        // button's countdown then stays on its first second instead of sleeping through a minute.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }


    /**
     * Checks the mismatch guard first. While the confirm field differs from the new password, no
     * resetPass call is recorded. Only once the two fields agree does the request go out, after
     * which the app is logged out and the login screen is started.
     */
    @Test
    public void changingTheLoginPasswordLogsOutAndTheNewPasswordLogsIn() throws Exception {
        LoginTest.register("pw01", "13900000001", "secret1");
        logIn("pw01", "secret1");
        assertTrue(AppHelper.isLoggedIn());

        // start() drains earlier started intents, so next() below only sees what the hub's tap
        // started.
        Activity hub = start(PasswordManageActivity.class, null);
        click(hub, R.id.bt_change_password);
        Activity manage = next(LoginPasswordManageActivity.class);
        assertEquals("修改登录密码", leftText(manage, R.id.bt_change_login_password));
        click(manage, R.id.bt_change_login_password);
        Activity change = next(ChangeLoginPasswordActivity.class);

        // The confirm field gets a third value, so the mismatch check must fire before any request
        // is made.
        type(change, R.id.et_old_password, "secret1");
        type(change, R.id.et_new_password, "secret2");
        type(change, R.id.et_sure_new_password, "secret3");
        click(change, R.id.tv_right_text);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // lastCall returns null when no recorded call has this path, so this proves the guard
        // stopped the request entirely.
        assertNull(lastCall("/api/UserPassMake/resetPass"));

        type(change, R.id.et_sure_new_password, "secret2");
        click(change, R.id.tv_right_text);

        // lastCall picks the latest matching call, so a later resetPass would be the one
        // inspected.
        ApiServer.Call call = lastCall("/api/UserPassMake/resetPass");
        assertEquals("secret2", call.param("password"));
        assertEquals("secret1", call.param("old_password"));
        assertFalse(AppHelper.isLoggedIn());
        // lastStarted consumes the whole started queue and keeps the newest intent, which must be
        // the login screen.
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());

        // The old password must now fail and the new one succeed, which shows the server stored
        // the change and the app did more than just log out.
        logIn("pw01", "secret1");
        assertFalse(AppHelper.isLoggedIn());
        logIn("pw01", "secret2");
        assertTrue(AppHelper.isLoggedIn());
    }


    /**
     * Covers the whole forgotten-password path: title, captcha-gated SMS request, disabled send
     * button, retrieve request with phone, password and code, then logging in with the new
     * password.
     */
    @Test
    public void theForgottenLoginPasswordIsResetWithTheSmsCode() throws Exception {
        LoginTest.register("pw02", "13900000002", "secret1");
        logIn("pw02", "secret1");

        // The manage screen is built directly here; its forget button must start
        // FindLoginPasswordActivity.
        Activity manage = start(LoginPasswordManageActivity.class, null);
        click(manage, R.id.bt_forget_login_password);
        Activity find = next(FindLoginPasswordActivity.class);
        assertEquals("找回密码", titleText(find));

        type(find, R.id.et_phone, "13900000002");
        requestSmsCode(find, R.id.tv_send_code);
        ApiServer.Call send = lastCall("/api/UserPassMake/sendCode");
        // The code is filed under the same type the request carried, so smsCode below is queried
        // with 2 as well.
        assertEquals("2", send.param("type"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The send button stays disabled while its countdown runs. Because of the trampoline
        // scheduler, the countdown sits on its first second.
        assertFalse(find.findViewById(R.id.tv_send_code).isEnabled());

        String code = PasswordsRoutes.smsCode("13900000002", 2);
        assertNotNull(code);
        type(find, R.id.et_code, code);
        type(find, R.id.et_pwd, "newpass1");
        click(find, R.id.tv_confirm);

        ApiServer.Call retrieve = lastCall("/api/UserPassMake/retrieve");
        assertEquals("13900000002", retrieve.param("phone"));
        assertEquals("newpass1", retrieve.param("password"));
        assertEquals(code, retrieve.param("verifiable_code"));
        // A successful retrieve closes the screen.
        assertTrue(find.isFinishing());

        // Logging out first means the login below starts with no session. Logging in with the
        // phone number rather than the name shows the reset applies to that identifier too.
        AppHelper.logout();
        logIn("13900000002", "newpass1");
        assertTrue(AppHelper.isLoggedIn());
    }

    /**
     * A wrong captcha answer must leave no SMS code on the server and leave the send button
     * usable.
     */
    @Test
    public void aWrongCaptchaSendsNoSmsCode() throws Exception {
        LoginTest.register("pw03", "13900000003", "secret1");
        Activity find = start(FindLoginPasswordActivity.class, null);
        type(find, R.id.et_phone, "13900000003");
        click(find, R.id.tv_send_code);
        Dialog dialog = captchaDialog();
        String answer = PasswordsRoutes.captchaAnswer(SpHelper.getInstance().getString("sp_verify_code_img_key"));
        ((EditText) dialog.findViewById(R.id.et_content)).setText(answer.equals("0000") ? "1111" : "0000");
        // The submitted answer always differs from the real one: it is 0000 unless 0000 is the
        // answer, in which case it is 1111.
        dialog.findViewById(R.id.bt_confirm).performClick();
        // Runs the captcha check request and its answer on the main looper.
        idleMain();

        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // No code exists for this phone and type, and the button is still enabled, so no countdown
        // started.
        assertNull(PasswordsRoutes.smsCode("13900000003", 2));
        assertTrue(find.findViewById(R.id.tv_send_code).isEnabled());
    }


    /**
     * Changes the pay password through the hub, recovers it by SMS, then shows the server holds
     * the recovered value.
     */
    @Test
    public void thePayPasswordIsChangedAndThenRecoveredBySms() throws Exception {
        LoginTest.register("pw04", "13900000004", "secret1");
        logIn("pw04", "secret1");
        // The change below passes old password 123456, which the account must already hold for the
        // server to accept it.
        assertTrue(AppHelper.getUserInfo().hasSetPayPassword());

        Activity hub = start(PasswordManageActivity.class, null);
        click(hub, R.id.bt_change_pay_password);
        Activity manage = next(PayPasswordManageActivity.class);
        click(manage, R.id.bt_change_pay_password);
        Activity change = next(ChangePayPasswordActivity.class);
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "654321");
        type(change, R.id.et_sure_new_password, "654321");
        click(change, R.id.tv_right_text);

        // The request sends the new and old values in separate fields, together with a type value.
        ApiServer.Call set = lastCall("/api/UserPassMake/setPayPassword");
        assertEquals("654321", set.param("password"));
        assertEquals("123456", set.param("old_pay_password"));
        assertEquals("2", set.param("type"));
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());

        // Runs whatever the change screen posted while finishing before the manage screen is
        // tapped again.
        idleMain();
        click(manage, R.id.bt_forget_pay_password);
        Activity find = next(FindPayPasswordActivity.class);
        type(find, R.id.et_phone, "13900000004");
        requestSmsCode(find, R.id.tv_send_code);
        // The pay-password recovery code is looked up under type 2, the same as the login-password
        // flow.
        String code = PasswordsRoutes.smsCode("13900000004", 2);
        type(find, R.id.et_code, code);
        type(find, R.id.et_pwd, "777777");
        click(find, R.id.tv_confirm);

        // The reset request names the phone, the new pay password and the SMS code in its own
        // field names (pay_password, code), which differ from the login reset's.
        ApiServer.Call reset = lastCall("/api/UserPassMake/resetPayPassWord");
        assertEquals("13900000004", reset.param("phone"));
        assertEquals("777777", reset.param("pay_password"));
        assertEquals(code, reset.param("code"));
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(find.isFinishing());

        // The recovered password is the one the server now holds: changing from the old one fails.
        Activity again = start(ChangePayPasswordActivity.class, null);
        type(again, R.id.et_old_password, "654321");
        type(again, R.id.et_new_password, "888888");
        type(again, R.id.et_sure_new_password, "888888");
        click(again, R.id.tv_right_text);
        // The server rejects 654321 now that 777777 has replaced it, and the screen stays open
        // after the failure.
        assertEquals("原支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }


    /**
     * Binds a second phone for withdrawals and checks that both the open form and a freshly opened
     * form lock afterwards.
     */
    @Test
    public void theWithdrawalPhoneIsBoundWithAnSmsCodeAndTheFormLocks() throws Exception {
        LoginTest.register("pw05", "13900000005", "secret1");
        logIn("pw05", "secret1");

        Activity bind = start(BindPhoneActivity.class, null);
        // A number different from the login phone, so the assertions show the withdrawal phone is
        // kept separately.
        type(bind, R.id.et_phone, "13700000005");
        requestSmsCode(bind, R.id.tv_get_sms);
        // This screen's code request carries type 3, and smsCode is queried with that type.
        assertEquals("3", lastCall("/api/UserPassMake/sendCode").param("type"));
        String code = PasswordsRoutes.smsCode("13700000005", 3);
        type(bind, R.id.et_captcha, code);
        click(bind, R.id.tv_bind);

        ApiServer.Call call = lastCall("/api/Withdraw/bindingPhone");
        assertEquals(code, call.param("code"));
        assertEquals("13700000005", call.param("withdraw_phone"));
        // The locally held user info already carries the new number after the bind answer.
        assertEquals("13700000005", AppHelper.getUserInfo().getWithdraw_phone());
        assertEquals("已绑定", ((TextView) bind.findViewById(R.id.tv_bind)).getText().toString());
        // The bind button now reads 已绑定 and the phone field is disabled.
        assertFalse(bind.findViewById(R.id.et_phone).isEnabled());

        // A freshly built screen reads the bound number back and keeps its SMS button disabled, so
        // the lock does not depend on the first screen's state.
        Activity reopened = start(BindPhoneActivity.class, null);
        assertEquals("13700000005", ((EditText) reopened.findViewById(R.id.et_phone)).getText().toString());
        assertFalse(reopened.findViewById(R.id.tv_get_sms).isEnabled());
    }


    /**
     * Opens AuthActivity from an outside deep link and checks that confirming opens the caller's
     * return link with the user's token appended.
     */
    @Test
    public void authorizingAnotherAppOpensItsReturnLinkWithMyToken() throws Exception {
        LoginTest.register("pw06", "13900000006", "secret1");
        logIn("pw06", "secret1");
        // The return link travels Base64-encoded in the return query parameter. NO_WRAP keeps the
        // encoding free of line breaks, so it stays a single parameter value.
        String back = Base64.encodeToString("third://login/done?state=9".getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://api/login/third?appName="
                + Uri.encode("示例应用") + "&return=" + Uri.encode(back) + "&pkgName=com.example.third&key=k1"));
        // Resolving the link through the package manager proves the manifest routes this scheme
        // and path to AuthActivity.
        assertEquals(AuthActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        Activity auth = start(AuthActivity.class, link);
        // The title shows the appName parameter, decoded from the link.
        assertEquals("示例应用", ((TextView) auth.findViewById(R.id.tv_title)).getText().toString());
        // On opening, the screen fetches user info and stays open waiting for the user's choice.
        assertNotNull(lastCall("/api/user/userinfo"));
        assertFalse(auth.isFinishing());

        click(auth, R.id.tv_positive);

        Intent opened = lastStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("com.example.third", opened.getPackage());
        assertEquals("third://login/done?state=9&token=" + AppHelper.getAuthInfo().getToken(),
                opened.getDataString());
        assertTrue(auth.isFinishing());
    }

    /**
     * With no session, the auth screen finishes at once and starts the login screen instead.
     */
    @Test
    public void authorizingWhileLoggedOutOpensTheLoginScreen() {
        Activity auth = start(AuthActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://api/login/third?appName=x")));
        assertTrue(auth.isFinishing());
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
    }


    /**
     * Registers from the login screen, checking the agreement guard and a wrong SMS code before
     * the successful attempt.
     */
    @Test
    public void registeringFromTheLoginScreenLogsTheNewAccountIn() throws Exception {
        Activity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        Activity register = next(RegisterOceanActivity.class);

        type(register, R.id.et_name, "pw07");
        type(register, R.id.et_phone, "13900000007");
        // The code request for registration carries type 1.
        requestSmsCode(register, R.id.tv_send_code);
        assertEquals("1", lastCall("/api/UserPassMake/sendCode").param("type"));
        String sent = PasswordsRoutes.smsCode("13900000007", 1);
        type(register, R.id.et_code, sent);
        type(register, R.id.et_login_pwd, "secret7");
        type(register, R.id.et_deal_pwd, "123456");
        click(register, R.id.tv_register);
        // Until the agreement is ticked, the register request is never sent.
        assertEquals("请先阅读并同意用户服务协议及用户隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/api/User/register"));

        click(register, R.id.v_agreement);
        // The typed code always differs from the sent one: 000000, unless that is the real code,
        // in which case 111111.
        type(register, R.id.et_code, sent.equals("000000") ? "111111" : "000000");
        click(register, R.id.tv_register);
        // The server rejects the wrong code, and no session is created.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHelper.isLoggedIn());

        type(register, R.id.et_code, sent);
        click(register, R.id.tv_register);

        // A successful register sends name, phone and pay password, logs the new account in and
        // closes the screen.
        ApiServer.Call call = lastCall("/api/User/register");
        assertEquals("pw07", call.param("name"));
        assertEquals("13900000007", call.param("phone"));
        assertEquals("123456", call.param("pay_password"));
        assertTrue(AppHelper.isLoggedIn());
        assertEquals("pw07", AppHelper.getUserInfo().getName());
        assertTrue(register.isFinishing());
    }

    // WeChat

    @Test
    public void weChatLoginEndsAtTheSdksAnswerAndANewWeChatUserBindsAPhone() throws Exception {
        // Tapping the fourth tab while logged out starts the login screen.
        Activity main = start(MainActivity.class, null);
        click(main, R.id.tab4);
        Activity login = next(LoginActivity.class);
        // No WeChat app is present under Robolectric, so the tap only toasts and sends no wxLogin
        // request. The SDK's answer is therefore delivered by hand below.
        click(login, R.id.iv_wechat_login);
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/api/auth/wxLogin"));

        // WXEntryActivity hands the login's listener the user WeChat answered with
        UserInfo wechatUser = new UserInfo();
        wechatUser.platform = Platform.WECHAT;
        wechatUser.oid = "wx-open-9";
        wechatUser.uid = "wx-union-9";
        wechatUser.name = "浪花";
        wechatUser.gender = "1";
        // Calling the listener that LoginManager holds takes the place of the SDK's callback, and
        // idleMain runs the request it leads to.
        LoginManager.getListener().onSuccess(wechatUser);
        idleMain();
        // wxLogin sends the openid (oid) and the nickname.
        assertEquals("wx-open-9", lastCall("/api/auth/wxLogin").param("openid"));
        assertEquals("浪花", lastCall("/api/auth/wxLogin").param("nickname"));
        // A WeChat user with no bound phone is not logged in yet; instead the app starts the
        // phone-binding screen.
        assertFalse(AppHelper.isLoggedIn());

        Activity bind = next(BindPhoneByWxActivity.class);
        type(bind, R.id.et_phone, "13900000009");
        requestSmsCode(bind, R.id.tv_send_code);
        type(bind, R.id.et_code, PasswordsRoutes.smsCode("13900000009", 1));
        click(bind, R.id.v_agreement);
        click(bind, R.id.tv_register);
        // bindPhone sends the unionid (uid), whereas wxLogin sent the openid (oid).
        assertEquals("wx-union-9", lastCall("/api/auth/bindPhone").param("unionid"));
        assertTrue(AppHelper.isLoggedIn());
        assertEquals("浪花", AppHelper.getUserInfo().getName());

        // After logout, the same WeChat answer logs straight in now that a phone is bound, and the
        // login screen finishes.
        AppHelper.logout();
        LoginManager.getListener().onSuccess(wechatUser);
        idleMain();
        assertTrue(AppHelper.isLoggedIn());
        assertTrue(login.isFinishing());
    }

    // ---- helpers ----

    private static void logIn(String account, String password) {
        // Idling afterwards runs anything the login posted to the main looper before the caller
        // checks isLoggedIn.
        LoginTest.logIn(account, password);
        idleMain();
    }

    /** Taps the code button, reads the captcha picture's answer as the user would, and submits it. */
    private static void requestSmsCode(Activity screen, int buttonId) {
        click(screen, buttonId);
        Dialog dialog = captchaDialog();
        assertTrue(dialog.isShowing());
        // A drawable on the captcha image shows that the picture request came back and was shown.
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_captcha)).getDrawable());
        String answer = PasswordsRoutes.captchaAnswer(SpHelper.getInstance().getString("sp_verify_code_img_key"));
        ((EditText) dialog.findViewById(R.id.et_content)).setText(answer);
        dialog.findViewById(R.id.bt_confirm).performClick();
        idleMain();
        // The dialog closing confirms the answer was accepted.
        assertFalse(dialog.isShowing());
    }

    /** The last shown dialog that holds a captcha picture (progress dialogs come and go around it). */
    private static Dialog captchaDialog() {
        // Keeps the last shown dialog that holds a captcha image, so dialogs shown earlier do not
        // win. The method fails if there is none.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.iv_captcha) != null) {
                found = dialog;
            }
        }
        assertNotNull("no captcha dialog", found);
        return found;
    }

    /**
     * Drains earlier intents so that later lookups only see what this screen starts. A null intent
     * becomes a blank one, and either way its component is set to the screen class. setup() takes
     * the activity through create, start and resume, and then the looper is idled.
     */
    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        drainStarted();
        Intent start = intent == null ? new Intent() : intent;
        start.setClass(RuntimeEnvironment.getApplication(), screen);
        Activity activity = Robolectric.buildActivity(screen, start).setup().get();
        idleMain();
        return activity;
    }

    /** Starts the screen the last click asked for, which must be of this class. */
    private static Activity next(Class<? extends Activity> screen) {
        // The screen is built with the exact intent the tap started, so its extras reach the new
        // activity.
        Intent intent = lastStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        drainStarted();
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idleMain();
        return activity;
    }

    private static Intent lastStarted() {
        Intent last = null;
        // getNextStartedActivity pops one intent at a time; the loop pops until the queue is empty
        // and keeps the last one.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        assertNotNull("no screen was started", last);
        return last;
    }

    private static void drainStarted() {
        // Popping until null empties the application's queue of started intents.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
    }

    private static void click(Activity screen, int id) {
        // Idling first runs work left by earlier steps, so the tap lands on a settled screen.
        idleMain();
        screen.findViewById(id).performClick();
        // butterknife's click guard lets the next click through once the main looper has run
        idleMain();
    }

    /**
     * Sets the text only; no focus or key events are produced.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String leftText(Activity screen, int id) {
        // Screens.texts lists the texts under the view, and the first of them is taken as the
        // row's left label.
        return com.tbzj.uping.ocean.Screens.texts(screen.findViewById(id)).get(0);
    }

    private static String titleText(Activity screen) {
        // The title bar's centre text view holds the screen title.
        return ((TextView) screen.findViewById(R.id.tv_center_text)).getText().toString();
    }

    private static void idleMain() {
        // Runs every task that is due on the paused main looper without advancing the clock, so
        // delayed posts such as a countdown's later ticks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ApiServer.Call lastCall(String path) {
        // Walks every call the server recorded and returns the latest whose path matches exactly,
        // or null if none does.
        ApiServer.Call last = null;
        for (ApiServer.Call call : server().calls()) {
            if (call.path.equals(path)) {
                last = call;
            }
        }
        return last;
    }
}
