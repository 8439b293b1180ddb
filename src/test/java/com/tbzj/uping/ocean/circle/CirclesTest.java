/*
 * Drives the circle screens through Robolectric against server routes seeded by CircleRoutes. Each
 * test registers users, builds circles, posts and comments, and opens the screen a user would
 * reach. It then checks the shown texts, the intent a tap starts, and the members or posts the
 * routes hold afterwards. Screens are reached from the home's circle page or directly with a
 * circleId extra, and each next screen is built from the intent the previous one started. The
 * order of `user` calls matters, because the last user registered and logged in stays the viewer.
 */
package com.tbzj.uping.ocean.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.markdown.PublishPostActivity;
import com.dradetix.android.ui.activity.circle.AllCircleContainerActivity;
import com.dradetix.android.ui.activity.circle.CircleDetailsActivity;
import com.dradetix.android.ui.activity.circle.JoinedCircleListActivity;
import com.dradetix.android.ui.activity.circle.CirclePostDetailsActivity;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.util.AppHelper;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.CircleRoutes;

/** Circles: the circle home, all circles by category, joining, a circle's posts. */
public class CirclesTest extends AppTestBase {

    /**
     * Runs before every test, so the base class's requestsInPlace setup is in force before any
     * user is registered or any screen is built.
     */
    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /** Registers and logs in a user and answers their id. */
    static long user(String name, String phone) throws Exception {
        // Every user shares one password, so logIn can follow register without keeping it
        // anywhere.
        LoginTest.register(name, phone, "secret1");
        // Logging in makes this user the current one, so a test that needs several users creates
        // the viewer last.
        LoginTest.logIn(name, "secret1");
        // Read after the login, so this is the id of the user just logged in.
        return AppHelper.getUserId();
    }

