/*
 * Drives the app's shared screens under Robolectric against the in-process fake API server. Where
 * a test needs a user, it registers and logs one in through LoginTest. It builds the real
 * activities from the intents the app itself starts, then asserts on views, toasts, saved
 * preferences and the server's recorded calls or order state. After each tap or bridge call, work
 * posted to the main looper is flushed with idle(), because the results being checked are
 * delivered asynchronously. The helpers js, click and pickPayWay stand in for the page script, the
 * finger and the pay-way dialog.
 */
package com.tbzj.uping.ocean.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.tbzj.uping.ocean.AppTestBase;
import com.tbzj.uping.ocean.R;
import com.tbzj.uping.ocean.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import server.ApiServer;
import server.WebRoutes;

/** The shared screens: task agreement, image preview, in-app web page, its H5 payment and JS bridge, map place. */
public class WebTest extends AppTestBase {

    /**
     * Runs before each test and ahead of any screen being built, so every test starts in the
     * request mode that AppTestBase's requestsInPlace sets up.
     */
    @Before
    public void runRequestsInPlace() {
        requestsInPlace();
    }

    /** The launcher turned to the ocean pages on the 任务 tab; the task hall there overlays rules not yet accepted. */
    private static TaskContainerFragment taskTab() {
        // Builds a fresh MainActivity on each call. Tapping the centre tab and then tab2 reaches
        // the task tab, and idle lets the fragment transactions commit before the fragment is
        // looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_center).performClick();
        main.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page(main, TaskContainerFragment.class);
    }

    @Test
    public void theTaskHallAsksToAcceptTheUserRulesAndRemembersIt() throws Exception {
        LoginTest.register("web01", "13900000001", "secret1");
        LoginTest.logIn("web01", "secret1");

        TaskContainerFragment hall = taskTab();
        // The rules overlay is a child fragment tagged user_rule, and its presence is what 'not
        // yet accepted' means here.
        Fragment rules = hall.getChildFragmentManager().findFragmentByTag("user_rule");
        assertNotNull(rules);
        View view = rules.getView();
        assertEquals("用户守则", ((TextView) view.findViewById(R.id.tv_type)).getText().toString());
        // The rules text is fetched from help/info, and the request must carry type 6.
        assertEquals("6", lastCall("/api/v2/help/info").param("type"));

        // Confirming before ticking the box only shows a toast and stores nothing.
        click(view.findViewById(R.id.tv_confirm));
        assertEquals("请先勾选同意", ShadowToast.getTextOfLatestToast());
        assertFalse(SpHelper.getInstance().getBoolean("sp_agreed_task_user_rule", false));

        click(view.findViewById(R.id.tv_checkbox));
        click(view.findViewById(R.id.tv_confirm));
        // Idling lets the removal of the rules fragment commit before the hall is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpHelper.getInstance().getBoolean("sp_agreed_task_user_rule", false));
        assertNull(hall.getChildFragmentManager().findFragmentByTag("user_rule"));

        // A second, freshly built hall reads the stored flag and adds no rules fragment, which
        // shows that the acceptance persists.
        assertNull(taskTab().getChildFragmentManager().findFragmentByTag("user_rule"));
    }

