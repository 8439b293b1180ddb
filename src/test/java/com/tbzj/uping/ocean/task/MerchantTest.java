/*
 * Robolectric tests of the merchant side of the task hall, run against a server whose task,
 * payment and storage state TaskRoutes, WebRoutes and OssRoutes let a test seed and read. Each
 * test sets up users, shops, tasks and claims on that server. It then reaches the screen under
 * test through the task room or the launcher's task tab, which shopSide switches to the shop side,
 * and follows each click into the next activity with TaskHallTest.next. Helpers find rows
 * (firstRow, claimRow), lay lists out so their rows bind, write solid-colour PNGs, feed them
 * through the picker with pick, and read back what Glide shows with loaded. Results are checked
 * both on screen and in server state, often with amounts traced from price, reward and count.
 */
package com.tbzj.uping.ocean.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.request.TaskOrderIdRequest;
import com.dradetix.android.entity.request.TaskWriteOrderNumberRequest;
import com.dradetix.android.entity.task.PublishTaskBean;
import com.dradetix.android.entity.task.TaskPayOrderBean;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.task.TaskBusinessDetailsActivity;
import com.dradetix.android.ui.activity.task.TaskFreezeActivity;
import com.dradetix.android.ui.activity.task.TaskFreezeDetailActivity;
import com.dradetix.android.ui.activity.task.TaskRoomActivity;
import com.dradetix.android.ui.activity.task.UnReadTaskActivity;
import com.dradetix.android.ui.activity.task.shop.PayTaskOrderActivity;
import com.dradetix.android.ui.activity.task.shop.PublishTaskActivity;
import com.dradetix.android.ui.activity.task.shop.TaskBusinessOrderListActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopConfirmActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopRejectActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopUploadActivity;
import com.dradetix.android.ui.activity.task.shop.UpdateTaskActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.android.ui.fragment.account.MineFragment;
import com.dradetix.android.ui.fragment.task.ShopTaskContainerFragment;
import com.dradetix.android.ui.fragment.task.ShopTaskListFragment;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.dradetix.android.ui.fragment.task.TaskRoomShopFragment;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OssRoutes;
import server.TaskRoutes;
import server.WebRoutes;

