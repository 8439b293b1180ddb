/*
 * Robolectric tests of the home page's social feeds, run against the in-process server whose
 * recorded calls `server()` hands back. Each test registers and logs in users through LoginTest,
 * then posts dynamics with the blocking `post` helpers so the server holds them before any screen
 * loads. Only then does it build MainActivity, switch tabs and idle the main looper until the
 * loads land. Last, it checks the texts that Screens collects, the server's stored state and the
 * calls found with `last`. The logged-in user in AppHelper decides whose requests these are, so
 * register, log in, post and build must run in that order.
 */
package com.tbzj.uping.ocean.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.util.Arrays;
import java.util.List;


import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.fragment.life.LifeFragment;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.activity.user.RecentVisitUserListActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;
import com.tbzj.uping.ocean.task.MerchantTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.android.plugins.RxAndroidPlugins;
import server.ApiServer;
import server.SettingsRoutes;

/** The feeds of the social area: the square's grid, the friend circle's cards (a whisper on a card's back), the follow
 * tab's visitors. */
public class FeedsTest extends AppTestBase {

    /**
     * JUnit runs this before every test, so each test starts with the base class's request setup
     * in place.
     */
    @Before
    public void runRequestsInPlace() {
        // The whisper-hiding test undoes part of this with RxAndroidPlugins.reset, so answers
        // there wait on the main looper.
        requestsInPlace();
    }

    /** Posts a text dynamic as the logged-in user; answers its id. */
    public static long post(String text, int feedType) {
        // Builds the bean with `dynamic` and sends it through the same call the other helpers use,
        // so the id comes from the server's reply.
        return post(dynamic(text, feedType));
    }

    /** A text dynamic to post (feed type 1 the friend circle, 2 the square), as the publish screen makes it. */
    static SendDynamicBean dynamic(String text, int feedType) {
        // Only the text goes through the constructor; the feed type is set afterwards and would
        // otherwise keep the bean's default.
        SendDynamicBean dynamic = new SendDynamicBean(text);
        dynamic.setFeed_type(feedType);
        return dynamic;
    }

    /** Posts the dynamic as the logged-in user, the way SendDynamicWork posts a text; answers its id. */
    static long post(SendDynamicBean dynamic) {
        // The title is passed both as its own argument and inside the bean; `blockingFirst` waits
        // for the first answer, so the dynamic is stored before this returns, and an error answer
        // is thrown here.
        BaseResponse<?> reply = ServiceFactory.create(DynamicRepository.class).sendDynamic(dynamic.getTitle(), dynamic)
                .blockingFirst();
        // The reply's data has no fixed type, so it is read as a map and its id as any Number; a
        // reply without an "id" key ends in a NullPointerException.
        return ((Number) ((java.util.Map<?, ?>) reply.getData()).get("id")).longValue();
    }

    @Test
    public void theSquareShowsTheDynamicsPostedToIt() throws Exception {
        // The user must exist and be logged in before `post`, which sends as AppHelper's current
        // user.
        LoginTest.register("feed01", "13800000201", "secret1");
        LoginTest.logIn("feed01", "secret1");
        // One dynamic goes to each feed type, so the assertions can show that the square leaves
        // out the friend-circle post.
        post("朋友圈的悄悄话", 1);
        post("广场上的日落", 2);

        // `setup()` takes the activity through create, start and resume, so the first tab has
        // loaded when the texts are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = Screens.texts(main.findViewById(R.id.fl_main_content));
        // The square row also shows the poster's nickname; the list's text is the failure message,
        // so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.contains("广场上的日落") && texts.contains("feed01"));
        assertFalse(texts.contains("朋友圈的悄悄话"));
        // The latest GET to the feeds path is the square's load, and its query must ask for hot
        // dynamics of feed type 2.
        ApiServer.Call call = last(server().calls(), "/api/v2/feeds");
        assertEquals("hot", call.query.get("type"));
        assertEquals("2", call.query.get("feed_type"));
    }

