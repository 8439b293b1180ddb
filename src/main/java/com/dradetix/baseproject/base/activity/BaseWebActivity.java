/*
 * Shows a web page inside the title-bar layout. initView finds the WebView and progress bar,
 * configures settings and clients, and writes the subclass's cookies; initData then loads the URL
 * from getLoadUrl, so the cookies are in place before the first request. Links without an http
 * prefix, and downloads, are handed to other apps through VIEW intents. Back presses walk the page
 * history unless direct-back is on, and turning on HTML titles also turns the title bar on.
 */
package com.dradetix.baseproject.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import log.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseWebActivity extends TitleBarActivity {
    protected WebView mWebView;
    protected ProgressBar mProgressBar;
    private ValueCallback mValueCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web);
        mProgressBar = findViewById(R.id.pb);
        // Settings and clients must exist before any page loads. Cookies are written here because
        // initData, which loads the page, runs after initView.
        initWebView();
        syncCookie();
    }

    @Override
    protected void initData() {
        String loadUrl = getLoadUrl();
        LogUtils.log("*************" + loadUrl + "***************");
        loadUrl(loadUrl);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);//允许执行JS脚本
        settings.setBuiltInZoomControls(true);//支持缩放
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        //设置宽泛视图
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);

        settings.setAppCacheEnabled(true); //允许缓存

        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // This is the later of the two calls, so multiple-window support ends up off.
        settings.setSupportMultipleWindows(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //https页面中只允许加载http图片等被动内容，不允许加载http脚本
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Both clients come from overridable factory methods, so a subclass can replace link
        // handling or progress display.
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(getWebChromeClient());
        // Page scripts reach the object returned by getJavaScriptInterface under the global name
        // "apps".
        mWebView.addJavascriptInterface(getJavaScriptInterface(), "apps");
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                try {
                    // The first argument is the download URL, which is opened by whatever app
                    // handles it. A missing handler only prints the stack trace.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * webview进度条监听
     */
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides only at exactly 100 and shows again for any lower value when a new
                // page starts.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces the bar title only when HTML titles are on and
                // setCenterTitle gives nothing. With HTML titles on, isUseTitleBar is also true,
                // so the bar is visible.
                if (isUseHtmlTitle() && TextUtils.isEmpty(setCenterTitle())) {
                    mTitleBar.setTitleText(title);
                }
            }
        };
    }

    /**
     * 非http链接交给外部应用打开
     */
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any scheme that starts with http, including https, returns false and stays in
                // the WebView. Others, such as tel:, go to an external app and return true even
                // when no app can take them, so the WebView never tries to load them itself.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * 设置cookie
     */
    private void syncCookie() {
        List<String> cookieList = new ArrayList<>();
        //此处简单拼接，如果确定不变，也可自己在此方法调用前拼好cookie
        Map<String, String> cookieMap = getCookies();
        // getCookies must not return null, since its key set is read right away.
        for (String key : cookieMap.keySet()) {
            // Each entry becomes one name=value string; for example, key token with value abc
            // gives token=abc.
            cookieList.add(String.format(Locale.getDefault(), "%s=%s", key, cookieMap.get(key)));
        }

        // With an empty map nothing is changed and the existing cookies stay. Otherwise all stored
        // cookies are removed first and only the new ones remain.
        if (cookieList.size() > 0) {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            }
            cookieManager.removeAllCookie();
            for (String cookie : cookieList) {
                // Every cookie is bound to getLoadUrl, so that method must return the same URL
                // here as in initData for the page to receive them.
                cookieManager.setCookie(getLoadUrl(), cookie);
            }
            // CookieSyncManager.sync covers older versions, while flush writes the cookies to
            // storage on Lollipop and later.
            CookieSyncManager.getInstance().sync();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            }
        }
    }

    /**
     * 传递给html的js映射对象
     */
    protected abstract Object getJavaScriptInterface();

    protected abstract String getLoadUrl();

    protected abstract Map<String, String> getCookies();

    protected boolean isUseHtmlTitle() {
        return false;
    }

    /**
     * 直接回退上一个界面
     */
    protected boolean isDirectBack() {
        // By default this follows the HTML-title setting, so pages with a visible title bar close
        // on back instead of stepping through history.
        return isUseHtmlTitle();
    }

    @Override
    public boolean isUseTitleBar() {
        return isUseHtmlTitle();
    }

    @Override
    public void onBackPressed() {
        if (isDirectBack())
            super.onBackPressed();
        else {
            // Back returns to the previous page while there is history, and leaves the activity
            // only when there is none.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    protected void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void setLeftClick() {
        // The title bar's back button goes through onBackPressed, so it obeys the same history
        // rule instead of calling finish directly.
        onBackPressed();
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
    protected void onDestroy() {
        try {
            // The WebView is detached from its parent before destroy, and both happen before
            // super.onDestroy releases the base libraries. Any failure, such as a null mWebView,
            // is only printed.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this, message);
    }
}
