/*
 * Drives the group-chat screens end to end. It covers creating a group, listing and opening it,
 * the details screen as owner and as member, notices, search and join, member lists, removal,
 * invites, renaming, ownership, join privacy, muting, admins, notification silencing and the QR
 * code. Most tests start from friendsOf, which registers users and logs in as the last name, and
 * then from bobsGroup or a direct createChatGroup call. Each screen is built from an intent with
 * Robolectric, and results are passed between screens through their shadows. Outcomes are read
 * from EMCloud's group records, the ChatRoutes store, the chat group service or the intents a
 * screen starts.
 */
package com.tbzj.uping.ocean.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.im.CreateChatGroupBean;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupQrCodeActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupAdminActivity;
import com.dradetix.android.ui.activity.chat.group.SelectChatGroupAdminActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupMuteManageActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupManageActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupPrivacyActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupUpdateOwnerActivity;
import com.dradetix.android.ui.activity.chat.group.EditChatGroupNameActivity;
import com.dradetix.android.ui.activity.chat.group.InviteFriendToChatGroupActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupMemberListActivity;
import com.dradetix.android.ui.activity.chat.group.DeleteChatGroupMemberActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupDetailsNotInActivity;
import com.dradetix.android.ui.activity.chat.group.SearchChatGroupActivity;
import com.dradetix.android.ui.activity.chat.notice.ChatGroupNoticeActivity;
import com.dradetix.android.ui.activity.chat.notice.ReleaseNoticeActivity;
import com.dradetix.android.ui.activity.chat.ChatGroupDetailsActivity;
import com.dradetix.android.ui.activity.chat.group.CreateChatGroupActivity;
import com.dradetix.android.ui.activity.chat.group.InviteFriendListActivity;
import com.dradetix.android.ui.activity.chat.group.SelectOrgActivity;
import com.dradetix.android.util.AppHelper;
import com.hyphenate.chat.EMClient;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.hyphenate.chat.EMCloud;
import com.hyphenate.chat.EMMessage;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import com.amap.api.location.AMapLocation;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ChatRoutes;

