package com.tbzj.uping.ocean.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.task.TaskFreezeActivity;
import com.dradetix.android.ui.activity.task.TaskFreezeDetailActivity;
import com.dradetix.android.ui.activity.task.TaskRoomActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopUploadActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.android.ui.fragment.account.MineFragment;
import com.dradetix.android.ui.fragment.task.ShopTaskListFragment;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.dradetix.android.ui.fragment.task.TaskRoomShopFragment;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TaskRoutes;
import server.WebRoutes;

/** The merchant side of the task hall: the switch to it, shops, published tasks and their orders. */
public class MerchantTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    // J3, J4
    @Test
    public void aUserWithoutAShopRegistersOneAndThenSwitchesToTheShopSide() throws Exception {
        TaskHallTest.userInHall("shop11", "13700000011");
        TaskRoomActivity room = Robolectric.buildActivity(TaskRoomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.tv_right_text).performClick();
        Intent upload = shadowOf(room).getNextStartedActivity();
        assertEquals(TaskShopUploadActivity.class.getName(), upload.getComponent().getClassName());

        TaskShopUploadActivity form = Robolectric.buildActivity(TaskShopUploadActivity.class, upload).setup().get();
        assertEquals("淘宝", ((TextView) form.findViewById(R.id.tv_platform)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("小店");
        ((EditText) form.findViewById(R.id.et_type)).setText("服饰");
        ((EditText) form.findViewById(R.id.et_link)).setText("http://shop.example/1");
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        List<TaskRoutes.Shop> shops = TaskRoutes.shops(TaskRoutes.userNamed("shop11"));
        assertEquals("小店", shops.get(0).name);
        assertEquals("1", shops.get(0).platformType);

        room.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shop = room.getSupportFragmentManager().findFragmentByTag("shop");
        assertTrue(shop instanceof TaskRoomShopFragment && shop.isVisible());
    }

    // J26, J31
    @Test
    public void theShopSideListsMyTasksAndTakesOneOfflineAndBackOnline() throws Exception {
        LoginTest.register("shop12", "13700000012", "secret1");
        TaskRoutes.openShop("shop12", "小店");
        String id = TaskRoutes.publishTask("shop12", "拍一件衬衫", 5, "59.00", "3.00");
        Fragment tab = page(TaskHallTest.taskTab("shop12"), TaskContainerFragment.class);
        tab.getView().findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = Screens.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("全部") && texts.contains("拍一件衬衫"));
        assertTrue(texts.toString(), texts.contains("任务：搜索下单") && texts.contains("淘宝"));
        TextView action = find(tab, R.id.tv_action1);
        assertEquals("发布下线", action.getText().toString());
        action.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, TaskRoutes.task(id).status);
        assertEquals("下线成功", ShadowToast.getTextOfLatestToast());

        // the list shows the offline task, whose button takes it back online
        action = find(tab, R.id.tv_action1);
        assertEquals("发布上线", action.getText().toString());
        action.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, TaskRoutes.task(id).status);
        assertEquals("上线成功", ShadowToast.getTextOfLatestToast());
    }

    // J39, J40, J41
    @Test
    public void theWalletsFrozenFundsListMyTasksByDayAndGiveBackTheUnclaimedShares() throws Exception {
        LoginTest.register("shop13", "13700000013", "secret1");
        String shirt = TaskRoutes.publishTask("shop13", "拍一件衬衫", 5, "59.00", "3.00");
        String shoes = TaskRoutes.publishTask("shop13", "拍一双鞋", 2, "99.00", "6.00");
        TaskRoutes.task(shoes).createTime = "2026-01-05 10:00";
        LoginTest.register("buyer13", "13700000014", "secret1");
        TaskRoutes.claim("buyer13", shirt);

        MainActivity main = TaskHallTest.loggedIn("shop13");
        main.findViewById(R.id.tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page(main, MineFragment.class).getView().findViewById(R.id.cb_wallet).performClick();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                TaskHallTest.started(WalletActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        wallet.findViewById(R.id.tv_task_freeze).performClick();
        TaskFreezeActivity freeze = Robolectric.buildActivity(TaskFreezeActivity.class,
                TaskHallTest.started(TaskFreezeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = freeze.getWindow().getDecorView();
        assertEquals("520.00", ((TextView) root.findViewById(R.id.tv_freeze_number)).getText().toString());
        RecyclerView rows = root.findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount()); // the header and two tasks
        layOutTall(rows);
        List<String> texts = Screens.texts(rows);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("￥310.00", "￥210.00")));

        // today as start and end date: the task published in January is left out
        root.findViewById(R.id.fl_start_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(R.id.fl_end_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getAdapter().getItemCount());

        // J41
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        TaskFreezeDetailActivity detail = Robolectric.buildActivity(TaskFreezeDetailActivity.class,
                TaskHallTest.started(TaskFreezeDetailActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已领取：1/5", "剩余：4", "￥ 310.00")));
        RecyclerView receivers = detail.findViewById(R.id.rv);
        layOutTall(receivers);
        assertTrue(Screens.texts(receivers).toString(), Screens.texts(receivers).contains("buyer13"));

        // J40: the four unclaimed shares (59.00 + 3.00 each) go back to the balance
        row.findViewById(R.id.tv_unfreeze2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("解冻成功", result.getText().toString());
        assertEquals(0, TaskRoutes.task(shirt).remain);
        assertEquals(24800, WebRoutes.balance(TaskRoutes.userNamed("shop13")));
        assertTrue(Screens.texts(rows).toString(), Screens.texts(rows).contains("￥62.00"));
    }

    /** Lays the list out tall enough for all its rows. */
    private static void layOutTall(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** That view in the first row of the "全部" tab's list under the given fragment. */
    private static TextView find(Fragment parent, int id) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (child instanceof ShopTaskListFragment && "0".equals(child.getArguments().getString("type"))) {
                RecyclerView rows = child.getView().findViewById(R.id.recyclerView);
                return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
            }
            TextView found = find(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
