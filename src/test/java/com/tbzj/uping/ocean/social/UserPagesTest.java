/*
 * Robolectric tests that drive the app's user-page screens against the server whose state
 * SocialRoutes and server() expose. Each test registers users through LoginTest and seeds posts,
 * likes or follows straight through the API. It then builds the starting activity, clicks through
 * the screens, and builds each next activity from the intent Robolectric recorded. Assertions read
 * both what the views show, through Screens.texts, and what the server stored. The main looper is
 * idled after each navigation so queued and delayed UI work has run before any view is read.
 */
package com.tbzj.uping.ocean.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.social.FindSomeOneActivity;
import com.dradetix.android.ui.activity.social.SearchUserActivity;
import com.dradetix.android.ui.activity.user.FollowFansListActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.widget.view.SearchView;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import server.SocialRoutes;

/** Users' pages: a personal center reached from the square, following its user; follow lists; finding people. */
public class UserPagesTest extends AppTestBase {

    /**
     * Runs before every test, so each test here starts with requestsInPlace already in effect.
     */
    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void anAuthorsNameOnTheSquareOpensTheirPageWhereTheyCanBeFollowed() throws Exception {
        // Both users exist before anyone logs in. The id is read right after each login because
        // AppHelper.getUserId gives whoever is signed in at that moment.
        LoginTest.register("author01", "13800000401", "secret1");
        LoginTest.register("reader01", "13800000402", "secret2");
        LoginTest.logIn("author01", "secret1");
        long author = AppHelper.getUserId();
        FeedsTest.post("作者的海", 2);
        // The reader is signed in when the square loads, so the follow below is made by the reader
        // and not by the author.
        LoginTest.logIn("reader01", "secret2");
        long reader = AppHelper.getUserId();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // The first cell of the grid is expected to hold the author's post, the only post made in
        // this test. The click only records an intent, so the page is built from that intent next.
        grid.getChildAt(0).findViewById(R.id.tv_name).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class, next).setup().get();
        // Two seconds of looper time let the page's queued and delayed work finish before its name
        // and tabs are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("author01", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        List<String> texts = Screens.texts(page.findViewById(R.id.view_pager));
        assertTrue(texts.toString(), texts.contains("作者的海"));

