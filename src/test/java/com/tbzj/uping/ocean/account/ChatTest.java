/*
 * Checks instant messaging on top of the app's own login, with two cases. In the first, one
 * registered user sends a text to another. That text must show up unread in the receiver's
 * conversation once the receiver logs in. In the second, a group change made in the IM cloud must
 * reach the app as a local broadcast on the group-changed action. Both tests register their
 * accounts through LoginTest.register and log in with LoginTest.logIn, so they depend on the same
 * request setup as the login tests.
 */
package com.tbzj.uping.ocean.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dradetix.android.ui.widget.im.listener.MyGroupChangeListener;
import com.dradetix.android.util.AppHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCloud;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tbzj.uping.ocean.AppTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** IM through the app's own login: a text from one user reaches the other; group changes reach the app. */
public class ChatTest extends AppTestBase {

    /**
     * The logins below are checked straight after the login tap, so they rely on requests being
     * set up by requestsInPlace before each test.
     */
    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    @Test
    public void aTextFromOneUserArrivesUnreadInTheOthersConversation() throws Exception {
        LoginTest.register("ann", "13800000011", "secret1");
        LoginTest.register("bob", "13800000012", "secret2");
        LoginTest.logIn("bob", "secret2");
        // The IM user id is read while bob is logged in, because the message below is addressed to
        // bob's IM id and not to his account name.
        String bob = EMClient.getInstance().getCurrentUser();
        // Logging out first means the next login switches the IM client over to ann instead of
        // stacking a second session.
        AppHelper.logout();
        LoginTest.logIn("ann", "secret1");
        String ann = EMClient.getInstance().getCurrentUser();

        // Sent while ann is the current IM user, so the message goes from ann to bob.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hello bob", bob));
        AppHelper.logout();
        LoginTest.logIn("bob", "secret2");

        // On bob's side the conversation is keyed by the sender's IM id, which is why ann's id was
        // captured earlier.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(ann);
        // Exactly one unread message is expected, because nothing on bob's side opens or reads the
        // conversation before this check.
        assertEquals(1, conversation.getUnreadMsgCount());
        assertEquals("hello bob", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
    }

    @Test
    public void aGroupChangeReachesTheAppsListener() throws Exception {
        LoginTest.register("cat", "13800000013", "secret3");
        LoginTest.logIn("cat", "secret3");
        String cat = EMClient.getInstance().getCurrentUser();
        List<String> groups = new ArrayList<>();
        // The receiver only collects the group id extra of each matching broadcast, so the
        // assertion can check which groups were reported.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                groups.add(intent.getStringExtra(MyGroupChangeListener.EXTRA_GROUP_ID));
            }
        }, new IntentFilter(MyGroupChangeListener.ACTION_GROUP_CHANGED));

        // The group is created by a different user so that cat only joins it through the
        // addMembers call on the next line.
        String group = EMCloud.get().createGroup("owner", "sea", new ArrayList<>(Arrays.asList("owner")));
        EMCloud.get().addMembers(group, Arrays.asList(cat));
        // LocalBroadcastManager delivers sendBroadcast through a main-thread handler, so the
        // looper must be idled before the receiver has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(groups.contains(group));
    }
}
