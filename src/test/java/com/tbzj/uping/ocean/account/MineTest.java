/*
 * Drives the main screen's home, life and mine tabs against the test server. It checks what each
 * tab shows and which screen, dialog or request each tap leads to. Most tests register and log in
 * one account, then open a tab with openTab. After that they read views by id, follow started
 * intents with nextStarted and inspect recorded requests with lastCall or the MineRoutes and
 * SettingsRoutes helpers. The main looper is idled after taps and tab switches, so posted work has
 * run before the next step and before the next test.
 */
package com.tbzj.uping.ocean.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.search.SearchActivity;
import com.dradetix.android.ui.activity.setting.FeedBackActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.activity.user.UserCodeActivity;
import com.dradetix.android.ui.fragment.HomeFragment;
import com.dradetix.android.ui.fragment.account.MineFragment;
import com.dradetix.android.ui.fragment.life.LifeFragment;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.MineRoutes;
import server.SettingsRoutes;

/** The home, life and mine tabs of the main screen, and the jobs the mine tab starts. */
public class MineTest extends AppTestBase {

    /**
     * Assertions made straight after a tap assume the tap's request has completed, so this setup
     * runs before each test.
     */
    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    @After
    public void idleAfterClicks() {
        // runs what the clicks posted (butterknife re-enables clicks this way) before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tab is chosen by index. These tests use 0 for home, 2 for life and 3 for mine.
     */
    private static MainActivity openTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHelper.selectMainTab(tab);
        // Idling runs what the tab switch posted to the main thread before the caller looks the
        // page up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * The assertion stops the test early if the login did not take, instead of failing later on an
     * empty mine tab.
     */
    private static MainActivity loggedInMineTab() throws Exception {
        LoginTest.register("mine01", "13900000001", "secret1");
        LoginTest.logIn("mine01", "secret1");
        assertTrue(AppHelper.isLoggedIn());
        return openTab(3);
    }

    /**
     * The latest activity started (ActivityStack starts them from the top activity, so from the main screen or the
     * application) whose component or action is the one given; the log-in also started the main screen.
     */
    private static Intent nextStarted(MainActivity main, String componentOrAction) {
        // Each loop drains its queue completely and keeps the last match. Intents read here,
        // matching or not, are gone for any later call.
        Intent found = null;
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            found = matches(intent, componentOrAction) ? intent : found;
        }
        // The application's queue is read second, so a match started from the application replaces
        // one started from the main screen.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found = matches(intent, componentOrAction) ? intent : found;
        }
        assertNotNull("nothing started for " + componentOrAction, found);
        return found;
    }

    private static boolean matches(Intent intent, String componentOrAction) {
        // Because && binds tighter than ||, this means: the action matches, or a non-null
        // component's class name matches. An intent with neither gives false.
        return componentOrAction.equals(intent.getAction())
                || intent.getComponent() != null && componentOrAction.equals(intent.getComponent().getClassName());
    }

    /**
     * Returns the most recent recorded request whose path is exactly this one, or null if there
     * was none. A later call with the same path replaces an earlier one in found.
     */
    private static ApiServer.Call lastCall(String path) {
        ApiServer.Call found = null;
        for (ApiServer.Call call : server().calls()) {
            if (call.path.equals(path)) {
                found = call;
            }
        }
        return found;
    }

    @Test
    public void theHomeTabShowsSquareAndFriendCircleAndOpensSearch() {
        MainActivity main = openTab(0);
        View home = page(main, HomeFragment.class).getView();
        List<String> texts = Screens.texts(home);
        // The list of visible texts is used as the failure message, so a mismatch shows what the
        // page really contains.
        assertTrue(texts.toString(), texts.contains("广场") && texts.contains("朋友圈"));

        // The live entry starts no screen and only shows the toast text checked below.
        home.findViewById(R.id.iv_live).performClick();
        assertTrue(ShadowToast.showedToast("暂未开放"));
        shadowOf(Looper.getMainLooper()).idle(); // butterknife lets the next click through after this

        home.findViewById(R.id.iv_search).performClick();
        // nextStarted itself asserts that the search screen was started.
        Intent next = nextStarted(main, SearchActivity.class.getName());
    }

    @Test
    public void theLifeTabShowsTheCityTenServicesAndFollowsALocationFix() {
        // The city is stored before the tab opens, so the location label starts from the stored
        // value.
        SpHelper.getInstance().putString("location_city", "杭州市");
        MainActivity main = openTab(2);
        LifeFragment life = page(main, LifeFragment.class);
        View root = life.getView();
        assertEquals("杭州市", ((TextView) root.findViewById(R.id.tv_location)).getText().toString());
        RecyclerView menu = root.findViewById(R.id.rv_menu);
        // The service menu must hold exactly ten entries.
        assertEquals(10, menu.getAdapter().getItemCount());
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.contains("推荐") && texts.contains("附近"));

        // As in the home test, idling first lets the following click through.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.tv_search).performClick();
        assertTrue(ShadowToast.showedToast("暂未开放"));

        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("宁波市");
        // The fix is handed straight to the fragment's callback. The label then switches from the
        // stored city to the fix's city.
        life.onLocationReturn(fix);
        assertEquals("宁波市", ((TextView) root.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void theMineTabShowsMyNameCountsAndCredit() throws Exception {
        MainActivity main = loggedInMineTab();
        MineRoutes.changeCredit(AppHelper.getUserId(), 150); // 100 + 150 = 250
        // Calling onHiddenChanged(false) makes the tab load its data again, which is how the
        // changed credit shows up in the checks below.
        page(main, MineFragment.class).onHiddenChanged(false);
        View root = page(main, MineFragment.class).getView();

        assertEquals("mine01", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.tv_level)).getText().toString());
        // Any carriage return is stripped, so the check holds whether the line break is written as
        // CRLF or LF.
        assertEquals("0\n发布", ((TextView) root.findViewById(R.id.tv_publish)).getText().toString().replace("\r", ""));
        assertEquals("250", ((TextView) root.findViewById(R.id.tv_credit_value)).getText().toString());
        assertEquals("信用良好", ((TextView) root.findViewById(R.id.tv_credit)).getText().toString());
        assertEquals(50, ((ProgressBar) root.findViewById(R.id.pb_credit)).getProgress());
        assertNotNull(lastCall("/api/v2/user/v2"));
        ApiServer.Call credit = lastCall("/userInfo/userCredit");
        // split(":")[0] drops the port, so for example "a:8080" becomes "a". The credit request
        // goes to a separate task host.
        assertEquals("taskapi.example", credit.host.split(":")[0]);
        // The request to the second host must still carry the bearer token.
        assertTrue(credit.header("Authorization").startsWith("Bearer "));
    }

    // from the mine tab: the region picked from the provinces, a new name, and a follower are what the tab shows
    @Test
    public void theProfilesRegionAndNameAreSavedAndTheMineTabShowsWhatWasSaved() throws Exception {
        // A second account is needed so that someone can follow mine01.
        LoginTest.register("mine01", "13900000001", "secret1");
        LoginTest.register("fan01", "13900000011", "secret1");
        LoginTest.logIn("mine01", "secret1");
        // mine01's id is captured while logged in as mine01. The follow below is sent as fan01
        // toward that id.
        long me = AppHelper.getUserId();
        LoginTest.logIn("fan01", "secret1");
        // blockingFirst waits until the follow response has arrived before switching accounts
        // again.
        ApiService.getUserManager().followUser(me).blockingFirst();
        LoginTest.logIn("mine01", "secret1");
        MainActivity main = openTab(3);
        MineFragment mine = page(main, MineFragment.class);
        // The follower count now shows the single follow made above.
        assertEquals("1\n粉丝", ((TextView) mine.getView().findViewById(R.id.tv_fans)).getText().toString());

        mine.getView().findViewById(R.id.card_user).performClick();
        // The profile screen is built from the intent the card tap started, so it receives that
        // intent's extras.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                nextStarted(main, UserInfoActivity.class.getName())).setup().get();
        profile.findViewById(R.id.cb_location).performClick();
        // Idling lets the tap's posted work show the region picker, which is then read as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView provinces = picker.findViewById(R.id.rv_province);
        // The province column must list 31 entries.
        assertEquals(31, provinces.getAdapter().getItemCount());
        // The three clicks go one after another, because each pick fills the next column before it
        // is searched.
        clickRow(provinces, "浙江省");
        clickRow(picker.findViewById(R.id.rv_city), "宁波市");
        clickRow(picker.findViewById(R.id.rv_district), "鄞州区");
        picker.findViewById(R.id.tv_finish).performClick();
        // Finishing saves the whole chain as one space-separated string, starting with the
        // country.
        assertEquals("中国 浙江省 宁波市 鄞州区", SettingsRoutes.profile(me, "location"));

        ((CombinationButton) profile.findViewById(R.id.cb_nick)).performClick();
        // The nickname row opens an input dialog, read here as the latest dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("海螺");
        input.findViewById(R.id.bt_confirm).performClick();
        // Closing the profile screen and reloading the tab checks that the mine tab now shows the
        // saved name.
        profile.finish();
        mine.onHiddenChanged(false);

        assertEquals("海螺", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    /** Taps the row of a picker column that shows the text. */
    static void clickRow(RecyclerView column, String text) {
        // Measuring 400 wide by 20000 tall, both EXACTLY, lets the RecyclerView lay out child
        // views for every row of these lists. A row that is not laid out is not a child and could
        // not be found.
        column.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        column.layout(0, 0, 400, 20000);
        for (int i = 0; i < column.getChildCount(); i++) {
            // Screens.texts compares whole visible texts inside the row, so a partial match does
            // not count.
            if (Screens.texts(column.getChildAt(i)).contains(text)) {
                column.getChildAt(i).performClick();
                // Idling after the tap runs what the picker posted, such as filling the next
                // column.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The error lists the column's visible texts, so a missing row can be diagnosed.
        throw new AssertionError("no row " + text + " in " + Screens.texts(column));
    }

    @Test
    public void theTopRightMenuScansACodeOrShowsMine() throws Exception {
        MainActivity main = loggedInMineTab();
        // Both permissions are granted up front so the scan tap can go straight on to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MineFragment mine = page(main, MineFragment.class);
        View more = mine.getView().findViewById(R.id.title_bar).findViewById(R.id.tv_right_text);

        more.performClick();
        // The popup is read through the application's shadow as the latest one shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ViewGroup rows = (ViewGroup) menu.getContentView();
        // Row 0 starts a scan and row 1 opens the user's own code.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = nextStarted(main, CaptureActivity.class.getName());
        // The scanner's configuration is passed as a serializable extra under "zxingConfig".
        assertNotNull(scan.getSerializableExtra("zxingConfig"));
        // the scanner answers with a user's link: that user's page opens
        Intent result = new Intent().putExtra("codedContent", "http://sns.app.example/redirect?target=/users/10001");
        // receiveResult hands the scan intent's result back to the main screen, with the scanned
        // text in codedContent.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result);
        Intent person = nextStarted(main, PersonalCenterActivity.class.getName());
        // The user id at the end of the scanned link arrives as a long extra. Here that is 10001.
        assertEquals(10001L, person.getLongExtra("userId", 0));
        // a user's link with more after the id opens nothing, and the app goes on
        more.performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        scan = nextStarted(main, CaptureActivity.class.getName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent",
                "http://sns.app.example/redirect?target=/users/10001?from=web"));
        // Only the application's queue is checked here. The earlier nextStarted calls drained it,
        // so any start at this point would have shown up.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        more.performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(1).performClick();
        // nextStarted itself asserts that the code screen was started.
        Intent code = nextStarted(main, UserCodeActivity.class.getName());
    }

    /** Loads the system config the way the app does once, after the stand-in's config was set. */
    private static void loadSystemConfig() {
        // blockingFirst waits for the first emission, so the config is in place before the test
        // taps anything.
        ApiService.getSystemRepository().fetchSystemConfig().blockingFirst();
    }

    // customer service: the config names its chat user
    @Test
    public void feedbackGoesToTheCustomerServiceChatWhenTheConfigNamesOne() throws Exception {
        MainActivity main = loggedInMineTab();
        // The helper user is set before the config is loaded, so the load picks it up.
        MineRoutes.setConfig("im:helper-user", "777");
        loadSystemConfig();
        page(main, MineFragment.class).getView().findViewById(R.id.cb_feedback).performClick();
        Intent chat = nextStarted(main, ChatActivity.class.getName());
        // The chat opens with the user id named by the config.
        assertEquals("777", chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void feedbackIsSentWithTheContactAndClosesThePage() throws Exception {
        MainActivity main = loggedInMineTab();
        // The config here names no helper user, so the feedback row opens the feedback form
        // instead of a chat.
        loadSystemConfig();
        page(main, MineFragment.class).getView().findViewById(R.id.cb_feedback).performClick();
        Intent next = nextStarted(main, FeedBackActivity.class.getName());

        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();
        TextView submit = screen.findViewById(R.id.tv_right_text);
        assertEquals("提交", submit.getText().toString());
        submit.performClick();
        // An empty content field gets a toast, and the count check below shows that nothing was
        // sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, MineRoutes.feedbacks().size());

        ((UserInfoInroduceInputView) screen.findViewById(R.id.et_feedback_content)).getEtContent().setText("扫码打不开");
        ((EditText) screen.findViewById(R.id.tv_feedback_contract)).setText("13900000001");
        submit.performClick();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        MineRoutes.Feedback sent = MineRoutes.feedbacks().get(0);
        assertEquals(AppHelper.getUserId(), sent.userId);
        // The stored content is the typed text, then a newline, then a contact label followed by
        // the contact.
        assertEquals("扫码打不开\n联系方式：13900000001", sent.content);
        // Only the start of systemMark is checked: it has to begin with the user's id.
        assertTrue(sent.systemMark.startsWith(String.valueOf(AppHelper.getUserId())));
    }

    @Test
    public void theDisclaimerRowOpensTheFeedbackWebPage() throws Exception {
        MainActivity main = loggedInMineTab();
        page(main, MineFragment.class).getView().findViewById(R.id.cb_option).performClick();
        Intent next = nextStarted(main, WebActivity.class.getName());
        // The web page is opened with the WEB_TX_FEED_BACK action.
        assertEquals(WebActivity.WEB_TX_FEED_BACK, next.getIntExtra("action", 0));
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", next.getStringExtra("url"));

        Activity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("关闭", ((TextView) web.findViewById(R.id.tv_right_text)).getText().toString());
        // The right-hand title button closes the web page.
        web.findViewById(R.id.tv_right_text).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theVersionRowOffersANewerBuildOrSaysItIsTheNewest() throws Exception {
        MainActivity main = loggedInMineTab();
        CombinationButton version = page(main, MineFragment.class).getView().findViewById(R.id.cb_version);
        // Before any check, the row shows the installed version name.
        assertEquals("v1.0.0", version.getRightText());

        // With build 1 published for android, tapping the row gets the newest-version toast and no
        // dialog.
        MineRoutes.publishVersion("android", 1, "1.0.0", "http://files.example/app-1.0.0.apk", "首个版本");
        version.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("当前已是最新版本"));
        // The version check sends the platform as the type parameter.
        assertEquals("android", lastCall("/api/Apk/getNewVersions").param("type"));

        // With build 2 published, the same tap brings up a dialog showing that build's notes.
        MineRoutes.publishVersion("android", 2, "1.2.0", "http://files.example/app-1.2.0.apk", "修复扫码");
        version.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复扫码", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog starts ACTION_VIEW on the published download link.
        Intent download = nextStarted(main, Intent.ACTION_VIEW);
        assertEquals("http://files.example/app-1.2.0.apk", download.getDataString());
    }
}
