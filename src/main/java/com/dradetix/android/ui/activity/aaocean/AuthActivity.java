/*
 * Asks a logged-in user to confirm a login request that arrives as a data URI carrying query
 * parameters. The appName parameter becomes the title, and user info is fetched, with the screen
 * closing if that fetch fails. Tapping the positive button sends the user's token to a URL taken
 * from the Base64 "return" parameter. Slide animations frame the screen in onCreate and finish.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

import log.util.LogUtils;

public class AuthActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_ocean;
    }

    @Override
    protected void initView() {
        // Without a login the screen closes at once and the title is not filled.
        if (!AppHelper.checkLogin(true)){
            finish();
            return;
        }

        Uri uri = this.getIntent().getData();
        if (uri != null) {
            String appName = uri.getQueryParameter("appName");
            // An absent or empty appName keeps the layout's title.
            if (!TextUtils.isEmpty(appName)) {
                tvTitle.setText(appName);
            }
        }
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressMessage(this, msg);
    }

    @Override
    protected void initData() {
        ApiClient.getUserRepository().fetchUserInfo()
                .subscribe(new ActivityObserver<UserInfoBean>(AuthActivity.this, this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer has handled the error, the screen closes.
                        super.onError(e);
                        AuthActivity.this.finish();
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate so that it applies to this screen's
        // entry.
        overridePendingTransition(R.anim.slide_from_bottom_enter, R.anim.hold);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-down exit replaces the default transition. The
        // negative button, a failed fetch and a completed authorization all close the screen
        // through here.
        overridePendingTransition(0, R.anim.slide_from_bottom_quit);
    }

    private String getReturnUrl(){
        return getUriData("return");
    }

    private String getPkgName(){
        return getUriData("pkgName");
    }

    private String getKey(){
        return getUriData("key");
    }

    /**
     * Returns null both when the intent has no data URI and when the parameter is missing.
     */
    private String getUriData(String key){
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            return uri.getQueryParameter(key);
        }
        return null;
    }

    @OnClick({R.id.tv_negative, R.id.tv_positive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
                finish();
                break;
            case R.id.tv_positive:
                authLogin();
                break;
        }
    }


    /**
     * 授权登录
     */
    private void authLogin() {
        getKey();
        String returnValue = getReturnUrl();
        String pkgName = getPkgName();
        // With no return parameter the tap does nothing and the screen stays open.
        if (!TextUtils.isEmpty(returnValue)) {
            String startUrl = new String(Base64.decode(returnValue, Base64.DEFAULT));// 获取第三方跳转的url

            String targetUrl = startUrl
                    + (startUrl.contains("?") ? "&token=" : "?token=")
                    + ApiClient.getUserRepository().getAuthInfo().getToken();
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(targetUrl);
                intent.setData(uri);
                // A package name limits the VIEW intent to that app; without one, any handler of
                // the URI can take it.
                if (!TextUtils.isEmpty(pkgName)) {
                    intent.setPackage(pkgName);
                }
                DensityUtils.startActivity(intent);
            } catch (Exception exception) {
                LogUtils.logError(exception);
            }
            finish();
        }
    }

}