/** The merchant side of the task hall: the switch to it, shops, published tasks and their orders. */
public class MerchantTest extends AppTestBase {

    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    @Test
    public void aUserWithoutAShopRegistersOneAndThenSwitchesToTheShopSide() throws Exception {
        // No shop was opened for shop11, so the room's right-hand button opens the shop
        // registration form instead of switching sides.
        TaskHallTest.userInHall("shop11", "13700000011");
        TaskRoomActivity room = Robolectric.buildActivity(TaskRoomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.tv_right_text).performClick();
        Intent upload = shadowOf(room).getNextStartedActivity();
        assertEquals(TaskShopUploadActivity.class.getName(), upload.getComponent().getClassName());

        TaskShopUploadActivity form = Robolectric.buildActivity(TaskShopUploadActivity.class, upload).setup().get();
        // The form comes preset to 淘宝, which the server is expected to store as platformType "1".
        assertEquals("淘宝", ((TextView) form.findViewById(R.id.tv_platform)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("小店");
        ((EditText) form.findViewById(R.id.et_type)).setText("服饰");
        ((EditText) form.findViewById(R.id.et_link)).setText("http://shop.example/1");
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit shows 提交成功 and finishes the form. The shop is then read back from
        // the server by its owner.
        assertTrue(form.isFinishing());
        List<TaskRoutes.Shop> shops = TaskRoutes.shops(TaskRoutes.userNamed("shop11"));
        assertEquals("小店", shops.get(0).name);
        assertEquals("1", shops.get(0).platformType);

        // The same button, pressed again now that a shop exists, is expected to switch the room to
        // the fragment tagged shop.
        room.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shop = room.getSupportFragmentManager().findFragmentByTag("shop");
        assertTrue(shop instanceof TaskRoomShopFragment && shop.isVisible());
    }

    @Test
    public void theShopSideListsMyTasksAndTakesOneOfflineAndBackOnline() throws Exception {
        LoginTest.register("shop12", "13700000012", "secret1");
        TaskRoutes.openShop("shop12", "小店");
        // Seeds a task on the server with 5 shares, price 59.00 and reward 3.00; taskTab gives the
        // launcher's task tab for shop12.
        String id = TaskRoutes.publishTask("shop12", "拍一件衬衫", 5, "59.00", "3.00");
        ShopTaskContainerFragment shop = shopSide(TaskHallTest.taskTab("shop12"));

        List<String> texts = Screens.texts(shop.getView());
        assertTrue(texts.toString(), texts.contains("全部") && texts.contains("拍一件衬衫"));
        assertTrue(texts.toString(), texts.contains("任务：0元购") && texts.contains("淘宝"));
        // firstRow reads the first row of the 全部 list; for this task its first action must read
        // 发布下线.
        TextView action = firstRow(shop, R.id.tv_action1);
        assertEquals("发布下线", action.getText().toString());
        action.performClick();
        // Each action asks for confirmation in a dialog. The server status is read only after the
        // looper has run the response, and is expected to be 3 after going offline and 2 after
        // going back online.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, TaskRoutes.task(id).status);
        assertEquals("下线成功", ShadowToast.getTextOfLatestToast());

        // the list shows the offline task, whose button takes it back online
        action = firstRow(shop, R.id.tv_action1);
        assertEquals("发布上线", action.getText().toString());
        action.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, TaskRoutes.task(id).status);
        assertEquals("上线成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWalletsFrozenFundsListMyTasksByDayAndGiveBackTheUnclaimedShares() throws Exception {
        LoginTest.register("shop13", "13700000013", "secret1");
        // The two tasks freeze 5 × (59.00 + 3.00) = 310.00 and 2 × (99.00 + 6.00) = 210.00, 520.00
        // in all. The shoe task is given an earlier creation time so the date filter below can
        // drop it.
        String shirt = TaskRoutes.publishTask("shop13", "拍一件衬衫", 5, "59.00", "3.00");
        String shoes = TaskRoutes.publishTask("shop13", "拍一双鞋", 2, "99.00", "6.00");
        TaskRoutes.task(shoes).createTime = "2026-01-05 10:00";
        LoginTest.register("buyer13", "13700000014", "secret1");
        // buyer13 claims one shirt share, leaving four of the five unclaimed.
        TaskRoutes.claim("buyer13", shirt);

        MainActivity main = TaskHallTest.loggedIn("shop13");
        main.findViewById(R.id.tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page(main, MineFragment.class).getView().findViewById(R.id.cb_wallet).performClick();
        WalletActivity wallet = TaskHallTest.next(WalletActivity.class);
        wallet.findViewById(R.id.tv_task_freeze).performClick();
        TaskFreezeActivity freeze = TaskHallTest.next(TaskFreezeActivity.class);
        View root = freeze.getWindow().getDecorView();
        assertEquals("520.00", ((TextView) root.findViewById(R.id.tv_freeze_number)).getText().toString());
        RecyclerView rows = root.findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount()); // the header and two tasks
        // Without a tall layout the list creates only the rows that fit, and Screens.texts could
        // miss the amounts further down.
        layOutTall(rows);
        List<String> texts = Screens.texts(rows);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("￥310.00", "￥210.00")));

        // today as start and end date: the task published in January is left out
        root.findViewById(R.id.fl_start_time).performClick();
        // Both pickers are confirmed as they open. Afterwards the count falls to 2: the header and
        // the shirt task.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(R.id.fl_end_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getAdapter().getItemCount());

        // Position 1 is the first task after the header, here the shirt task, as the detail's 1/5
        // and ￥ 310.00 show.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        TaskFreezeDetailActivity detail = TaskHallTest.next(TaskFreezeDetailActivity.class);
        texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已领取：1/5", "剩余：4", "￥ 310.00")));
        RecyclerView receivers = detail.findViewById(R.id.rv);
        layOutTall(receivers);
        assertTrue(Screens.texts(receivers).toString(), Screens.texts(receivers).contains("buyer13"));

        // the four unclaimed shares (59.00 + 3.00 each) go back to the balance
        row.findViewById(R.id.tv_unfreeze2).performClick();
        // After the confirm, the latest dialog is the result dialog. The shirt's remain drops to
        // 0, and 4 × 62.00 = 248.00 reaches the balance as 24800 cents. The row is left showing
        // ￥62.00, the one claimed share still frozen.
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
        // Exact 1080 × 4000 specs and a matching layout give the list a fixed size, so it binds as
        // many rows as that height holds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The launcher's task tab switched to the merchant's side. */
    private static ShopTaskContainerFragment shopSide(TaskContainerFragment tab) {
        // tv_right_text on the task tab switches it to the merchant side. Idling first lets the
        // fragment change run before the lookup by the shop tag.
        tab.getView().findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ShopTaskContainerFragment) tab.getChildFragmentManager().findFragmentByTag("shop");
    }

