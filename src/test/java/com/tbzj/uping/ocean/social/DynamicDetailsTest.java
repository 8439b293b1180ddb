/*
 * Tests a dynamic's detail screens under Robolectric. Users are registered and logged in through
 * LoginTest, and dynamics and comments are posted through FeedsTest or the app's repositories.
 * Each next screen is built by hand from the Intent its predecessor started, and assertions read
 * both the views and the records kept by server.SocialRoutes and server.WebRoutes. The helpers
 * build on each other: openPostedDynamic opens the author's own dynamic, openOthersDynamic reuses
 * it and switches to a funded reader, and reward, hub and hubRow walk the 打赏 and notification
 * screens. Who is logged in matters at each step, so tests log in again before acting as another
 * user.
 */
package com.tbzj.uping.ocean.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.repository.FileUploader;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.notification.MessageCommentActivity;
import com.dradetix.android.ui.activity.notification.MessageLikeActivity;
import com.dradetix.android.ui.activity.notification.MessageRewardActivity;
import com.dradetix.android.ui.activity.notification.NotificationListActivity;
import com.dradetix.android.ui.activity.social.DynamicCommentDetailsActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsForVideoActivity;
import com.dradetix.android.ui.activity.social.ReportDynamicActivity;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A dynamic's detail page: opened from the square, liked, collected and commented on; a video post's own page. */
public class DynamicDetailsTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /** Logs in as a new user who posts one square dynamic, and opens it from the square's grid. */
    static DynamicDetailsActivity openPostedDynamic(String name, String phone) throws Exception {
        // The password "secret1" is shared with later tests, which log the author back in with it
        // by name.
        LoginTest.register(name, phone, "secret1");
        LoginTest.logIn(name, "secret1");
        // The 2 passed with the text is the feed type used for square posts, as the video test
        // also sets it on its SendDynamicBean.
        FeedsTest.post("灯塔下的海", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // The click opens whichever dynamic is the grid's first child, so the just-posted dynamic
        // must be that first cell for the tests' assertions to hold.
        grid.getChildAt(0).performClick();
        // Under Robolectric a click only records the Intent it started; the next activity has to
        // be built from that Intent here, so the extras it carries match a real navigation.
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, next).setup().get();
        // Two seconds of main-looper time let the page's delayed and posted work run, so its
        // loaded content is in the views before the caller reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return details;
    }

    @Test
    public void aCellOfTheSquareOpensTheDynamicWithItsAuthor() throws Exception {
        DynamicDetailsActivity details = openPostedDynamic("detail01", "13800000301");
        assertEquals("灯塔下的海", text(details, R.id.tv_content));
        assertEquals("detail01", text(details, R.id.tv_name));
        assertEquals("共0条评论", text(details, R.id.tv_comment_count));
        // Only one dynamic exists at this point, and every test here addresses it as id 1; this
        // asserts the page fetched it from the server rather than only showing the Intent's copy.
        assertTrue(FeedsTest.last(server().calls(), "/api/v2/feeds/1") != null);
    }

    @Test
    public void theLikeAndCollectButtonsMarkTheDynamicAndCountIt() throws Exception {
        DynamicDetailsActivity details = openPostedDynamic("detail02", "13800000302");
        long me = com.dradetix.android.util.AppHelper.getUserId();
        // Each click goes through click(), so the looper runs between the like and the collect and
        // both reach the server.
        click(details, R.id.fl_like);
        click(details, R.id.fl_collect);
        assertTrue(server.SocialRoutes.likes(me, 1));
        assertTrue(server.SocialRoutes.collected(me, 1));
        assertEquals("1", text(details, R.id.tv_like));
        assertEquals("1", text(details, R.id.tv_collect));
        assertTrue(details.findViewById(R.id.tv_like).isSelected());

        // A second click on the like button undoes it: the server no longer records the like and
        // the count goes from "1" back to "0".
        click(details, R.id.fl_like);
        assertFalse(server.SocialRoutes.likes(me, 1));
        assertEquals("0", text(details, R.id.tv_like));
    }

    @Test
    public void aCommentIsSentListedAndCounted() throws Exception {
        DynamicDetailsActivity details = openPostedDynamic("detail03", "13800000303");
        click(details, R.id.v_comment);
        // The comment box opens as a dialog, so its input and confirm button are found through the
        // latest dialog rather than the activity.
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.et_content)).setText("好美的海");
        input.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The server's comment list for dynamic 1 should hold exactly the one text typed, so a
        // duplicate send would fail this check.
        assertEquals(java.util.Collections.singletonList("好美的海"), server.SocialRoutes.commentsOf(1));
        assertEquals("共1条评论", text(details, R.id.tv_comment_count));
        // The new comment has to show inside the fragment container, not only in the counter, to
        // prove the list was refreshed.
        List<String> texts = Screens.texts(details.findViewById(R.id.fl_fragment_container));
        assertTrue(texts.toString(), texts.contains("好美的海"));
    }

    @Test
    public void theRepliesOfACommentOpenInTheirOwnListAndTakeAnotherReply() throws Exception {
        // The guest is registered before the author because openPostedDynamic leaves the author
        // logged in, and the guest is needed later to write the reply.
        LoginTest.register("guest04", "13800000305", "secret1");
        DynamicDetailsActivity details = openPostedDynamic("detail04", "13800000304");
        // These comments are sent through the repository, not the page, so the page built earlier
        // does not show them yet.
        ApiService.getRepository().sendComment("早上好", 1L, 0L, null, 0L).blockingFirst();
        LoginTest.logIn("guest04", "secret1");
        // The same call as above, but with 1 as its last argument and sent as the guest; the reply
        // list below is expected to show this text.
        ApiService.getRepository().sendComment("你也好", 1L, 0L, null, 1L).blockingFirst();
        LoginTest.logIn("detail04", "secret1");
        // The page is rebuilt from the same Intent after logging back in as the author, so it
        // loads the two comments sent above.
        details = Robolectric.buildActivity(DynamicDetailsActivity.class, details.getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        details.findViewById(R.id.ll_reply_container).performClick();
        Intent next = shadowOf(details.getApplication()).getNextStartedActivity();
        DynamicCommentDetailsActivity replies = Robolectric.buildActivity(DynamicCommentDetailsActivity.class, next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Screens.texts(replies.findViewById(R.id.recyclerView)).contains("你也好"));

        click(replies, R.id.tv_comment);
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.et_content)).setText("一起看海");
        input.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reply typed here becomes the third comment on dynamic 1, after the two sent through
        // the repository, in that order.
        assertEquals(java.util.Arrays.asList("早上好", "你也好", "一起看海"), server.SocialRoutes.commentsOf(1));
        // The reply screen's title counts the replies: the guest's and the one just typed make
        // "2条回复".
        assertEquals("2条回复", ((TextView) replies.findViewById(R.id.tv_center_text)).getText().toString());
    }

    @Test
    public void theShareDialogReportsTheDynamicWithTheReasonTyped() throws Exception {
        DynamicDetailsActivity details = openPostedDynamic("detail05", "13800000306");
        click(details, R.id.iv_share);
        // The report entry sits inside the share dialog, so it is reached through the latest
        // dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
        Intent next = shadowOf(details.getApplication()).getNextStartedActivity();
        ReportDynamicActivity report = Robolectric.buildActivity(ReportDynamicActivity.class, next).setup().get();
        assertEquals("举报 detail05 的动态", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        ((com.dradetix.android.ui.widget.view.UserInfoInroduceInputView) report.findViewById(R.id.et_report_content))
                .getEtContent().setText("广告");
        click(report, R.id.tv_report);

        long me = com.dradetix.android.util.AppHelper.getUserId();
        // Each report is recorded as "dynamicId:userId:reason"; for dynamic 1 and the author's own
        // id this is "1:<id>:广告".
        assertEquals(java.util.Collections.singletonList("1:" + me + ":广告"), server.SocialRoutes.reports());
        assertEquals("举报成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A report that succeeds closes the report screen, as isFinishing shows.
        assertTrue(report.isFinishing());
    }

    /** The author posts a square dynamic; a reader with 50 yuan in the wallet opens it from the square's grid. */
    private static DynamicDetailsActivity openOthersDynamic(String author, String reader, String phone)
            throws Exception {
        // The reader's phone keeps the first ten digits and ends in 9, so it differs from the
        // author's; for example "13800000307" becomes "13800000309".
        LoginTest.register(reader, phone.substring(0, 10) + "9", "secret2");
        LoginTest.logIn(reader, "secret2");
        // The credit is in hundredths: 5000 is the 50 yuan in the wallet, and the reward tests
        // below subtract 1200 for an amount of "12".
        server.WebRoutes.credit(com.dradetix.android.util.AppHelper.getUserId(), 5000);
        DynamicDetailsActivity details = openPostedDynamic(author, phone);
        // openPostedDynamic leaves the author logged in, so the reader logs in again before the
        // page is rebuilt for them.
        LoginTest.logIn(reader, "secret2");
        return Robolectric.buildActivity(DynamicDetailsActivity.class, details.getIntent()).setup().get();
    }

    private static com.dradetix.android.entity.social.DynamicListBean dynamic(DynamicDetailsActivity details) {
        // The page is opened with its dynamic as the Serializable extra "data"; the tests read the
        // author's id from it.
        return (com.dradetix.android.entity.social.DynamicListBean) details.getIntent().getSerializableExtra("data");
    }

    /** From the dynamic's 打赏: the amount, then the pay password in its dialog. */
    private static com.dradetix.android.ui.activity.social.RewardActivity reward(DynamicDetailsActivity details,
            String amount, String payPassword) {
        // The looper runs first so the freshly built page has finished loading before the 打赏
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(details, R.id.fl_rewad);
        Intent next = shadowOf(details.getApplication()).getNextStartedActivity();
        com.dradetix.android.ui.activity.social.RewardActivity reward = Robolectric.buildActivity(
                com.dradetix.android.ui.activity.social.RewardActivity.class, next).setup().get();
        ((android.widget.EditText) reward.findViewById(R.id.et_input)).setText(amount);
        // Confirming the amount opens the pay-password dialog, which is then filled and confirmed
        // through the latest dialog.
        click(reward, R.id.tv_confirm);
        android.app.Dialog password = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) password.findViewById(R.id.et_content)).setText(payPassword);
        password.findViewById(R.id.bt_confirm).performClick();
        // Idling lets the payment reply arrive and its toast appear before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return reward;
    }

    @Test
    public void theRewardButtonPaysTheAuthorFromTheWalletWithThePayPassword() throws Exception {
        DynamicDetailsActivity details = openOthersDynamic("detail06", "reader06", "13800000307");
        long reader = com.dradetix.android.util.AppHelper.getUserId();
        com.dradetix.android.ui.activity.social.RewardActivity reward = reward(details, "12", "123456");

        assertEquals("打赏成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(reward.isFinishing());
        // An amount of "12" moves 1200 hundredths: the reader falls from 5000 to 3800 and the
        // author rises from 0 to 1200.
        assertEquals(5000 - 1200, server.WebRoutes.balance(reader));
        assertEquals(1200, server.WebRoutes.balance(dynamic(details).getUser_id()));
    }

    @Test
    public void aWrongPayPasswordOrTooLittleMoneyPaysNothing() throws Exception {
        DynamicDetailsActivity details = openOthersDynamic("detail07", "reader07", "13800000308");
        long reader = com.dradetix.android.util.AppHelper.getUserId();
        com.dradetix.android.ui.activity.social.RewardActivity reward = reward(details, "12", "654321");
        assertEquals("支付密码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the reward screen open, so the amount can be tried again.
        assertFalse(reward.isFinishing());

        // "80" means 8000 hundredths, more than the 5000 in the wallet, so the server refuses it
        // and both balances stay as they were.
        reward(details, "80", "123456");
        assertEquals("余额不足", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(5000, server.WebRoutes.balance(reader));
        assertEquals(0, server.WebRoutes.balance(dynamic(details).getUser_id()));
    }

    /** The rows of the notification hub (social tab, 系统通知) of the logged-in user. */
    public static RecyclerView hub() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab2 leads to the social tab, whose fl_sys entry opens the notification list.
        main.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.fl_sys).performClick();
        NotificationListActivity hub = Robolectric.buildActivity(NotificationListActivity.class,
                shadowOf(main.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rows = hub.findViewById(R.id.recyclerView);
        // Robolectric does not lay out views on its own; measuring and laying out the list makes
        // its rows exist for texts to be read and row holders to be found.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    /** The texts of the list a row of the notification hub opens for the logged-in user. */
    public static List<String> hubRow(int row, Class<? extends android.app.Activity> screen) {
        // Rows are found by adapter position, so the caller must pass the index of the row it
        // means: 0 rewards, 1 likes, 2 reposts and 3 comments in the tests below.
        hub().findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checking the target class before building guards against a row that opens some other
        // screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        android.app.Activity list = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView items = list.findViewById(R.id.recyclerView);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 2000);
        // The texts are taken from the whole window, so headers outside the list, such as a reward
        // total, are included.
        return Screens.texts(list.getWindow().getDecorView());
    }

    @Test
    public void theAuthorsNotificationHubListsTheCommentLikeAndRepostOfTheirDynamic() throws Exception {
        DynamicDetailsActivity details = openOthersDynamic("detail08", "reader08", "13800000310");
        click(details, R.id.fl_like);
        click(details, R.id.v_comment);
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.et_content)).setText("真美");
        input.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SendDynamicBean repost = FeedsTest.dynamic("转发一下", 2);
        // A repost is a new dynamic whose forward id and type point back to the original dynamic.
        repost.setForward_id(dynamic(details).getId());
        repost.setForward_type("feeds");
        FeedsTest.post(repost);
        // The hub is read as the author, who is the one notified; the author's password comes from
        // openPostedDynamic.
        LoginTest.logIn("detail08", "secret1");
        List<String> hub = Screens.texts(hub());
        assertTrue(hub.toString(), hub.contains("reader08赞了我") && hub.contains("reader08评论了我"));
        // Each of the three actions leaves an unread badge showing "1"; opening the comment, like
        // and repost lists should clear all three.
        assertEquals(hub.toString(), 3, Collections.frequency(hub, "1")); // the like, repost and comment unread

        // Likes and reposts open the same MessageLikeActivity, told apart by the text each row
        // shows.
        List<String> comments = hubRow(3, MessageCommentActivity.class);
        assertTrue(comments.toString(), comments.containsAll(java.util.Arrays.asList("reader08", "评论了你的动态", "灯塔下的海")));
        List<String> likes = hubRow(1, MessageLikeActivity.class);
        assertTrue(likes.toString(), likes.containsAll(java.util.Arrays.asList("reader08", "赞了你的内容",
                "灯塔下的海")));
        List<String> reposts = hubRow(2, MessageLikeActivity.class);
        assertTrue(reposts.toString(), reposts.containsAll(java.util.Arrays.asList("reader08", "转发了你的内容",
                "灯塔下的海")));
        hub = Screens.texts(hub());
        // After every list has been opened, the hub still names the last commenter but no badge
        // "1" is left.
        assertTrue(hub.toString(), hub.contains("reader08评论了我") && !hub.contains("1"));
    }

    @Test
    public void aRewardShowsWithItsTotalInTheAuthorsReceivedRewards() throws Exception {
        DynamicDetailsActivity details = openOthersDynamic("detail09", "reader09", "13800000311");
        reward(details, "6.6", "123456");
        LoginTest.logIn("detail09", "secret1");
        List<String> hub = Screens.texts(hub());
        // A reward alone gives no like or comment, so those rows show their empty texts.
        assertTrue(hub.toString(), hub.contains("还没有人赞了我") && hub.contains("还没有人评论了我"));

        List<String> rewards = hubRow(0, MessageRewardActivity.class);
        // The total label ends with a space after "6.6", which must be matched exactly.
        assertTrue(rewards.toString(), rewards.containsAll(java.util.Arrays.asList("累计获得打赏：6.6 ", "reader09",
                "打赏了6.6 源点")));
    }

    @Test
    public void aVideoPostOpensItsVideoPageFromTheSquare() throws Exception {
        LoginTest.register("detail07", "13800000308", "secret1");
        LoginTest.logIn("detail07", "secret1");
        // as SendDynamicWork posts a video: the cover uploaded, then the video, then the post naming both
        String cover = picture("cover.png", 64, 48);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "waves.mp4");
        // A few bytes are written only so the video file exists with content to upload; playback
        // is handled by the shadow player set up below.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        FileUploader files = ApiService.getFileUploader();
        // The upload answers are turned into strings here, and the checks below parse them back
        // with Integer.parseInt, so they must be whole numbers.
        String coverId = String.valueOf(files.uploadSingleFileV2(cover, null, true, 64, 48, null).blockingFirst());
        String videoId = String.valueOf(files.uploadSingleFileV2(video.getPath(), null, false, 64, 48, null)
                .blockingFirst());
        SendDynamicBean square = new SendDynamicBean("海浪拍岸");
        square.setFeed_type(2);
        ServiceFactory.create(DynamicRepository.class).sendDynamicWithVideo("海浪拍岸", videoId, coverId, cover, square)
                .blockingFirst();

        // the page plays the video at once: Robolectric's player is told it can (a 10 s clip)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        // A video post must open the video page, not the usual detail page.
        assertEquals(DynamicDetailsForVideoActivity.class.getName(), next.getComponent().getClassName());
        DynamicDetailsForVideoActivity page = Robolectric.buildActivity(DynamicDetailsForVideoActivity.class, next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The video page takes its dynamic from the extra "dynamic", unlike the "data" extra of
        // the usual detail page.
        DynamicListBean shown = (DynamicListBean) next.getSerializableExtra("dynamic");
        // The URLs shown are those MediaUtils builds from the uploaded ids, so the post links both
        // files it named.
        assertEquals(MediaUtils.buildFileUrl(Integer.parseInt(videoId)), shown.getVideoDownloadUrl());
        assertEquals(MediaUtils.buildFileUrl(Integer.parseInt(coverId)), shown.getCoverImgUrl());
        assertTrue(Screens.texts(page.findViewById(R.id.fl_fragment_container)).toString(),
                Screens.texts(page.findViewById(R.id.fl_fragment_container)).contains("海浪拍岸"));
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    /** A PNG of that size in the app's cache; answers its path. */
    static String picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The bitmap is filled with one colour so the PNG has real pixel data; PNG is lossless, so
        // the 100 quality setting does not change the output.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The stream is closed by try-with-resources even if compress throws; an earlier file of
        // the same name in the cache is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A click, then the main looper runs (Butter Knife takes the next click only after that). */
    static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(DynamicDetailsActivity screen, int id) {
        // The view with that id must be a TextView, or the cast throws ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