        // The follow is checked on both sides: on the server through SocialRoutes, and on the
        // button, whose text must change to 已关注.
        DynamicDetailsTest.click(page, R.id.tv_follow_container);
        assertTrue(SocialRoutes.follows(reader, author));
        assertEquals("已关注", ((TextView) page.findViewById(R.id.tv_follow_container)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void myPagesTabsShowWhatITookPartInWhatICollectedAndWhereIWasMentioned() throws Exception {
        // me01 logs in first only to learn its id, which the mention needs; pal01 then writes all
        // three posts.
        LoginTest.register("pal01", "13800000411", "secret1");
        LoginTest.register("me01", "13800000412", "secret2");
        LoginTest.logIn("me01", "secret2");
        long me = AppHelper.getUserId();
        LoginTest.logIn("pal01", "secret1");
        long liked = FeedsTest.post("一起去看海", 2);
        long kept = FeedsTest.post("收藏这片海", 2);
        // The mention is built without being sent, so its remind field can carry me01's id as a
        // string before it is posted.
        SendDynamicBean mention = FeedsTest.dynamic("@me01 来看海", 2);
        mention.setRemind(String.valueOf(me));
        FeedsTest.post(mention);
        LoginTest.logIn("me01", "secret2");
        // Like and collect go straight through the service as me01, leaving exactly one liked and
        // one collected post for the page to show.
        ApiService.getRepository().getService().likeFeed(liked).blockingFirst();
        ApiService.getRepository().getService().collectFeed(kept).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHelper.selectMainTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        DynamicDetailsTest.click(main, R.id.tv_publish);
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewPager tabs = page.findViewById(R.id.view_pager);
        // Tab 1 must list only the liked post and tab 2 only the collected one. tab() keeps only
        // feed texts, so other labels on the page cannot break the exact-list match.
        assertEquals(java.util.Arrays.asList("一起去看海"), tab(tabs, 1));
        assertEquals(java.util.Arrays.asList("收藏这片海"), tab(tabs, 2));

        tabs.setCurrentItem(0);
        // Tab 0 holds a pager of its own. Its page 2 must show the mention and must not show the
        // liked post.
        ViewPager published = tabs.getChildAt(0).findViewById(R.id.view_pager);
        published.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> mentions = Screens.texts(published.getChildAt(2));
        assertTrue(mentions.toString(), mentions.contains("@me01 来看海") && !mentions.contains("一起去看海"));
    }

    /** The feed texts on a tab of a user's page, once it is chosen. */
    private static List<String> tab(ViewPager tabs, int index) {
        // Selecting the tab and idling two seconds lets its page load before its texts are
        // gathered.
        tabs.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> texts = new java.util.ArrayList<>();
        for (String text : Screens.texts(tabs.getChildAt(index))) {
            // Only texts ending in 海 are kept; every post text in these tests does, for example
            // 一起去看海 and @me01 来看海. Any other text on the page is dropped.
            if (text.endsWith("海")) {
                texts.add(text);
            }
        }
        return texts;
    }

    @Test
    public void theMineTabsFollowAndFansCountsOpenTheListsOfThoseUsers() throws Exception {
        LoginTest.register("star01", "13800000403", "secret1");
        LoginTest.register("fan01", "13800000404", "secret2");
        LoginTest.logIn("star01", "secret1");
        long star = AppHelper.getUserId();
        LoginTest.logIn("fan01", "secret2");
        // fan01 follows star01 through the repository directly, so the Mine tab's lists have that
        // follow to show.
        ServiceFactory.create(UserRepository.class).followUser(star).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHelper.selectMainTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        // tv_follow on Mine opens the lists. Page 0 must contain star01, whom fan01 follows; page
        // 1 must not, since star01 never follows fan01 here.
        DynamicDetailsTest.click(main, R.id.tv_follow);
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        FollowFansListActivity lists = Robolectric.buildActivity(FollowFansListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewPager pages = lists.findViewById(R.id.view_pager);
        assertTrue(Screens.texts(pages.getChildAt(0)).contains("star01"));

        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(Screens.texts(pages.getChildAt(1)).contains("star01"));
        // Checks the request the screen sent and not only its view: the last recorded PATCH to the
        // counts route must carry type=following.
        assertEquals("following", FeedsTest.last(server().calls(), "/api/v2/user/counts", "PATCH").form.get("type"));
    }

    @Test
    public void theSocialTabsSearchButtonFindsTheMostFollowedPeopleFirst() throws Exception {
        // shell01 is registered before crab01, so crab01 coming first can only come from its
        // follower and not from registration order.
        LoginTest.register("shell01", "13800000406", "secret2");
        LoginTest.register("crab01", "13800000405", "secret1");
        LoginTest.register("finder01", "13800000407", "secret3");
        LoginTest.logIn("crab01", "secret1");
        long crab = AppHelper.getUserId();
        LoginTest.logIn("finder01", "secret3");
        // finder01 gives crab01 one follower. As the signed-in user, finder01 must itself be left
        // out of the results.
        ServiceFactory.create(UserRepository.class).followUser(crab).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHelper.selectMainTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        DynamicDetailsTest.click(main, R.id.iv_search);
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        FindSomeOneActivity find = Robolectric.buildActivity(FindSomeOneActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewPager tabs = find.findViewById(R.id.view_pager);
        List<String> hot = Screens.texts(tabs.getChildAt(0));
        // indexOf gives -1 for a missing name. A missing crab01 fails the first check, and a
        // missing shell01 makes the second check compare against -1 and fail.
        assertTrue(hot.toString(), hot.indexOf("crab01") >= 0 && hot.indexOf("crab01") < hot.indexOf("shell01"));
        assertFalse(hot.contains("finder01"));
    }

    @Test
    public void searchingForPeopleByNameListsThoseWhoseNameHasTheWord() throws Exception {
        LoginTest.register("crab02", "13800000408", "secret1");
        LoginTest.register("shell02", "13800000409", "secret2");
        LoginTest.register("finder02", "13800000410", "secret3");
        LoginTest.logIn("finder02", "secret3");

        // The find screen is built directly, without the main activity; its tv_right_text opens
        // the name search.
        FindSomeOneActivity find = Robolectric.buildActivity(FindSomeOneActivity.class).setup().get();
        DynamicDetailsTest.click(find, R.id.tv_right_text);
        Intent next = shadowOf(find.getApplication()).getNextStartedActivity();
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("crab", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // crab02 must be found and shell02 must be left out; finder02 is not checked either way.
        List<String> found = Screens.texts(search.findViewById(R.id.recyclerView));
        assertTrue(found.toString(), found.contains("crab02"));
        assertFalse(found.toString(), found.contains("shell02"));
    }
}