    private static ShopTaskContainerFragment shopSide() {
        // Uses TaskHallTest.taskTab() with no user given, for tests that have already signed a
        // merchant in, for example through userInHall.
        return shopSide(TaskHallTest.taskTab());
    }

    /** That view in the first row of the shop side's "全部" list. */
    private static <T extends View> T firstRow(ShopTaskContainerFragment shop, int id) {
        for (Fragment list : shop.getChildFragmentManager().getFragments()) {
            // Type "0" marks the 全部 list among the shop side's child fragments. The method returns
            // null when no such fragment is attached, and the row lookup needs that list already
            // laid out.
            if (list instanceof ShopTaskListFragment && "0".equals(list.getArguments().getString("type"))) {
                RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
                return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
            }
        }
        return null;
    }

    /** A picture file of that colour, as the gallery holds it. */
    static File picture(String name, int color) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a 40 × 30 bitmap filled with one colour as a PNG in the cache dir. PNG is
        // lossless, so OssRoutes bytes can be compared with the file, and the centre pixel that
        // loaded reads is the colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** The picture picked in the system picker that a click on that tile opens (storage and camera allowed). */
    public static void pick(Activity screen, View tile, File picture) {
        // Permissions are granted first so the click is not held up by a permission request. The
        // picker's result carries a file Uri to the picture. Recorded starts are then cleared so
        // the next getNextStartedActivity sees only later screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tile.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The colour amid the picture that Glide loads into that view (waiting for it). */
    static int loaded(ImageView view) throws InterruptedException {
        // Glide loads asynchronously, so await polls until a BitmapDrawable is set. The centre
        // pixel is the picture's colour when the picture came from picture().
        await(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aMerchantPublishesATaskWithAPictureAndIsSentToPayForIt() throws Exception {
        TaskHallTest.userInHall("shop13", "13700000013");
        TaskRoutes.openShop("shop13", "小店");
        File picture = picture("shirt.png", Color.RED);
        ShopTaskContainerFragment shop = shopSide();
        // The first child fragment of the shop side holds iv_publish, which opens the publish form
        // preset to 淘宝 and 0元购.
        shop.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.iv_publish).performClick();
        PublishTaskActivity form = TaskHallTest.next(PublishTaskActivity.class);
        assertEquals("淘宝", text(form, R.id.tv_platform));
        assertEquals("0元购", text(form, R.id.tv_type));

        // The picker is fed through the first tile of the media list before any text field is
        // filled.
        pick(form, ((RecyclerView) form.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView, picture);
        ((EditText) form.findViewById(R.id.et_title)).setText("拍一件衬衫");
        ((EditText) form.findViewById(R.id.et_link)).setText("http://shop.example/shirt");
        EditText price = form.findViewById(R.id.et_price);
        // Focusing the price before typing and then idling 500 ms lets the form fill in a proposed
        // reward, which the test then overrides with 3.
        price.requestFocus();
        price.setText("59");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("2.95", text(form, R.id.et_reward)); // the reward proposed for the price, which the user may change
        ((EditText) form.findViewById(R.id.et_reward)).setText("3");
        ((EditText) form.findViewById(R.id.et_num)).setText("5");
        ((EditText) form.findViewById(R.id.et_content)).setText("搜索店铺下单");
        // A pay type is chosen before confirming. The confirm must start PayTaskOrderActivity
        // while the form itself stays open.
        form.findViewById(R.id.ll_pay_type_capital).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayTaskOrderActivity.class.getName(), pay.getComponent().getClassName());
        TaskPayOrderBean order = (TaskPayOrderBean) pay.getSerializableExtra("order");
        // The amount is 5 × (59 + 3) = 310.00, stored on the server's order as 31000 cents. The
        // task id is the order code without its task prefix, and the unpaid task's status is
        // expected to be 4.
        assertEquals("310.00", order.getAll_number());
        assertEquals(31000, WebRoutes.order(order.getOrder_code()).amountCents);
        TaskRoutes.Task task = TaskRoutes.task(order.getOrder_code().substring("task".length()));
        assertEquals(1, task.pictures.size()); // put into the bucket as it was picked
        assertArrayEquals(Files.readAllBytes(picture.toPath()), OssRoutes.object(task.pictures.get(0)));
        assertEquals(4, task.status);
        assertFalse(form.isFinishing());
    }

    /** A task of the signed-in merchant published through the app with these pictures, waiting for its payment: its id. */
    static String unpaidTask(String title, File... pictures) {
        // Fills the same fields the publish form would: price 59, reward 3, 5 shares, platform and
        // task type 1, pay choice 2, and the local paths of the given pictures.
        PublishTaskBean form = new PublishTaskBean();
        form.setTitle(title);
        form.setLink("http://shop.example/shirt");
        form.setGood_price("59");
        form.setAward_number("3");
        form.setNumber("5");
        form.setDescription("搜索店铺下单");
        form.setPlatform_type("1");
        form.setTask_type("1");
        form.setSelect_pay("2");
        List<String> paths = new java.util.ArrayList<>();
        for (File picture : pictures) {
            paths.add(picture.getPath());
        }
        form.setLocalePic(paths);
        // The service answers with an order code of the form task<id>; stripping the prefix gives
        // the id that TaskRoutes keys tasks by.
        return ApiService.getInstance().publishTask(form).blockingFirst().getOrder_code().substring("task".length());
    }

    @Test
    public void anUnpaidTaskIsEditedFromItsRowAndAPictureIsChanged() throws Exception {
        TaskHallTest.userInHall("shop14", "13700000014");
        TaskRoutes.openShop("shop14", "小店");
        File side = picture("side.png", Color.GREEN);
        String id = unpaidTask("拍一件衬衫", picture("front.png", Color.RED), picture("back.png", Color.BLUE));
        // The back picture's object name is saved so the test can check later that it survives as
        // the first picture once the front one is deleted.
        String kept = TaskRoutes.task(id).pictures.get(1);
        ShopTaskContainerFragment shop = shopSide();
        // 15.00 equals 5 × 3.00, the rewards alone. After the edit to 6 shares the order is 6 ×
        // 3.00 = 18.00, which the end of the test checks as 1800 cents.
        assertEquals("未支付（15.00）", ((TextView) firstRow(shop, R.id.tv_pay_status)).getText().toString());
        assertEquals(Color.RED, loaded(firstRow(shop, R.id.iv_cover))); // its first picture, from the bucket
        TextView edit = firstRow(shop, R.id.tv_action1);
        assertEquals("编辑订单", edit.getText().toString());
        ((View) edit.getParent()).performClick();
        TaskBusinessDetailsActivity details = TaskHallTest.next(TaskBusinessDetailsActivity.class);
        assertEquals("订单编号：task" + id, text(details, R.id.tv_order_no));
        View page = TaskHallTest.bannerPage(details.findViewById(R.id.banner), 0);
        assertEquals(Color.RED, loaded(page.findViewById(R.id.iv_img))); // the banner's pictures, from the bucket

        edit.performClick();
        UpdateTaskActivity form = TaskHallTest.next(UpdateTaskActivity.class);
        assertEquals("拍一件衬衫", text(form, R.id.et_title));
        ((EditText) form.findViewById(R.id.et_title)).setText("拍两件衬衫");
        ((EditText) form.findViewById(R.id.et_num)).setText("6");
        RecyclerView media = form.findViewById(R.id.rv);
        assertEquals(Color.BLUE, loaded(media.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv)));
        // A long click on tile 0 (the red front picture) asks to delete it. After the positive
        // button, the blue back picture moves to tile 0 and tile 1 then takes the green side
        // picture.
        media.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(form, media.findViewHolderForAdapterPosition(1).itemView, side);
        form.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TaskRoutes.Task task = TaskRoutes.task(id);
        assertEquals("拍两件衬衫", task.title);
        assertEquals(6, task.number);
        // The kept back picture is now first, and the side picture is uploaded as the second
        // object with the file's exact bytes.
        assertEquals(kept, task.pictures.get(0));
        assertArrayEquals(Files.readAllBytes(side.toPath()), OssRoutes.object(task.pictures.get(1)));
        assertEquals(Color.GREEN, loaded(media.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv)));
        assertEquals(1800, WebRoutes.order("task" + id).amountCents);
    }

