package com.tbzj.uping.ocean.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.social.DynamicCommentDetailsActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.ReportDynamicActivity;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A dynamic's detail page: opened from the square, liked, collected and commented on. */
public class DynamicDetailsTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /** Logs in as a new user who posts one square dynamic, and opens it from the square's grid. */
    static DynamicDetailsActivity openPostedDynamic(String name, String phone) throws Exception {
        LoginTest.register(name, phone, "secret1");
        LoginTest.logIn(name, "secret1");
        FeedsTest.post("灯塔下的海", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return details;
    }

    @Test
    public void aCellOfTheSquareOpensTheDynamicWithItsAuthor() throws Exception {
        DynamicDetailsActivity details = openPostedDynamic("detail01", "13800000301");
        assertEquals("灯塔下的海", text(details, R.id.tv_content));
        assertEquals("detail01", text(details, R.id.tv_name));
        assertEquals("共0条评论", text(details, R.id.tv_comment_count));
        assertTrue(FeedsTest.last(server().calls(), "/api/v2/feeds/1") != null);
    }

    @Test
    public void theLikeAndCollectButtonsMarkTheDynamicAndCountIt() throws Exception {
        DynamicDetailsActivity details = openPostedDynamic("detail02", "13800000302");
        long me = com.dradetix.android.util.AppHelper.getUserId();
        click(details, R.id.fl_like);
        click(details, R.id.fl_collect);
        assertTrue(server.SocialRoutes.likes(me, 1));
        assertTrue(server.SocialRoutes.collected(me, 1));
        assertEquals("1", text(details, R.id.tv_like));
        assertEquals("1", text(details, R.id.tv_collect));
        assertTrue(details.findViewById(R.id.tv_like).isSelected());

        click(details, R.id.fl_like);
        assertFalse(server.SocialRoutes.likes(me, 1));
        assertEquals("0", text(details, R.id.tv_like));
    }

    @Test
    public void aCommentIsSentListedAndCounted() throws Exception {
        DynamicDetailsActivity details = openPostedDynamic("detail03", "13800000303");
        click(details, R.id.v_comment);
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.et_content)).setText("好美的海");
        input.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(java.util.Collections.singletonList("好美的海"), server.SocialRoutes.commentsOf(1));
        assertEquals("共1条评论", text(details, R.id.tv_comment_count));
        List<String> texts = Screens.texts(details.findViewById(R.id.fl_fragment_container));
        assertTrue(texts.toString(), texts.contains("好美的海"));
    }

    @Test
    public void theRepliesOfACommentOpenInTheirOwnListAndTakeAnotherReply() throws Exception {
        LoginTest.register("guest04", "13800000305", "secret1");
        DynamicDetailsActivity details = openPostedDynamic("detail04", "13800000304");
        FeedsTest.send("POST", "http://sns.example/api/v2/feeds/1/comments?body=" + "早上好");
        LoginTest.logIn("guest04", "secret1");
        FeedsTest.send("POST", "http://sns.example/api/v2/feeds/1/comments?body=" + "你也好&comments_follow_id=1");
        LoginTest.logIn("detail04", "secret1");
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
        assertEquals(java.util.Arrays.asList("早上好", "你也好", "一起看海"), server.SocialRoutes.commentsOf(1));
        assertEquals("2条回复", ((TextView) replies.findViewById(R.id.tv_center_text)).getText().toString());
    }

    @Test
    public void theShareDialogReportsTheDynamicWithTheReasonTyped() throws Exception {
        DynamicDetailsActivity details = openPostedDynamic("detail05", "13800000306");
        click(details, R.id.iv_share);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
        Intent next = shadowOf(details.getApplication()).getNextStartedActivity();
        ReportDynamicActivity report = Robolectric.buildActivity(ReportDynamicActivity.class, next).setup().get();
        assertEquals("举报 detail05 的动态", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        ((com.dradetix.android.ui.widget.view.UserInfoInroduceInputView) report.findViewById(R.id.et_report_content))
                .getEtContent().setText("广告");
        click(report, R.id.tv_report);

        long me = com.dradetix.android.util.AppHelper.getUserId();
        assertEquals(java.util.Collections.singletonList("1:" + me + ":广告"), server.SocialRoutes.reports());
        assertEquals("举报成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    /** A click, then the main looper runs (Butter Knife takes the next click only after that). */
    static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(DynamicDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