    @Test
    public void theFriendCircleTabShowsTheDynamicsPostedToTheCircle() throws Exception {
        LoginTest.register("feed02", "13800000202", "secret2");
        LoginTest.logIn("feed02", "secret2");
        post("朋友圈的悄悄话", 1);
        post("广场上的日落", 2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.view_pager);
        // Page 1 of the home pager is the friend circle; idling lets its load answer and its rows
        // bind before they are read.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is taken as the second page, which holds while the pager keeps its children in
        // page order.
        List<String> texts = Screens.texts(pages.getChildAt(1));
        assertTrue(texts.toString(), texts.contains("朋友圈的悄悄话"));
        assertFalse(texts.contains("广场上的日落"));
        // The circle's load must ask for feed type 1, matching the type used in `post` above.
        assertEquals("1", last(server().calls(), "/api/v2/feeds").query.get("feed_type"));
    }

    @Test
    public void aFriendCircleRowsLikeButtonHasASizeAndLikesTheDynamic() throws Exception {
        LoginTest.register("feed09", "13800000209", "secret9");
        LoginTest.logIn("feed09", "secret9");
        // The id is kept so the server's like record can be looked up for this exact dynamic.
        long id = post("朋友圈的早晨", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = pages.getChildAt(1).findViewById(R.id.recyclerView);
        android.view.View like = list.getChildAt(0).findViewById(R.id.fl_like);
        // A height of zero would mean the button was never laid out and could not be tapped, so
        // this is checked before the click.
        assertTrue(like.getHeight() > 0);
        like.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The server must hold a like from the logged-in user on this dynamic, and the row's
        // counter must read 1.
        assertTrue(server.SocialRoutes.likes(com.dradetix.android.util.AppHelper.getUserId(), id));
        assertEquals("1", ((android.widget.TextView) like.findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void aLoggedOutUserSeesTheDynamicsOnTheHomeAndLifeTabs() throws Exception {
        LoginTest.register("feed10", "13800000210", "secret1");
        LoginTest.logIn("feed10", "secret1");
        post("海边的早市", 2);
        // Logging out after posting makes the home load run without a user, which is the case
        // under test.
        AppHelper.logout();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> home = Screens.texts(main.findViewById(R.id.fl_main_content));
        assertTrue(home.toString(), home.contains("海边的早市"));
        // tab3 opens the life page; `page` from the base class finds that fragment so its view can
        // be read.
        main.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> life = Screens.texts(page(main, LifeFragment.class).getView());
        assertTrue(life.toString(), life.contains("海边的早市"));
        // A 401 toast would mean a logged-out load was still sent as a user.
        assertFalse(ShadowToast.showedToast("服务器错误(401)"));
    }

    @Test
    public void hidingAUsersDynamicsFromARowsMenuBlocksThemAndDropsTheirRows() throws Exception {
        LoginTest.register("feed11", "13800000211", "secret1");
        LoginTest.register("feed12", "13800000212", "secret2");
        LoginTest.logIn("feed11", "secret1");
        // feed11's id is taken while feed11 is logged in; the blacklist check later expects
        // exactly this id.
        long other = AppHelper.getUserId();
        // Both of feed11's dynamics must vanish, not only the row whose menu is used.
        post("退潮了", 1);
        post("涨潮了", 1);
        LoginTest.logIn("feed12", "secret2");
        // answers reach the screen through the main looper's queue, as in the app (which takes no null answer)
        RxAndroidPlugins.reset();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With answers queued on the main looper, the first load only shows after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = pages.getChildAt(1).findViewById(R.id.recyclerView);
        assertTrue(Screens.texts(list).contains("退潮了"));
        // The first row's more button opens a popup, which the shadow application hands back as
        // its latest one.
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.cb_shield).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // feed12's blacklist must hold feed11 alone; Arrays.asList boxes the long, so the list
        // types match.
        assertEquals(Arrays.asList(other), SettingsRoutes.blacklist(AppHelper.getUserId()));
        // This is the text of RxJava's error for a null item, so the shield call's answer must not
        // have ended in that toast.
        assertFalse(ShadowToast.showedToast("Null is not a valid element"));
        List<String> texts = Screens.texts(list);
        assertFalse(texts.toString(), texts.contains("退潮了") || texts.contains("涨潮了"));
        // A new activity loads the circle again from the server, so the rows must stay hidden
        // there too, not only in the old list.
        main = Robolectric.buildActivity(MainActivity.class).setup().get(); // the next load
        shadowOf(Looper.getMainLooper()).idle();
        texts = Screens.texts(friendCircle(main));
        assertFalse(texts.toString(), texts.contains("退潮了") || texts.contains("涨潮了"));
    }

    @Test
    public void theFollowTabShowsWhoVisitedMyPageAndMoreOfThem() throws Exception {
        LoginTest.register("feed03", "13800000203", "secret3");
        LoginTest.register("guest03", "13800000204", "secret4");
        LoginTest.logIn("feed03", "secret3");
        // The page owner's id is needed for guest03's visit.
        long me = com.dradetix.android.util.AppHelper.getUserId();
        LoginTest.logIn("guest03", "secret4");
        // guest03 loads feed03 as a chat user; the test then expects guest03 in feed03's visitor
        // list, so this fetch is what records the visit.
        ServiceFactory.create(UserRepository.class).fetchChatUser(me).blockingFirst(); // as the user's page loads
        LoginTest.logIn("feed03", "secret3");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The outer pager's first page holds an inner pager with the same id, and page 1 of that
        // inner pager is the follow tab.
        ViewPager tabs = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(0)
                .findViewById(R.id.view_pager);
        tabs.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView visitors = main.findViewById(R.id.rv);
        // Row 0 is the single visitor and row 1 is the "查看更多" item that leads to the full list.
        assertEquals(Arrays.asList("guest03", "查看更多"), Arrays.asList(
                nickname(visitors.getChildAt(0)), nickname(visitors.getChildAt(1))));

        // The click only queues an activity start; the shadow application hands back that intent,
        // which is checked and then used to build the list screen.
        visitors.getChildAt(1).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(RecentVisitUserListActivity.class.getName(), next.getComponent().getClassName());
        RecentVisitUserListActivity more = Robolectric.buildActivity(RecentVisitUserListActivity.class, next)
                .setup().get();
        // Moving the clock two seconds lets delayed work on the list screen run before its texts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(Screens.texts(more.findViewById(R.id.fl_fragment_container)).contains("guest03"));
    }

    /** The friend circle tab of the home page, as the user opens it. */
    static RecyclerView friendCircle(MainActivity main) {
        // Each call moves the given activity's pager to page 1 and idles, so the returned list has
        // its rows bound.
        ViewPager pages = main.findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return pages.getChildAt(1).findViewById(R.id.recyclerView);
    }

    @Test
    public void theMoreMenuOfMyRowDeletesTheDynamic() throws Exception {
        LoginTest.register("feed10", "13800000210", "secret1");
        LoginTest.logIn("feed10", "secret1");
        // The second post ends up at row 0, the newest first, so deleting row 0 must remove
        // "要删掉的一条" and keep the other.
        post("留下的一条", 1);
        post("要删掉的一条", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = friendCircle(main);
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        android.view.View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The delete entry shows on the user's own row; the report test uses another user's row,
        // where the report entry is used instead.
        assertEquals(android.view.View.VISIBLE, menu.findViewById(R.id.cb_delete).getVisibility());
        menu.findViewById(R.id.cb_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("删除成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("留下的一条") && !texts.contains("要删掉的一条"));
        // A fresh activity's list must also lack the deleted dynamic, so the server has dropped it
        // and not only the adapter.
        texts = Screens.texts(friendCircle(Robolectric.buildActivity(MainActivity.class).setup().get())); // reloaded
        assertTrue(texts.toString(), texts.contains("留下的一条") && !texts.contains("要删掉的一条"));
    }

    @Test
    public void anotherUsersRowReportsTheDynamicThroughTheReportMenu() throws Exception {
        LoginTest.register("feed11", "13800000211", "secret1");
        LoginTest.register("feed12", "13800000212", "secret2");
        LoginTest.logIn("feed11", "secret1");
        // The id is kept to match the report intent's target_id below.
        long id = post("看看这条广告", 1);
        LoginTest.logIn("feed12", "secret2");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = friendCircle(main);
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.cb_report).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.dradetix.android.ui.activity.report.ReportMenuActivity menu = Robolectric.buildActivity(
                com.dradetix.android.ui.activity.report.ReportMenuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reasons = menu.findViewById(R.id.recyclerView);
        // Screens.texts gives the three top reasons; since row 0 is a header, row 1 is "垃圾广告".
        assertEquals(Arrays.asList("垃圾广告", "色情低俗", "人身攻击"), Screens.texts(reasons));

        // Clicking a reason that has sub-reasons starts another ReportMenuActivity, built from the
        // next started intent.
        reasons.getChildAt(1).performClick(); // the header view is row 0
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        menu = Robolectric.buildActivity(com.dradetix.android.ui.activity.report.ReportMenuActivity.class, next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        reasons = menu.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("营销推广", "虚假中奖"), Screens.texts(reasons));

        // With the header at row 0, row 2 is the second sub-reason, "虚假中奖".
        reasons.getChildAt(2).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.dradetix.android.ui.activity.report.ReportActivity.class.getName(),
                next.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing target id would fail against the real id.
        assertEquals("虚假中奖", next.getStringExtra("reason"));
        assertEquals(id, next.getLongExtra("target_id", 0));

        // the report needs a picture, which goes to the bucket before the report names it
        com.dradetix.android.ui.activity.report.ReportActivity report = Robolectric.buildActivity(
                com.dradetix.android.ui.activity.report.ReportActivity.class, next).setup().get();
        ((android.widget.EditText) report.findViewById(R.id.et_reason)).setText("中奖是假的");
        // The first confirm comes before any picture is picked and must only give the picture
        // prompt.
        DynamicDetailsTest.click(report, R.id.tv_confirm);
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        // A 40 by 30 picture file is made through DynamicDetailsTest and used for the upload.
        java.io.File picture = new java.io.File(DynamicDetailsTest.picture("prize.png", 40, 30));
        // The picture goes into the first image slot, found by adapter position 0 in the image
        // list.
        MerchantTest.pick(report, ((RecyclerView) report.findViewById(R.id.rv_imgs)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.fl_container), picture);
        DynamicDetailsTest.click(report, R.id.tv_confirm);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // The report is the last POST to the report path with the user's id, and its body is read
        // as JSON.
        com.google.gson.JsonObject filed = new com.google.gson.JsonParser().parse(last(server().calls(),
                "/api/v2/report/operation/" + AppHelper.getUserId(), "POST").body).getAsJsonObject();
        assertEquals("中奖是假的", filed.get("reason").getAsString());
        // The stored object named by "imgs" must hold the picture's exact bytes, which shows the
        // upload came before the report.
        assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()),
                server.OssRoutes.object(filed.get("imgs").getAsString())));
        // After a successful report the screen finishes itself.
        assertTrue(report.isFinishing());
    }

    @Test
    public void theHomeSearchFindsDynamicsTopicsAndFunctionsByTheWordTyped() throws Exception {
        LoginTest.register("feed13", "13800000213", "secret1");
        LoginTest.logIn("feed13", "secret1");
        post("钱包丢在海边了", 1);
        post("海边的日落", 1);
        // A topic whose name holds the search word is added, so a topic section should appear.
        TopicsTest.postUnderTopic("钱包理财", "理财的一天");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search icon only starts SearchActivity; the test builds it from the intent the
        // shadow application recorded.
        main.findViewById(R.id.iv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        com.dradetix.android.ui.activity.search.SearchActivity search = Robolectric.buildActivity(
                com.dradetix.android.ui.activity.search.SearchActivity.class, next).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("钱包");
        // Moving the clock two seconds lets any delayed work started by the text change run before
        // the results are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        RecyclerView results = search.findViewById(R.id.recyclerView);
        // Measuring and laying out at 4000 pixels tall lets the list create a child for each
        // result, not only the first screen's worth.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 4000);
        List<String> texts = Screens.texts(results);
        // The section titles "朋友圈", "话题" and "功能" must appear with the matching dynamic and topic.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("朋友圈", "钱包丢在海边了", "话题", "钱包理财", "功能")));
        assertFalse(texts.toString(), texts.contains("海边的日落"));
        // The feeds search must send the typed word as its "search" query.
        assertEquals("钱包", last(server().calls(), "/api/v2/feeds").query.get("search"));

        // contains matches whole texts, so only a row whose text is exactly "钱包" is taken, not the
        // dynamic that merely contains the word; the last such row wins, and none leaves null.
        android.view.View wallet = null;
        for (int i = 0; i < results.getChildCount(); i++) {
            if (Screens.texts(results.getChildAt(i)).contains("钱包")) {
                wallet = results.getChildAt(i).findViewById(R.id.ll_container);
            }
        }
        // With no such row, wallet is still null here and the test fails with a
        // NullPointerException.
        assertTrue(wallet.getHeight() > 0);
        wallet.performClick();
        assertEquals(com.dradetix.android.ui.activity.wallet.WalletActivity.class.getName(),
                shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWhisperSentWithAPostShowsOnTheBackOfItsFriendCircleRow() throws Exception {
        LoginTest.register("feed10", "13800000210", "secret10");
        LoginTest.logIn("feed10", "secret10");
        // The post goes out through background work, so the work manager is started before
        // sending.
        SendDynamicTest.startWorkManager();
        SendDynamicActivity sending = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        android.view.View send = sending.getSupportFragmentManager().findFragmentById(R.id.fragment_send).getView();
        RecyclerView media = send.findViewById(R.id.rv_list);
        // A long press on the first media slot opens a dialog whose list is read from the latest
        // dialog.
        media.getChildAt(0).performLongClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // The dialog's list gets exact 1080 by 1920 measure specs and a layout, so its first child
        // exists before it is clicked.
        menu.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        menu.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // After idling, the whisper fragment's view is looked up by its container id to fill in
        // the whisper.
        android.view.View whisper = sending.getSupportFragmentManager().findFragmentById(R.id.fragment_whisper).getView();
        ((android.widget.EditText) whisper.findViewById(R.id.et_content)).setText("其实灯塔是我画的");
        // The open option is chosen before the title bar's right text confirms the whisper.
        whisper.findViewById(R.id.rb_open).performClick();
        whisper.findViewById(R.id.title_bar).findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((android.widget.TextView) sending.findViewById(R.id.et_dynamic_content)).setText("朋友圈的灯塔"); // to the circle
        send.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the posting work with index 0 before the home screen loads.
        SendDynamicTest.awaitPost(0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View row = ((RecyclerView) pages.getChildAt(1).findViewById(R.id.recyclerView)).getChildAt(0);
        // The whisper side starts invisible and only a long press on the row shows it.
        assertEquals(android.view.View.INVISIBLE, row.findViewById(R.id.v_whisper).getVisibility());
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.v_whisper).getVisibility());
        // The whisper text is shown with six leading spaces in front of what was typed.
        assertEquals("      其实灯塔是我画的",
                ((android.widget.TextView) row.findViewById(R.id.tv_whisper)).getText().toString());
    }

    private static String nickname(android.view.View item) {
        // Reads the nickname text of one visitor list item.
        return ((android.widget.TextView) item.findViewById(R.id.tv_nickname)).getText().toString();
    }

    static ApiServer.Call last(List<ApiServer.Call> calls, String path) {
        // Uses GET, the method of every feed load these tests check.
        return last(calls, path, "GET");
    }

    /**
     * Scans the whole list and keeps the last call whose path and method match exactly, so a later
     * call wins; with no match it returns null.
     */
    static ApiServer.Call last(List<ApiServer.Call> calls, String path, String method) {
        ApiServer.Call found = null;
        for (ApiServer.Call call : calls) {
            if (call.path.equals(path) && call.method.equals(method)) {
                found = call;
            }
        }
        return found;
    }
}
