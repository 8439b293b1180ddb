/*
 * Tests topics against the test server: the main screen's hot-topic pop-up, a topic's list of
 * dynamics, the hot topic list, and picking a topic on the send screen. postUnderTopic loads or
 * creates a topic by title through the repository and posts a square dynamic under its id, so each
 * test first logs in a new user and then sets up its topics through it. The order and number of
 * those posts decide the ranking the first test checks.
 */
package com.tbzj.uping.ocean.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.activity.social.TalkListActivity;
import com.dradetix.android.ui.activity.social.topic.TopicDetailsActivity;
import com.dradetix.android.ui.activity.social.topic.TopicListActivity;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Topics: the square's hot-topic pop-up, a topic's dynamics, the hot topic list. */
public class TopicsTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /** Makes a topic as the logged-in user, as the topic picker makes one, and posts a square dynamic under it. */
    static void postUnderTopic(String topic, String text) {
        // The request body comes from FeedsTest and gets a topic id below.
        SendDynamicBean dynamic = FeedsTest.dynamic(text, 2);
        // blockingFirst waits for the topic, so its id exists before the dynamic is posted.
        dynamic.setTalk_id(ApiService.getRepository().loadTalkWithTitle(topic).blockingFirst().getId());
        FeedsTest.post(dynamic);
    }

    @Test
    public void theSquaresHotTopicsOpenATopicsDynamicsAndTheWholeList() throws Exception {
        LoginTest.register("topic01", "13800000501", "secret1");
        LoginTest.logIn("topic01", "secret1");
        // A post with no topic, which must not appear in a topic's list.
        FeedsTest.post("没有话题", 2);
        // 日落 gets two posts and 看海 and 灯塔 one each, so 日落 ranks first and 看海, made before 灯塔,
        // ranks second.
        postUnderTopic("看海", "海边的早晨");
        postUnderTopic("日落", "日落很美");
        postUnderTopic("日落", "又一次日落");
        postUnderTopic("灯塔", "灯塔亮了");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_open_topic).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Idles so the pop-up's topics are loaded before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#日落#", ((TextView) pop.getContentView().findViewById(R.id.tv_topic1)).getText().toString());
        assertEquals("#看海#", ((TextView) pop.getContentView().findViewById(R.id.tv_topic2)).getText().toString());
        // Opens the second hot topic, 看海.
        pop.getContentView().findViewById(R.id.tv_topic2).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        TopicDetailsActivity topic = Robolectric.buildActivity(TopicDetailsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> texts = Screens.texts(topic.findViewById(R.id.fl_fragment_container));
        // The topic's page lists only its own dynamic: not one from another topic and not the one
        // without a topic.
        assertTrue(texts.toString(), texts.contains("海边的早晨") && !texts.contains("日落很美") && !texts.contains("没有话题"));

        pop.getContentView().findViewById(R.id.tv_topic_more).performClick();
        next = shadowOf(main.getApplication()).getNextStartedActivity();
        TopicListActivity hot = Robolectric.buildActivity(TopicListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        texts = Screens.texts(hot.findViewById(R.id.recyclerView));
        // Each row gives a title and then its rank, in order, for the first three topics.
        assertEquals(java.util.Arrays.asList("日落", "1", "看海", "2", "灯塔", "3"), texts.subList(0, 6));
    }

    @Test
    public void aPostsTopicIsPickedFromTheHotOnesOrMadeAnew() throws Exception {
        LoginTest.register("topic02", "13800000502", "secret2");
        LoginTest.logIn("topic02", "secret2");
        // An existing topic, so the picker has a hot topic as well as the one made below.
        postUnderTopic("看海", "海边的早晨");

        org.robolectric.android.controller.ActivityController<SendDynamicActivity> sending =
                Robolectric.buildActivity(SendDynamicActivity.class).setup();
        // The topic button on the send screen opens the picker for a result.
        DynamicDetailsTest.click(sending.get(), R.id.tv_talk);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                shadowOf(sending.get()).getNextStartedActivityForResult();
        TalkListActivity picker = Robolectric.buildActivity(TalkListActivity.class, asked.intent).setup().get();
        // Making a topic of one's own opens an input dialog for its title.
        DynamicDetailsTest.click(picker, R.id.tv_self_talk);
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.et_content)).setText("灯塔");
        input.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup tags = picker.findViewById(R.id.tag_layout);
        // The new topic appears as the tag at index 1 of the tag layout.
        assertEquals("灯塔", Screens.texts(tags.getChildAt(1)).get(0));

        // Tapping the tag picks it and closes the picker with that topic as its result.
        tags.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(sending.get()).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The picked topic is written into the content as "#灯塔# ", with a space after it.
        assertEquals("#灯塔# ", ((TextView) sending.get().findViewById(R.id.et_dynamic_content)).getText().toString());
    }
}