    // a paid task the review refused takes a new title and goes back to review, but keeps its amounts
    @Test
    public void aPaidTaskTheReviewRefusedIsEditedBackIntoReviewButKeepsItsAmounts() throws Exception {
        TaskHallTest.userInHall("shop14", "13700000014");
        TaskRoutes.openShop("shop14", "小店");
        String id = unpaidTask("拍一件衬衫", picture("shirt.png", Color.RED));
        // 1500 cents pays the 15.00 order (5 × 3.00) from the balance with pay password 123456;
        // the review then refuses the task with a reason.
        WebRoutes.credit(TaskRoutes.userNamed("shop14"), 1500);
        ApiService.getInstance().payTaskOrderByBalance("task" + id, "123456").blockingFirst();
        TaskRoutes.review(id, false, "标题不清楚");
        // For the refused task, the first row's action opens the edit form.
        firstRow(shopSide(), R.id.tv_action1).performClick();
        UpdateTaskActivity form = TaskHallTest.next(UpdateTaskActivity.class);

        ((EditText) form.findViewById(R.id.et_num)).setText("6");
        form.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已支付的任务不能修改金额、数量和支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(5, TaskRoutes.task(id).number);
        ((EditText) form.findViewById(R.id.et_num)).setText("5");
        ((EditText) form.findViewById(R.id.et_title)).setText("拍一件白衬衫");
        form.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("拍一件白衬衫", TaskRoutes.task(id).title);
        assertEquals(0, TaskRoutes.task(id).manageStatus);
    }

