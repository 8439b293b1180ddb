/*
 * Drives the wallet, bank card, certification and notification screens end to end under
 * Robolectric against the test server reached through server() and the route helpers. Before each
 * test a new account is registered and logged in, and its id is kept so that tests can seed bills,
 * accounts, certifications and messages for the same user the app shows. Screens are not launched
 * for real: started() reads the intent a screen recorded, and open() builds the target activity
 * from it. Results go back to the calling screen by hand through receiveResult, and request
 * parameters are checked on the calls the server recorded.
 */
package com.tbzj.uping.ocean.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;
import com.dradetix.android.ui.activity.wallet.way.AddIncomeWayActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.fragment.account.MineFragment;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.notification.NotificationListActivity;
import com.dradetix.android.ui.activity.notification.SysMessageListActivity;
import com.dradetix.android.ui.activity.certification.third.TbCertificationActivity;
import com.dradetix.android.ui.activity.certification.user.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.certification.user.UserCertificationDetailsActivity;
import com.dradetix.android.ui.activity.task.ActionSuccessActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;
import com.tbzj.uping.ocean.account.LoginTest;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.OceanRoutes;
import server.WalletRoutes;
import server.WebRoutes;

/** The wallet jobs, from the mine tab's wallet entry. */
public class WalletTest extends AppTestBase {

    /**
     * Id of the account logged in for the current test, passed to the route helpers so that seeded
     * data belongs to the user the app shows.
     */
    private long userId;

    @Before
    public void logIn() throws Exception {
        requestsInPlace();
        LoginTest.register("wallet01", "13900000031", "secret1");
        LoginTest.logIn("wallet01", "secret1");
        // Read only after both calls, once the app has a logged-in user.
        userId = AppHelper.getUserId();
    }

    @After
    public void idleAfterClicks() {
        // Runs whatever the last clicks of a test posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest start of the given activity, from the activity given or the application (ActivityStack's top). */
    static Intent started(Activity from, Class<? extends Activity> type) {
        // Keeps the last match, so when a screen started the same activity more than once the
        // latest intent wins; intents of other types are taken off the queue and dropped.
        Intent found = null;
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            found = type.getName().equals(intent.getComponent().getClassName()) ? intent : found;
        }
        // Starts made through the application context are recorded on the application's shadow,
        // not the activity's, so that queue is read second and a match there overrides one from
        // the activity. Both loops drain their queues, so a later call no longer sees these
        // intents.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found = type.getName().equals(intent.getComponent().getClassName()) ? intent : found;
        }
        assertNotNull("not started: " + type.getSimpleName(), found);
        return found;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, as if it were shown.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling lets work posted to the main looper during setup run before the caller looks at
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the mine tab, clicks the entry with this id and opens the screen it starts. */
    static <T extends Activity> T fromMineTab(int entry, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the mine tab; the idle lets the switch and the fragment's views settle before
        // the entry is looked up.
        AppHelper.selectMainTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        page(main, MineFragment.class).getView().findViewById(entry).performClick();
        return open(type, started(main, type));
    }

    private WalletActivity walletFromMineTab() {
        return fromMineTab(R.id.cb_wallet, WalletActivity.class);
    }

    static ApiServer.Call lastCall(String path) {
        // Keeps the last call to the exact path, so tests see the parameters of the latest request
        // when a screen has asked more than once.
        ApiServer.Call found = null;
        for (ApiServer.Call call : server().calls()) {
            found = call.path.equals(path) ? call : found;
        }
        assertNotNull("no call to " + path, found);
        return found;
    }

