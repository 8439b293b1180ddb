/*
 * Exercises the ocean pages reached from the main screen's centre tab, and the reward, task,
 * ranking, certification, team, invite, wallet and records screens they open. Before each test a
 * fresh user registers and logs in, and its id is kept in userId. Balances and content are seeded
 * through OceanRoutes, and results are checked against both the screen texts and the balances the
 * routes hold afterwards. Each next screen is built from the intent the previous one started;
 * `settle` idles three seconds where a list loads through pull-to-refresh. The video tests swap
 * RxJava's computation scheduler for a TestScheduler and move its time by hand.
 */
package com.tbzj.uping.ocean.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;


import com.dradetix.android.api.ApiClient;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleActivity;
import com.dradetix.android.ui.activity.aaocean.CPAAdvertActivity;
import com.dradetix.android.ui.activity.aaocean.InviteFriendActivity;
import com.dradetix.android.ui.activity.aaocean.MineGoldBeanActivity;
import com.dradetix.android.ui.activity.aaocean.MinePointActivity;
import com.dradetix.android.ui.activity.aaocean.MineTaskPointActivity;
import com.dradetix.android.ui.activity.aaocean.PointTransferActivity;
import com.dradetix.android.ui.activity.aaocean.PointWalletActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.aaocean.certificate.UserCertificationDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.MineTeamActivity;
import com.dradetix.android.ui.activity.aaocean.reward.FreeTravelActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RankActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardOceanActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardVideoActivity;
import com.dradetix.android.ui.activity.aaocean.NoticeListActivity;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyFragment;
import com.dradetix.android.ui.fragment.aaocean.PointGiftFragment;
import com.dradetix.android.ui.fragment.aaocean.PointTransferFragment;
import com.dradetix.android.ui.fragment.aaocean.TeamFragment;
import com.dradetix.android.ui.widget.AdRewardView;
import com.dradetix.android.util.AppHelper;
import com.mob.adsdk.WebFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OceanRoutes;
import server.WebRoutes;

/** The ocean pages of the main screen (its centre button) and the reward jobs they start. */
public class OceanTest extends AppTestBase {

    /**
     * The current user's id, set once the login in logIn is done; tests address users they
     * register later as userId + 1.
     */
    private long userId;

    @Before
    public void logIn() throws Exception {
        requestsInPlace();
        LoginTest.register("ocean01", "13800000201", "secret1");
        LoginTest.logIn("ocean01", "secret1");
        // Taken from the ocean auth that the login stored.
        userId = ApiClient.getInstance().getOceanAuth().getUser_id();
    }