    @Test
    public void aRefusedReviewIsANoticeThatOpensTheTasksEditForm() throws Exception {
        TaskHallTest.userInHall("shop15", "13700000015");
        TaskRoutes.openShop("shop15", "小店");
        String id = TaskRoutes.publishTask("shop15", "拍一件衬衫", 5, "59.00", "3.00");
        TaskRoutes.review(id, false, "主图不清晰");
        // The controller is kept so the main activity can be paused and resumed later, which is
        // when the notice count is read again.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView notice = shopSide(TaskHallTest.taskTab(main.get())).getView().findViewById(R.id.tv_notice);
        assertEquals("您有1条通知", notice.getText().toString());

        notice.performClick();
        UnReadTaskActivity notices = TaskHallTest.next(UnReadTaskActivity.class);
        List<String> texts = Screens.texts(notices.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("审核未通过", "主图不清晰", "拍一件衬衫")));
        RecyclerView rows = notices.findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The notice row starts UpdateTaskActivity with the task id as its id extra. Building that
        // activity opens the form, after which the count must read 0 on resume.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpdateTaskActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("id"));
        Robolectric.buildActivity(UpdateTaskActivity.class, edit).setup();

        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您有0条通知", notice.getText().toString());
    }

    /** That view in the first claim of the first row on the current tab of a task's orders. */
    private static TextView claimRow(TaskBusinessOrderListActivity orders, int id) {
        // TaskHallTest.shown gives the pager's current page, and each task row nests its claims in
        // rv_child. Both lookups need their lists laid out.
        RecyclerView rows = TaskHallTest.shown(orders.findViewById(R.id.view_pager)).findViewById(R.id.recyclerView);
        RecyclerView claims = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_child);
        return claims.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** The orders of shop16's first task, opened from its row's publish time on the shop side. */
    private static TaskBusinessOrderListActivity orders() {
        // The first row's publish time, tv_time, is what opens that task's orders.
        TaskHallTest.stillClock();
        firstRow(shopSide(), R.id.tv_time).performClick();
        return TaskHallTest.next(TaskBusinessOrderListActivity.class);
    }

    @Test
    public void aTasksOrdersShowTheClaimWhoseGoodsCameAndItIsConfirmedCompleteWithThePayPassword() throws Exception {
        LoginTest.register("shop16", "13700000016", "secret1");
        TaskRoutes.openShop("shop16", "小店");
        String id = TaskRoutes.publishTask("shop16", "拍一件衬衫", 5, "59.00", "3.00");
        TaskHallTest.userInHall("hall16", "13700000017");
        String claim = TaskRoutes.claim("hall16", id);
        // hall16 writes order number TB001 and confirms receipt through the service; shop16 then
        // signs in again to view the orders.
        ApiService.getInstance().writeOrderNumber(new TaskWriteOrderNumberRequest(claim, "TB001")).blockingFirst();
        ApiService.getInstance().confirmReceive(new TaskOrderIdRequest(claim)).blockingFirst();
        LoginTest.logIn("shop16", "secret1");

        TaskBusinessOrderListActivity orders = orders();
        ViewPager tabs = orders.findViewById(R.id.view_pager);
        assertEquals(Arrays.asList("全部", "待审核", "待确认", "已完成", "异议"), Screens.texts(orders.findViewById(R.id.indicator)));
        // The orders screen must open on tab 4, 异议, of the five tabs; tab 2, 待确认, holds the claim
        // waiting for completion.
        assertEquals(4, tabs.getCurrentItem());
        tabs.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("待确认完成", claimRow(orders, R.id.tv_status).getText().toString());
        assertEquals("TB001", claimRow(orders, R.id.tv_order_no).getText().toString());

        // tv_action opens a web page whose url ends in this claim's objection route, while the row
        // itself opens the order detail route.
        claimRow(orders, R.id.tv_action).performClick();
        String page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        assertTrue(page, page.endsWith("#/Objection/" + claim + "/0?style=6"));
        ((View) claimRow(orders, R.id.tv_status).getParent()).performClick();
        page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        assertTrue(page, page.endsWith("#/OrderDetail/" + claim));

        TextView confirm = claimRow(orders, R.id.tv_confirm);
        assertEquals("确认完成", confirm.getText().toString());
        // A wrong pay password, 654321, gives a toast and leaves the claim at status 3. The right
        // one, 123456, moves it to 4, and the claim then shows on tab 3 as 已完成.
        confirm.performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_content)).setText("654321");
        password.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(3, TaskRoutes.receiving(claim).status);
        confirm.performClick();
        password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_content)).setText("123456");
        password.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, TaskRoutes.receiving(claim).status);
        tabs.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已完成", claimRow(orders, R.id.tv_status).getText().toString());
    }

    @Test
    public void claimsWaitingForTheMerchantAreApprovedWithAMessageOrRefusedForAReason() throws Exception {
        LoginTest.register("hall18", "13700000018", "secret1");
        LoginTest.register("hall19", "13700000019", "secret1");
        TaskHallTest.userInHall("shop16", "13700000016");
        TaskRoutes.openShop("shop16", "小店");
        String id = TaskRoutes.publishTask("shop16", "拍一件衬衫", 5, "59.00", "3.00");
        String approved = TaskRoutes.claim("hall18", id);
        String refused = TaskRoutes.claim("hall19", id);
        // Both claims are forced to status 10 on the server, which the test expects on tab 1 with
        // a 确认 button.
        TaskRoutes.receiving(approved).status = 10;
        TaskRoutes.receiving(refused).status = 10;

        TaskBusinessOrderListActivity orders = orders();
        ViewPager tabs = orders.findViewById(R.id.view_pager);
        tabs.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView confirm = claimRow(orders, R.id.tv_confirm);
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();
        TaskShopConfirmActivity approve = TaskHallTest.next(TaskShopConfirmActivity.class);
        ((EditText) approve.findViewById(R.id.et_content)).setText("请按链接下单");
        File link = picture("link.png", Color.RED);
        RecyclerView pictures = approve.findViewById(R.id.rv_imgs);
        // a picture picked by mistake goes with a quick double tap on its delete mark; the other stays
        pick(approve, pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_container),
                picture("wrong.png", Color.BLUE));
        shadowOf(Looper.getMainLooper()).idle();
        // The second pick goes through tile 1, the slot after the first picture.
        pick(approve, pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_container), link);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pictures.getChildCount());
        View delete = pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete);
        delete.performClick();
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        approve.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Approval sets the claim to 1 and stores the message and the one remaining picture, whose
        // bytes must be the link picture's.
        assertEquals(1, TaskRoutes.receiving(approved).status);
        assertEquals("请按链接下单", TaskRoutes.receiving(approved).reply);
        assertArrayEquals(Files.readAllBytes(link.toPath()),
                OssRoutes.object(TaskRoutes.receiving(approved).replyPictures));
        assertTrue(approve.isFinishing());

        // After the approval, tab 0 and then tab 1 are selected again before the first claim's
        // action is read.
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView refuse = claimRow(orders, R.id.tv_action);
        assertEquals("驳回", refuse.getText().toString());
        refuse.performClick();
        TaskShopRejectActivity reject = TaskHallTest.next(TaskShopRejectActivity.class);
        // An empty reason is refused with a toast. With a reason, the claim is removed on the
        // server and remain is 4: 5 shares minus the one approved claim.
        reject.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) reject.findViewById(R.id.et_content)).setText("一人只能领一份");
        reject.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TaskRoutes.receiving(refused));
        assertEquals(4, TaskRoutes.task(id).remain);
    }

    @Test
    public void myOrdersListTheTasksThatHaveClaimsWithTheirReceivers() throws Exception {
        LoginTest.register("hall20", "13700000020", "secret1");
        TaskHallTest.userInHall("shop16", "13700000016");
        TaskRoutes.openShop("shop16", "小店");
        // Only the shirt task gets a claim; the shoe task has none and must not be listed.
        TaskRoutes.claim("hall20", TaskRoutes.publishTask("shop16", "拍一件衬衫", 5, "59.00", "3.00"));
        TaskRoutes.publishTask("shop16", "拍一双鞋", 2, "99.00", "6.00");
        TaskHallTest.stillClock();
        TaskRoomActivity room = Robolectric.buildActivity(TaskRoomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.tv_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shop = room.getSupportFragmentManager().findFragmentByTag("shop");
        ViewPager tabs = shop.getView().findViewById(R.id.view_pager);
        // Tab 1 of the room's shop fragment must show the claimed task with its receiver hall20
        // and the status 待下单.
        tabs.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.texts(TaskHallTest.shown(tabs));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("拍一件衬衫", "hall20", "待下单")));
        assertFalse(texts.toString(), texts.contains("拍一双鞋"));
    }
}
