package com.tbzj.uping.ocean.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.TaskRoutes;

/** The user's own claimed tasks. */
public class MineTaskTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    // J14, J15, J18
    @Test
    public void myTasksListTheClaimsAndConfirmTheGoodsOfOneWithItsOrderNumber() throws Exception {
        com.tbzj.uping.ocean.account.LoginTest.register("shop21", "13700000021", "secret1");
        String task = TaskRoutes.publishTask("shop21", "拍一件衬衫", 5, "59.00", "3.00");
        TaskHallTest.userInHall("mine21", "13700000022");
        String claim = TaskRoutes.claim("mine21", task);
        TaskRoutes.receiving(claim).status = 2;

        ActivityController<MineTaskActivity> screen = Robolectric.buildActivity(MineTaskActivity.class).setup();
        MineTaskActivity mine = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.texts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("全部") && texts.contains("拍一件衬衫"));
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        TextView action = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_action);
        assertEquals("去评论", action.getText().toString());

        action.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, TaskRoutes.receiving(claim).status);

        // J18, once the merchant confirmed the order complete (J35)
        TaskRoutes.receiving(claim).status = 4;
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TextView delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel_order);
        assertEquals("删除订单", delete.getText().toString());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TaskRoutes.receiving(claim));
    }
}