    @After
    public void idleAfterClicks() {
        // Drains whatever the last clicks left posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the screens posted, the pull-to-refresh animation that starts a list's first load included. */
    private static void settle() {
        // Three seconds of looper time also run posts delayed by up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Whether one of the texts is a time (yyyy-MM-dd HH:mm:ss) of the last two minutes. */
    private static boolean showsATimeJustPast(List<String> texts) {
        for (String text : texts) {
            // matches needs the whole text to fit the pattern, so a time inside a longer label is
            // not counted.
            if (text.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) {
                // Swapping the space for 'T' gives the ISO-8601 form LocalDateTime.parse reads by
                // default. A text 90 seconds old gives 1 minute and passes; one 2 minutes old
                // gives 2 and fails; a time ahead of the clock gives a negative count and fails.
                long minutes = Duration.between(LocalDateTime.parse(text.replace(' ', 'T')), LocalDateTime.now()).toMinutes();
                if (minutes >= 0 && minutes < 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The main screen turned to the ocean pages, showing the given tab. */
    private static MainActivity oceanTab(int tab) {
        // Builds the main screen and switches it to the ocean pages with the centre tab.
        // selectMainTab then picks the page, where these tests use 0 for home, 2 for group buy and
        // 3 for the mine page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_center).performClick();
        AppHelper.selectMainTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void twentySecondsOfAPlayingHomeVideoEarnGoldBeans() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler asked for from now on is the test clock, so timers on it
        // only move with advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MainActivity main = oceanTab(0);
        AdRewardView reward = main.findViewById(R.id.view_ad_reward);

        reward.onVideoStart("video-1", 0);
        // 19 seconds of play is below 20, so nothing is credited.
        clock.advanceTimeBy(19, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BigDecimal.ZERO, OceanRoutes.balance(userId, "bean"));
        // 1.1 more seconds makes 20.1, past 20, so 5 beans are credited and toasted.
        clock.advanceTimeBy(1100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("恭喜您获得5金豆", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("5"), OceanRoutes.balance(userId, "bean"));
    }

    @Test
    public void theHomeNoticeButtonListsTheAnnouncementsAndARowOpensItsArticle() {
        // Two items in category 1 and one in category 2; the notice list shows only the two of
        // category 1.
        OceanRoutes.addNews(1, "春节放假通知", "<p>春节期间暂停兑换</p>");
        OceanRoutes.addNews(1, "新版上线", "<p>新版本已上线</p>");
        OceanRoutes.addNews(2, "关于我们", "<p>一亩海</p>");
        NoticeListActivity notices = noticesFromHome();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("新版上线") && texts.contains("春节放假通知"));
        // Each row shows the time its notice was added, within the last two minutes.
        assertTrue(texts.toString(), showsATimeJustPast(texts));

        // Row 1 is the older notice, because the list shows the newest first.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        // trim drops whitespace left around the text taken from the HTML.
        assertEquals("春节期间暂停兑换", ((TextView) article.findViewById(R.id.tv_content)).getText().toString().trim());
        assertTrue(Screens.texts(article.getWindow().getDecorView()).contains("春节放假通知"));
    }

    /**
     * Opens the notice list from the home's notice button and settles, so its first
     * pull-to-refresh load is done.
     */
    private NoticeListActivity noticesFromHome() {
        MainActivity main = oceanTab(0);
        main.findViewById(R.id.iv_notice).performClick();
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return notices;
    }

    // a notice list's load-more that failed loads that same page on the next pull
    @Test
    public void aFailedLoadMoreOfTheNoticeListLoadsThatPageOnTheNextPull() {
        // 31 notices, more than one load brings.
        for (int i = 1; i <= 31; i++) {
            OceanRoutes.addNews(1, "公告" + i, "<p>公告</p>");
        }
        NoticeListActivity notices = noticesFromHome();
        SmartRefreshLayout pull = notices.findViewById(R.id.refresh_layout);
        // While the server refuses requests the load-more fails; the next one is let through.
        server().refuse(true);
        pull.autoLoadMore();
        settle();
        server().refuse(false);
        pull.autoLoadMore();
        settle();
        // 30 is two full pages of 15 out of 31. Had the failed load moved the page number on, the
        // next pull would have fetched the third page's single notice, for 16 rows.
        assertEquals(30, ((RecyclerView) notices.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aboutUsOnTheOceanMinePageOpensTheArticleOfItsCategory() {
        // An item in category 3 as well, so the page must ask for category 2.
        OceanRoutes.addNews(2, "关于我们", "<p>一亩海是一个社区</p>");
        OceanRoutes.addNews(3, "项目介绍", "<p>项目</p>");
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.cb_about_as).performClick();
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("一亩海是一个社区", ((TextView) article.findViewById(R.id.tv_content)).getText().toString().trim());
        // The request that loaded the article asked for category 2.
        assertEquals("2", server().calls().get(server().calls().size() - 1).param("cate_id"));
    }

    @Test
    public void theGroupBuyTabListsTheGoodsAndARowOpensItsGoodsPage() {
        // A goods row shows the price with "¥", the third value inside the "未抽中获得…金贝" label, and
        // the last value as the stock.
        OceanRoutes.addGoods("海鲜礼盒", "99.00", "20", 8);
        OceanRoutes.addGoods("有机大米", "39.90", "5", 30);
        MainActivity main = oceanTab(2);
        settle();
        RecyclerView list = page(main, GroupBuyFragment.class).getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("海鲜礼盒", "¥99.00", "未抽中获得20金贝", "库存：8",
                "有机大米")));

        // The second goods added got id 2, the one the opened URL ends with.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent goodsPage = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), goodsPage.getComponent().getClassName());
        assertTrue(goodsPage.getStringExtra("url"), goodsPage.getStringExtra("url").endsWith("#/Abulk?id=2"));
    }

    @Test
    public void theGroupBuyMovieEntryOpensThePartnersPage() {
        MainActivity main = oceanTab(2);
        page(main, GroupBuyFragment.class).getView().findViewById(R.id.itv_dy).performClick();
        Intent partner = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), partner.getComponent().getClassName());
        // The action extra tells the web page which entry opened it.
        assertEquals(WebActivity.WEB_GROUP_BUY_DIANYING, partner.getIntExtra("action", 0));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, partner).setup().get();
        // The page stays open after setup; the texts only feed the failure message.
        assertTrue(Screens.texts(web.getWindow().getDecorView()).toString(), !web.isFinishing());
    }

    @Test
    public void theGroupBuyTravelEntryShowsTheFreeTravelPage() {
        MainActivity main = oceanTab(2);
        page(main, GroupBuyFragment.class).getView().findViewById(R.id.tv_travel).performClick();
        FreeTravelActivity travel = Robolectric.buildActivity(FreeTravelActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(travel.getWindow().getDecorView()).contains("旅游"));
    }

    @Test
    public void theTaskEntryShowsTheSilverShellBalanceAndTheTasksWithProgress() {
        // A task row shows its reward with "+" and its progress as done/total, 0 of 5 here.
        OceanRoutes.addTask("观看激励视频", "10", 5, "motivate_video");
        OceanRoutes.addTask("邀请好友", "50", 3, "");
        // The silver-shell balance, shown in the header as 银贝账户:12.5.
        OceanRoutes.credit(userId, "task_point", new BigDecimal("12.5"));
        MainActivity main = oceanTab(2);
        page(main, GroupBuyFragment.class).getView().findViewById(R.id.itv_rw).performClick();
        RewardOceanActivity reward = Robolectric.buildActivity(RewardOceanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tasks = reward.findViewById(R.id.rv_task);
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1080, 1920);
        List<String> texts = Screens.texts(reward.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("银贝账户:12.5", "观看激励视频", "+10", "0/5",
                "邀请好友", "+50", "0/3")));
    }

    @Test
    public void aTaskRowsVideoButtonOpensTheRewardVideoWhoseRewardCountsForTheTask() {
        OceanRoutes.addTask("观看激励视频", "10", 5, "motivate_video");
        RewardOceanActivity centre = Robolectric.buildActivity(RewardOceanActivity.class).setup().get();
        RecyclerView tasks = centre.findViewById(R.id.rv_task);
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1080, 1920);
        // The go button of a motivate_video task opens the reward video.
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go).performClick();
        RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();

        video.onReward("rv1"); // what the ad SDK reports once the video has been watched
        assertEquals("获得10银贝", ShadowToast.getTextOfLatestToast());
        // The task's reward of 10 is credited to the task_point balance.
        assertEquals(new BigDecimal("10"), OceanRoutes.balance(userId, "task_point"));
        // the ad stand-in serves no video: the screen shows its message and closes
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isFinishing());
    }

    @Test
    public void theCashTaskButtonOpensTheCpaTaskWall() {
        RewardOceanActivity centre = Robolectric.buildActivity(RewardOceanActivity.class).setup().get();
        centre.findViewById(R.id.iv_cash_task).performClick();
        CPAAdvertActivity cpa = Robolectric.buildActivity(CPAAdvertActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(cpa.getWindow().getDecorView()).contains("现金任务"));
        assertTrue(cpa.getSupportFragmentManager().findFragmentById(R.id.fl_ad_container) instanceof WebFragment);
    }
    @Test
    public void theRankingShowsTheDirectInviteRankAndMyPlaceAndTheTaskRankOnItsTab() throws Exception {
        // Both register with the code "UP" + userId, the code the invite page shows, so both are
        // ocean01's direct invitees; ocean01 then logs in again to view the ranking.
        LoginTest.register("ocean02", "13800000202", "secret1", "UP" + userId);
        LoginTest.register("ocean03", "13800000203", "secret1", "UP" + userId);
        LoginTest.logIn("ocean01", "secret1");
        RewardOceanActivity centre = Robolectric.buildActivity(RewardOceanActivity.class).setup().get();
        centre.findViewById(R.id.fl_rank).performClick();
        RankActivity rank = Robolectric.buildActivity(RankActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        settle();
        List<String> texts = Screens.texts(rank.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1000", "我的排名", "ocean01", "1000.00金豆")));
        LocalDate today = LocalDate.now(); // a ranking period is a calendar month
        // A period ends on the first of the next month; on the 10th of a 30-day month that leaves
        // 30 - 10 + 1 = 21 days.
        assertTrue(texts.toString(), texts.contains("距离本期结束还剩"
                + ChronoUnit.DAYS.between(today, today.withDayOfMonth(1).plusMonths(1)) + "天"));

        rank.findViewById(R.id.tv_task).performClick();
        settle();
        // The task ranking is the fragment tagged "register", and the viewer has no entry there,
        // so it shows as not ranked.
        texts = Screens.texts(rank.getSupportFragmentManager().findFragmentByTag("register").getView());
        assertTrue(texts.toString(), texts.contains("未入榜"));
    }

    @Test
    public void theOceanMinePageShowsTheAccountSummaryAndItsCertification() {
        OceanRoutes.credit(userId, "point", new BigDecimal("8.5"));
        OceanRoutes.credit(userId, "bean", new BigDecimal("30"));
        // A certification with status 1 shows as certified; the 0.00 is a balance not seeded here.
        OceanRoutes.certify(userId, "张三", "110101199001011234", 1);
        MainActivity main = oceanTab(3);
        List<String> texts = Screens.texts(page(main, com.dradetix.android.ui.fragment.aaocean.MineFragment.class).getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("ocean01", "8.5", "30", "0.00", "已认证", "LV1")));
    }

    @Test
    public void theCertificationStartsTheIdentityCheckWhichTheStandInDoesNotPass() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.tv_cert).performClick();
        RealUserCertificationActivity certification = Robolectric.buildActivity(RealUserCertificationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) certification.findViewById(R.id.et_name)).setText("张三");
        ((EditText) certification.findViewById(R.id.et_number)).setText("110101199001011234");
        // Submits name and number; the request carries the number as idnumber, and the check
        // fails.
        certification.findViewById(R.id.bt_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("110101199001011234", server().calls().get(server().calls().size() - 1).param("idnumber"));
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterThreeFailedIdentityChecksTheNextOneIsLeftToAManualAudit() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.tv_cert).performClick();
        RealUserCertificationActivity certification = Robolectric.buildActivity(RealUserCertificationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) certification.findViewById(R.id.et_name)).setText("张三");
        ((EditText) certification.findViewById(R.id.et_number)).setText("110101199001011234");
        // Failures count across submits: the first three get the plain failure toast, and the
        // fourth gets a different refusal.
        for (String toast : new String[] {"认证失败", "认证失败", "认证失败", "认证失败超过一定次数，请联系客服"}) {
            certification.findViewById(R.id.bt_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFiledCertificationOpensItsDetailsUnderReview() {
        // Status 0 is a certification still under review, so the cert entry opens its details
        // instead of the form.
        OceanRoutes.certify(userId, "张三", "110101199001011234", 0);
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.tv_cert).performClick();
        UserCertificationDetailsActivity details = Robolectric.buildActivity(UserCertificationDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        List<String> texts = Screens.texts(details.getWindow().getDecorView());
        // The details include the phone number the user registered with.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("认证信息审核中，请耐心等待", "张三",
                "110101199001011234", "13800000201")));
    }

    @Test
    public void myTeamShowsTheTeamCountsWhatTheNextGradeNeedsAndTheCertifiedDirectMembers() throws Exception {
        LoginTest.register("ocean02", "13800000202", "secret1", "UP" + userId);
        LoginTest.register("ocean03", "13800000203", "secret1", "UP" + userId);
        // ocean02 and ocean03 are direct invitees, and ocean04 is invited by ocean02 (userId + 1,
        // registered next), so the team counts 3 with 2 direct.
        LoginTest.register("ocean04", "13800000204", "secret1", "UP" + (userId + 1));
        // Only ocean02 is certified.
        OceanRoutes.certify(userId + 1, "李四", "110101199001015678", 1);
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.cb_mine_team).performClick();
        MineTeamActivity team = Robolectric.buildActivity(MineTeamActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("3", ((TextView) team.findViewById(R.id.tv_team_member_number)).getText().toString());
        assertEquals("2", ((TextView) team.findViewById(R.id.tv_team_direct_member_number)).getText().toString());
        // LV2 is the next grade, shown as the target.
        assertEquals("LV2", ((TextView) team.findViewById(R.id.tv_target_level)).getText().toString());
        // invited by nobody: no inviter and no call button
        assertTrue(!Screens.texts(team.getWindow().getDecorView()).contains("我的邀请人"));
        assertTrue(!team.findViewById(R.id.iv_inviter_phone).isShown());
        RecyclerView certified = null;
        // The first TeamFragment's list holds certified direct members, so ocean02 shows and the
        // uncertified ocean03 does not.
        for (Fragment tab : team.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TeamFragment && certified == null) {
                certified = tab.getView().findViewById(R.id.recyclerView);
            }
        }
        certified.measure(0, 0);
        certified.layout(0, 0, 1080, 1920);
        List<String> texts = Screens.texts(certified);
        // ocean02's row shows its certification and its phone masked in the middle.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("ocean02", "已实名", "1", "TEL:138****0202")));
        // A join time starts with today's date and a space.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith(java.time.LocalDate.now() + " "))); // joined
        assertTrue(texts.toString(), !texts.contains("ocean03"));
    }

    @Test
    public void inviteFriendsShowsMyInviteCodeAndTheQrCodeOfMyDownloadLink() {
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.cb_invite_friend).performClick();
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The invite code is "UP" followed by the user id, the form the other tests register with.
        assertEquals("UP" + userId, ((TextView) invite.findViewById(R.id.tv_invite_code)).getText().toString());
        // The QR code is drawn into a bitmap.
        assertTrue(((ImageView) invite.findViewById(R.id.iv_qr)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theInvitePosterIsSharedAsAnImageThroughTheShareSheet() throws Exception {
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.cb_invite_friend).performClick();
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        invite.findViewById(R.id.iv_share).performClick();
        // The share goes out through a chooser that wraps an image/png send.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        android.net.Uri poster = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The poster is shared as a content URI of the app's FileProvider and can be read back
        // through the content resolver.
        assertEquals("com.tbzj.uping.ocean.FileProvider", poster.getAuthority());
        try (java.io.InputStream in = invite.getContentResolver().openInputStream(poster)) {
            assertTrue(android.graphics.BitmapFactory.decodeStream(in).getWidth() > 0);
        }
    }

    @Test
    public void myTeamShowsMyInviterWithTheCallButton() throws Exception {
        // ocean02 registers with ocean01's code and logs in, so ocean01 is its inviter, shown with
        // a masked phone and the call button.
        LoginTest.register("ocean02", "13800000202", "secret1", "UP" + userId);
        LoginTest.logIn("ocean02", "secret1");
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.cb_mine_team).performClick();
        MineTeamActivity team = Robolectric.buildActivity(MineTeamActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        List<String> texts = Screens.texts(team.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的邀请人", "138****0201")));
        assertTrue(team.findViewById(R.id.iv_inviter_phone).isShown());
    }

    /** The wallet overview, opened from the ocean mine page as the user does. */
    private PointWalletActivity wallet() {
        // Reached from the mine page's ll_point entry, then settled so the balances are loaded.
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.ll_point).performClick();
        PointWalletActivity wallet = Robolectric.buildActivity(PointWalletActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return wallet;
    }

    @Test
    public void theWalletShowsTheThreeBalancesAndTheExchangeRatios() {
        OceanRoutes.credit(userId, "point", new BigDecimal("8"));
        OceanRoutes.credit(userId, "bean", new BigDecimal("30"));
        OceanRoutes.credit(userId, "task_point", new BigDecimal("12.5"));
        PointWalletActivity wallet = wallet();
        assertEquals("30", ((TextView) wallet.findViewById(R.id.tv_gold_bean_number)).getText().toString());
        assertEquals("8", ((TextView) wallet.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("12.5", ((TextView) wallet.findViewById(R.id.tv_task_point)).getText().toString());
        assertEquals("兑换比例： 1金贝=10银贝 1金豆=5银贝", ((TextView) wallet.findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(Screens.texts(wallet.getWindow().getDecorView()).containsAll(Arrays.asList("金贝划转", "金贝赠送")));
    }

    /**
     * Answers the view of the first wallet tab of the given type; if there is none, the test fails
     * with the type's name.
     */
    private static View tab(PointWalletActivity wallet, Class<? extends Fragment> type) {
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    @Test
    public void goldShellsConvertIntoSilverShellsAtTheConfiguredRatio() {
        OceanRoutes.credit(userId, "point", new BigDecimal("8"));
        PointWalletActivity wallet = wallet();
        View transfer = tab(wallet, PointTransferFragment.class);
        ((EditText) transfer.findViewById(R.id.et_number)).setText("2.5");
        // 2.5 gold shells at 1 to 10 preview 25 silver shells; trailing zeros are stripped, so
        // "25", "25.0" and "25.00" all match.
        assertEquals("25", ((TextView) transfer.findViewById(R.id.tv_number_to)).getText().toString().replaceAll("\\.0+$", ""));
        transfer.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 8 - 2.5 leaves 5.50; compareTo ignores scale, so 25 matches whatever scale the route
        // keeps.
        assertEquals(new BigDecimal("5.50"), OceanRoutes.balance(userId, "point"));
        assertEquals(0, new BigDecimal("25").compareTo(OceanRoutes.balance(userId, "task_point")));
        // The wallet header refreshes after the transfer.
        assertEquals("5.50", ((TextView) wallet.findViewById(R.id.tv_point)).getText().toString());
    }

    @Test
    public void goldShellsGoIntoMyOceanAgainAfterTheFirstTransferThere() {
        OceanRoutes.credit(userId, "point", new BigDecimal("8"));
        View transfer = tab(wallet(), PointTransferFragment.class);
        // Row 1 of the target dialog is 我的一亩海.
        transfer.findViewById(R.id.rl_to_account).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView targets = choose.findViewById(R.id.recyclerView);
        targets.measure(0, 0);
        targets.layout(0, 0, 1080, 1920);
        targets.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        assertEquals("我的一亩海", ((TextView) transfer.findViewById(R.id.tv_to_account)).getText().toString());

        // the reload after the first transfer keeps 金贝 as the source of the chosen target
        for (String number : new String[] {"2", "1"}) {
            assertTrue(((TextView) transfer.findViewById(R.id.tv_account)).getText().toString().startsWith("金贝账号"));
            ((EditText) transfer.findViewById(R.id.et_number)).setText(number);
            shadowOf(Looper.getMainLooper()).idle(); // Butter Knife takes one click a frame
            transfer.findViewById(R.id.tv_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        }
        // Two transfers of 2 and 1 take 3 from the 8 gold shells and put 3 into integral, one for
        // one.
        assertEquals(0, new BigDecimal("5").compareTo(OceanRoutes.balance(userId, "point")));
        assertEquals(0, new BigDecimal("3").compareTo(OceanRoutes.balance(userId, "integral")));
    }

    @Test
    public void goldBeansAreGivenToTheUserOfTheTypedPhoneWithThePayPassword() throws Exception {
        // ocean02 gets id userId + 1, and ocean01 logs in again as the giver.
        LoginTest.register("ocean02", "13800000202", "secret1");
        LoginTest.logIn("ocean01", "secret1");
        OceanRoutes.credit(userId, "bean", new BigDecimal("30"));
        View gift = tab(wallet(), PointGiftFragment.class);
        gift.findViewById(R.id.rl_choose_account).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView accounts = choose.findViewById(R.id.recyclerView);
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1080, 1920);
        // Row 1 of the account dialog is the gold-bean account, shown with its balance of 30.
        accounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        assertEquals("金豆账号（30）", ((TextView) gift.findViewById(R.id.tv_account)).getText().toString());

        ((EditText) gift.findViewById(R.id.et_to_account)).setText("13800000202");
        // Typing a registered phone looks up that user and shows their nickname.
        assertEquals("ocean02", ((TextView) gift.findViewById(R.id.tv_to_account_nickname)).getText().toString());
        ((EditText) gift.findViewById(R.id.et_number)).setText("12");
        ((EditText) gift.findViewById(R.id.et_password)).setText("123456");
        shadowOf(Looper.getMainLooper()).idle(); // Butter Knife takes one click a frame
        gift.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        // 30 - 12 leaves 18.00 with the giver, and ocean02 (userId + 1) receives 12.00.
        assertEquals(new BigDecimal("18.00"), OceanRoutes.balance(userId, "bean"));
        assertEquals(new BigDecimal("12.00"), OceanRoutes.balance(userId + 1, "bean"));
    }

    @Test
    public void goldShellsAreWithdrawnToTheCashWallet() {
        OceanRoutes.credit(userId, "point", new BigDecimal("8"));
        // The gold-shell records screen is built directly, and its withdraw button starts the
        // transfer screen.
        MinePointActivity records = Robolectric.buildActivity(MinePointActivity.class).setup().get();
        records.findViewById(R.id.tv_withdraw_to_wallet).performClick();
        PointTransferActivity withdraw = Robolectric.buildActivity(PointTransferActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_number)).setText("3");
        withdraw.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("5.00"), OceanRoutes.balance(userId, "point"));
        // 3 gold shells arrive as 300 in the cash wallet that WebRoutes holds.
        assertEquals(300, WebRoutes.balance(userId));
        // The preview field is cleared after the exchange.
        assertEquals("", ((TextView) withdraw.findViewById(R.id.tv_number_to)).getText().toString());
    }

    /** The rows of the first records tab (income) of a records screen. */
    private static List<String> incomeRows(androidx.fragment.app.FragmentActivity records) {
        // Settling lets the tabs' first loads finish. The first fragment whose view holds a
        // recyclerView is taken as the income tab and laid out so its rows bind.
        settle();
        for (Fragment tab : records.getSupportFragmentManager().getFragments()) {
            if (tab.getView() != null && tab.getView().findViewById(R.id.recyclerView) != null) {
                RecyclerView rows = tab.getView().findViewById(R.id.recyclerView);
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 1920);
                return Screens.texts(rows);
            }
        }
        throw new AssertionError("no records tab");
    }

    @Test
    public void theGoldShellRecordsListTheIncome() {
        OceanRoutes.credit(userId, "point", new BigDecimal("8"));
        PointWalletActivity wallet = wallet();
        wallet.findViewById(R.id.ll_point).performClick();
        MinePointActivity records = Robolectric.buildActivity(MinePointActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        List<String> rows = incomeRows(records);
        // A credited amount shows as a 系统奖励 row with a "+" amount and the time it was added.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("系统奖励", "+8")));
        assertTrue(rows.toString(), showsATimeJustPast(rows));
    }

    @Test
    public void theGoldBeanRecordsListTheIncome() {
        OceanRoutes.credit(userId, "bean", new BigDecimal("30"));
        PointWalletActivity wallet = wallet();
        wallet.findViewById(R.id.ll_gold_bean).performClick();
        MineGoldBeanActivity records = Robolectric.buildActivity(MineGoldBeanActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        List<String> rows = incomeRows(records);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("系统奖励", "+30")));
    }

    @Test
    public void theSilverShellRecordsListTheIncome() {
        OceanRoutes.credit(userId, "task_point", new BigDecimal("12.5"));
        PointWalletActivity wallet = wallet();
        wallet.findViewById(R.id.ll_task_point).performClick();
        MineTaskPointActivity records = Robolectric.buildActivity(MineTaskPointActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        List<String> rows = incomeRows(records);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("系统奖励", "+12.5")));
    }

    @Test
    public void signingOutForgetsTheLoginAndOpensTheLoginScreen() {
        MainActivity main = oceanTab(3);
        main.findViewById(R.id.tv_safe_exit).performClick();
        // Signing out clears both the app login and the ocean auth and starts the login screen.
        assertTrue(!AppHelper.isLoggedIn());
        assertNull(ApiClient.getInstance().getOceanAuth());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aHomeVideoThatHasEndedDoesNotCountAgainWhenItResumes() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AdRewardView reward = oceanTab(0).findViewById(R.id.view_ad_reward);
        // 10 seconds are played, then the video ends and resumes, and 30 more seconds pass; 40 in
        // all, yet nothing is credited.
        reward.onVideoStart("video-1", 0);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        reward.onVideoComplete("video-1", 0);
        reward.onVideoResume("video-1", 0);
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BigDecimal.ZERO, OceanRoutes.balance(userId, "bean"));
    }

    @Test
    public void aGiftWithAWrongPayPasswordShowsTheRefusalAndMovesNothing() throws Exception {
        LoginTest.register("ocean02", "13800000202", "secret1");
        LoginTest.logIn("ocean01", "secret1");
        OceanRoutes.credit(userId, "point", new BigDecimal("8"));
        View gift = tab(wallet(), PointGiftFragment.class);
        ((EditText) gift.findViewById(R.id.et_to_account)).setText("13800000202");
        ((EditText) gift.findViewById(R.id.et_number)).setText("5");
        ((EditText) gift.findViewById(R.id.et_password)).setText("654321");
        // This password is not the one the routes accept, so the gift is refused.
        gift.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // The gold shells stay at 8, and the typed amount is left in its field.
        assertEquals(0, new BigDecimal("8").compareTo(OceanRoutes.balance(userId, "point")));
        assertEquals("5", ((EditText) gift.findViewById(R.id.et_number)).getText().toString());
    }
}
