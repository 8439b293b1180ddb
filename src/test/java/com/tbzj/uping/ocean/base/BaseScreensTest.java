/*
 * Exercises the shared base screens in a test application: a paged list activity whose delegate
 * builds pages from a counter, a two-page tab activity, and the activity stack that tracks both.
 * Each test builds an activity with Robolectric and calls settle so queued main-thread work runs.
 * It then checks the delegate's data, the views on screen and the recorded loads. ListScreen
 * records each loadData call's refresh flag in loads, which the tests use to count loads and to
 * tell refreshes from load-more calls. fail and total must be set on the controller's activity
 * before setup, because setup triggers the first load.
 */
package com.tbzj.uping.ocean.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@Config(application = TestApplication.class)
public class BaseScreensTest extends AppTestBase {

    /** A list screen whose delegate serves pages of items from a fixed total, or fails while fail is set. */
    public static class ListScreen extends ListActivity<String> {
        /**
         * One entry per loadData call, in call order: true for a refresh and false for a
         * load-more. A first load followed by a reload reads [true, true].
         */
        final List<Boolean> loads = new ArrayList<>();
        /**
         * Items available in all. With the page size of 15 that the first test expects, page 1
         * yields items 0 to 14 and page 2 yields items 15 to 19. Setting it to 0 makes the first
         * page empty.
         */
        int total = 20;
        /**
         * Checked at the start of every load, before any page is built, so a failing load never
         * calls onDataLoaded.
         */
        boolean fail;

        /**
         * Exposes the base class's mListDelegate so tests can reach the delegate's list, page
         * index and reload.
         */
        BaseRefreshListFragment<String> delegate() {
            return mListDelegate;
        }

        @Override
        protected BaseRefreshListFragment<String> getListDelegate() {
            return new BaseRefreshListFragment<String>() {
                @Override
                public RecyclerView.Adapter createAdapter() {
                    // Binds each string into the tv view of item_base_list. The adapter is built
                    // over the delegate's dataList, so it shows whatever onDataLoaded left there.
                    return new CommonAdapter<String>(context, R.layout.item_base_list, dataList) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            holder.setText(R.id.tv, s);
                        }
                    };
                }

                @Override
                public void loadData(boolean isRefresh) {
                    loads.add(isRefresh);
                    if (fail) {
                        // Reports the failure with the same refresh flag and returns, so the list
                        // keeps what it already held.
                        showLoadError(new IOException("offline"), isRefresh);
                        return;
                    }
                    List<String> page = new ArrayList<>();
                    // Slices the half-open range [(page-1)*size, min(total, page*size)). For
                    // example, page 2 of size 15 with total 20 gives items 15 to 19. A page past
                    // the end gives an empty list because the start already meets the bound.
                    for (int i = (getPageIndex() - 1) * getPageSize(); i < Math.min(total, getPageIndex() * getPageSize()); i++) {
                        page.add("item " + i);
                    }
                    // Hands the page to the base delegate. The tests show that it replaces the
                    // list on refresh and appends otherwise.
                    onDataLoaded(page, isRefresh);
                }
            };
        }
    }

    /** A tab screen that names its pages through getFragments/getTitles. */
    public static class TabScreen extends ViewPagerActivity {
        /**
         * Left empty; the tabs come only from the delegate below.
         */
        @Override
        protected void initData() {
        }

        @Override
        protected BaseTabFragment getViewPagerDelegate() {
            return new BaseTabFragment() {
                @Override
                public List<Fragment> getFragments() {
                    // Two plain fragments, matched by position to the two titles below; the test
                    // expects a pager adapter count of 2.
                    return Arrays.asList(new Fragment(), new Fragment());
                }

                @Override
                public List<String> getTitles() {
                    return Arrays.asList("推荐", "关注");
                }
            };
        }
    }

    /**
     * Advances the main looper by 3 seconds of virtual time, which runs posted callbacks and
     * delayed callbacks that fall due in that window, such as the first load.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aListScreenLoadsItsFirstPageThenTheNextOnLoadMore() {
        ActivityController<ListScreen> controller = Robolectric.buildActivity(ListScreen.class).setup();
        settle();
        ListScreen screen = controller.get();
        assertEquals(Arrays.asList(true), screen.loads);
        assertEquals(15, screen.delegate().getDataList().size());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(15, list.getAdapter().getItemCount());

        // Appends one item as a load-more would, but without going through loadData. So loads
        // stays [true] while the list grows from 15 to 16.
        screen.delegate().onDataLoaded(Arrays.asList("more"), false);
        assertEquals(16, screen.delegate().getDataList().size());
        // reload must go back to page 1 and replace the 16 items with a fresh page of 15, recorded
        // as a second refresh.
        screen.delegate().reload();
        assertEquals(Arrays.asList(true, true), screen.loads);
        assertEquals(1, screen.delegate().getPageIndex());
        assertEquals(15, screen.delegate().getDataList().size());
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorPageAndItsButtonRetries() {
        ActivityController<ListScreen> controller = Robolectric.buildActivity(ListScreen.class);
        // fail is set before setup so that the very first load, run during setup, fails and the
        // error page appears.
        controller.get().fail = true;
        controller.setup();
        settle();
        ListScreen screen = controller.get();
        View error = screen.findViewById(R.id.bt_load_page_error);
        assertTrue(error.isShown());

        screen.fail = false;
        // With fail cleared, the error button must start a new refresh that loads 15 items and
        // hides the error view.
        error.performClick();
        settle();
        assertEquals(Arrays.asList(true, true), screen.loads);
        assertFalse(error.isShown());
        assertEquals(15, screen.delegate().getDataList().size());
    }

    @Test
    public void anEmptyListShowsTheEmptyPage() {
        ActivityController<ListScreen> controller = Robolectric.buildActivity(ListScreen.class);
        // With total at 0, the first page's loop runs zero times, so onDataLoaded receives an
        // empty list.
        controller.get().total = 0;
        controller.setup();
        settle();
        assertTrue(controller.get().findViewById(R.id.bt_load_page_empty).isShown());
    }

    @Test
    public void aTabScreenShowsThePagesAndTitlesItsDelegateNames() {
        TabScreen screen = Robolectric.buildActivity(TabScreen.class).setup().get();
        settle();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("推荐", "关注")));

        // Finds the indicator's tab by its text, not by an id. Clicking it must move the pager to
        // index 1.
        TextView second = findText(screen.findViewById(R.id.indicator), "关注");
        second.performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void activityStackFollowsStartedAndFinishedActivities() {
        ActivityStack stack = ActivityStack.getInstance();
        ActivityController<ListScreen> list = Robolectric.buildActivity(ListScreen.class).setup();
        ActivityController<TabScreen> tabs = Robolectric.buildActivity(TabScreen.class).setup();
        assertSame(tabs.get(), stack.getTopActivity());
        assertSame(list.get(), stack.findActivity(ListScreen.class));
        // The stack matches by exact class. ListActivity itself was never started, so the lookup
        // returns null even though ListScreen extends it.
        assertNull(stack.findActivity(ListActivity.class));

        stack.finishActivities(ListScreen.class);
        assertTrue(list.get().isFinishing());
        assertNull(stack.findActivity(ListScreen.class));

        // Destroying the last live activity must leave the stack with no top, since ListScreen was
        // already dropped when it finished.
        tabs.pause().stop().destroy();
        assertNull(stack.getTopActivity());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text, or null if there
     * is none. contentEquals compares against any CharSequence, so styled text also matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
