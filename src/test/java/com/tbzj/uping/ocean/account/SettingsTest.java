package com.tbzj.uping.ocean.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.aaocean.account.UserInfoOceanActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.activity.account.user.BlackListActivity;
import com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.activity.common.AgreementActivity;
import com.dradetix.android.ui.activity.setting.LanguageActivity;
import com.dradetix.android.ui.activity.setting.NewMessageRemindActivity;
import com.dradetix.android.ui.activity.setting.SettingsActivity;
import com.dradetix.android.ui.activity.setting.UserPrivacyActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.baseproject.util.LanguageHelper;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.social.FeedsTest;
import com.hyphenate.chat.EMCloud;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import com.yalantis.ucrop.UCrop;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.ApiServer;
import server.SettingsRoutes;

/** The jobs started from the settings screen (Mine tab → 我的设置), against the API stand-in. */
public class SettingsTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        // Set before each test so every request completes during the idle that follows its tap.
        requestsInPlace();
    }

    /**
     * Registers with a fixed password and logs in, returning the new user's id for lookups in
     * SettingsRoutes.
     */
    private static long logInNew(String name, String phone) throws Exception {
        LoginTest.register(name, phone, "secret9");
        LoginTest.logIn(name, "secret9");
        assertTrue(AppHelper.isLoggedIn());
        return AppHelper.getUserId();
    }

    /** MineFragment starts the settings screen with a plain intent (DensityUtils.startActivity). */
    private static SettingsActivity openSettings() {
        // setup() takes the activity to resumed with no extras, matching the plain intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Forget the screens started before (the main screen after logging in).
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return settings;
    }

    /** Builds the activity the screen just started, with the intent it started it with. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Reads the starting activity's own queue, so intents started by other activities are not
        // seen here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building with the started intent carries over any extras the settings screen put on it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    private static void click(View view) {
        view.performClick();
        // Runs the request the tap made and the answer's handling.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches both HTTP method and path prefix, so ids or query strings may follow the prefix. It
     * returns the latest such call, or null.
     */
    private static ApiServer.Call lastCall(String method, String pathStart) {
        ApiServer.Call found = null;
        for (ApiServer.Call call : server().calls()) {
            if (call.method.equals(method) && call.path.startsWith(pathStart)) {
                found = call;
            }
        }
        return found;
    }

    private static int rightImageRes(CombinationButton row) {
        // Takes the row's last child as its right-hand image. The result is compared with
        // R.mipmap.ic_privacy_select to tell which privacy row holds the tick.
        ImageView image = (ImageView) row.getChildAt(row.getChildCount() - 1);
        // A drawable not made from a resource (the row's arrow) counts as no tick.
        return image.getDrawable() == null ? 0 : Math.max(0, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /**
     * Writes 2048 bytes under the cache directory, so the row shows 2.0KB. After cleaning, the row
     * shows 0.0B, the file is gone and no request was made.
     */
    @Test
    public void theCacheRowShowsTheCacheSizeAndCleaningEmptiesIt() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        File cached = new File(cacheDir, "images/pic.bin");
        // The subdirectory must exist before the stream can create the file.
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }

        SettingsActivity settings = openSettings();
        CombinationButton row = settings.findViewById(R.id.bt_clean_cache);
        // 2048 bytes is exactly 2 KB, which the row shows with one decimal.
        assertEquals("2.0KB", row.getRightText());

        click(row);

        assertTrue(ShadowToast.showedToast("清除缓存成功"));
        assertEquals("0.0B", row.getRightText());
        assertFalse(cached.exists());
        assertEquals(0, server().calls().size());
    }

    @Test
    public void theBlacklistListsBlockedUsersAndRemovingOneUnblocksIt() throws Exception {
        // The first account gives an id to block. Logging out and registering a second one makes
        // reef02 the signed-in user whose blacklist is checked.
        long other = logInNew("reef01", "13800000101");
        AppHelper.logout();
        long me = logInNew("reef02", "13800000102");
        // Block through the endpoint the app's blockUser calls, signed as the logged-in user.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        try (Response response = app.getHttpClient().newCall(new Request.Builder()
                .url("http://sns.example/api/v2/user/black/" + other)
                .post(RequestBody.create(null, new byte[0])).build()).execute()) {
            assertTrue(response.isSuccessful());
        }
        assertEquals(Collections.singletonList(other), SettingsRoutes.blacklist(me));

        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.bt_blacklis));
        BlackListActivity blacklist = follow(settings, BlackListActivity.class);
        // A second idle after setup applies the answer to the list request the screen made.
        idle();
        // Searches the window depth first for the first RecyclerView.
        RecyclerView list = findRecycler(blacklist.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getItemCount());
        // Laying the list out at screen size creates its child views; without that, getChildAt(0)
        // below would have nothing to return.
        layout(list);
        assertTrue(Screens.texts(list).contains("reef01"));
        assertEquals("/api/v2/user/blacks", lastCall("GET", "/api/v2/user/blacks").path);

        // The remove button in the first row sends a DELETE for that user. Afterwards the server's
        // list and the adapter are both empty.
        click(list.getChildAt(0).findViewById(R.id.tv_remove_black_list));
        idle();

        assertEquals("/api/v2/user/black/" + other, lastCall("DELETE", "/api/v2/user/black/").path);
        assertTrue(SettingsRoutes.blacklist(me).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void turningSoundOffIsSentAndKeptInTheImSettings() throws Exception {
        long me = logInNew("reef03", "13800000103");
        // Both options start on, so turning one off shows that only that field is sent and only
        // that setting changes.
        IMHelper.getInstance().getImSettings().setSettingMsgSound(true);
        IMHelper.getInstance().getImSettings().setSettingMsgVibrate(true);

        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.bt_msg_remind));
        NewMessageRemindActivity remind = follow(settings, NewMessageRemindActivity.class);
        SwitchCompat sound = remind.findViewById(R.id.sc_sound_remind);
        SwitchCompat vibrate = remind.findViewById(R.id.sc_vibrate_remind);
        assertTrue(sound.isChecked());
        assertTrue(vibrate.isChecked());

        // The switch is marked pressed before the tap, as it would be during a real touch.
        sound.setPressed(true);
        click(sound);

        // The PATCH form carries sound=0 and no vibrate key. The IM settings turn sound off and
        // keep vibrate on.
        ApiServer.Call patch = lastCall("PATCH", "/api/v2/user");
        assertEquals("0", patch.form.get("sound"));
        assertFalse(patch.form.containsKey("vibrate"));
        assertEquals("0", SettingsRoutes.profile(me, "sound"));
        assertFalse(sound.isChecked());
        assertTrue(vibrate.isChecked());
        assertFalse(IMHelper.getInstance().getImSettings().getSettingMsgSound());
        assertTrue(IMHelper.getInstance().getImSettings().getSettingMsgVibrate());
    }

    @Test
    public void choosingNeedVerifyIsSentAndMovesTheTick() throws Exception {
        long me = logInNew("reef04", "13800000104");

        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.bt_change_privacy));
        UserPrivacyActivity privacy = follow(settings, UserPrivacyActivity.class);
        CombinationButton anyone = privacy.findViewById(R.id.cb_allow_anyone);
        CombinationButton verify = privacy.findViewById(R.id.cb_need_verify);
        // At the start the allow-anyone row holds the tick image and the need-verify row has none.
        assertEquals(R.mipmap.ic_privacy_select, rightImageRes(anyone));
        assertEquals(0, rightImageRes(verify));

        click(verify);

        // Choosing need-verify sends friends_set 1, the server stores it, and the tick moves to
        // that row.
        assertEquals("1", lastCall("POST", "/api/v2/user/resetFriendsSet").param("friends_set"));
        assertEquals("1", SettingsRoutes.profile(me, "friends_set"));
        assertEquals(R.mipmap.ic_privacy_select, rightImageRes(verify));
        assertEquals(0, rightImageRes(anyone));
    }

    // the choice is kept: the screen shows it when opened again after a restart, and on the chooser's page another
    // user's chat button opens the friend request to write instead of adding them at once
    @Test
    public void theChosenPrivacyIsKeptAndOthersMustAskToBeFriends() throws Exception {
        long me = logInNew("reef08", "13800000108");
        // Posting a feed puts this user's post on the main screen's grid, which the second user
        // opens below.
        FeedsTest.post("礁石上的海鸥", 2);
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.bt_change_privacy));
        UserPrivacyActivity privacy = follow(settings, UserPrivacyActivity.class);
        click(privacy.findViewById(R.id.cb_need_verify));

        // Leaving the privacy screen before the in-memory user is cleared.
        privacy.onBackPressed();
        // as after a restart: the stored preferences stay, the in-memory user is read again
        for (String copy : new String[]{"userJson", "user"}) {
            // Clearing AppHelper's two cached user fields by reflection forces the next read to
            // come from the stored preferences.
            Field field = AppHelper.class.getDeclaredField(copy);
            field.setAccessible(true);
            field.set(null, null);
        }
        settings = openSettings();
        click(settings.findViewById(R.id.bt_change_privacy));
        privacy = follow(settings, UserPrivacyActivity.class);
        // The reopened screen still ticks need-verify, so the choice was kept in storage.
        assertEquals(R.mipmap.ic_privacy_select, rightImageRes(privacy.findViewById(R.id.cb_need_verify)));
        assertEquals(0, rightImageRes(privacy.findViewById(R.id.cb_allow_anyone)));

        // Logs in as another user and opens the first grid item's name, which leads to reef08's
        // personal page.
        logInNew("reef09", "13800000109");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Clears earlier intents so the next one read is the page that the name tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        grid.getChildAt(0).findViewById(R.id.tv_name).performClick();
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class,
                shadowOf(main.getApplication()).getNextStartedActivity()).setup().get();
        // Runs the page's loading requests before its chat button is tapped.
        idle();
        click(page.findViewById(R.id.tv_chat_container));

        // Instead of adding a contact, the chat button starts VerifyUserActivity for reef08, and
        // the IM contact list for reef08 stays empty.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(me, next.getLongExtra("userId", 0));
        assertTrue(EMCloud.get().getContacts(String.valueOf(me)).isEmpty());
    }

    @Test
    public void aboutUsAndTheAgreementsShowTheServersArticles() throws Exception {
        SettingsActivity settings = openSettings();
        // Rows, titles and bodies are parallel arrays, and row i sends type i+1. For example, the
        // user-agreement row at index 1 sends type 2.
        int[] rows = {R.id.bt_about_us, R.id.bt_user_agreement, R.id.bt_privacy_agreement};
        String[] titles = {"关于我们", "用户服务协议", "用户隐私政策"};
        String[] bodies = {"优品海洋是一个社交与任务平台。", "使用本应用即表示同意本协议。",
                "我们只在提供服务所需的范围内使用您的信息。"};
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            AgreementActivity page = follow(settings, AgreementActivity.class);
            idle();
            assertEquals(String.valueOf(i + 1), lastCall("GET", "/api/v2/help/info").param("type"));
            // Joining every text in the window lets the title be found wherever the screen places
            // it.
            String shown = String.join("\n", Screens.texts(page.getWindow().getDecorView()));
            assertTrue(shown, shown.contains(titles[i]));
            WebView content = page.findViewById(R.id.content);
            // The body is checked in the HTML last handed to the WebView through
            // loadDataWithBaseURL.
            String html = shadowOf(content).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains(bodies[i]));
        }
    }

    @Test
    public void loggingOutForgetsTheUserAndOpensTheLoginScreen() throws Exception {
        logInNew("reef05", "13800000105");

        SettingsActivity settings = openSettings();
        // Logging out clears the session, finishes the settings screen and starts the login
        // screen.
        click(settings.findViewById(R.id.bt_login_out));

        assertFalse(AppHelper.isLoggedIn());
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void choosingEnglishOrTraditionalChineseRestartsTheMainScreenInThatLanguage() {
        // Saving language 1 first makes the Chinese option start selected. Choosing English stores
        // 2 and Traditional Chinese stores 4, as asserted below.
        LanguageHelper.saveLanguage(1);
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.bt_language));
        LanguageActivity language = follow(settings, LanguageActivity.class);
        assertTrue(language.findViewById(R.id.tv_chinese).isSelected());

        click(language.findViewById(R.id.tv_english));

        assertEquals(2, LanguageHelper.getLanguage());
        assertTrue(language.findViewById(R.id.tv_english).isSelected());
        assertTrue(language.isFinishing());
        // The language screen finishes and starts the main screen, whose tab labels are read in
        // the new language.
        MainActivity main = follow(language, MainActivity.class);
        java.util.List<String> tabs = Screens.texts(main.findViewById(R.id.main_tab_view));
        assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList("Home", "Social", "Life", "Mine")));

        // A fresh settings screen is opened for the second switch, because the first language
        // screen has finished.
        settings = openSettings();
        click(settings.findViewById(R.id.bt_language));
        language = follow(settings, LanguageActivity.class);
        click(language.findViewById(R.id.tv_chinese_tw));

        assertEquals(4, LanguageHelper.getLanguage());
        main = follow(language, MainActivity.class);
        tabs = Screens.texts(main.findViewById(R.id.main_tab_view));
        assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList("首頁", "社交", "生活", "我的")));
    }

    @Test
    public void theSnsProfileEditsNicknameSexAndAvatar() throws Exception {
        long me = logInNew("reef06", "13800000106");
        // Built directly with no intent; the rows show the logged-in user's values.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        CombinationButton nick = profile.findViewById(R.id.cb_nick);
        CombinationButton sex = profile.findViewById(R.id.cb_sex);
        assertEquals("reef06", nick.getRightText());

        click(nick);
        // The nickname row opens an input dialog, and the latest dialog shown is taken to be it.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("珊瑚");
        click(input.findViewById(R.id.bt_confirm));

        // The new name goes out in a PATCH, is stored by the server, and is shown in the row and
        // in AppHelper's user info.
        assertEquals("珊瑚", lastCall("PATCH", "/api/v2/user").form.get("name"));
        assertEquals("珊瑚", SettingsRoutes.profile(me, "name"));
        assertEquals("珊瑚", nick.getRightText());
        assertEquals("珊瑚", AppHelper.getUserInfo().getName());

        click(sex);
        // The sex dialog lists three choices. Laying it out creates their rows, so the second one
        // (index 1) can be tapped; that sends sex 1 and shows 男.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        layout(choices);
        assertEquals(3, choices.getAdapter().getItemCount());
        click(choices.getChildAt(1));

        assertEquals("1", lastCall("PATCH", "/api/v2/user").form.get("sex"));
        assertEquals("1", SettingsRoutes.profile(me, "sex"));
        assertEquals("男", sex.getRightText());

        // The returned path is the cropped file the app was given.
        String avatar = pickAndCropAPicture(profile);

        ApiServer.Call upload = lastCall("POST", "/api/v2/user/avatar");
        // The upload is multipart, with the picture in the avatar field. The server then keeps a
        // file URL as the avatar.
        assertTrue(upload.body.contains("name=\"avatar\"; filename="));
        assertTrue(SettingsRoutes.profile(me, "avatar").startsWith("http://sns.example/api/v2/files/"));
        assertTrue(new File(avatar).exists());
    }

    @Test
    public void theOceanProfileUploadsTheAvatarAndRenames() throws Exception {
        long me = logInNew("reef07", "13800000107");
        UserInfoOceanActivity profile = Robolectric.buildActivity(UserInfoOceanActivity.class).setup().get();
        CombinationButton nick = profile.findViewById(R.id.cb_nick);
        assertEquals("reef07", nick.getRightText());

        click(nick);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("海星");
        click(input.findViewById(R.id.bt_confirm));

        // This screen renames through a POST to updateUserInfo rather than a PATCH.
        assertEquals("海星", lastCall("POST", "/api/user/updateUserInfo").param("name"));
        assertEquals("海星", SettingsRoutes.profile(me, "name"));
        assertEquals("海星", nick.getRightText());

        pickAndCropAPicture(profile);

        // The picture is first uploaded to the files endpoint under the img field. The avatar is
        // then set to the returned file id 1, which the server expands to a file URL.
        ApiServer.Call upload = lastCall("POST", "/api/Files/upload");
        assertTrue(upload.body.contains("name=\"img\"; filename="));
        ApiServer.Call avatar = lastCall("POST", "/api/user/avatar");
        assertEquals("1", avatar.param("avatar"));
        assertEquals("https://api.example/api/Files/1", SettingsRoutes.profile(me, "avatar"));
    }

    /**
     * Taps the avatar row, answers the picker with a picture file and the crop screen with a cropped copy written
     * where the app asked for it; returns the cropped file's path.
     */
    private static String pickAndCropAPicture(Activity profile) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage and camera permissions up front keeps the app from stopping to ask for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = new File(app.getCacheDir(), "shell.png");
        // A 60 by 40 cyan bitmap, saved as a PNG, serves as the picked picture.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.CYAN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clears earlier starts so the next started-for-result intent is the picker.
        shadowOf(app).clearNextStartedActivities();

        click(profile.findViewById(R.id.ll_head));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", pick);
        // Answering the picker with the file's Uri as data drives the app's result handling, which
        // opens the crop screen.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();

        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertNotNull("no crop screen was opened", crop);
        // The crop request carries UCrop's request code, which the result below is matched
        // against.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The app chooses where the cropped file goes, and the test writes there itself because no
        // crop screen actually runs.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File cropped = new File(output.getPath());
        cropped.getParentFile().mkdirs();
        // Writes a 40 by 40 JPEG cut from x=10 of the 60 by 40 picture, which is its horizontally
        // centred square.
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(bitmap, 10, 0, 40, 40).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result hands back the same output Uri, the way UCrop reports it.
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        idle();
        return cropped.getPath();
    }

    /**
     * Depth-first search that checks the view itself first and returns the first RecyclerView
     * found, or null if there is none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(View view) {
        // Measures at exactly 1080 by 1920 and lays out at that size, so the list has room to bind
        // its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
