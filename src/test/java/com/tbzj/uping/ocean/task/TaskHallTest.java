/*
 * Exercises the buyer side of the task hall under Robolectric: the hall list, task details,
 * favourites, claiming and cancelling, sharing, search, and the e-commerce platform and sort tabs.
 * Server state is seeded through TaskRoutes. Static helpers here are shared with MineTaskTest:
 * taskTab reaches the hall fragment from the launcher, loggedIn logs in through the mine tab,
 * started and next resolve the latest activity start from the application's single start queue,
 * fromHallMenu taps a header entry, and shown and bannerPage reach views inside pagers. Screens
 * are built with Robolectric.buildActivity, and the main looper is idled after taps so responses
 * are applied before anything is asserted.
 */
package com.tbzj.uping.ocean.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.TaskVideoActivity;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.activity.chat.im.ForwardTaskToFriendActivity;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.report.ReportMenuActivity;
import com.dradetix.android.ui.activity.task.NewGuideActivity;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.activity.task.TaskRoomActivity;
import com.dradetix.android.ui.activity.task.follow.FollowTaskListActivity;
import com.dradetix.android.ui.activity.task.last.TaskLastActivity;
import com.dradetix.android.ui.activity.task.search.SearchTaskActivity;
import com.dradetix.android.ui.activity.task.shop.TaskListForDsTypeActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopActivity;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.dradetix.baseproject.utils.SpHelper;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import server.TaskRoutes;

