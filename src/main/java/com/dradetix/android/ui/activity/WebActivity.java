/*
 * Hosts a web page whose URL and behaviour are chosen by an integer action code, and lets the page
 * call into the app through a JavaScript bridge. start builds the URL from the action and its
 * parameters, inserts a timestamp segment and launches the activity with url and action extras.
 * The overridden hooks read the action back to decide on POST loading, titles, back handling and
 * reloads. Bridge payments go through PayWayLoader and PayWaysCallback to showPaymentWay; results
 * of the external pay flow arrive as broadcasts at payResultReceiver, which initData registers and
 * onDestroy unregisters.
 */
package com.dradetix.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskPayWayBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.dialog.InputDialog;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.BaseWebActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.util.LanguageHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.paylib.PayHelper;
import com.tbzj.uping.ocean.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import log.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WebActivity extends BaseWebActivity {

    /**
     * Request code for the reward-video screen. A RESULT_OK reply makes onActivityResult call the
     * page's rewardVideocallback() script; any other result is ignored.
     */
    public static final int REQ_CODE_FOR_REWARD_VIDEO = 200;

    // X5内核支持情况测试专用
    public static final int WEB_DEBUG_X5_LOAD = 10000;

    // 正常网页
    public static final int WEB_NORMAL_WEBSITE = 10001;

    /**
     * For this action, loadUrl posts the signed-in user's details and direct back is turned off.
     * The page's HTML title is used, and the right title-bar text closes the activity.
     */
    public static final int WEB_TX_FEED_BACK = 10100;

    /**
     * start loads param[0] as given for this action. The only change is the timestamp insert,
     * which happens only if the URL contains task/.
     */
    public static final int WEB_ALIPAY_LINK = 10101;

    /**
     * Codes from here upward take the h5/ branch of the timestamp insert in start. Every lower
     * code, including the 1000-range shop actions, looks for task/ instead.
     */
    public static final int WEB_CUSTOMER_SERVICE = 11100;
    public static final int WEB_ARTICLE_DETAILS = 11101;
    public static final int WEB_GOODS_DETAILS = 11102;

    public static final int WEB_GROUP_BUY_DIANYING = 11200;
    public static final int WEB_GROUP_BUY_WAIMAI = 11201;
    public static final int WEB_GROUP_BUY_HUAFEI = 11202;
    public static final int WEB_GROUP_BUY_CHIHEWANLE = 11203;

    /**
     * The shop codes are numerically the smallest, so start's less-than-WEB_CUSTOMER_SERVICE test
     * sends all of them down the task/ branch.
     */
    public static final int WEB_SHOP_LOTTERY = 1000;               //商品抽奖
    public static final int WEB_SHOP_OBJECTION = 1001;
    public static final int WEB_SHOP_ORDER_DETAILS = 1002;
    public static final int WEB_SHOP_MINE_ORDER_DETAILS = 1003;
    public static final int WEB_SHOP_CONFIRM_PAY = 1004;
    public static final int WEB_SHOP_USER_OBJECTION = 1005;

    /**
     * Reads the action extra that start sets. A launch without it, such as one from a URI, falls
     * back to WEB_DEBUG_X5_LOAD, which matches none of the special cases in the hooks below.
     */
    protected int getWebAction() {
        return getIntent().getIntExtra("action", WEB_DEBUG_X5_LOAD);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void loadUrl(String url) {
        LogUtils.log("loadUrl:%s", url);
        // Every action other than WEB_TX_FEED_BACK, and that action when nobody is signed in,
        // loads the URL the ordinary way.
        if (getWebAction() != WEB_TX_FEED_BACK || !AppHelper.isLoggedIn()) {
            super.loadUrl(url);
            return;
        }

        UserInfoBean user = AppHelper.getUserInfo();
        // String.valueOf turns a missing name or avatar into the text null instead of throwing, so
        // the form then carries for example nickname=null.
        String openId = String.valueOf(user.getUser_id());
        String postData;
        try {
            // Each value is form-encoded, so a name of A B is sent as nickname=A+B and an
            // ampersand inside a value cannot split the body.
            postData = "nickname=" + URLEncoder.encode(String.valueOf(user.getName()), "UTF-8") +
                    "&avatar=" + URLEncoder.encode(String.valueOf(user.getAvatar()), "UTF-8") +
                    "&openid=" + URLEncoder.encode(openId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available
            throw new IllegalStateException(e);
        }

        // The body is already percent-encoded ASCII, so getBytes gives the same bytes under any
        // default charset.
        mWebView.postUrl(url, postData.getBytes());
    }

    @Override
    protected boolean isDirectBack() {
        // Direct back is refused for WEB_TX_FEED_BACK whatever the base class decides; for other
        // actions the base decision stands.
        return super.isDirectBack() && getWebAction() != WEB_TX_FEED_BACK;
    }

    @Override
    protected boolean isUseHtmlTitle() {
        // Only ordinary websites and WEB_TX_FEED_BACK take their title from the page.
        // onReceivedTitle checks this before replacing the title-bar text.
        return getWebAction() == WEB_NORMAL_WEBSITE || getWebAction() == WEB_TX_FEED_BACK;
    }

    @Override
    public String getLoadUrl() {
        // The url extra from start wins. When it is empty and the activity was opened with a URI,
        // that URI's url query parameter is used. The result can still be null or empty.
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }
        return url;
    }

    @Override
    public void showProgressBar(String content) {
        ProgressHelper.show(this, content);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    protected void initData() {
        // Any page may pay through the JS bridge (apps.goToPay), so every page listens for the
        // Alipay result broadcast.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tbzj.uping.PAY_SUCCESS");
        intentFilter.addAction("com.tbzj.uping.PAY_ERROR");
        intentFilter.addAction("com.tbzj.uping.PAY_CANCEL");
        // The receiver stays registered for the whole life of the activity. onDestroy unregisters
        // it, and Android throws if a receiver that was never registered is unregistered.
        registerReceiver(payResultReceiver, intentFilter);
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lottery pages run their reload() script on every resume, including the first one after
        // creation and each return from another screen.
        if (WEB_SHOP_LOTTERY == getWebAction()) {
            mWebView.loadUrl("javascript:reload()");
        }
    }

    /**
     * The bridge's setUserId forwards here. This implementation ignores the id, so a subclass has
     * to override it to use it.
     */
    protected void setUserId(String userId) {

    }

    /**
     * Holds the WebView's file-chooser callback from onShowFileChooser until onActivityResult,
     * where the Matisse result or an empty array is passed back through it.
     */
    private ValueCallback mValueCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // 100 matches forResult(100) in the file chooser below. REQ_CODE_FOR_REWARD_VIDEO is
            // checked separately.
            if (requestCode == 100) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> paths = Matisse.obtainPathResult(data);
                    Uri[] uris = new Uri[1];
                    // Only the first picked path is returned, which fits maxSelectable(1). The
                    // file is wrapped as a file URI for the page's input.
                    uris[0] = Uri.fromFile(new File(paths.get(0)));
                    if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(uris);
                    }
                } else {
                    // A cancelled or dataless result still answers with an empty array, so the
                    // page's file input gets a reply instead of waiting.
                    if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(new Uri[0]);
                    }
                }
            } else if (requestCode == REQ_CODE_FOR_REWARD_VIDEO) {
                if (resultCode == Activity.RESULT_OK) {
                    mWebView.loadUrl("javascript:rewardVideocallback()");
                }
            }
        } catch (Exception e) {
            // Any exception here, such as an empty path list making get(0) fail, is printed and
            // swallowed, so a bad picker result does not crash the activity.
            e.printStackTrace();
        }
    }

    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The bar hides at exactly 100 and shows for any lower value, so it reappears when
                // a new load starts.
                mProgressBar.setVisibility(i == 100 ? View.GONE : View.VISIBLE);
                mProgressBar.setProgress(i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The page title is used only when the action allows it and TitleBarUtils gives no
                // fixed centre title, so a configured title always wins.
                if (isUseHtmlTitle() && TextUtils.isEmpty(setCenterTitle())) {
                    mTitleBar.setTitleText(s);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before the permission request because the grant and the picker result
                // both arrive later, and onActivityResult answers through this field.
                mValueCallback = filePathCallback;
                mRxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA
                )
                        .subscribe(new SuccessObserver<Boolean>(WebActivity.this) {
                            @Override
                            protected void onSuccess(Boolean o) {
                                if (o) {
                                    SelectionCreator selectionCreator = Matisse.from(WebActivity.this).choose(MimeType.ofImage());
                                    selectionCreator.showSingleMediaType(true);
                                    // Captured photos are shared through this FileProvider
                                    // authority, which has to match a provider declared for the
                                    // app, or capture fails.
                                    selectionCreator.captureStrategy(new CaptureStrategy(false, "com.tbzj.uping.ocean.FileProvider"));
                                    selectionCreator.theme(R.style.LightMatisse);
                                    selectionCreator.maxSelectable(1);
                                    selectionCreator.capture(true);
                                    selectionCreator.countable(false);
                                    selectionCreator.thumbnailScale(0.85f);
                                    selectionCreator.imageEngine(new GlideEngine());
                                    // The picked image comes back in onActivityResult under
                                    // request code 100.
                                    selectionCreator.forResult(100);
                                } else {
                                    ToastUtils.showToast("请打开相关权限！");
                                    // the WebView waits for an answer before it opens another chooser
                                    filePathCallback.onReceiveValue(null);
                                }
                            }
                        });

                // Returning true tells the WebView that the app handles the chooser, so
                // filePathCallback must be answered on every path: here, in the denial branch, or
                // in onActivityResult.
                return true;
            }
        };
    }

    @Override
    public String setCenterTitle() {
        return TitleBarUtils.getCenterTitle(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public String setRightText() {
        // The right-side text and its click handling are both tied to WEB_TX_FEED_BACK. Only that
        // action shows the text, and only there does a click finish the activity.
        if (getWebAction() == WEB_TX_FEED_BACK) {
            return "关闭";
        }
        return null;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        if (getWebAction() == WEB_TX_FEED_BACK) {
            finish();
        }
    }

    @Override
    public boolean isUseRxPermission() {
        return true;
    }

    /**
     * Receives the three pay result actions registered in initData. Anything other than success or
     * error can only be the cancel action, so the last branch covers cancel.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The progress bar is hidden for every outcome, because whoever started the payment
            // may have left it showing.
            hideProgressBar();
            String action = intent.getAction();
            if ("com.tbzj.uping.PAY_SUCCESS".equals(action)) {
                ToastUtils.showToast("支付成功");
                // Only success closes the page; after an error or a cancel the user stays and can
                // choose a pay way again.
                finish();
            } else if ("com.tbzj.uping.PAY_ERROR".equals(action)) {
                ToastUtils.showToast("支付失败");

            } else {
                ToastUtils.showToast("支付取消");
            }
        }
    };

    /**
     * Launches from whichever activity ActivityStack reports on top, for callers without an
     * activity at hand.
     */
    public static void start(int action, String... param) {
        start(ActivityStack.getInstance().getTopActivity(), action, param);
    }

    /**
     * param must hold as many entries as the chosen action reads: none for fixed pages, one for
     * most actions, two for WEB_SHOP_USER_OBJECTION and three for WEB_SHOP_OBJECTION. Fewer
     * entries throw ArrayIndexOutOfBoundsException.
     */
    public static void start(Activity activity, int action, String... param) {
        String url = "";
        Intent intent = new Intent(activity, WebActivity.class);
        switch (action) {
            case WEB_DEBUG_X5_LOAD:
                url = "http://debugtbs.qq.com";
                break;
            case WEB_NORMAL_WEBSITE:
                url = param[0];
                break;
            case WEB_TX_FEED_BACK:
                url = "https://support.qq.com/product/YOUR_PRODUCT_ID";
                break;
            case WEB_ALIPAY_LINK:
                url = param[0];
                break;
            case WEB_CUSTOMER_SERVICE:
                url = "https://mall-api.example/h5/#/chatraChat";
                break;
            case WEB_ARTICLE_DETAILS:
                url = String.format(Locale.getDefault(), "%smobile/news/detail/id/%s", "https://mall-api.example/", param[0]);
                break;
            case WEB_GOODS_DETAILS:
                url = "https://mall-api.example/h5/#/Abulk?id=" + param[0];
                break;
            case WEB_GROUP_BUY_DIANYING:
                url = "https://www.youpiaopiao.cn/h10/#/pages/movie/index";
                break;
            case WEB_GROUP_BUY_WAIMAI:
                url = "https://www.youpiaopiao.cn/h10/#/pages/takeout/index";
                break;
            case WEB_GROUP_BUY_HUAFEI:
                url = "https://mobile.yangkeduo.com/deposit.html?_x_org=1&refer_share_uin=YOUR_SHARE_UIN&refer_share_id=YOUR_SHARE_ID&share_uin=YOUR_SHARE_UIN&refer_share_uid=YOUR_SHARE_UID&_wv=41729&_x_query=%E8%AF%9D%E8%B4%B9&refer_share_channel=message&share_uid=YOUR_SHARE_UID&_wvx=10";
                break;
            case WEB_GROUP_BUY_CHIHEWANLE:
                url = "https://www.youpiaopiao.cn/h10/#/pages/index/index";
                break;
            case WEB_SHOP_MINE_ORDER_DETAILS:
                url = "http://task-api.example/task/#/userDetail/" + param[0];
                break;
            case WEB_SHOP_ORDER_DETAILS:
                url = "http://task-api.example/task/#/OrderDetail/" + param[0];
                break;
            case WEB_SHOP_OBJECTION:
                // The third parameter becomes the style query value. Example: ids 5 and 9 with
                // style 2 give Objection/5/9?style=2.
                url = "http://task-api.example/task/#/Objection/" + param[0] + '/' + param[1] + "?style=" + param[2];
                break;
            case WEB_SHOP_CONFIRM_PAY:
                url = "http://task-api.example/task/#/confirmPay/" + param[0];
                break;
            case WEB_SHOP_USER_OBJECTION:
                url = "http://task-api.example/task/#/userObjection/" + param[0] + "/" + param[1];
                break;
            case WEB_SHOP_LOTTERY:
                url = "http://task-api.example/task/#/lottery/" + param[0];
                break;
            default:
                // An unknown action code leaves url empty, so the emptiness check below launches
                // nothing.
                break;
        }

        LogUtils.log("******************" + url + "******************");

        if (!TextUtils.isEmpty(url)) {

            int indexOf = -1;
            // The current time in milliseconds is inserted right after the first task/ for codes
            // below WEB_CUSTOMER_SERVICE, and after the first h5/ for the others. Example:
            // task/#/lottery/7 becomes task/?timestamp=<millis>/#/lottery/7. A URL without the
            // keyword keeps its original form.
            if (action < WEB_CUSTOMER_SERVICE) {
                String keyWord = "task/";
                indexOf = url.indexOf(keyWord);
                if (-1 != indexOf) {
                    url = url.substring(0, indexOf + keyWord.length()) + "?timestamp=" + System.currentTimeMillis() + "/" + url.substring(indexOf + keyWord.length());
                }
            } else {
                String keyWord = "h5/";
                indexOf = url.indexOf(keyWord);
                if (-1 != indexOf) {
                    url = url.substring(0, indexOf + keyWord.length()) + "?timestamp=" + System.currentTimeMillis() + "/" + url.substring(indexOf + keyWord.length());
                }
            }

            LogUtils.log("******************" + "format:" + url + "******************");

            // Both extras are read back later by getLoadUrl and getWebAction.
            intent.putExtra("url", url);
            intent.putExtra("action", action);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData and comes before super.onDestroy, while the
        // activity is still a valid context.
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    @Override
    protected Map<String, String> getCookies() {
        String language = "tw";
        // Language type 1 maps to cn and 2 to en. Any other value, including unset, keeps tw.
        if (LanguageHelper.getLanguageType() == 1) {
            language = "cn";
        } else if (LanguageHelper.getLanguageType() == 2) {
            language = "en";
        }

        Map<String, String> params = new HashMap<>();
        params.put("language", language);
        params.put("platform", "android");


        // No token cookie when nobody is signed in.
        OceanAuthBean authBean = ApiClient.getInstance().getOceanAuth();
        if (authBean != null && authBean.getSns_token() != null) {
            params.put("token", authBean.getSns_token());
        }
        return params;
    }

    @Override
    protected Object getJavaScriptInterface() {
        // A new bridge bound to this activity. Page script calls its methods on a WebView
        // background thread, which is why the methods that open dialogs or request permissions
        // post their work to the UI thread.
        return new JsBridge(this);
    }

    /**
     * activity is the object whose finish, runOnUiThread, onBackPressed and startActivity are used
     * by the bridge, by PayWayLoader, and by the permission callbacks that read it through their
     * bridge field.
     */
    class JsBridge {

        protected Activity activity;

        public JsBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void goAuthLogin() {
            WebActivity.this.goAuthLogin();
        }

        @JavascriptInterface
        public void goToPay(String orderNo, String playNo, String orderType) {
            // Posted to the UI thread so that the pay-way request, its progress view and the
            // chooser dialog all start there.
            runOnUiThread(new PayWayLoader(this, orderNo, playNo));
        }

        @JavascriptInterface
        public void goback() {
            activity.finish();
        }

        @JavascriptInterface
        public void finish() {
            WebActivity.this.getWebAction();

            activity.finish();
        }

        @JavascriptInterface
        public void back() {

            // onBackPressed is posted to the UI thread so the activity's own back handling,
            // including isDirectBack, decides what happens.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void bindBank() {
            DensityUtils.startActivity(IncomeWayListActivity.class);
        }

        @JavascriptInterface
        public void goLogin() {
            AppHelper.logout2();
        }

        @JavascriptInterface
        public void setUserId(String userId) {
            WebActivity.this.setUserId(userId);
        }

        @JavascriptInterface
        public void downloadImage(String url) {
            // The permission request starts on the UI thread. DownloadPermissionCallback then
            // downloads only if storage access is granted.
            runOnUiThread(() ->
                    mRxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new DownloadPermissionCallback(this, WebActivity.this, url))
            );
        }

        @JavascriptInterface
        public void call(String phone) {
            // The grant is moved to the main thread before CallPermissionCallback starts the dial
            // intent.
            runOnUiThread(() ->
                    mRxPermission.request(Manifest.permission.CALL_PHONE)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CallPermissionCallback(this, WebActivity.this, phone))
            );
        }
    }

    /**
     * The bridge's goAuthLogin forwards here. This implementation does nothing.
     */
    protected void goAuthLogin() {
    }

    /**
     * Asks for a password, pays from the balance using playNo, and confirms the order with orderNo
     * only if that reply succeeds. A failed reply is thrown as ServerCodeErrorException, so
     * confirmPay is skipped and the chain ends in the observer's error path. PayResultCallback
     * then shows the message and closes the page.
     */
    private void payBalance(TaskPayWayBean paywayEntity, String orderNo, String playNo) {
        InputDialog inputDialog = new InputDialog(WebActivity.this, false);
        // Nothing is sent until the user confirms the dialog. Each confirm starts a new request
        // chain.
        inputDialog.setOnConfirmListener((String inputPwd) -> {
            ApiService.getInstance().payBalance(playNo, inputPwd)
                    .flatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                            if (baseResponse.isSuccess()) {
                                return ApiService.getInstance().confirmPay(orderNo);
                            } else {
                                throw new ServerCodeErrorException(baseResponse);
                            }
                        }
                    })
                    .subscribe(new PayResultCallback(this, this, this));
        });
        inputDialog.showDialog();
    }

    private void payZfb(TaskPayWayBean paywayEntic, String orderNo, String playNo) {
        // The server returns an order string for PayHelper. The payment outcome is reported later
        // by the pay result broadcasts, not by this observer.
        ApiService.getInstance().alipayOrder(playNo)
                .subscribe(new ActivityObserver<String>(this, this) {
                    @Override
                    protected void onSuccess(String o) {
                        PayHelper.payAlipay(WebActivity.this, o);
                    }
                });
    }

    /**
     * Called by PayWaysCallback with the fetched list. A null or empty list gives a toast instead
     * of a dialog.
     */
    final void showPaymentWay(List<TaskPayWayBean> list, String orderNo, String playNo) {
        if (list == null || list.size() == 0) {
            ToastUtils.showToast("暂无可支付的方式");
            return;
        }
        BottomActionDialog<TaskPayWayBean> bottomActionDialog = new BottomActionDialog<>(this);
        bottomActionDialog.setupData(list, new BottomActionDialog.OnItemSelectListener<TaskPayWayBean>() {
            @Override
            public void onItemSelect(int position, TaskPayWayBean paywayEntic) {
                // Selection is matched on the pay_type text. Types other than balance and alipay
                // are listed, but choosing one starts nothing.
                if ("balance".equals(paywayEntic.getPay_type())) {
                    payBalance(paywayEntic, orderNo, playNo);
                } else if ("alipay".equals(paywayEntic.getPay_type())) {
                    payZfb(paywayEntic, orderNo, playNo);
                }
            }
        });
        bottomActionDialog.showDialog();
    }
}