    @Test
    public void theWalletShowsTheBalanceAndTheBillsOfTheChosenDays() {
        WalletRoutes.bill(userId, "alipay", "充值", 10000, 1, "2026-01-05 09:30:00");
        // One bill is on a fixed day and one on today's date, so that narrowing both dates to
        // today keeps only the second; the balance below matches the amounts taken as cents, 10000
        // + 2550 = 12550, shown as 125.50.
        WalletRoutes.bill(userId, "wx", "充值", 2550, 1, LocalDate.now() + " 08:00:00");
        WalletActivity wallet = walletFromMineTab();
        View root = wallet.getWindow().getDecorView();
        assertEquals("¥125.50", ((TextView) root.findViewById(R.id.tv_balance)).getText().toString());
        RecyclerView bills = root.findViewById(R.id.recyclerView);
        assertEquals(3, bills.getAdapter().getItemCount()); // the header and two bills
        assertTrue(Screens.texts(bills).contains("+¥25.50"));

        // today as start and end date: only today's bill is left
        root.findViewById(R.id.fl_start_time).performClick();
        // Each picker is confirmed without scrolling, so start and end both become today's date,
        // as the request parameters checked below show.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        root.findViewById(R.id.fl_end_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The header and the one bill from today.
        assertEquals(2, bills.getAdapter().getItemCount());
        String today = LocalDate.now().toString();
        // The list is requested again after each date change, so only the last request carries
        // both dates.
        ApiServer.Call last = lastCall("/api/v2/plus-pay/orders");
        assertEquals(today, last.param("begin"));
        assertEquals(today, last.param("end"));
    }

    @Test
    public void aWeChatRechargeOpensAnOrderThatStaysUnpaidWithoutWeChat() {
        WalletActivity wallet = walletFromMineTab();
        wallet.findViewById(R.id.tv_recharge).performClick();
        WalletRechargeActivity recharge = open(WalletRechargeActivity.class, started(wallet, WalletRechargeActivity.class));
        EditText amount = recharge.findViewById(R.id.et_num);
        amount.setText("12.5");
        amount.selectAll(); // the user selects the amount and types 8 over it
        // The field ends up holding 8, which the order below stores as 800, the amount in cents.
        amount.getText().replace(amount.getSelectionStart(), amount.getSelectionEnd(), "8");
        recharge.findViewById(R.id.tv_confirm).performClick(); // 微信, the first platform, is selected
        // Lets the payment attempt and its failure toast run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = WalletRoutes.recharges(userId);
        assertEquals(1, orders.size());
        assertEquals("WechatOrder", orders.get(0).get("type").getAsString());
        assertEquals(800, orders.get(0).get("amount").getAsLong());
        // The order stays unpaid, so the balance is unchanged at zero.
        assertEquals(0, WebRoutes.balance(userId));
    }

    @Test
    public void aWithdrawalToAChosenAccountLeavesTheBalanceAsABill() {
        // Seeds a balance of 10000 cents; the withdrawal of 12.5 below leaves 10000 - 1250 = 8750.
        WalletRoutes.bill(userId, "alipay", "充值", 10000, 1, "2026-01-05 09:30:00");
        WalletRoutes.addWay(userId, "alipay", "张三", "zhangsan@example.com");
        WalletActivity wallet = walletFromMineTab();
        wallet.findViewById(R.id.tv_withdraw).performClick();
        WalletWithdrawActivity withdraw = open(WalletWithdrawActivity.class, started(wallet, WalletWithdrawActivity.class));

        withdraw.findViewById(R.id.bt_withdraw_account).performClick();
        Intent choose = started(withdraw, IncomeWayListActivity.class);
        IncomeWayListActivity ways = open(IncomeWayListActivity.class, choose);
        RecyclerView list = ways.findViewById(R.id.recyclerView);
        // Clicking an account finishes the list with a result intent; it is not delivered by
        // itself to the separately built withdraw screen, so the next step hands it over.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ways.isFinishing());
        shadowOf(withdraw).receiveResult(choose, Activity.RESULT_OK, shadowOf(ways).getResultIntent());
        assertTrue(Screens.texts(withdraw.getWindow().getDecorView()).contains("支付宝 ( .com )"));

        ((EditText) withdraw.findViewById(R.id.et_num)).setText("12.5");
        withdraw.findViewById(R.id.tv_confirm).performClick();
        // The amount is sent in cents as a decimal string: 12.5 becomes 1250.0.
        assertEquals("1250.0", lastCall("/api/v2/plus-pay/cashes").param("value"));
        // Only asserts that the success screen was started; the intent itself is not used.
        started(withdraw, ActionSuccessActivity.class);
        assertEquals(8750, WebRoutes.balance(userId));

        // the wallet, opened again, lists the withdrawal at the time it was made
        List<String> rows = Screens.texts(open(WalletActivity.class, wallet.getIntent()).findViewById(R.id.recyclerView));
        // In the row texts the bill's time comes right before its amount.
        String made = rows.get(rows.indexOf("-¥12.50") - 1);
        // The shown time has a space between date and time; replacing it with T gives the ISO form
        // that LocalDateTime.parse reads.
        long minutes = java.time.Duration.between(java.time.LocalDateTime.parse(made.replace(' ', 'T')),
                java.time.LocalDateTime.now()).toMinutes();
        // The time must lie within two minutes of now; the shown text is the failure message.
        assertTrue(made, minutes >= 0 && minutes < 2);
    }