/** The user side of the task hall: browsing the hall, a task's details, favourites. */
public class TaskHallTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        // Runs before each test, ahead of any screen being built.
        requestsInPlace();
    }

    /** The launcher's task tab: main screen → 切换 → 任务. */
    static TaskContainerFragment taskTab() {
        // Builds a fresh MainActivity on every call, so each call gives a new launcher and a new
        // hall fragment.
        return taskTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static TaskContainerFragment taskTab(MainActivity main) {
        // The centre tab must be tapped before tab2; idling afterwards lets the fragment attach
        // and load its list before page looks it up.
        main.findViewById(R.id.tv_tab_center).performClick();
        main.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page(main, TaskContainerFragment.class);
    }

    /** The screen of the latest start of an activity of that type, built and shown. */
    static <T extends Activity> T next(Class<T> type) {
        // started consumes every pending start, not just the matching one. The matching intent is
        // passed to the built activity so its extras reach the screen.
        T screen = Robolectric.buildActivity(type, started(type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The hall's user and shop rules and the shop agreement, accepted before. */
    private static void rulesAccepted() {
        // Written before any hall screen is built, so they are already in place when a screen
        // starts.
        SpHelper.getInstance().put("sp_agreed_task_user_rule", true);
        SpHelper.getInstance().put("sp_agreed_task_shop_rule", true);
        SpHelper.getInstance().put("sp_agreed_task_shop_agreement", true);
    }

    /** Logs a new user in, with the hall's rules already accepted. */
    static void userInHall(String name, String phone) throws Exception {
        // Every account in these tests uses the password secret1, which loggedIn and the other
        // helpers assume.
        LoginTest.register(name, phone, "secret1");
        LoginTest.logIn(name, "secret1");
        rulesAccepted();
    }

    /** The launcher for a registered account: its mine tab sends the logged-out user to log in. */
    static MainActivity loggedIn(String name) {
        // Taps the mine tab while no one is logged in, which starts LoginActivity; started then
        // picks that start out of the queue.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab4).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class))
                .setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        // Drains the login response, so the returned launcher has the account logged in. The name
        // must already be registered.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** After logging in from the launcher (the hall's rules accepted before), the task tab. */
    static TaskContainerFragment taskTab(String name) {
        // The flags are set before taskTab builds the hall, which happens inside this call.
        rulesAccepted();
        return taskTab(loggedIn(name));
    }

    /** The latest start of an activity of that type (the starts of all screens are one queue). */
    static Intent started(Class<? extends Activity> type) {
        // Drains the application's entire start queue and keeps the last match. For example, with
        // starts [Details, Login, Details] it returns the second Details and leaves the queue
        // empty. Starts with no component never match. If nothing matches, found stays null and
        // assertNotNull fails, naming the type.
        Intent found = null;
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            boolean match = intent.getComponent() != null
                    && type.getName().equals(intent.getComponent().getClassName());
            found = match ? intent : found;
        }
        assertNotNull("not started: " + type.getSimpleName(), found);
        return found;
    }

    /**
     * The one-second ticker of my tasks and of the order lists waits on a clock that stands still, so it does not
     * outlive the test (its ticks would touch the screen from another thread during later tests).
     */
    static void stillClock() {
        // Every request for the computation scheduler gets a new TestScheduler. Its time moves
        // only when advanced explicitly, which nothing here does, so the ticks never fire.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
    }

    /** Taps the hall header's menu entry with that title and opens the screen it starts. */
    static <T extends Activity> T fromHallMenu(TaskContainerFragment hall, String title, Class<T> type) {
        // Only the menu's current children are searched. Every child whose texts include the title
        // is clicked, and if none does, next fails on its assertNotNull.
        RecyclerView menu = hall.getView().findViewById(R.id.rv);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (Screens.texts(menu.getChildAt(i)).contains(title)) {
                menu.getChildAt(i).performClick();
            }
        }
        return next(type);
    }

    /**
     * Two tasks are published by one shop, then a second account reads the task room.
     */
    @Test
    public void theHallListsThePublishedTasksAndTodaysCount() throws Exception {
        LoginTest.register("shop01", "13700000001", "secret1");
        TaskRoutes.publishTask("shop01", "拍一件衬衫", 5, "59.00", "3.00");
        String second = TaskRoutes.publishTask("shop01", "拍一双鞋", 2, "99.00", "6.00");
        userInHall("hall01", "13700000002");

        TaskRoomActivity room = Robolectric.buildActivity(TaskRoomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.texts(room.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("拍一双鞋") && texts.contains("剩余2份"));
        assertTrue(texts.toString(), texts.contains("0/2"));

        androidx.recyclerview.widget.RecyclerView list = room.findViewById(R.id.recyclerView);
        // Adapter position 1 is asserted to carry the id of the later-published task, the shoes.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        first.performClick();
        Intent details = shadowOf(room).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(second, details.getStringExtra("id"));

        room.findViewById(R.id.iv_new_guide).performClick();
        Intent guide = shadowOf(room).getNextStartedActivity();
        NewGuideActivity steps = Robolectric.buildActivity(NewGuideActivity.class, guide).setup().get();
        // The guide's pager is expected to hold 5 pages.
        assertEquals(5, ((ViewPager) steps.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void theDetailsShowTheTaskAndItsFavouriteButtonTogglesIt() throws Exception {
        LoginTest.register("shop02", "13700000003", "secret1");
        String id = TaskRoutes.publishTask("shop02", "拍一件衬衫", 5, "59.00", "3.00");
        TaskRoutes.publishTask("shop02", "拍一双鞋", 2, "99.00", "6.00");
        userInHall("hall02", "13700000004");
        // The user id is the key that TaskRoutes.collected checks the favourite against.
        long user = TaskRoutes.userNamed("hall02");

        Intent intent = new Intent().putExtra("id", id);
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("拍一件衬衫"));
        TextView favourite = details.findViewById(R.id.tv_action1);
        assertEquals("收藏", favourite.getText().toString());

        // Each toggle is checked twice, on the server and in the button label, after the looper is
        // drained.
        favourite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TaskRoutes.collected(user, id));
        assertEquals("取消收藏", favourite.getText().toString());
        favourite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TaskRoutes.collected(user, id));
        assertEquals("收藏", favourite.getText().toString());

        // tv_right_text is the button that starts the report menu.
        details.findViewById(R.id.tv_right_text).performClick();
        Intent report = shadowOf(details).getNextStartedActivity();
        assertEquals(ReportMenuActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void aTasksDetailsShowItsPicturesVideoAndStepsAndTheVideoPlays() throws Exception {
        LoginTest.register("shop06", "13700000031", "secret1");
        String id = TaskRoutes.publishTask("shop06", "拍一件衬衫", 5, "59.00", "3.00");
        // One picture and one video give the banner two pages: the video at page 0 and the picture
        // at page 1.
        TaskRoutes.task(id).pictures.add("http://files.example/task/shirt.jpg");
        TaskRoutes.task(id).video = "http://files.example/task/shirt.mp4";
        LoginTest.register("hall06", "13700000032", "secret1");
        RecyclerView hall = taskTab("hall06").getView().findViewById(R.id.recyclerView);
        hall.findViewHolderForAdapterPosition(1).itemView.performClick();
        TaskDetailsActivity details = next(TaskDetailsActivity.class);

        List<String> texts = Screens.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("搜索关键词", "浏览店铺", "下单付款", "确认收货")));
        Banner<?, ?> banner = details.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        // bannerPage is needed because the looping banner adds a copied page in front.
        bannerPage(banner, 0).performClick();
        Intent play = started(TaskVideoActivity.class);
        assertEquals("http://files.example/task/shirt.mp4", play.getStringExtra("videoUrl"));
        // Robolectric's media player plays what it is told about
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://files.example/task/shirt.mp4"),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Built with the exact play intent, so the video URL registered above is the one the
        // shadow player finds.
        TaskVideoActivity video = Robolectric.buildActivity(TaskVideoActivity.class, play).setup().get();
        video.findViewById(R.id.iv_back).performClick();
        // Tapping back finishes the player.
        assertTrue(video.isFinishing());

        bannerPage(banner, 1).performClick();
        // started fails unless tapping the picture page started an image preview.
        started(ImagePreviewActivity.class);
    }

    /** The looping banner (a copy of the last page comes first) turned to that page: the page's view. */
    static View bannerPage(Banner<?, ?> banner, int page) {
        // Page 0 maps to item 1 and page 1 to item 2, skipping the copy of the last page at item
        // 0. The exact 1080×600 measure and layout make ViewPager2's inner RecyclerView bind that
        // item.
        banner.setCurrentItem(page + 1, false);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 600);
        // ViewPager2's first child is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pages.findViewHolderForAdapterPosition(page + 1).itemView;
    }

    /**
     * On the details screen of a claimed task, tv_action2 takes the order number, and tv_action1
     * cancels a second claim.
     */
    @Test
    public void aClaimedTaskTakesItsOrderNumberAndCanBeCancelled() throws Exception {
        LoginTest.register("shop03", "13700000005", "secret1");
        String id = TaskRoutes.publishTask("shop03", "拍一件衬衫", 5, "59.00", "3.00");
        userInHall("hall03", "13700000006");
        String first = TaskRoutes.claim("hall03", id);
        Intent intent = new Intent().putExtra("id", id);

        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The task was claimed on the server before the screen opened, so this button opens the
        // order-number input for that claim.
        details.findViewById(R.id.tv_action2).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("TB20261217001");
        input.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("TB20261217001", TaskRoutes.receiving(first).outTradeNo);
        assertEquals(2, TaskRoutes.receiving(first).status);

        String second = TaskRoutes.claim("hall03", TaskRoutes.publishTask("shop03", "拍一双鞋", 2, "99.00", "6.00"));
        // The details screen is opened by the claim's task id, read back from the server.
        intent = new Intent().putExtra("id", TaskRoutes.receiving(second).taskId);
        details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView cancel = details.findViewById(R.id.tv_action1);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TaskRoutes.receiving(second));
        // After cancelling, the same two buttons go back to their unclaimed labels.
        assertEquals("收藏", cancel.getText().toString());
        assertEquals("领取", ((TextView) details.findViewById(R.id.tv_action2)).getText().toString());
    }

    @Test
    public void theFollowedListShowsMyFavourites() throws Exception {
        LoginTest.register("shop04", "13700000007", "secret1");
        String id = TaskRoutes.publishTask("shop04", "拍一件衬衫", 5, "59.00", "3.00");
        TaskRoutes.publishTask("shop04", "拍一双鞋", 2, "99.00", "6.00");
        userInHall("hall04", "13700000008");
        Intent intent = new Intent().putExtra("id", id);
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The favourite request is not drained separately; the looper is idled after the followed
        // list is built instead.
        details.findViewById(R.id.tv_action1).performClick();

        FollowTaskListActivity follow = Robolectric.buildActivity(FollowTaskListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.texts(follow.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("拍一件衬衫"));
        assertFalse(texts.toString(), texts.contains("拍一双鞋"));
    }

    @Test
    public void theLatestListShowsTodaysCountAndTheNewestTasks() throws Exception {
        LoginTest.register("shop05", "13700000009", "secret1");
        TaskRoutes.publishTask("shop05", "拍一件衬衫", 1, "59.00", "3.00");
        TaskRoutes.publishTask("shop05", "拍一双鞋", 2, "99.00", "6.00");
        userInHall("hall05", "13700000010");
        // A third task with one copy is published and claimed by the logged-in user before the
        // latest list opens.
        TaskRoutes.claim("hall05", TaskRoutes.publishTask("shop05", "拍一顶帽子", 1, "19.00", "1.00"));

        TaskLastActivity last = Robolectric.buildActivity(TaskLastActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.texts(last.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("拍一顶帽子") && texts.contains("拍一双鞋"));
        // Checked against the joined text, so the count can appear inside a longer string.
        assertTrue(texts.toString(), texts.toString().contains("1/3"));
    }

    @Test
    public void theSharedTaskGoesToAFriendWithItsTypeName() throws Exception {
        LoginTest.register("shop06", "13700000031", "secret1");
        String id = TaskRoutes.publishTask("shop06", "拍一件衬衫", 5, "59.00", "3.00");
        userInHall("hall06", "13700000032");
        // taskTab() builds a new launcher; its logged-in state comes from userInHall.
        RecyclerView list = taskTab().getView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TaskDetailsActivity details = next(TaskDetailsActivity.class);

        details.findViewById(R.id.tv_right_sec_text).performClick();
        // ll_app is the in-app entry of the share dialog, which starts the forward screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_app).performClick();
        Intent forward = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForwardTaskToFriendActivity.class.getName(), forward.getComponent().getClassName());
        // The task is passed as a serialized TaskListBean; a task with no type set is expected to
        // carry the type name 0元购.
        TaskListBean shared = (TaskListBean) forward.getSerializableExtra("task");
        assertEquals(id, shared.getId());
        assertEquals("0元购", shared.getType_name());
    }

    @Test
    public void theSearchOfTheEcommerceListFindsTheTasksWithTheWord() throws Exception {
        LoginTest.register("shop07", "13700000033", "secret1");
        TaskRoutes.publishTask("shop07", "拍一件衬衫", 5, "59.00", "3.00");
        TaskRoutes.publishTask("shop07", "拍一双鞋", 2, "99.00", "6.00");
        userInHall("hall07", "13700000034");
        // The hall menu's 电商 entry opens the e-commerce screen, whose search button starts the
        // search screen.
        TaskShopActivity shop = fromHallMenu(taskTab(), "电商", TaskShopActivity.class);
        shop.findViewById(R.id.tv_search).performClick();
        SearchTaskActivity search = next(SearchTaskActivity.class);

        ((EditText) search.findViewById(R.id.et_search)).setText("衬衫");
        search.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the results container is read, so the search field's own text is not counted among
        // the results.
        List<String> texts = Screens.texts(search.findViewById(R.id.ll_fragment_container));
        assertTrue(texts.toString(), texts.contains("拍一件衬衫"));
        assertFalse(texts.toString(), texts.contains("拍一双鞋"));
    }

    @Test
    public void aPlatformsTabListsItsTasksAndTheRewardTabSortsThemByReward() throws Exception {
        LoginTest.register("shop08", "13700000035", "secret1");
        TaskRoutes.publishTask("shop08", "拍一件衬衫", 5, "59.00", "3.00");
        // Two of the three tasks get platform type "2" and should appear on tab 2, the third of
        // the four tab titles asserted below.
        TaskRoutes.task(TaskRoutes.publishTask("shop08", "拍一双鞋", 2, "99.00", "6.00")).platformType = "2";
        TaskRoutes.task(TaskRoutes.publishTask("shop08", "拍一顶帽子", 2, "19.00", "9.00")).platformType = "2";
        userInHall("hall08", "13700000036");
        TaskShopActivity shop = fromHallMenu(taskTab(), "电商", TaskShopActivity.class);
        ViewPager platforms = shop.findViewById(R.id.view_pager);
        assertEquals(Arrays.asList("全部", "淘宝", "京东", "拼多多"), Screens.texts(shop.findViewById(R.id.indicator)));
        platforms.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        // Each platform page holds its own pager of sort tabs; shown reaches the current one.
        ViewPager sorts = shown(platforms).findViewById(R.id.view_pager);
        List<String> texts = Screens.texts(shown(sorts));
        assertTrue(texts.toString(), texts.contains("拍一双鞋") && texts.contains("拍一顶帽子"));
        assertFalse(texts.toString(), texts.contains("拍一件衬衫"));
        sorts.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        texts = Screens.texts(shown(sorts));
        // The hat (reward 9.00) must come before the shoes (6.00) on sort tab 1, so the sort is by
        // reward, highest first.
        assertTrue(texts.toString(), texts.indexOf("拍一顶帽子") < texts.indexOf("拍一双鞋"));
        assertTrue(texts.toString(), texts.contains("0元购"));
    }

    @Test
    public void theEcommerceHeaderOpensTheZeroYuanAndTheTrialLists() throws Exception {
        LoginTest.register("shop09", "13700000037", "secret1");
        TaskRoutes.publishTask("shop09", "拍一件衬衫", 5, "59.00", "3.00");
        // Task type "2" makes the lipstick a trial task; the shirt keeps the default type.
        TaskRoutes.task(TaskRoutes.publishTask("shop09", "试用一支口红", 2, "99.00", "6.00")).taskType = "2";
        userInHall("hall09", "13700000038");
        TaskShopActivity shop = fromHallMenu(taskTab(), "电商", TaskShopActivity.class);
        // The header belongs to the current sort page inside the current platform page, so both
        // pagers are unwrapped.
        View header = shown(shown(shop.findViewById(R.id.view_pager)).findViewById(R.id.view_pager));

        header.findViewById(R.id.ll_0).performClick();
        // Each header tap starts the same activity type, and next drains the queue each time, so
        // the second call gets the second start.
        List<String> texts = Screens.texts(next(TaskListForDsTypeActivity.class).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("0元购") && texts.contains("拍一件衬衫"));
        assertFalse(texts.toString(), texts.contains("试用一支口红"));
        header.findViewById(R.id.ll_sty).performClick();
        texts = Screens.texts(next(TaskListForDsTypeActivity.class).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("试体验") && texts.contains("试用一支口红"));
        assertFalse(texts.toString(), texts.contains("拍一件衬衫"));
    }

    /** The view of the pager's current page. */
    static View shown(View pager) {
        // Throws ClassCastException if the view is not a ViewPager or its adapter is not a
        // FragmentPagerAdapter. The view is read from the fragment at the current item.
        ViewPager viewPager = (ViewPager) pager;
        return ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).getView();
    }
}
