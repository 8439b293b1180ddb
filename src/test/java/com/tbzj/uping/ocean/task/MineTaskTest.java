/*
 * Drives the my-tasks screen under Robolectric, using the TaskRoutes server state, and checks that
 * a claimed task moves through its states as each row's buttons are tapped. Each test seeds the
 * shop, task and claim directly through TaskRoutes and logs the buyer in from the launcher. It
 * then opens the screen from the hall menu through myTasks and reads rows through view and row,
 * which lay the list out first so the row holders exist. After each dialog is confirmed, the main
 * looper is idled so the request and the list refresh land before the server status or a row's
 * text is asserted.
 */
package com.tbzj.uping.ocean.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.util.AppHelper;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TaskRoutes;

/** The user's own claimed tasks, from the hall header's 任务 entry. */
public class MineTaskTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        // Called before any screen is built, so every test here starts from the base class's
        // request setup.
        requestsInPlace();
    }

    /** The hall's 任务 entry opened. */
    private static MineTaskActivity myTasks(TaskContainerFragment hall) {
        // Must run before the screen is built, because the screen's one-second ticker picks up its
        // scheduler when it starts.
        TaskHallTest.stillClock();
        return TaskHallTest.fromHallMenu(hall, "任务", MineTaskActivity.class);
    }

    /** That view in the row at that position of my tasks (the list laid out tall enough for every row). */
    private static <T extends View> T view(MineTaskActivity mine, int position, int id) {
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // An exact 1080×4000 measure and layout makes the RecyclerView bind a holder for every row
        // that fits. Without it, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The position is an adapter position. A row that is not bound, such as one past the end
        // of the list, makes this throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The same lookup with T inferred as TextView, so callers can read text and click without a
     * cast.
     */
    private static TextView row(MineTaskActivity mine, int position, int id) {
        return view(mine, position, id);
    }

    /**
     * Walks one claim from order number to review to deletion, checking the server status after
     * each dialog: 2, then 3, then the claim gone.
     */
    @Test
    public void myTasksListTheClaimsWhichTakeTheirOrderNumberAndTheGoods() throws Exception {
        TaskHallTest.userInHall("shop21", "13700000021");
        TaskRoutes.openShop("shop21", "小店");
        // The red picture lets the row's header image be checked against Color.RED below.
        String task = MerchantTest.unpaidTask("拍一件衬衫", MerchantTest.picture("shirt.png", Color.RED));
        TaskRoutes.review(task, true, ""); // the platform passes it into the hall
        TaskRoutes.task(task).selectPay = "1"; // its principal held by the platform
        // The shop's session ends here, so the claim and the later screens belong to the buyer
        // registered next.
        AppHelper.logout();
        LoginTest.register("mine21", "13700000022", "secret1");
        // The claim is made on the server, not through the UI, and its id is the key for every
        // TaskRoutes.receiving lookup below.
        String claim = TaskRoutes.claim("mine21", task);

        TaskContainerFragment hall = TaskHallTest.taskTab("mine21");
        MineTaskActivity mine = myTasks(hall);
        List<String> texts = Screens.texts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("全部") && texts.contains("拍一件衬衫") && texts.contains("0元购"));
        // Any field bound from a missing value would show up as the literal text "null".
        assertFalse(texts.toString(), texts.toString().contains("null"));
        assertEquals(Color.RED, MerchantTest.loaded(view(mine, 0, R.id.iv_header))); // the task's picture, from the bucket
        TextView action = row(mine, 0, R.id.tv_action);
        assertEquals("填写订单号", action.getText().toString());
        action.performClick();
        // The latest dialog is the order-number input opened by the tap just before.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("TB20261217001");
        input.findViewById(R.id.bt_confirm).performClick();
        // The submit's response and the list refresh run on the main looper, so they must be
        // drained before the status or the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, TaskRoutes.receiving(claim).status);
        assertEquals("TB20261217001", row(mine, 0, R.id.tv_order_no).getText().toString());

        // Looked up again after the refresh, so the assertion reads whatever is now bound at
        // position 0.
        action = row(mine, 0, R.id.tv_action);
        assertEquals("去评论", action.getText().toString());
        action.performClick();
        // The review dialog is confirmed with no text entered; the status still moves to 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, TaskRoutes.receiving(claim).status);
        assertEquals("待确认完成", row(mine, 0, R.id.tv_status).getText().toString());
        assertEquals(View.GONE, row(mine, 0, R.id.tv_action).getVisibility());

        // once the merchant confirmed the order complete, in my tasks opened again
        TaskRoutes.receiving(claim).status = 4;
        // A fresh screen loads the list again and sees status 4. myTasks also installs a new still
        // clock for it.
        mine = myTasks(hall);
        TextView delete = row(mine, 0, R.id.tv_cancel_order);
        assertEquals("删除订单", delete.getText().toString());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting removes the claim from the server entirely, not just from the list.
        assertNull(TaskRoutes.receiving(claim));
    }

    /**
     * Two claims in different states: the shoes claim (status 2, claimed last) is row 0 and the
     * shirt claim (status 3) is row 1.
     */
    @Test
    public void aBuyerConfirmsTheMerchantsPaymentWithThePayPasswordOrDisputesIt() throws Exception {
        // The shop is registered but never logged in; its tasks are published straight through
        // TaskRoutes.
        LoginTest.register("shop22", "13700000023", "secret1");
        String shirt = TaskRoutes.publishTask("shop22", "拍一件衬衫", 5, "59.00", "3.00");
        String shoes = TaskRoutes.publishTask("shop22", "拍一双鞋", 2, "99.00", "6.00");
        TaskRoutes.task(shirt).selectPay = "2";
        TaskRoutes.task(shoes).selectPay = "2";
        LoginTest.register("mine22", "13700000024", "secret1");
        String paid = TaskRoutes.claim("mine22", shirt);
        TaskRoutes.receiving(paid).outTradeNo = "TB20261217002";
        TaskRoutes.receiving(paid).status = 3; // the merchant paid on the confirm-pay web page
        String waiting = TaskRoutes.claim("mine22", shoes);
        TaskRoutes.receiving(waiting).outTradeNo = "TB20261217003";
        TaskRoutes.receiving(waiting).status = 2;

        MineTaskActivity mine = myTasks(TaskHallTest.taskTab("mine22"));
        // the newest claim waits for the merchant's payment: no dispute before its time is up
        assertEquals("收款异议", row(mine, 0, R.id.tv_cancel_order).getText().toString());
        row(mine, 0, R.id.tv_cancel_order).performClick();
        // Nothing is started, so the dispute button does nothing for a claim still at status 2.
        assertNull(shadowOf(mine.getApplication()).getNextStartedActivity());

        // the paid one counts down the time to confirm, and can be disputed
        assertEquals(View.VISIBLE, row(mine, 1, R.id.tv_countdown).getVisibility());
        row(mine, 1, R.id.tv_cancel_order).performClick();
        // started drains the whole start queue and returns the web page's intent. Its URL ends
        // with the paid claim's id followed by /0.
        String page = TaskHallTest.started(WebActivity.class).getStringExtra("url");
        assertTrue(page, page.endsWith("#/userObjection/" + paid + "/0"));

        TextView confirm = row(mine, 1, R.id.tv_action);
        assertEquals("确认收款", confirm.getText().toString());
        confirm.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("654321");
        input.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The assertions rely on 654321 being rejected, so the toast shows and the status stays at
        // 3.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(3, TaskRoutes.receiving(paid).status);

        // The action is tapped again on a freshly looked-up row to reopen the password dialog.
        row(mine, 1, R.id.tv_action).performClick();
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("123456");
        input.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认收款成功", ShadowToast.getTextOfLatestToast());
        // With 123456 accepted, the claim moves from 3 to 4 and the row's action becomes the
        // review button.
        assertEquals(4, TaskRoutes.receiving(paid).status);
        assertEquals("去评论", row(mine, 1, R.id.tv_action).getText().toString());
    }
}