    private IncomeWayListActivity bankCards(WalletActivity wallet) {
        wallet.findViewById(R.id.fl_bank).performClick();
        return open(IncomeWayListActivity.class, started(wallet, IncomeWayListActivity.class));
    }

    @Test
    public void theWalletsBankCardsAreListedAndALongPressedOneIsDeleted() {
        // One non-bank account and two bank cards, so the bank card list shows two rows.
        WalletRoutes.addWay(userId, "wechat", "张三", "zhangsan");
        WalletRoutes.addWay(userId, "bank", "张三", "6222020000001234");
        WalletRoutes.addWay(userId, "bank", "张三", "6222020000005678");
        IncomeWayListActivity cards = bankCards(walletFromMineTab());
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount()); // bank cards only

        // Deletes the first card; the server keeps the other account and the second card, 3 - 1 =
        // 2, with the second card now at index 1.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, WalletRoutes.ways(userId).size());
        assertEquals("6222020000005678", WalletRoutes.ways(userId).get(1).get("account").getAsString());
    }

    @Test
    public void aBankCardIsAddedFromTheEmptyCardListWithThePayPassword() {
        IncomeWayListActivity cards = bankCards(walletFromMineTab());
        // With no cards the list shows its empty page, whose button starts the add screen.
        cards.findViewById(R.id.bt_load_page_empty).performClick();
        Intent addIntent = started(cards, AddIncomeWayActivity.class);
        AddIncomeWayActivity add = open(AddIncomeWayActivity.class, addIntent);

        ((EditText) add.findViewById(R.id.et1)).setText("张三");
        ((EditText) add.findViewById(R.id.et2)).setText("6222020000001234");
        add.findViewById(R.id.ll4).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("中国建设银行", ((TextView) add.findViewById(R.id.tv_bank)).getText().toString());
        ((EditText) add.findViewById(R.id.et_bank_address)).setText("杭州西湖支行");
        ((EditText) add.findViewById(R.id.et_pwd)).setText("123456");
        shadowOf(Looper.getMainLooper()).idle(); // butterknife lets the next click through after this
        add.findViewById(R.id.bt_bind).performClick();

        assertTrue(add.isFinishing());
        // The add screen gives no data back, only RESULT_OK, after which the card list holds the
        // new card.
        shadowOf(cards).receiveResult(addIntent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        JsonObject card = WalletRoutes.ways(userId).get(0);
        assertEquals("bank", card.get("kind").getAsString());
        assertEquals("2", card.get("bank_id").getAsString());
        assertEquals("杭州西湖支行", card.get("bankadd").getAsString());
    }

    private static String state(Activity screen, int entry) {
        // The state text of each entry is the right-hand text of its button.
        return ((CombinationButton) screen.findViewById(entry)).getRightText();
    }

    @Test
    public void theCertificationPageShowsTheRealNameAndTaobaoStates() {
        // A last argument of 0 makes the page show the waiting state checked below; the later test
        // passes 1 for the certified state.
        OceanRoutes.certify(userId, "张三", "110101199001011234", 0);
        CertificationListActivity page = fromMineTab(R.id.cb_certification, CertificationListActivity.class);
        assertEquals("待审核", state(page, R.id.cb_user));
        assertEquals("未认证", state(page, R.id.cb_tb));

        page.findViewById(R.id.cb_tb).performClick(); // Taobao waits for the real name
        assertEquals(page.getString(R.string.text_other_certification_depend_on_user_certification),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFiledRealNameOpensItsDetails() {
        OceanRoutes.certify(userId, "张三", "110101199001011234", 0);
        CertificationListActivity page = fromMineTab(R.id.cb_certification, CertificationListActivity.class);
        page.findViewById(R.id.cb_user).performClick();
        UserCertificationDetailsActivity details = open(UserCertificationDetailsActivity.class,
                started(page, UserCertificationDetailsActivity.class));
        assertEquals("张三", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("110101199001011234", ((TextView) details.findViewById(R.id.tv_id_card)).getText().toString());
    }

    @Test
    public void aTaobaoAccountIsCertifiedOnceTheRealNameIs() {
        OceanRoutes.certify(userId, "张三", "110101199001011234", 1);
        CertificationListActivity page = fromMineTab(R.id.cb_certification, CertificationListActivity.class);
        assertEquals("已认证", state(page, R.id.cb_user));
        page.findViewById(R.id.cb_tb).performClick();
        TbCertificationActivity taobao = open(TbCertificationActivity.class, started(page, TbCertificationActivity.class));
        ((EditText) taobao.findViewById(R.id.et_account)).setText("zhangsan_tb");
        taobao.findViewById(R.id.tv_confirm).performClick();

        assertTrue(taobao.isFinishing());
        assertEquals("zhangsan_tb", WalletRoutes.taobaoAccount(userId));
    }

    @Test
    public void theRealNameCheckStartsAtTheProviderWhichDoesNotPassIt() {
        CertificationListActivity page = fromMineTab(R.id.cb_certification, CertificationListActivity.class);
        page.findViewById(R.id.cb_user).performClick();
        // Granted before open(), so the permission is already held when the form is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealUserCertificationActivity form = open(RealUserCertificationActivity.class,
                started(page, RealUserCertificationActivity.class));
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_number)).setText("110101199001011234");
        form.findViewById(R.id.bt_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The id number typed into the form reaches the verification request, and the provider's
        // answer ends in the failure toast.
        assertEquals("110101199001011234", lastCall("/api/v2/thirdverification/idnumber").param("idnumber"));
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNotificationHubCountsTheUnreadSystemMessageWhichItsListShows() {
        WalletRoutes.notify(userId, "您的提现申请（12.50元）已提交，请等待审核");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        // Runs the tasks posted within the next two seconds, so the unread count is loaded before
        // the hub is opened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        main.findViewById(R.id.fl_sys).performClick();
        NotificationListActivity hub = open(NotificationListActivity.class,
                started(main, NotificationListActivity.class));
        RecyclerView rows = hub.findViewById(R.id.recyclerView);
        // Nine rows in the hub, the system messages being the last at position 8.
        assertEquals(9, rows.getAdapter().getItemCount());
        // Without a measure and layout no view holders are bound and
        // findViewHolderForAdapterPosition gives null; the 4000 pixel height lets all nine rows be
        // laid out.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000); // room for all nine rows; the system messages come last
        View system = rows.findViewHolderForAdapterPosition(8).itemView;
        assertTrue(Screens.texts(system).contains("您的提现申请（12.50元）已提交，请等待审核"));
        // The one unread system message is kept as the stored count.
        assertEquals(Integer.valueOf(1), SpHelper.getInstance().get("sp_user_sys_message_count", Integer.class));

        // Clears earlier toasts, so the final check sees only toasts raised after the click.
        ShadowToast.reset();
        system.performClick();
        SysMessageListActivity list = open(SysMessageListActivity.class, started(hub, SysMessageListActivity.class));
        assertTrue(Screens.texts(list.findViewById(R.id.recyclerView)).contains("您的提现申请（12.50元）已提交，请等待审核"));
        assertEquals("all", lastCall("/api/v2/user/notifications").param("type"));
        assertEquals("0", lastCall("/api/v2/user/notifications").param("offset"));
        // Called only to assert that this request was made.
        lastCall("/api/v2/feeds/categories");
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // no failed request
    }
}
