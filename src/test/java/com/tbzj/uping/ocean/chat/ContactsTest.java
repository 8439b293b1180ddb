/*
 * Covers the social tab's address book and the requests behind it: opening and deleting a friend,
 * finding a friend through the global search, sending a friend request, and the notification hub's
 * request rows. Users are registered and logged in through LoginTest, and contacts are added
 * straight into EMCloud. Results are read back from EMCloud, from the ChatRoutes records or from
 * the intents the screens start. Screens started from inside MainActivity are built from the
 * intents recorded on the application's shadow, which started drains by type.
 */
package com.tbzj.uping.ocean.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.entity.im.CreateChatGroupBean;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity;
import com.dradetix.android.ui.activity.notification.NotificationReviewListActivity;
import com.dradetix.android.ui.activity.search.SearchActivity;
import com.dradetix.android.ui.activity.search.SearchTypeActivity;
import com.dradetix.android.ui.fragment.HomeFragment;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCloud;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;
import com.tbzj.uping.ocean.social.DynamicDetailsTest;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ChatRoutes;

/** The social tab's address book: friends and groups. */
public class ContactsTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /** The social tab turned to the address book. */
    static MainActivity addressBook() {
        // Starts from MessagesTest's social tab, whose messages fragment sits under a parent view
        // pager. Page 1 of that pager is turned to and given 2 seconds of looper time to load.
        MainActivity main = MessagesTest.socialTab();
        ViewPager pages = MessagesTest.messages(main).getParentFragment().getView().findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    @Test
    public void aFriendOpensTheChatAndALongPressDeletesThem() throws Exception {
        LoginTest.register("ann", "13800000031", "secret1");
        LoginTest.logIn("ann", "secret1");
        String ann = EMClient.getInstance().getCurrentUser();
        AppHelper.logout();
        LoginTest.register("bob", "13800000032", "secret2");
        LoginTest.logIn("bob", "secret2");
        String bob = EMClient.getInstance().getCurrentUser();
        // Contacts are added on the IM side only, for bob, before the main screen loads them.
        EMCloud.get().addContact(bob, ann);
        MainActivity main = addressBook();

        ExpandableListView list = main.findViewById(R.id.listview);
        // Group 0, child 0 of the expandable list must be ann, bob's only friend. The child view
        // is built directly from the adapter rather than found on screen.
        View friend = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertTrue(Screens.texts(friend).toString(), Screens.texts(friend).contains("ann"));
        friend.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann, chat.getStringExtra("userId"));

        // The long press opens a confirm dialog. Its positive button must remove ann both from
        // bob's contacts and from the list's group 0.
        friend.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, EMCloud.get().getContacts(bob).size());
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void aFriendFoundInTheGlobalSearchOpensTheChat() throws Exception {
        // friendsOf leaves bob logged in with ann as his only friend. users.get(0) is ann's IM
        // name, which the final check expects as the chat's userId.
        List<String> users = GroupsTest.friendsOf("ann", "bob");
        MainActivity main = addressBook(); // where the friends are loaded
        // Back to main tab 0, whose home fragment holds the search icon that starts
        // SearchActivity.
        AppHelper.selectMainTab(0);
        shadowOf(Looper.getMainLooper()).idle();

        page(main, HomeFragment.class).getView().findViewById(R.id.iv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(SearchActivity.class))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_address_book).performClick();
        SearchTypeActivity contacts = Robolectric.buildActivity(SearchTypeActivity.class,
                started(SearchTypeActivity.class)).setup().get();
        ((EditText) contacts.findViewById(R.id.et_search)).setText("an");
        // One second of looper time for the search on "an" to run; its results must include ann.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = contacts.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertTrue(Screens.texts(rows).toString(), Screens.texts(rows).contains("ann"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(users.get(0), started(ChatActivity.class).getStringExtra("userId"));
    }

    /** The next screen of that type started (the screens start theirs from the top activity). */
    private static Intent started(Class<?> type) {
        // Drains the recorded intents one by one and discards those of other types, so a later
        // call cannot see intents skipped here. With no intents left, it fails the test.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("nothing started for " + type.getSimpleName());
    }

    @Test
    public void aFriendRequestWithAMessageWaitsForTheAnswer() throws Exception {
        LoginTest.register("ann", "13800000033", "secret1");
        LoginTest.register("bob", "13800000034", "secret2");
        LoginTest.logIn("bob", "secret2");
        // Relies on the server handing out consecutive user ids in registration order. ann
        // registered just before bob, so ann's id is bob's minus one.
        long ann = AppHelper.getUserId() - 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyUserActivity.class).putExtra("userId", ann);
        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, intent).setup().get();

        ((EditText) verify.findViewById(R.id.et_verify_info)).setText("我是bob");
        verify.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Sending must close the screen and record a request whose first three fields are sender
        // id, receiver id and message. ann's contacts must stay empty until the request is
        // answered.
        assertTrue(verify.isFinishing());
        String[] request = ChatRoutes.friendRequests().get(0);
        assertEquals(Arrays.asList(String.valueOf(AppHelper.getUserId()), String.valueOf(ann), "我是bob"),
                Arrays.asList(request).subList(0, 3));
        assertEquals(0, EMCloud.get().getContacts(String.valueOf(ann)).size());
    }

    @Test
    public void friendAndGroupJoinRequestsAreListedUnderTheNotificationHub() throws Exception {
        LoginTest.register("ann", "13800000035", "secret1");
        LoginTest.register("bob", "13800000036", "secret2");
        LoginTest.logIn("ann", "secret1");
        long ann = AppHelper.getUserId();
        // The service is created once and reused across logins. The test relies on each call going
        // out as the user logged in at that moment.
        ChatGroupService chat = ServiceFactory.create(ChatGroupService.class);
        CreateChatGroupBean bean = new CreateChatGroupBean();
        bean.setGroupname("海边");
        // blockingFirst waits for the first emission, so the group exists before bob asks to join
        // it.
        String group = chat.createChatGroup(bean).blockingFirst().getId();
        LoginTest.logIn("bob", "secret2");
        chat.sendFriendVerify(ann, "我是bob", true).blockingFirst();
        chat.sendGroupVerify(group, "想加入", true).blockingFirst();
        LoginTest.logIn("ann", "secret1");
        List<String> hub = Screens.texts(DynamicDetailsTest.hub());
        // The hub must show the friend-request line and exactly two entries that read "1".
        assertTrue(hub.toString(), hub.contains("bob申请加你为好友") && Collections.frequency(hub, "1") == 2);

        // Rows 5 and 7 of the hub must open NotificationReviewListActivity, with texts holding
        // bob's friend request and his group join request.
        assertTrue(DynamicDetailsTest.hubRow(5, NotificationReviewListActivity.class).contains("bob 请求添加你为好友"));
        assertTrue(DynamicDetailsTest.hubRow(7, NotificationReviewListActivity.class).contains("bob 申请加入群 海边"));
        // After both rows have been opened, a fresh read of the hub must show no "1" at all.
        assertFalse(Screens.texts(DynamicDetailsTest.hub()).contains("1")); // seen
    }
}