/** Group chats: creating one, my groups. */
public class GroupsTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /** Registers the users, logs in as the last and makes the others their friends; returns the IM names. */
    static List<String> friendsOf(String... names) throws Exception {
        // Collects IM names in the order of names, so the last entry belongs to the user left
        // logged in.
        List<String> im = new ArrayList<>();
        // Phone numbers are built from this counter: the first name gets the number ending 41, and
        // each later name the next one up.
        int phone = 41;
        for (String name : names) {
            LoginTest.register(name, "138000000" + phone++, "secret1");
            // Each user logs in once, only to learn their IM name, then logs out before the next
            // user is registered.
            LoginTest.logIn(name, "secret1");
            im.add(EMClient.getInstance().getCurrentUser());
            AppHelper.logout();
        }
        // Logs the last user back in; every name was registered with the same password.
        LoginTest.logIn(names[names.length - 1], "secret1");
        String me = im.get(im.size() - 1);
        // Adds each other user as the last user's contact in EMCloud only. For ("ann", "bob"), bob
        // gets ann.
        for (String friend : im.subList(0, im.size() - 1)) {
            EMCloud.get().addContact(me, friend);
        }
        return im;
    }

    /**
     * Advances the main looper by one second of virtual time, so queued and delayed main-thread
     * work due in that window runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Measures and lays the list out first because RecyclerView has no view holders until it is
     * laid out. A position still off the 1000 by 2000 area would give a null holder and a
     * NullPointerException.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aNewGroupWithThreeFriendsOpensItsChat() throws Exception {
        // Four users with bob last: users is [ann, cid, dan, bob], and bob's three friends are the
        // ones invited below.
        List<String> users = friendsOf("ann", "cid", "dan", "bob");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CreateChatGroupActivity create = Robolectric.buildActivity(CreateChatGroupActivity.class).setup().get();
        idle();

        // The cover tap is expected to start a picker for a result. A 40 by 40 blue PNG written to
        // the cache directory is returned as the picked file.
        create.findViewById(R.id.fl_group_face).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(cover)).putExtra("mime", "image/png"));
        idle();
        ((EditText) create.findViewById(R.id.et_group_name)).setText("海边");
        AMapLocation fix = new AMapLocation("gps"); // AMap's one fix (a third-party answer)
        fix.setAddress("浙江省宁波市北仑区梅山岛");
        fix.setLatitude(29.78);
        fix.setLongitude(121.97);
        // Passed straight to the screen's location callback. The address must later appear on the
        // details screen, and the latitude must be stored by the server.
        create.onLocationReturn(fix);

        create.findViewById(R.id.card_org).performClick();
        ShadowActivity.IntentForResult org = shadowOf(create).getNextStartedActivityForResult();
        // The org picker is built from the started intent and idled so that its rows exist before
        // row 0 is clicked.
        SelectOrgActivity orgs = Robolectric.buildActivity(SelectOrgActivity.class, org.intent).setup().get();
        idle();
        clickRow(orgs.findViewById(R.id.recyclerView), 0);
        // The result the org picker set after the row click is passed back to the create screen as
        // if the picker had returned. The server must later hold organize_id 1.
        shadowOf(create).receiveResult(org.intent, shadowOf(orgs).getResultCode(), shadowOf(orgs).getResultIntent());

        // Row 1 of the invite strip is expected to start the friend picker for a result.
        clickRow(create.findViewById(R.id.rv_invite_user), 1);
        ShadowActivity.IntentForResult invite = shadowOf(create).getNextStartedActivityForResult();
        InviteFriendListActivity friends = Robolectric.buildActivity(InviteFriendListActivity.class, invite.intent)
                .setup().get();
        idle();
        // Picks rows 0 to 2, bob's three friends, then confirms with the right title button; the
        // chosen friends go back to the create screen through the picker's result below.
        for (int i = 0; i < 3; i++) {
            clickRow(friends.findViewById(R.id.recyclerView), i);
        }
        friends.findViewById(R.id.tv_right_text).performClick();
        shadowOf(create).receiveResult(invite.intent, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        idle();

        // The next button is expected to create the group and open its chat. The chat intent's
        // userId is the new group's id.
        create.findViewById(R.id.bt_next).performClick();
        idle();
        Intent chat = shadowOf(create).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        String group = chat.getStringExtra("userId");
        assertEquals("海边", EMCloud.get().getGroup(group).getGroupName());
        // containsAll leaves order out and lets the member list hold the four users in any order.
        assertTrue(EMCloud.get().getGroupMembers(group).containsAll(users));

        ChatGroupDetailsActivity screen = detailsFromChat(group);
        List<String> details = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(details.toString(), details.containsAll(Arrays.asList("兴趣", "浙江省宁波市北仑区梅山岛")));
        ImageView icon = screen.findViewById(R.id.iv_big_type); // the category's icon, which Glide loads
        await(() -> icon.getDrawable() instanceof BitmapDrawable);
        Bitmap loaded = ((BitmapDrawable) icon.getDrawable()).getBitmap(); // not the error placeholder's colour
        Bitmap picture = BitmapFactory.decodeResource(screen.getResources(), R.mipmap.ic_life_xiuxian);
        // Compares the centre pixel of the loaded bitmap with the centre pixel of ic_life_xiuxian
        // decoded from the app's resources.
        assertEquals(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2),
                loaded.getPixel(loaded.getWidth() / 2, loaded.getHeight() / 2));
        // The stored group must carry the chosen org and the location passed in above. The
        // latitude is compared as a double with a tolerance of 1e-9.
        assertEquals(1, ChatRoutes.storedGroup(group).get("organize_id").getAsInt());
        assertEquals(29.78, ChatRoutes.storedGroup(group).get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void myGroupsListTheGroupAndOpenItsChat() throws Exception {
        List<String> users = friendsOf("ann", "bob");
        CreateChatGroupBean bean = new CreateChatGroupBean();
        bean.setGroupname("海边");
        // Members are joined by a comma with no spaces. Here they are ann and bob, so the group
        // row must show a count of 2.
        bean.setMembers(users.get(0) + "," + users.get(1));
        ServiceFactory.create(ChatGroupService.class).createChatGroup(bean).blockingFirst();
        MainActivity main = ContactsTest.addressBook();
        // The contacts page is the second child fragment of the social tab's parent fragment. Its
        // own pager is turned to page 1.
        Fragment contacts = MessagesTest.messages(main).getParentFragment().getChildFragmentManager().getFragments().get(1);
        ((ViewPager) contacts.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();

        // The groups fragment is the contacts page's second child. Its expandable list holds the
        // new group as child 0 of group 0.
        Fragment groups = contacts.getChildFragmentManager().getFragments().get(1);
        ExpandableListView list = groups.getView().findViewById(R.id.listview);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains("海边(2)"));
        // Expands group 0 first so that its child has a flat list position to click.
        list.expandGroup(0);
        list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // chatType 2 opens a group chat, against 1 for the one-to-one chats in ChatScreenTest.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertTrue(EMCloud.get().getGroupMembers(chat.getStringExtra("userId")).containsAll(users));
    }

    @Test
    public void aMemberSeesTheGroupsDetailsWithoutTheOwnersControlsAndLeavesIt() throws Exception {
        List<String> users = friendsOf("ann", "bob");
        CreateChatGroupBean bean = new CreateChatGroupBean();
        bean.setGroupname("海边");
        // Only ann is added. The owner bob stays logged in, so the first details screen is shown
        // to the owner.
        bean.setMembers(users.get(0));
        String group = ServiceFactory.create(ChatGroupService.class).createChatGroup(bean).blockingFirst().getId();
        ChatGroupDetailsActivity owners = detailsFromChat(group);
        List<String> ownerTexts = Screens.texts(owners.getWindow().getDecorView());
        // The owner's view must show the mute, teacher and burn labels, and a right-hand drawable
        // on the location row. Index 2 of getCompoundDrawables is the right one.
        assertTrue(ownerTexts.toString(), ownerTexts.containsAll(Arrays.asList("禁止发言", "老师", "阅后即焚")));
        assertTrue(((TextView) owners.findViewById(R.id.tv_location)).getCompoundDrawables()[2] != null);
        AppHelper.logout();
        LoginTest.logIn("ann", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 2).putExtra("userId", group);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.tv_right_text).performClick();
        ChatGroupDetailsActivity details = Robolectric.buildActivity(ChatGroupDetailsActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        idle();
        List<String> texts = Screens.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("海边") && texts.contains("消息免打扰"));
        // Each owner-only label, and "加入", must be absent from the member's view, and the location
        // row must have no right-hand drawable.
        for (String ownersControl : Arrays.asList("加入", "禁止发言", "老师", "阅后即焚")) {
            assertFalse(texts.toString(), texts.contains(ownersControl));
        }
        assertEquals(null, ((TextView) details.findViewById(R.id.tv_location)).getCompoundDrawables()[2]);

        // The right title opens a popup menu, and its leave option is clicked by its text.
        details.findViewById(R.id.tv_right_text).performClick();
        ChatScreenTest.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                "退出群聊");
        idle();
        // After ann leaves, bob (users.get(1)) must be the only member, and both the details
        // screen and the chat screen must be finishing.
        assertEquals(Arrays.asList(users.get(1)), EMCloud.get().getGroupMembers(group));
        assertTrue(details.isFinishing());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theOwnerPublishesANoticeThatTheNoticeListShows() throws Exception {
        List<String> users = friendsOf("ann", "bob");
        CreateChatGroupBean bean = new CreateChatGroupBean();
        bean.setGroupname("海边");
        bean.setMembers(users.get(0));
        String group = ServiceFactory.create(ChatGroupService.class).createChatGroup(bean).blockingFirst().getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupNoticeActivity.class)
                .putExtra("groupId", group);
        ChatGroupNoticeActivity list = Robolectric.buildActivity(ChatGroupNoticeActivity.class, intent).setup().get();

        // The notice list's right title starts the release screen, which is built from that
        // started intent.
        list.findViewById(R.id.tv_right_text).performClick();
        ReleaseNoticeActivity release = Robolectric.buildActivity(ReleaseNoticeActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) release.findViewById(R.id.et_release_notice_title)).setText("周六海滩清洁");
        ((EditText) release.findViewById(R.id.et_release_notice_content)).setText("周六上午九点在东海岸集合，请带好手套和垃圾袋。");
        release.findViewById(R.id.tv_right_text).performClick();
        idle();
        assertTrue(release.isFinishing());

        // A fresh notice list is built from the same intent, so the notices are loaded anew after
        // publishing.
        list = Robolectric.buildActivity(ChatGroupNoticeActivity.class, intent).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        List<String> texts = Screens.texts(rows);
        // The row must show the notice's title and bob, who published it.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("周六海滩清洁", "bob")));
    }

    @Test
    public void aSearchedGroupOpenToAllIsJoinedAndItsChatOpens() throws Exception {
        List<String> users = friendsOf("ann", "bob");
        CreateChatGroupBean bean = new CreateChatGroupBean();
        bean.setGroupname("海边");
        // bob creates the group listing only himself, then ann logs in to find it by searching
        // "海".
        bean.setMembers(users.get(1));
        String group = ServiceFactory.create(ChatGroupService.class).createChatGroup(bean).blockingFirst().getId();
        AppHelper.logout();
        LoginTest.logIn("ann", "secret1");
        SearchChatGroupActivity search = Robolectric.buildActivity(SearchChatGroupActivity.class).setup().get();

        ((EditText) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText("海");
        idle();
        // Row 0 of the results opens the details screen for non-members, which carries the join
        // button.
        clickRow(search.findViewById(R.id.recyclerView), 0);
        ChatGroupDetailsNotInActivity details = Robolectric.buildActivity(ChatGroupDetailsNotInActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        idle();
        details.findViewById(R.id.tv_join).performClick();
        idle();

        assertTrue(EMCloud.get().getGroupMembers(group).contains(users.get(0)));
        // Joining must also open the group's chat, keyed by the group id.
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group, chat.getStringExtra("userId"));
    }

    /** bob's group with ann and cid; returns its id, with bob logged in. */
    private static String bobsGroup(List<String> users) throws Exception {
        CreateChatGroupBean bean = new CreateChatGroupBean();
        bean.setGroupname("海边");
        bean.setMembers(users.get(0) + "," + users.get(1));
        // For ("ann", "cid", "bob"), users.get(0) and users.get(1) are ann and cid, so the group
        // holds bob, ann and cid. With four names, it holds the first two.
        return ServiceFactory.create(ChatGroupService.class).createChatGroup(bean).blockingFirst().getId();
    }

    /**
     * Lays the list out before reading its texts, since rows that are not laid out have no views
     * to read.
     */
    private static List<String> rowTexts(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return Screens.texts(rows);
    }

    @Test
    public void theMemberListShowsEveryMemberWithTheirRole() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupMemberListActivity.class)
                .putExtra("groupId", group);
        ChatGroupMemberListActivity members = Robolectric.buildActivity(ChatGroupMemberListActivity.class, intent)
                .setup().get();
        idle();

        List<String> texts = rowTexts(members.findViewById(R.id.recyclerView));
        // bob must appear with the owner label "群主", alongside ann and cid.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("bob", "群主", "ann", "cid")));
    }

    @Test
    public void theOwnerRemovesAMemberWhoseChatThenOpens() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteChatGroupMemberActivity.class)
                .putExtra("groupId", group);
        DeleteChatGroupMemberActivity delete = Robolectric.buildActivity(DeleteChatGroupMemberActivity.class, intent)
                .setup().get();
        idle();
        RecyclerView rows = delete.findViewById(R.id.recyclerView);
        // rowTexts is called here only to lay the list out before the click.
        rowTexts(rows);
        // Row 1 is removed. Afterwards the members must be bob then cid, in that order, so the
        // removed member is ann.
        clickRow(rows, 1);
        delete.findViewById(R.id.tv_right_text).performClick();
        idle();

        assertEquals(Arrays.asList(users.get(2), users.get(1)), EMCloud.get().getGroupMembers(group));
        // Removing is expected to start the chat screen.
        assertEquals(ChatActivity.class.getName(),
                shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFriendNotYetInTheGroupIsInvited() throws Exception {
        List<String> users = friendsOf("ann", "cid", "dan", "bob");
        String group = bobsGroup(users);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriendToChatGroupActivity.class)
                .putExtra("groupId", group);
        InviteFriendToChatGroupActivity invite = Robolectric.buildActivity(InviteFriendToChatGroupActivity.class, intent)
                .setup().get();
        idle();
        RecyclerView rows = invite.findViewById(R.id.recyclerView);
        rowTexts(rows);
        clickRow(rows, 0);
        // Rows 0 and 2 are picked. The group must grow from 3 members to 4 and include
        // users.get(2), dan, the one friend not yet in it.
        clickRow(rows, 2);
        invite.findViewById(R.id.tv_right_text).performClick();
        idle();

        assertEquals(4, EMCloud.get().getGroupMembers(group).size());
        assertTrue(EMCloud.get().getGroupMembers(group).contains(users.get(2)));
    }

    /** The group's chat, as a new group's opens, and its details from the chat's right title button. */
    private static ChatGroupDetailsActivity detailsFromChat(String group) {
        // The chat is not idled before the click; only the details screen gets a second of looper
        // time.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 2).putExtra("userId", group);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.tv_right_text).performClick();
        ChatGroupDetailsActivity details = Robolectric.buildActivity(ChatGroupDetailsActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        idle();
        return details;
    }

    @Test
    public void theOwnerRenamesTheGroupJustCreated() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        ChatGroupDetailsActivity details = detailsFromChat(group);

        details.findViewById(R.id.tv_group_name).performClick();
        // The name row starts the rename screen for a result, and that screen must be pre-filled
        // with the current name.
        ShadowActivity.IntentForResult rename = shadowOf(details).getNextStartedActivityForResult();
        EditChatGroupNameActivity edit = Robolectric.buildActivity(EditChatGroupNameActivity.class, rename.intent)
                .setup().get();
        assertEquals("海边", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("东海岸");
        edit.findViewById(R.id.tv_right_text).performClick();
        idle();
        // The edit screen's result is passed back into details, which must then show the new name.
        // The IM group record must hold it too.
        shadowOf(details).receiveResult(rename.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertEquals("东海岸", EMCloud.get().getGroup(group).getGroupName());
        assertEquals("东海岸", ((TextView) details.findViewById(R.id.tv_group_name)).getText().toString());
    }

    // Group details: tapping the group's name before the details have loaded does not crash
    @Test
    public void theGroupsNameTappedBeforeItsDetailsLoadDoesNotCrash() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        server().refuse(true); // the details do not arrive
        ChatGroupDetailsActivity details = detailsFromChat(group);

        details.findViewById(R.id.tv_group_name).performClick(); // crashed here without the details
        // Turns refusal off again so the server answers later calls.
        server().refuse(false);
    }

    @Test
    public void theOwnerHandsTheGroupToAMember() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupUpdateOwnerActivity.class)
                .putExtra("groupId", group);
        ChatGroupUpdateOwnerActivity owners = Robolectric.buildActivity(ChatGroupUpdateOwnerActivity.class, intent)
                .setup().get();
        idle();
        RecyclerView rows = owners.findViewById(R.id.recyclerView);
        rowTexts(rows);
        // Row 2 is picked as the new owner. The check expects cid (users.get(1)), and the screen
        // must then start the chat.
        clickRow(rows, 2);
        idle();

        assertEquals(users.get(1), EMCloud.get().getGroup(group).getOwner());
        assertEquals(ChatActivity.class.getName(),
                shadowOf(owners).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOwnerLetsUsersJoinOnlyAfterARequest() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        ChatGroupDetailsActivity screen = detailsFromChat(group);
        // The details must offer the member, management and QR code entries. cb_manage leads to
        // the management screen, and cb_privacy from there to the privacy screen.
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("群成员", "群管理", "群二维码")));
        screen.findViewById(R.id.cb_manage).performClick();
        ChatGroupManageActivity manage = Robolectric.buildActivity(ChatGroupManageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(manage.getWindow().getDecorView()).containsAll(Arrays.asList("加群方式", "转让群主")));
        manage.findViewById(R.id.cb_privacy).performClick();
        ChatGroupPrivacyActivity privacy = Robolectric.buildActivity(ChatGroupPrivacyActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(privacy.getWindow().getDecorView()).contains("需要验证"));

        // The need-verify option must set the group's privacy to 1 on the server. This is read
        // back through the service while the owner is still logged in.
        privacy.findViewById(R.id.cb_need_verify).performClick();
        idle();

        ChatGroupDetailsBean details = ServiceFactory.create(ChatGroupService.class).getChatGroupDetails(group)
                .blockingFirst();
        assertEquals(1, details.getPrivacy());
    }

    @Test
    public void theOwnerMutesAMember() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupMuteManageActivity.class)
                .putExtra("groupId", group);
        ChatGroupMuteManageActivity mute = Robolectric.buildActivity(ChatGroupMuteManageActivity.class, intent)
                .setup().get();
        idle();
        RecyclerView rows = mute.findViewById(R.id.recyclerView);
        rowTexts(rows);
        // Row 1 is muted. The mute list fetched below must then hold only ann.
        clickRow(rows, 1);
        idle();

        // Fetches page 1 of the mute list with a page size of 2000, which covers this three-member
        // group, and keeps only the member names.
        assertEquals(Arrays.asList(users.get(0)), new ArrayList<>(EMClient.getInstance().groupManager()
                .fetchGroupMuteList(group, 1, 2000).keySet()));
    }

    @Test
    public void theOwnerMakesAMemberAnAdmin() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupAdminActivity.class)
                .putExtra("groupId", group);
        ChatGroupAdminActivity admins = Robolectric.buildActivity(ChatGroupAdminActivity.class, intent).setup().get();
        idle();

        admins.findViewById(R.id.tv_admin_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(admins).getNextStartedActivityForResult();
        SelectChatGroupAdminActivity select = Robolectric.buildActivity(SelectChatGroupAdminActivity.class, pick.intent)
                .setup().get();
        idle();
        RecyclerView rows = select.findViewById(R.id.recyclerView);
        rowTexts(rows);
        // Row 2 of the picker is chosen and its result passed back to the admin screen. The
        // group's admin list must then be exactly cid.
        clickRow(rows, 2);
        shadowOf(admins).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();

        assertEquals(Arrays.asList(users.get(1)), EMCloud.get().getGroup(group).getAdminList());
    }

    @Test
    public void aMemberSilencesTheGroupsNotifications() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        ChatGroupDetailsActivity details = detailsFromChat(group);

        SwitchCompat quiet = details.findViewById(R.id.sc_ingore_notification);
        quiet.setPressed(true);
        quiet.setChecked(true);
        idle();

        // The switch must reach the server: the group details read back must report notifications
        // ignored.
        assertTrue(ServiceFactory.create(ChatGroupService.class).getChatGroupDetails(group).blockingFirst()
                .isEm_ignore_notification());
    }

    @Test
    public void theOwnerMutesEveryMember() throws Exception {
        List<String> users = friendsOf("ann", "cid", "bob");
        String group = bobsGroup(users);
        ChatGroupDetailsActivity details = detailsFromChat(group);

        // The mute-all switch is marked pressed before being checked, as with the other switches.
        SwitchCompat muteAll = details.findViewById(R.id.sc_banned_post);
        muteAll.setPressed(true);
        muteAll.setChecked(true);
        idle();

        // Muting all must set is_mute to 1 on the server. ann, a plain member, then sends, and her
        // message must end in FAIL.
        assertEquals(1, ServiceFactory.create(ChatGroupService.class).getChatGroupDetails(group).blockingFirst()
                .getIs_mute());
        AppHelper.logout();
        LoginTest.logIn("ann", "secret1");
        Intent chatIntent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 2).putExtra("userId", group);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("大家好");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals(EMMessage.Status.FAIL,
                EMClient.getInstance().chatManager().getConversation(group).getLastMessage().status());
    }

    @Test
    public void theGroupsQrCodeCarriesTheJoinRequest() throws Exception {
        // No users or group are created here; the QR screen is given a group id alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupQrCodeActivity.class)
                .putExtra("groupId", "7001");
        ChatGroupQrCodeActivity qr = Robolectric.buildActivity(ChatGroupQrCodeActivity.class, intent).setup().get();

        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // Copies the ARGB pixels row by row into one array, the layout RGBLuminanceSource takes,
        // before decoding with a hybrid binarizer.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text must carry both the join marker and the group id.
        assertTrue(text, text.contains("join_chat_group") && text.contains("7001"));
    }
}
