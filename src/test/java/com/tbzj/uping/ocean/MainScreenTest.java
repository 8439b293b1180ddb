/*
 * Tests MainActivity under Robolectric, building on AppTestBase so each test begins with reset
 * server data and Rx schedulers. Tests that need a logged-in user first make requests run in
 * place, then register and log in through LoginTest against ApiServer, and only then build the
 * activity. shown() idles the main looper and asserts that at most one fragment in the content
 * container is visible. The tab tests use it to check which page a switch brought up.
 */
package com.tbzj.uping.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyFragment;
import com.dradetix.android.ui.fragment.chat.SocialFragment;
import com.dradetix.android.ui.fragment.account.MineFragment;
import com.dradetix.android.ui.fragment.life.LifeFragment;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.dradetix.android.util.AppHelper;
import com.tbzj.uping.ocean.account.LoginTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The program's start: the launcher shows the four tabs, and its centre button the ocean pages; a logged-out user
 * who taps the mine tab or the publish button is sent to log in. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void theMainScreenShowsItsFourTabs() {
        // setup() runs the activity through create, start, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = Screens.texts(main.getWindow().getDecorView());
        // Passing texts as the message prints every found label on failure. containsAll still
        // allows other texts on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "社交", "生活", "我的")));
        assertEquals(0, ShadowToast.shownToastCount()); // Umeng starts (its asms module is there) without a toast

        // Index 2 selects the view tab3, so tab indices start at 0.
        AppHelper.selectMainTab(2);
        assertTrue(main.findViewById(R.id.tab3).isSelected());
    }

    @Test
    public void theCentreButtonTurnsTheTabsToTheOceanPagesAndBack() throws Exception {
        // Set before registering and logging in, so those requests complete inside the helper
        // calls.
        requestsInPlace();
        LoginTest.register("main01", "13800000101", "secret1");
        LoginTest.logIn("main01", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHelper.selectMainTab(2);
        assertTrue(shown(main) instanceof LifeFragment);

        // The centre button swaps the tab labels while tab3 stays selected, now showing the
        // group-buy page.
        main.findViewById(R.id.tv_tab_center).performClick();
        List<String> texts = Screens.texts(main.findViewById(R.id.main_tab_view));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "任务", "团购", "我的")));
        assertTrue(main.findViewById(R.id.tab3).isSelected());
        assertTrue(shown(main) instanceof GroupBuyFragment);
        AppHelper.selectMainTab(0);
        // The qualified name separates the ocean HomeFragment from any same-named class; the
        // imported MineFragment is the account one.
        assertTrue(shown(main) instanceof com.dradetix.android.ui.fragment.aaocean.HomeFragment);
        AppHelper.selectMainTab(1);
        assertTrue(shown(main) instanceof TaskContainerFragment);
        AppHelper.selectMainTab(3);
        assertTrue(shown(main) instanceof com.dradetix.android.ui.fragment.aaocean.MineFragment);

        // A second click restores the regular tabs. The fourth tab stays selected and shows the
        // account MineFragment.
        main.findViewById(R.id.tv_tab_center).performClick();
        assertTrue(shown(main) instanceof MineFragment);
        assertTrue(Screens.texts(main.findViewById(R.id.main_tab_view)).contains("社交"));
    }

    @Test
    public void aSwipeUpOverThePagesHidesTheTabBarUntilTheFingerHasBeenOffForTwoSeconds() {
        TestScheduler clock = new TestScheduler();
        // The TestScheduler replaces the computation scheduler, so the two-second delay passes
        // only through advanceTimeBy().
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = main.findViewById(R.id.fl_main_content);
        View tabs = main.findViewById(R.id.main_tab_view);
        // DOWN at y 400, then MOVE to y 300: a 100 px upward swipe with 2 px of sideways drift.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 102, 300, 0));
        assertEquals(View.GONE, tabs.getVisibility());
        content.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 102, 300, 0));
        // 1900 ms is under the 2 s mark, so the bar must still be hidden. idle() runs anything the
        // scheduler posted to the main looper.
        clock.advanceTimeBy(1900, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tabs.getVisibility());
        // The total is now 2100 ms, past the 2 s mark, so the bar shows again.
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void theSearchsAddressBookFunctionOpensTheSocialTabOnTheAddressBook() throws Exception {
        requestsInPlace();
        LoginTest.register("main02", "13800000102", "secret1");
        LoginTest.logIn("main02", "secret1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // openMainWithType() starts an activity. The test takes that intent from the application's
        // shadow and hands it to the running activity through newIntent(), as a new intent to an
        // existing instance.
        AppHelper.openMainWithType(1, "EVENT_GO_TO_ADDRESS_BOOK");
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller.newIntent(sent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SocialFragment);
        ViewPager pager = shown(main).getView().findViewById(R.id.view_pager);
        // Page 1 of the social pager is the address book this test expects.
        assertEquals(1, pager.getCurrentItem());
    }

    /** The one page of the main screen that is shown. */
    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Only pages in the main content container count, and hidden ones are tabs not on
            // screen.
            if (page.getId() == R.id.fl_main_content && !page.isHidden()) {
                // A second visible page fails the assertion, with the first page as the message.
                assertNull(String.valueOf(shown), shown);
                shown = page;
            }
        }
        return shown;
    }

    @Test
    public void theMineTabAndThePublishButtonSendALoggedOutUserToTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For a logged-out user, tapping the fourth tab keeps tab1 selected and starts
        // LoginActivity instead.
        main.findViewById(R.id.tab4).performClick();
        assertTrue(main.findViewById(R.id.tab1).isSelected());
        // getNextStartedActivity() consumes the intent it returns, so each call sees the next one
        // started.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        main.findViewById(R.id.tv_tab_publish).performClick();
        next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Null here means those two were the only activities started.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
