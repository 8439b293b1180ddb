package com.tbzj.uping.ocean.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.activity.task.TaskRoomActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopUploadActivity;
import com.dradetix.android.ui.fragment.task.ShopTaskListFragment;
import com.dradetix.android.ui.fragment.task.TaskRoomShopFragment;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TaskRoutes;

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

    // J26, J31 (offline)
    @Test
    public void theShopSideListsMyTasksAndTakesOneOffline() throws Exception {
        TaskHallTest.userInHall("shop12", "13700000012");
        TaskRoutes.openShop("shop12", "小店");
        String id = TaskRoutes.publishTask("shop12", "拍一件衬衫", 5, "59.00", "3.00");
        TaskRoomActivity room = Robolectric.buildActivity(TaskRoomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = Screens.texts(room.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("全部") && texts.contains("拍一件衬衫"));
        TextView action = find(room, R.id.tv_action1);
        assertEquals("发布下线", action.getText().toString());
        action.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, TaskRoutes.task(id).status);
        assertEquals("下线成功", ShadowToast.getTextOfLatestToast());
    }

    /** That view in the first row of the "全部" tab's list. */
    private static TextView find(TaskRoomActivity room, int id) {
        Fragment shop = room.getSupportFragmentManager().findFragmentByTag("shop");
        for (Fragment page : shop.getChildFragmentManager().getFragments()) {
            for (Fragment list : page.getChildFragmentManager().getFragments()) {
                if (list instanceof ShopTaskListFragment && "0".equals(list.getArguments().getString("type"))) {
                    RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
                    return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
                }
            }
        }
        return null;
    }
}
