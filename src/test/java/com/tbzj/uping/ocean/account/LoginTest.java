/*
 * Drives registration and login the way the app does. Registration goes through three steps:
 * picture-captcha key, then SMS code, then the register form. These are posted with the
 * application's own OkHttp client. Logging in fills the login screen's fields and taps its button.
 * Three tests use these helpers: one checks that a successful login carries its bearer token on a
 * later request, one checks that a wrong password keeps the app logged out with a toast, and one
 * checks that an empty account sends nothing. ChatTest and MineTest reuse register and logIn as
 * static helpers.
 */
package com.tbzj.uping.ocean.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.app.BaseApplication;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import server.ApiServer;
import server.PasswordsRoutes;

/** Logging in from the login screen against the API stand-in, the token on later requests, and logging out. */
public class LoginTest extends AppTestBase {

    /**
     * The assertions that follow a login tap rely on the request having finished by then, which
     * this setup arranges before each test.
     */
    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /** Registers an account through the register endpoint the app calls. */
    public static void register(String name, String phone, String password) throws Exception {
        // An empty invite code means the account has no inviter.
        register(name, phone, password, "");
    }

    /**
     * Registers an account invited by the holder of inviteCode (none when empty), with the SMS code the stand-in sent
     * to the phone for registering (after the picture captcha, as the register screen asks for it).
     */
    public static void register(String name, String phone, String password, String inviteCode) throws Exception {
        // The captcha key comes back under data.key. It is needed twice: to work out the captcha
        // answer and to send along with the SMS request.
        String key = new JsonParser().parse(post("https://api.example/api/VerifyCode/generateVerificationCode",
                new FormBody.Builder().build())).getAsJsonObject().getAsJsonObject("data").get("key").getAsString();
        // Type "1" marks the code as a registration code. The register form below reads it back
        // with smsCode(phone, 1), and both numbers have to match.
        post("https://api.example/api/UserPassMake/sendCode", new FormBody.Builder().add("phone", phone)
                .add("validate", PasswordsRoutes.captchaAnswer(key)).add("key", key).add("type", "1").build());
        // The pay password is fixed because no test here checks it.
        FormBody form = new FormBody.Builder().add("name", name).add("phone", phone)
                .add("verifiable_code", PasswordsRoutes.smsCode(phone, 1)).add("password", password)
                .add("pay_password", "123456").add("user_code", inviteCode).build();
        String answer = post("https://api.example/api/User/register", form);
        // The code is compared as the quoted JSON string "200". The whole answer is used as the
        // failure message, so a rejected registration shows the server's reply.
        assertTrue(answer, answer.contains("\"code\":\"200\""));
    }

    /**
     * Requests go through the application's HttpClient, the same client the app uses, rather than
     * a separate client. The helper fails unless the HTTP status is 200.
     */
    private static String post(String url, FormBody form) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // try-with-resources closes the response once its body has been read into a string.
        try (Response response = app.getHttpClient().newCall(new Request.Builder().url(url).post(form).build())
                .execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    public static LoginActivity logIn(String account, String password) {
        // setup() takes the activity through create, start and resume, so its views are attached
        // before the fields are filled in.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_account)).setText(account);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        // The click triggers the login itself. Callers check the outcome through AppHelper or the
        // returned screen.
        screen.findViewById(R.id.bt_login).performClick();
        return screen;
    }

    @Test
    public void theLoginScreenLogsInAndLaterRequestsCarryTheToken() throws Exception {
        register("sea01", "13800000001", "secret1");
        // Registration alone must not log the app in.
        assertFalse(AppHelper.isLoggedIn());

        LoginActivity screen = logIn("sea01", "secret1");

        assertTrue(AppHelper.isLoggedIn());
        // A successful login finishes the login screen.
        assertTrue(screen.isFinishing());
        assertEquals("sea01", AppHelper.getUserInfo().getName());
        ApiServer.Call userInfo = null;
        // The loop keeps the last recorded user-info call, because the request made after login is
        // the one expected to carry the token.
        for (ApiServer.Call call : server().calls()) {
            if (call.path.equals("/api/user/userinfo")) {
                userInfo = call;
            }
        }
        // The header must be exactly "Bearer " followed by the token that AppHelper stored at
        // login.
        assertEquals("Bearer " + AppHelper.getAuthInfo().getToken(), userInfo.header("Authorization"));
        // Logging in also logs into IM under the app's numeric user id, written as a decimal
        // string.
        assertEquals(String.valueOf(AppHelper.getUserId()), EMClient.getInstance().getCurrentUser());

        AppHelper.logout();
        assertFalse(AppHelper.isLoggedIn());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        register("sea02", "13800000002", "secret2");

        LoginActivity screen = logIn("sea02", "wrong-password");

        assertFalse(AppHelper.isLoggedIn());
        // After a failed login the screen stays open and does not finish.
        assertFalse(screen.isFinishing());
        // Only checks that some toast text was shown, because its wording comes from the server's
        // reply.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void anEmptyAccountIsNotSent() {
        // No account is registered in this test, so the zero count below covers every request in
        // the whole test.
        logIn("", "x");
        assertEquals(0, server().calls().size());
        // The check on the empty field happens in the app before any request is built.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }
}
