/*
 * Tests red packets across two accounts that friendsOf makes friends. The sender opens
 * SendRedPacketActivity and pays from a credited balance through a password dialog. The receiver
 * then logs in, taps the packet bubble in the chat and opens it. The later tests reuse that whole
 * flow as setup and follow the intents it starts. Robolectric records started activities but does
 * not launch them, so started pulls the wanted intent from that queue and builds the screen by
 * hand. idle advances the main looper after each step.
 */
package com.tbzj.uping.ocean.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketDetailsActivity;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketRecordActivity;
import com.dradetix.android.ui.activity.chat.redpacket.SendRedPacketActivity;
import com.dradetix.android.util.AppHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseChatMessageList;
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
import org.robolectric.shadows.ShadowDialog;

import server.WebRoutes;

/** Red packets: one user sends one into the chat, the other opens it. */
public class RedPacketTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    private static void idle() {
        // A fixed two seconds of looper time lets posted and delayed UI work finish between
        // clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aRedPacketIsPaidFromTheBalanceAndOpenedByThePeer() throws Exception {
        List<String> users = GroupsTest.friendsOf("ann", "bob");
        // Whoever friendsOf left logged in is taken as bob, the payer credited next.
        long bob = AppHelper.getUserId();
        WebRoutes.credit(bob, 10000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class)
                .putExtra("chatId", users.get(0)).putExtra("chatType", 1);
        SendRedPacketActivity send = Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
        idle();
        ((EditText) send.findViewById(R.id.et_money)).setText("8.8");
        ((EditText) send.findViewById(R.id.et_num)).setText("1");
        send.findViewById(R.id.bt_send).performClick();
        // The send click shows a dialog, and the latest shown dialog is taken as the password
        // prompt.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_content)).setText("123456");
        password.findViewById(R.id.bt_confirm).performClick();
        idle();
        // The typed amount "8.8" is charged as 880 balance units, so a credit of 10000 leaves
        // 9120.
        assertEquals(10000 - 880, WebRoutes.balance(bob));
        assertTrue(send.isFinishing());

        AppHelper.logout();
        LoginTest.logIn("ann", "secret1");
        ChatActivity chat = ChatScreenTest.openChat(String.valueOf(bob));
        ListView messages = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        View row = messages.getAdapter().getView(0, null, messages);
        row.findViewById(com.hyphenate.easeui.R.id.bubble).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        idle();
        // With one share, the receiver gets the full 880, and the assertion expects that as ann's
        // whole balance.
        assertEquals(880, WebRoutes.balance(AppHelper.getUserId()));
    }

    @Test
    public void theSenderOpensTheDetailsOfTheirPacketWithWhoReceivedIt() throws Exception {
        // Runs the whole send-and-open test as setup, which ends with ann logged in.
        aRedPacketIsPaidFromTheBalanceAndOpenedByThePeer();
        String ann = EMClient.getInstance().getCurrentUser();
        AppHelper.logout();
        LoginTest.logIn("bob", "secret1");
        ChatActivity chat = ChatScreenTest.openChat(ann);
        ListView messages = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        messages.getAdapter().getView(0, null, messages).findViewById(com.hyphenate.easeui.R.id.bubble).performClick();
        idle();

        // Robolectric does not launch the intent that the bubble click queued, so the details
        // screen is built from it here.
        RedPacketDetailsActivity details = Robolectric.buildActivity(RedPacketDetailsActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        // A RecyclerView makes no child rows until it is measured and laid out, and without rows
        // there would be no texts to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        List<String> texts = Screens.texts(rows);
        assertTrue(texts.toString(), texts.contains("ann"));
    }

    /** The next screen of that type started. */
    private static Intent started(Class<?> type) {
        // Drains the started-activity queue in order. Intents with no component or of another type
        // are consumed and dropped, and an AssertionError follows once the queue is empty.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("nothing started for " + type.getSimpleName());
    }

    /** The red packet record, from the packet's details (their right title text). */
    private static List<String> recordFrom(RedPacketDetailsActivity details) {
        // The right title text on the details screen starts the record screen.
        details.findViewById(R.id.tv_right_text).performClick();
        RedPacketRecordActivity record = Robolectric.buildActivity(RedPacketRecordActivity.class,
                started(RedPacketRecordActivity.class)).setup().get();
        idle();
        return Screens.texts(record.getWindow().getDecorView());
    }

    @Test
    public void eachAccountSeesItsOwnPacketsInTheRecord() throws Exception {
        aRedPacketIsPaidFromTheBalanceAndOpenedByThePeer();
        // Any still-showing dialog that has a tv_action view gets its action clicked, which leads
        // to the packet's details.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_action) != null) {
                dialog.findViewById(R.id.tv_action).performClick(); // 查看大家的手气
            }
        }
        RedPacketDetailsActivity details = Robolectric.buildActivity(RedPacketDetailsActivity.class,
                started(RedPacketDetailsActivity.class)).setup().get();
        idle();

        List<String> texts = recordFrom(details);
        // The second text on the record screen must count one packet received by ann, and bob's
        // name must appear as the sender.
        assertTrue(texts.toString(), texts.get(1).equals("ann共收到1个红包") && texts.contains("bob"));

        String ann = EMClient.getInstance().getCurrentUser();
        AppHelper.logout();
        LoginTest.logIn("bob", "secret1");
        ChatActivity chat = ChatScreenTest.openChat(ann);
        ListView messages = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        messages.getAdapter().getView(0, null, messages).findViewById(com.hyphenate.easeui.R.id.bubble).performClick();
        idle();
        details = Robolectric.buildActivity(RedPacketDetailsActivity.class, started(RedPacketDetailsActivity.class))
                .setup().get();
        idle();
        texts = recordFrom(details);
        // Bob's own record counts zero received, which shows the record follows the logged-in
        // account.
        assertEquals(texts.toString(), "bob共收到0个红包", texts.get(1));
    }
}