    /**
     * Builds the main screen and turns its inner pager to the page at index 3, where rv_joined and
     * tv_more live. It then idles the looper so that page's load is shown.
     */
    static MainActivity circleHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The outer and inner pagers share one id, and findViewById returns the view itself when
        // its id matches, so the search starts at the outer pager's first child to reach the
        // nested pager.
        ViewPager tabs = (ViewPager) ((ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(0)
                .findViewById(R.id.view_pager);
        tabs.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The circle list that holds the view (the home's header is one of its rows). */
    static RecyclerView list(View view) {
        // Climbs one parent per call until it meets a RecyclerView, so the view must sit inside
        // one.
        View parent = (View) view.getParent();
        return parent instanceof RecyclerView ? (RecyclerView) parent : list(parent);
    }

    /** The list row that holds the view. */
    static View row(View view) {
        // Answers the ancestor whose parent is the RecyclerView, the row's item view, so a click
        // on it taps the whole row rather than the text inside.
        return view.getParent() instanceof RecyclerView ? view : row((View) view.getParent());
    }

    /**
     * The viewer's circle shows in the joined strip and not again among the recommended ones, and
     * tapping it opens that circle.
     */
    @Test
    public void theCircleTabShowsMyCirclesOnTopAndRecommendedOnesBelow() throws Exception {
        // Registered first so the second call leaves circle01 logged in as the viewer.
        long other = user("circle02", "13800000602");
        long me = user("circle01", "13800000601");
        long category = CircleRoutes.addCategory("户外");
        // Only this circle is founded by the viewer; the other belongs to circle02.
        long mine = CircleRoutes.addCircle(category, "海钓圈", "一起出海钓鱼", me);
        CircleRoutes.addCircle(category, "摄影圈", "拍下海边的日出", other);

        MainActivity main = circleHome();
        RecyclerView joined = main.findViewById(R.id.rv_joined);
        // The joined strip holds just the viewer's one circle.
        assertEquals(1, joined.getAdapter().getItemCount());
        assertEquals(2, list(joined).getAdapter().getItemCount()); // the header and the one circle I am not in
        List<String> texts = Screens.texts(main.getWindow().getDecorView());
        // The viewer's circle comes first in the window's texts, so the joined strip sits above
        // the recommended list.
        assertTrue(texts.toString(), texts.indexOf("海钓圈") < texts.indexOf("摄影圈"));
        // First and last index agree, so the viewer's circle shows once and is not repeated among
        // the recommendations.
        assertEquals(texts.toString(), texts.indexOf("海钓圈"), texts.lastIndexOf("海钓圈"));

        joined.getChildAt(0).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(CircleDetailsActivity.class.getName(), next.getComponent().getClassName());
        // getLongExtra answers 0 when the extra is missing, so a match proves the id was passed.
        assertEquals(mine, next.getLongExtra("circleId", 0));
    }

    @Test
    public void moreListsTheCirclesOfEachCategoryAndARowJoinsItsCircle() throws Exception {
        // circle04 founds both circles, and the viewer is a member of neither.
        long other = user("circle04", "13800000604");
        long me = user("circle03", "13800000603");
        long outdoor = CircleRoutes.addCategory("户外");
        long food = CircleRoutes.addCategory("美食");
        CircleRoutes.addCircle(outdoor, "海钓圈", "一起出海钓鱼", other);
        long cooking = CircleRoutes.addCircle(food, "烘焙圈", "面包和蛋糕", other);

        MainActivity main = circleHome();
        main.findViewById(R.id.tv_more).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        AllCircleContainerActivity all = Robolectric.buildActivity(AllCircleContainerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = all.findViewById(R.id.view_pager);
        // One page per category, and two categories were added.
        assertEquals(2, pages.getAdapter().getCount());
        // Page 1 holds the second category added, so its texts show only that category's circle.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The test reads the pager's last child as the page just turned to.
        List<String> texts = Screens.texts(pages.getChildAt(pages.getChildCount() - 1));
        assertTrue(texts.toString(), texts.contains("烘焙圈") && !texts.contains("海钓圈"));

        // Taps the join control in that page's row, and the idle lets the join request and its
        // reply land.
        pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.tv_circle_subscrib_frame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Members are listed in joining order: the founder, then the viewer.
        assertEquals(Arrays.asList(other, me), CircleRoutes.members(cooking));
        texts = Screens.texts(pages.getChildAt(pages.getChildCount() - 1));
        // The row now shows a member count of 2 and no longer the join label.
        assertTrue(texts.toString(), texts.contains("成员 2") && !texts.contains("加入"));
    }

    @Test
    public void aCircleShowsItsInfoAndPostsAndARowOpensThePost() throws Exception {
        // circle06 founds the circle, then circle05 logs in, so the viewer is neither founder nor
        // member.
        long founder = user("circle06", "13800000606");
        user("circle05", "13800000605");
        long circle = CircleRoutes.addCircle(CircleRoutes.addCategory("户外"), "海钓圈", "一起出海钓鱼", founder);
        // The first post is pinned, and the other two are newer and plain.
        CircleRoutes.pinPost(CircleRoutes.addPost(circle, founder, "第一帖", "出海了"));
        CircleRoutes.addPost(circle, founder, "第二帖", "钓到了");
        CircleRoutes.addPost(circle, founder, "第三帖", "回港了");

        CircleDetailsActivity details = Robolectric.buildActivity(CircleDetailsActivity.class,
                new Intent().putExtra("circleId", circle)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.texts(details.findViewById(R.id.fl_fragment_container));
        // The header shows name, description, member count 1 (circle05 never joined), post count 3
        // and the founder's name.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("海钓圈", "一起出海钓鱼", "成员 1", "帖子 3",
                "circle06")));
        // findViewById returns the first match depth-first, so this is the title in the top row of
        // the post list.
        View title = details.findViewById(R.id.fl_fragment_container).findViewById(R.id.tv_title);
        RecyclerView posts = list(title);
        // A RecyclerView adds no rows until it is measured and laid out; the 5000-pixel height
        // gives room for all three rows, so their texts can be read.
        posts.measure(0, 0);
        posts.layout(0, 0, 1080, 5000);
        texts = Screens.texts(posts);
        // the pinned post on top, then the newest first
        assertTrue(texts.toString(), texts.indexOf("第一帖") < texts.indexOf("置顶")
                && texts.indexOf("置顶") < texts.indexOf("第三帖") && texts.indexOf("第三帖") < texts.indexOf("第二帖"));
        // The pin label appears once, so only the first post carries it.
        assertEquals(texts.toString(), texts.indexOf("置顶"), texts.lastIndexOf("置顶"));
        assertEquals(3, posts.getAdapter().getItemCount());

        // Tapping the top row passes its bean in the "post" extra, so the title read back is the
        // pinned post's.
        row(title).performClick();
        Intent next = shadowOf(details.getApplication()).getNextStartedActivity();
        CirclePostListBean post = (CirclePostListBean) next.getSerializableExtra("post");
        assertEquals("第一帖", post.getTitle());
    }

    @Test
    public void aPostOfMyCircleShowsItsBodyAndItsCommentsWithTheirAuthors() throws Exception {
        // circle13 writes the comment that gets pinned, and circle07 is the viewer and founder.
        long other = user("circle13", "13800000613");
        long me = user("circle07", "13800000607");
        long circle = CircleRoutes.addCircle(CircleRoutes.addCategory("户外"), "海钓圈", "一起出海钓鱼", me);
        long postId = CircleRoutes.addPost(circle, me, "第一帖", "出海了");
        CircleRoutes.addComment(postId, me, "好地方");
        // The pinned comment is the second one written, yet it must be listed first.
        CircleRoutes.pinComment(CircleRoutes.addComment(postId, other, "下次一起"));

        // The path runs home, joined strip, circle page, top post row, post details, with each
        // screen built from the intent the one before started.
        MainActivity main = circleHome();
        ((RecyclerView) main.findViewById(R.id.rv_joined)).getChildAt(0).performClick();
        CircleDetailsActivity circlePage = Robolectric.buildActivity(CircleDetailsActivity.class,
                shadowOf(main.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        row(circlePage.findViewById(R.id.fl_fragment_container).findViewById(R.id.tv_title)).performClick();
        CirclePostDetailsActivity details = Robolectric.buildActivity(CirclePostDetailsActivity.class,
                shadowOf(circlePage.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The body comes from the bean the circle page passed in its intent.
        assertEquals("出海了", ((CirclePostListBean) details.getIntent().getSerializableExtra("post")).getBody());
        RecyclerView comments = details.findViewById(R.id.fl_fragment_container).findViewById(R.id.recyclerView);
        comments.measure(0, 0);
        // Laid out so both comment rows get view holders.
        comments.layout(0, 0, 1080, 1920);
        assertEquals(2, comments.getAdapter().getItemCount());
        // the pinned comment on top, each with its author and the time it was written
        List<String> pinned = Screens.texts(comments.findViewHolderForAdapterPosition(0).itemView);
        List<String> plain = Screens.texts(comments.findViewHolderForAdapterPosition(1).itemView);
        // LocalDate prints as yyyy-MM-dd, the prefix a time written today starts with.
        String today = java.time.LocalDate.now().toString();
        // A row's texts run author, time, comment, and then the pin label, which only the pinned
        // row has.
        assertEquals(Arrays.asList("circle13", "下次一起", "置顶"), Arrays.asList(pinned.get(0), pinned.get(2), pinned.get(3)));
        assertEquals(Arrays.asList("circle07", "好地方"), Arrays.asList(plain.get(0), plain.get(2)));
        assertTrue(pinned.get(1), pinned.get(1).startsWith(today) && plain.get(1).startsWith(today));
        // Three texts, because the plain row has no pin label.
        assertEquals(3, plain.size());
    }

    /**
     * Opens a circle page by id, as a tap on a circle does, and idles the looper so its details
     * and posts are loaded.
     */
    static CircleDetailsActivity openCircle(long circle) {
        CircleDetailsActivity details = Robolectric.buildActivity(CircleDetailsActivity.class,
                new Intent().putExtra("circleId", circle)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void aMemberWritesAMarkdownPostAndPublishesItToTheCircle() throws Exception {
        long founder = user("circle09", "13800000609");
        long circle = CircleRoutes.addCircle(CircleRoutes.addCategory("户外"), "海钓圈", "一起出海钓鱼", founder);
        // circle08 logs in after the circle exists and is not yet a member.
        user("circle08", "13800000608");
        CircleDetailsActivity details = openCircle(circle);
        details.findViewById(R.id.iv_publish).performClick();
        // A non-member's publish tap shows this toast instead of opening the editor.
        assertEquals("需要先加入才可发帖", ShadowToast.getTextOfLatestToast());
        // Joins through the API client directly; blockingFirst waits for the reply, after which
        // the routes count two members.
        com.dradetix.android.api.ApiService.getInstance().joinOrExitCircle(circle, true).blockingFirst();
        assertEquals(2, CircleRoutes.members(circle).size());

        // A fresh page is built after joining, and its publish tap opens the editor.
        details = openCircle(circle);
        details.findViewById(R.id.iv_publish).performClick();
        Intent next = shadowOf(details.getApplication()).getNextStartedActivity();
        PublishPostActivity editor = Robolectric.buildActivity(PublishPostActivity.class, next).setup().get();
        // The editor is preset to the circle it was opened from.
        assertEquals("海钓圈", ((TextView) editor.findViewById(R.id.tv_circle)).getText().toString());
        ((EditText) editor.findViewById(R.id.rich_text_view)).setText("# 今天出海\n钓到一条**大鱼**");
        editor.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The route stores a post as "title: body": the heading line without its '#' becomes the
        // title, and the rest becomes the body with its markdown kept.
        assertEquals(Arrays.asList("今天出海: 钓到一条**大鱼**"), CircleRoutes.posts(circle));
        // The editor closes once the post is published.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theEditorsCirclePickerListsMyCirclesAndThePostGoesToThePickedOne() throws Exception {
        // The viewer founds both circles, so both count as joined.
        long me = user("circle10", "13800000610");
        long category = CircleRoutes.addCategory("户外");
        long sea = CircleRoutes.addCircle(category, "海钓圈", "一起出海钓鱼", me);
        long photo = CircleRoutes.addCircle(category, "摄影圈", "拍下海边的日出", me);
        CircleDetailsActivity details = openCircle(sea);
        details.findViewById(R.id.iv_publish).performClick();
        PublishPostActivity editor = Robolectric.buildActivity(PublishPostActivity.class,
                shadowOf(details.getApplication()).getNextStartedActivity()).setup().get();

        editor.findViewById(R.id.tv_circle).performClick();
        // The circle label starts the picker for a result.
        Intent next = shadowOf(editor).getNextStartedActivityForResult().intent;
        JoinedCircleListActivity picker = Robolectric.buildActivity(JoinedCircleListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView circles = picker.findViewById(R.id.recyclerView);
        assertEquals(2, circles.getAdapter().getItemCount());
        // Row 1 is the second circle, 摄影圈, as the label shows afterwards.
        circles.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        // Activities built apart get no results delivered, so the picker's result code and intent
        // are handed to the editor by hand.
        shadowOf(editor).receiveResult(next, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("摄影圈", ((TextView) editor.findViewById(R.id.tv_circle)).getText().toString());

        ((EditText) editor.findViewById(R.id.rich_text_view)).setText("日出\n![](1)");
        // The first line becomes the title and the next the body, as in the stored "日出: ![](1)".
        editor.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("日出: ![](1)"), CircleRoutes.posts(photo));
        // Nothing went to the circle the editor was opened from.
        assertTrue(CircleRoutes.posts(sea).isEmpty());
    }

    @Test
    public void aMemberBarredFromPostingGetsNoEditor() throws Exception {
        long founder = user("circle15", "13800000615");
        long circle = CircleRoutes.addCircle(CircleRoutes.addCategory("户外"), "海钓圈", "一起出海钓鱼", founder);
        // circle14 logs in after the circle exists, joins, and is then disabled as a member.
        long me = user("circle14", "13800000614");
        com.dradetix.android.api.ApiService.getInstance().joinOrExitCircle(circle, true).blockingFirst();
        CircleRoutes.disableMember(circle, me);
        CircleDetailsActivity details = openCircle(circle);
        details.findViewById(R.id.iv_publish).performClick();
        assertEquals("你被管理员加入到了黑名单", ShadowToast.getTextOfLatestToast());
        // Drains every recorded activity start and requires that none is the editor; an empty
        // queue also passes.
        for (Intent started; (started = shadowOf(details.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(!PublishPostActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void theFoundersPanelOffersTheTransferWhichLeavesNothing() throws Exception {
        long founder = user("circle17", "13800000617");
        long circle = CircleRoutes.addCircle(CircleRoutes.addCategory("户外"), "海钓圈", "一起出海钓鱼", founder);
        // circle16 joins, then the founder logs in again, so the drawer is the founder's.
        user("circle16", "13800000616");
        com.dradetix.android.api.ApiService.getInstance().joinOrExitCircle(circle, true).blockingFirst();
        LoginTest.logIn("circle17", "secret1");
        CircleDetailsActivity details = openCircle(circle);
        details.findViewById(R.id.iv_setting).performClick();
        TextView panel = details.findViewById(R.id.tv_exit_circle);
        // For the founder, the exit panel reads as the transfer entry.
        assertEquals("转让社区", panel.getText().toString());
        panel.performClick();
        // No call ending in /exit was sent, the members stay two and the page stays open, so the
        // tap leaves the circle as it was.
        for (server.ApiServer.Call call : server().calls()) {
            assertTrue(call.path, !call.path.endsWith("/exit"));
        }
        assertEquals(2, CircleRoutes.members(circle).size());
        assertTrue(!details.isFinishing());
    }

    @Test
    public void theDrawerShowsAMembersPanelAndTheMemberLeavesTheCircle() throws Exception {
        long founder = user("circle12", "13800000612");
        long circle = CircleRoutes.addCircle(CircleRoutes.addCategory("户外"), "海钓圈", "一起出海钓鱼", founder);
        // circle11 joins and stays logged in, so the drawer is a plain member's.
        user("circle11", "13800000611");
        com.dradetix.android.api.ApiService.getInstance().joinOrExitCircle(circle, true).blockingFirst();
        CircleDetailsActivity details = openCircle(circle);

        // The drawer slides open on drawing frames, which Robolectric does not run; its panel is in the layout.
        details.findViewById(R.id.iv_setting).performClick();
        View panel = details.findViewById(R.id.tv_exit_circle);
        // A member sees the leave label and the report button but not the earnings block.
        assertEquals("退出社区", ((TextView) panel).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.bt_report_circle).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_earnings_container).getVisibility());

        // The leave tap removes circle11, leaves only the founder, and closes the page.
        panel.performClick();
        assertEquals(Arrays.asList(founder), CircleRoutes.members(circle));
        assertTrue(details.isFinishing());
    }
}
