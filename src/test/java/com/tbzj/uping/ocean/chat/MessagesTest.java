/*
 * Drives the social tab's conversation list on Robolectric. annWritesToBob registers two accounts
 * and leaves one text from ann waiting for bob. socialTab starts the main activity on tab index 1
 * and idles the main looper. Each test then acts on the list or on the connection-error banner.
 * The helpers share one EMClient instance, so whichever account logged in last is the current IM
 * user.
 */
package com.tbzj.uping.ocean.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.fragment.chat.MessageListFragment;
import com.dradetix.android.ui.fragment.chat.SocialFragment;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.util.AppHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCloud;
import com.hyphenate.chat.EMMessage;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The social tab's messages page: conversations, and the chat they open. */
public class MessagesTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /** ann writes to bob; returns ann's IM name, with bob logged in. */
    static String annWritesToBob(String text) throws Exception {
        LoginTest.register("ann", "13800000021", "secret1");
        LoginTest.register("bob", "13800000022", "secret2");
        LoginTest.logIn("bob", "secret2");
        // The IM name is read right after each login because logout switches the current user and
        // the name would be lost.
        String bob = EMClient.getInstance().getCurrentUser();
        AppHelper.logout();
        LoginTest.logIn("ann", "secret1");
        String ann = EMClient.getInstance().getCurrentUser();
        // The message is sent while ann is signed in, addressed to bob's IM name captured earlier,
        // so it lands in bob's conversations once bob logs back in.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, bob));
        AppHelper.logout();
        LoginTest.logIn("bob", "secret2");
        return ann;
    }

    static MainActivity socialTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHelper.selectMainTab(1);
        // Two seconds of main-looper time let delayed posts from the tab switch and list load run
        // before callers read views.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return main;
    }

    @Test
    public void aConversationShowsWithItsSenderAndOpensTheChat() throws Exception {
        String ann = annWritesToBob("hello bob");
        MainActivity main = socialTab();

        ListView list = main.findViewById(R.id.list);
        // Builds row 0 straight from the adapter, so the check does not depend on the list having
        // laid out its children.
        View row = list.getAdapter().getView(0, null, list);
        List<String> texts = Screens.texts(row);
        assertTrue(texts.toString(), texts.contains("ann") && texts.contains("hello bob"));
        list.performItemClick(row, 0, 0);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann, chat.getStringExtra("userId"));
    }

    @Test
    public void aLongPressDeletesTheConversationWithItsMessages() throws Exception {
        String ann = annWritesToBob("hello bob");
        MainActivity main = socialTab();
        MessageListFragment messages = messages(main);
        ListView list = main.findViewById(R.id.list);

        // Overriding getMenuInfo hands the fragment an AdapterContextMenuInfo for position 0, the
        // info a real long press on the first row would carry.
        RoboMenuItem delete = new RoboMenuItem(R.id.delete_message) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(list.getChildAt(0), 0, 0);
            }
        };
        assertTrue(messages.onContextItemSelected(delete));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getCount());
        // After deletion the chat manager must hold no conversation keyed by ann's IM name, not
        // merely an emptied one.
        assertEquals(null, EMClient.getInstance().chatManager().getAllConversations().get(ann));
    }

    @Test
    public void tappingTheErrorBannerSignsInToTheChatServer() throws Exception {
        LoginTest.register("cid", "13800000023", "secret3");
        // Logging in while the chat server is unreachable leaves the IM sign-in failed; restoring
        // reachability afterwards lets the banner's retry succeed.
        EMCloud.get().setReachable(false);
        LoginTest.logIn("cid", "secret3");
        EMCloud.get().setReachable(true);
        MainActivity main = socialTab();
        View banner = main.findViewById(R.id.fl_error_item);
        assertEquals(View.VISIBLE, banner.getVisibility());

        ((View) main.findViewById(R.id.tv_connect_errormsg).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(EMClient.getInstance().isConnected());
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * Scans SocialFragment's child fragments and returns the first MessageListFragment, or null
     * when none is attached.
     */
    static MessageListFragment messages(MainActivity main) {
        for (Fragment child : page(main, SocialFragment.class).getChildFragmentManager().getFragments()) {
            if (child instanceof MessageListFragment) {
                return (MessageListFragment) child;
            }
        }
        return null;
    }
}
