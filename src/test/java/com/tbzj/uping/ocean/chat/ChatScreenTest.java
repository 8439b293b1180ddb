/*
 * Drives the one-to-one chat screen and its details screen end to end. Each test has ann write to
 * bob through MessagesTest, opens the chat with ann as the peer, acts on the views, then checks
 * the IM client's conversations or the ChatRoutes records. To check what the peer received, a test
 * logs out and logs back in as ann, because conversations are read from the logged-in user's
 * client. Two tests replace RxJava's computation scheduler with a TestScheduler to hold timed work
 * in place. clickText and extendMenu walk view trees to reach views the tests do not look up by
 * id.
 */
package com.tbzj.uping.ocean.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.ChatDetailsActivity;
import com.dradetix.android.ui.activity.chat.forward.ForwardMessageActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.util.AppHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCloud;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.ChatRoutes;

/** The chat screen: what it shows and what it sends. */
public class ChatScreenTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /**
     * Opens a single chat (chatType 1) with userId as the peer's IM name and runs setup through
     * resume. It then idles the main looper once so that work posted during start-up has run
     * before the test reads the views.
     */
    static ChatActivity openChat(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 1).putExtra("userId", userId);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    @Test
    public void aChatShowsThePeersNameAndMessagesAndSendsTextWithoutSensitiveWords() throws Exception {
        String ann = MessagesTest.annWritesToBob("hello bob");
        // Read before logging out, so bob holds the IM name of whoever annWritesToBob left logged
        // in. Later lookups on ann's side use it as the conversation key.
        String bob = EMClient.getInstance().getCurrentUser();
        ChatActivity chat = openChat(ann);

        List<String> texts = Screens.texts(chat.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("ann") && texts.contains("hello bob"));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("不要赌博 ok");
        // Sends a text that contains a filtered word. The stored message is expected to be "不要***
        // ok", so the word must have been replaced before the message left.
        chat.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Switches to ann so the message is read from the receiving side's conversation with bob.
        AppHelper.logout();
        LoginTest.logIn("ann", "secret1");
        EMTextMessageBody body = (EMTextMessageBody) EMClient.getInstance().chatManager().getConversation(bob)
                .getLastMessage().getBody();
        assertEquals("不要*** ok", body.getMessage());
    }

    @Test
    public void aPicturePickedFromTheExtendMenuIsSentAsAnImage() throws Exception {
        String ann = MessagesTest.annWritesToBob("hello bob");
        ChatActivity chat = openChat(ann);
        // Grants the storage and camera permissions up front so the picture path runs with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        chat.findViewById(R.id.btn_more).performClick();
        // Finds the extend menu's grid by walking input_menu for the first GridView, since the
        // test does not look it up by id.
        GridView extend = extendMenu(chat.findViewById(R.id.input_menu));
        for (int i = 0; i < extend.getAdapter().getCount(); i++) {
            View cell = extend.getAdapter().getView(i, null, extend);
            // Matches cells by their shown text "图片". The loop does not stop after a match, so
            // every matching cell is clicked.
            if (Screens.texts(cell).contains("图片")) {
                extend.performItemClick(cell, i, extend.getAdapter().getItemId(i));
            }
        }
        // The click is expected to start a picker for a result. That intent is answered below with
        // a file written here as the picked picture.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sea.jpg");
        // Three bytes of content. The test checks only the sent message's type and send status,
        // not the image itself.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)).putExtra("mime", "image/jpeg"));
        shadowOf(Looper.getMainLooper()).idle();

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(ann).getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, sent.getType());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
    }

    @Test
    public void aLongPressedTextCanBeCopiedAndDeleted() throws Exception {
        String ann = MessagesTest.annWritesToBob("hello bob");
        ChatActivity chat = openChat(ann);
        ListView messages = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();

        // Builds the adapter's view for position 0 directly, without laying out the list, and
        // long-presses its bubble to open the message menu.
        messages.getAdapter().getView(0, null, messages).findViewById(com.hyphenate.easeui.R.id.bubble).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Menu position 1 is the one the clipboard check below expects to copy the text. The
        // dialog's list receives a null view because only the position and id are passed on.
        menu.getListView().performItemClick(null, 1, 1);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello bob", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        messages.getAdapter().getView(0, null, messages).findViewById(com.hyphenate.easeui.R.id.bubble).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // After menu position 2, the deletion is checked both in the client's conversation and in
        // the list adapter, and both must reach zero.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, EMClient.getInstance().chatManager().getConversation(ann).getAllMessages().size());
        assertEquals(0, messages.getAdapter().getCount());
    }

    @Test
    public void theChatDetailsPinTheChatAndClearItsHistory() throws Exception {
        String ann = MessagesTest.annWritesToBob("hello bob");
        ChatActivity chat = openChat(ann);
        // The right title button is expected to start the details screen. Its intent is taken from
        // the chat's shadow and built into a real activity.
        chat.findViewById(R.id.tv_right_text).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        ChatDetailsActivity details = Robolectric.buildActivity(ChatDetailsActivity.class, intent).setup().get();

        SwitchCompat stick = details.findViewById(R.id.sc_stick_message);
        // Marks the switch as pressed before its checked state changes, as a touch would leave it.
        stick.setPressed(true);
        stick.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The pin is checked twice: in the server's stored pins for the logged-in user, and in the
        // IM helper's pushpin flag on the local conversation.
        assertTrue(ChatRoutes.sticks(AppHelper.getUserId()).contains(ann));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(ann);
        assertTrue(IMHelper.getInstance().getConversationPushpin(conversation));

        details.findViewById(R.id.tv_clear_message).performClick();
        // The confirm option sits in a popup window. It is reached through the application
        // shadow's latest popup and clicked by its text.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "清空聊天记录");
        assertEquals(0, conversation.getAllMessages().size());
    }

    @Test
    public void burningTheChatLeavesBothSidesOnlyTheBurnNotice() throws Exception {
        String ann = MessagesTest.annWritesToBob("hello bob");
        String bob = EMClient.getInstance().getCurrentUser();
        openChat(ann);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailsActivity.class)
                .putExtra("userId", Long.parseLong(ann));
        ChatDetailsActivity details = Robolectric.buildActivity(ChatDetailsActivity.class, intent).setup().get();

        // From here on, every computation scheduler requested is a fresh TestScheduler that
        // nothing advances, so timed computation work started by the burn stays pending.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        details.findViewById(R.id.tv_fire_message).performClick();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确认");
        shadowOf(Looper.getMainLooper()).idle();
        // One message must remain on each side, and on ann's side its ext type must be
        // "ts_attr_fire_message".
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(ann).getAllMessages().size());

        AppHelper.logout();
        LoginTest.logIn("ann", "secret1");
        List<EMMessage> left = EMClient.getInstance().chatManager().getConversation(bob).getAllMessages();
        assertEquals(1, left.size());
        assertEquals("ts_attr_fire_message", left.get(0).ext().get("type"));
    }

    @Test
    public void aTextIsForwardedToAnotherFriend() throws Exception {
        String ann = MessagesTest.annWritesToBob("hello bob");
        String bob = EMClient.getInstance().getCurrentUser();
        // Registers and logs in a third user only to learn their IM name, then returns to bob. ann
        // and cid are then made bob's contacts, so the forward list holds two friends.
        AppHelper.logout();
        LoginTest.register("cid", "13800000029", "secret3");
        LoginTest.logIn("cid", "secret3");
        String cid = EMClient.getInstance().getCurrentUser();
        AppHelper.logout();
        LoginTest.logIn("bob", "secret2");
        EMCloud.get().addContact(bob, ann);
        EMCloud.get().addContact(bob, cid);
        ChatActivity chat = openChat(ann);
        ListView messages = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();

        messages.getAdapter().getView(0, null, messages).findViewById(com.hyphenate.easeui.R.id.bubble).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Menu position 0 starts the forward screen. It is built from that intent and given 2
        // seconds of looper time before its rows are read.
        ForwardMessageActivity forward = Robolectric.buildActivity(ForwardMessageActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rows = forward.findViewById(R.id.recyclerView);
        // RecyclerView creates row views only after a measure and a layout. Without these two
        // calls, findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Row 1 is the friend picked. The final check expects cid to have received the text, so
        // that row must be cid's.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestScheduler clock = new TestScheduler();
        // The clock is installed after the row click, so it governs the send. Advancing it one
        // second must bring up the dialog reporting one success and no failures.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        forward.findViewById(R.id.tv_right_text).performClick();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("转发成功:1,失败:0"));

        AppHelper.logout();
        LoginTest.logIn("cid", "secret3");
        EMTextMessageBody body = (EMTextMessageBody) EMClient.getInstance().chatManager().getConversation(bob)
                .getLastMessage().getBody();
        assertEquals("hello bob", body.getMessage());
    }

    /**
     * Depth-first walk that clicks every TextView whose text equals text. Unlike
     * BaseScreensTest.findText, it does not stop at the first match.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Returns the first GridView found in a depth-first walk of view, or null when there is none.
     */
    private static GridView extendMenu(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = extendMenu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