    // declining
    @Test
    public void decliningTheRulesLeavesTheTaskTab() throws Exception {
        LoginTest.register("web02", "13900000002", "secret2");
        LoginTest.logIn("web02", "secret2");
        TaskContainerFragment hall = taskTab();
        View view = hall.getChildFragmentManager().findFragmentByTag("user_rule").getView();

        // Cancel opens a confirmation dialog, and its positive button is the one that leaves.
        click(view.findViewById(R.id.tv_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving selects the first tab, and the flag stays false so the rules will show again
        // next time.
        assertTrue(hall.getActivity().findViewById(R.id.tab1).isSelected());
        assertFalse(SpHelper.getInstance().getBoolean("sp_agreed_task_user_rule", false));
    }

    @Test
    public void theImagePreviewPagesThroughTheImagesFromTheChosenOne() {
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        View photo = new View(details);
        String[] urls = {"http://files.example/a.jpg", "http://files.example/b.jpg", "http://files.example/c.jpg"};
        // Index 1 is the chosen image, so the preview must open on b.jpg rather than the first
        // one.
        ImagePreviewActivity.start(details, photo, urls, 1);
        Intent intent = shadowOf(details).getNextStartedActivity();

        // The intent that ImagePreviewActivity.start wrote is the one used to launch the preview,
        // so its extras are exactly what the app put there.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.view_pager);
        android.view.ViewGroup indicator = preview.findViewById(R.id.indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // There is one indicator dot per image.
        assertEquals(3, indicator.getChildCount());
        android.graphics.drawable.Drawable selected = indicator.getChildAt(1).getBackground();
        android.graphics.drawable.Drawable plain = indicator.getChildAt(0).getBackground();
        // These comparisons use identity, so the indicator must hand the same selected and plain
        // drawable objects to its dots.
        assertTrue(selected != plain);
        assertTrue(indicator.getChildAt(2).getBackground() == plain);

        // Moving to page 2 without animation must move the selected drawable from dot 1 to dot 2.
        pager.setCurrentItem(2, false);
        assertTrue(indicator.getChildAt(2).getBackground() == selected);
        assertTrue(indicator.getChildAt(1).getBackground() == plain);
    }

    @Test
    public void anOrderPageOpensWithItsUrlAndTheSignedInUsersCookies() throws Exception {
        LoginTest.register("web03", "13900000003", "secret3");
        LoginTest.logIn("web03", "secret3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        WebActivity.start(main, WebActivity.WEB_SHOP_ORDER_DETAILS, "A100");
        Intent intent = shadowOf(main).getNextStartedActivity();
        String url = intent.getStringExtra("url");
        assertTrue(url, url.matches("http://task-api\\.example/task/\\?timestamp=\\d+/#/OrderDetail/A100"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.web);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // Cookies are read for the exact loaded URL, and they must carry the platform and the
        // signed-in user's token.
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("platform=android"));
        assertTrue(cookies, cookies.contains("token=" + AppHelper.getAuthInfo().getSns_token()));
        // The script reaches the bridge under the name apps, and js() looks it up the same way.
        assertNotNull(shadowOf(webView).getJavascriptInterface("apps"));
    }

    // balance
    @Test
    public void anH5PagePaysItsOrderFromTheBalance() throws Exception {
        // The page opens on the confirm-pay route for O1, but each bridge call names its own
        // order.
        WebActivity web = signedInOrderPage("web04", "13900000004");
        long userId = AppHelper.getUserId();
        // Crediting 5000 and opening order P200 for 1200 means a successful balance payment leaves
        // 5000 - 1200 = 3800.
        WebRoutes.credit(userId, 5000);
        WebRoutes.openOrder("O200", "P200", userId, 1200);

        // goToPay with order O200, payment P200 and "1" brings up the pay-way dialog.
        js(web, "goToPay", "O200", "P200", "1");
        pickPayWay("余额支付");
        // This is the payment password dialog. The server rejects 000000, so the order is neither
        // paid nor confirmed.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("000000");
        input.findViewById(R.id.bt_confirm).performClick();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(WebRoutes.order("P200").paidBy);
        assertEquals(0, WebRoutes.order("P200").confirmedAt);

        // The second attempt repeats the whole flow from goToPay, this time with the password the
        // server accepts.
        js(web, "goToPay", "O200", "P200", "1");
        pickPayWay("余额支付");
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("123456");
        input.findViewById(R.id.bt_confirm).performClick();

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // On success the page closes itself.
        assertTrue(web.isFinishing());
        assertEquals("balance", WebRoutes.order("P200").paidBy);
        assertEquals(3800, WebRoutes.balance(userId));
        assertTrue(WebRoutes.order("P200").confirmedAt > 0);
        // confirmPay is sent with the order number O200, not the payment number, and the server
        // then stamps confirmedAt.
        assertTrue(lastCall("/payment/confirmPay").body.contains("\"order_no\":\"O200\""));
    }

    // Alipay: the order string goes to the Alipay SDK, which answers as it does without Alipay; the order
    // stays unpaid
    @Test
    public void alipayHandsTheOrderToTheAlipaySdkAndLeavesItUnpaid() throws Exception {
        WebActivity web = signedInOrderPage("web05", "13900000005");
        long userId = AppHelper.getUserId();
        WebRoutes.openOrder("O300", "P300", userId, 800);

        js(web, "goToPay", "O300", "P300", "1");
        // The list is captured before the pick so that its rows can still be read afterwards.
        View ways = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        pickPayWay("支付宝支付");
        // Idling lets the SDK's answer reach the main thread, where it becomes the 支付失败 toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(java.util.Arrays.asList("余额支付", "支付宝支付"), Screens.texts(ways)); // the ways the app pays with
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
        assertNull(WebRoutes.order("P300").paidBy);
        // The payment request's JSON body must name alipay as its pay_type.
        assertEquals("alipay", new com.google.gson.JsonParser().parse(lastCall("/payment/payment").body)
                .getAsJsonObject().get("pay_type").getAsString());
    }

    @Test
    public void thePagesBridgeCallsAPhoneOpensBankBindingAndCloses() throws Exception {
        WebActivity web = signedInOrderPage("web06", "13900000006");
        // Granting CALL_PHONE up front lets the call bridge start the dial intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        js(web, "call", "10086");
        shadowOf(Looper.getMainLooper()).idle();
        // The dial intent is read from the application's list of started activities.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());

        js(web, "bindBank");
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // bindBank opens the income-way list screen, which is checked by class name.
        assertEquals("com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity",
                bank.getComponent().getClassName());

        js(web, "goback");
        assertTrue(web.isFinishing());

        // goLogin leaves the user signed out.
        js(web, "goLogin");
        assertFalse(AppHelper.isLoggedIn());
    }

    // saving a picture the page shows
    @Test
    public void thePagesBridgeSavesAPictureToStorage() throws Exception {
        WebActivity web = signedInOrderPage("web08", "13900000008");
        // The decoded bytes are uploaded through the app's own HTTP client, and the returned id
        // builds the file URL that the page asks to save.
        byte[] picture = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP4z8DwHwAFAAH/VscvDQAAAABJRU5ErkJggg==");
        okhttp3.RequestBody upload = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "a.png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), picture))
                .build();
        int id;
        try (okhttp3.Response response = ((com.dradetix.baseproject.app.BaseApplication) RuntimeEnvironment
                .getApplication()).getHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://sns.example/api/v2/files").post(upload).build()).execute()) {
            id = new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject().get("id").getAsInt();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Glide's download blocks its caller, so it runs on a real io thread here
        io.reactivex.plugins.RxJavaPlugins.reset();
        io.reactivex.android.plugins.RxAndroidPlugins.reset();

        js(web, "downloadImage", MediaUtils.buildFileUrl(id));
        String toast = null;
        // Polls up to 200 times at 50 ms each, about 10 seconds in total, idling the main looper
        // each time so a toast posted from the io thread appears.
        for (int i = 0; i < 200 && (toast == null || !toast.startsWith("存储路径:")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            toast = ShadowToast.getTextOfLatestToast();
        }
        // The toast text after 存储路径: is the saved file's path, and that file's bytes must equal
        // the uploaded ones.
        assertTrue(String.valueOf(toast), toast.startsWith("存储路径:"));
        assertTrue(java.util.Arrays.equals(picture, java.nio.file.Files.readAllBytes(
                new java.io.File(toast.substring("存储路径:".length())).toPath())));
    }

    // the page's file input
    @Test
    public void aFileInputOfThePageGetsThePickedImage() throws Exception {
        WebActivity web = signedInOrderPage("web07", "13900000007");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WebView webView = web.findViewById(R.id.web);
        // A one-slot array lets the lambda hand the chosen URIs back to the test.
        final android.net.Uri[][] answer = new android.net.Uri[1][];
        // Calls the chrome client's file chooser the way the WebView would, with no chooser
        // params.
        boolean handled = shadowOf(webView).getWebChromeClient().onShowFileChooser(webView,
                value -> answer[0] = value, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handled);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(web).getNextStartedActivityForResult();
        // The picker must be started with request code 100 so that its result is routed back to
        // the chooser.
        assertEquals(100, picker.requestCode);

        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The result carries the photo's file URI and a mime extra of image/jpeg.
        Intent picked = new Intent().setData(android.net.Uri.fromFile(photo));
        picked.putExtra("mime", "image/jpeg");
        // receiveResult delivers the result as onActivityResult, which must pass exactly one URI,
        // the photo's path, to the callback.
        shadowOf(web).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        assertNotNull(answer[0]);
        assertEquals(1, answer[0].length);
        assertEquals(photo.getAbsolutePath(), answer[0][0].getPath());
    }

    @Test
    public void aLocationFixFillsTheCityAndTheConfirmedRowGoesBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        com.dradetix.android.ui.activity.LocationActivity.start(caller, 7);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        com.dradetix.android.ui.activity.LocationActivity screen =
                Robolectric.buildActivity(com.dradetix.android.ui.activity.LocationActivity.class, intent).setup().get();

        // Confirming with no address only shows a toast and keeps the screen open.
        click(screen.findViewById(R.id.tv_right_text));
        assertEquals(screen.getString(R.string.qingshurujutidedizhi), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // AMap's one fix (a third-party answer)
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setProvince("广东省");
        fix.setCity("深圳市");
        fix.setDistrict("南山区");
        fix.setPoiName("科技园");
        fix.setLatitude(22.54);
        fix.setLongitude(113.95);
        // A fix puts the city in the city label and the POI name in the address field.
        screen.onLocationChanged(fix);
        assertEquals("深圳市", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("科技园", ((EditText) screen.findViewById(R.id.et_address)).getText().toString());

        // AMap's POI search answer (a third-party service), as the screen's search listener hands it on
        java.util.List<com.dradetix.android.entity.location.CustomLocation> rows = new java.util.ArrayList<>();
        rows.add(new com.dradetix.android.entity.location.CustomLocation(poi("1", "科技园", 22.54, 113.95)));
        rows.add(new com.dradetix.android.entity.location.CustomLocation(poi("2", "科技园地铁站", 22.55, 113.96)));
        // mListDelegate is a private field of ListActivity, so reflection reaches it in order to
        // feed rows as the search listener would.
        java.lang.reflect.Field delegate = com.dradetix.baseproject.base.activity.ListActivity.class
                .getDeclaredField("mListDelegate");
        delegate.setAccessible(true);
        ((com.dradetix.baseproject.delegate.BaseRefreshListFragment<com.dradetix.android.entity.location.CustomLocation>)
                delegate.get(screen)).onDataLoaded(rows, true);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = findRecycler(screen.getWindow().getDecorView());
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows so they exist
        // as clickable children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        // Tapping the second row chooses POI 2, which confirm then returns in the result's data
        // extra.
        click(list.getChildAt(1));
        click(screen.findViewById(R.id.tv_right_text));

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        com.dradetix.android.entity.location.CustomLocation chosen =
                shadowOf(screen).getResultIntent().getParcelableExtra("data");
        assertEquals("2", chosen.getPoiItem().getPoiId());
    }

    // the city picker: a city is picked from the provinces' lists instead of the located one
    @Test
    public void theCityPickerListsTheProvincesAndThePickedCityReplacesTheLocatedOne() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        com.dradetix.android.ui.activity.LocationActivity.start(caller, 7);
        Activity screen = Robolectric.buildActivity(com.dradetix.android.ui.activity.LocationActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        click(screen.findViewById(R.id.tv_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The province is picked first, and the city is then chosen from that province's list, by
        // row text.
        MineTest.clickRow(picker.findViewById(R.id.rv_province), "广东省");
        MineTest.clickRow(picker.findViewById(R.id.rv_city), "广州市");
        click(picker.findViewById(R.id.tv_finish));

        assertEquals("广州市", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
    }

    /**
     * Builds a POI whose snippet is the title plus 附近, so 科技园 becomes 科技园附近.
     */
    private static com.amap.api.services.core.PoiItem poi(String id, String title, double lat, double lng) {
        return new com.amap.api.services.core.PoiItem(id, new com.amap.api.services.core.LatLonPoint(lat, lng),
                title, title + "附近");
    }

    /**
     * Searches depth-first and returns the first RecyclerView in child order, or null if there is
     * none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Registers and logs in with the fixed password secret9, then opens the confirm-pay page for
     * O1 from a fresh MainActivity. The page therefore has the user's cookies and the bridge.
     */
    private WebActivity signedInOrderPage(String name, String phone) throws Exception {
        LoginTest.register(name, phone, "secret9");
        LoginTest.logIn(name, "secret9");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebActivity.start(main, WebActivity.WEB_SHOP_CONFIRM_PAY, "O1");
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** Calls the page's JS bridge object "apps" as the page's script would. */
    private static void js(WebActivity web, String method, String... args) throws Exception {
        // Bridge methods take only Strings, so the signature has args.length String parameters;
        // goToPay with three args looks up goToPay(String, String, String).
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web)).getJavascriptInterface("apps");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getDeclaredMethod(method, types);
        // Lets non-public bridge methods be called too.
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; the app's click listeners drop a second tap until the main looper has run. */
    private static void click(View view) {
        // Idling before the tap clears the previous tap's guard, and idling after it runs whatever
        // the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickPayWay(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // The rows have to be laid out before they exist as children that can be matched and
        // tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.tv);
            if (text != null && name.contentEquals(text.getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing pay way fails the test with its name instead of tapping nothing.
        throw new AssertionError("no pay way " + name);
    }

    private static ApiServer.Call lastCall(String path) {
        ApiServer.Call found = null;
        // Scans every recorded call and keeps the last match, so repeated calls yield the newest
        // one. It fails if the path was never called.
        for (ApiServer.Call call : server().calls()) {
            if (call.path.equals(path)) {
                found = call;
            }
        }
        assertNotNull("no call to " + path, found);
        return found;
    }
}
