/*
 * There are two login paths with the same ending. login posts the account and password, and
 * loginWithWechat posts the third-party user that LoginManager returns. Each chains fetchUserInfo
 * with flatMap, so the main screen opens only after both calls succeed. If the server answers a
 * third-party user with code 404, that user goes to BindPhoneByWxActivity with its ids and sees no
 * error. The register link opens RegisterOceanActivity.
 */
package com.dradetix.android.ui.activity.account;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.activity.aaocean.account.BindPhoneByWxActivity;
import com.dradetix.android.ui.activity.aaocean.account.RegisterOceanActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.UserInfo;
import com.dradetix.sharelib.listener.LoginListener;
import com.dradetix.sharelib.manager.LoginManager;
import com.tbzj.uping.ocean.R;

/**
 * Logs in with account and password, or with WeChat (LoginManager; a WeChat user the server has no phone for
 * binds one on BindPhoneByWxActivity); the login's token is kept, the user's info fetched, and the main screen
 * opened.
 */
public class LoginActivity extends TitleBarActivity {
    private EditText mEtAccount;
    private EditText mEtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.denglu);
    }

    @Override
    protected void initView() {
        mEtAccount = findViewById(R.id.et_account);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterOceanActivity.class)));
        // LoginManager reports the third-party login through this listener. Only a success goes on
        // to the server: an error shows its message and a cancel does nothing.
        findViewById(R.id.iv_wechat_login).setOnClickListener(v -> LoginManager.login(this, new LoginListener() {
            @Override
            public void onSuccess(UserInfo thirdUserInfo) {
                loginWithWechat(thirdUserInfo);
            }

            @Override
            public void onError(Platform platform, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onCancel(Platform platform) {
            }
        }));
    }

    @Override
    protected void initData() {
    }

    private void login() {
        String account = mEtAccount.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent as typed.
        String password = mEtPassword.getText().toString();
        // The account is checked before the password, so an empty form shows the account hint.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToastRes(R.string.tip_for_login_account);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastRes(R.string.tip_for_login_pwd);
            return;
        }
        // fetchUserInfo is subscribed only after login emits, and an error from either call
        // reaches the observer's onError.
        ApiClient.getUserRepository().login(account, password)
                .flatMap(auth -> ApiClient.getUserRepository().fetchUserInfo())
                .subscribe(new ActivityObserver<UserInfoBean>(this, this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfo) {
                        AppHelper.startMainActivity();
                        finish();
                    }
                });
    }

    /** The server answers code 404 for a WeChat user it has no account (phone) for. */
    private void loginWithWechat(UserInfo wechatUser) {
        // Same chain as login, so the 404 check below sees errors from both the login call and
        // fetchUserInfo.
        ApiClient.getUserRepository().loginWithShare(wechatUser)
                .flatMap(auth -> ApiClient.getUserRepository().fetchUserInfo())
                .subscribe(new ActivityObserver<UserInfoBean>(this, this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfo) {
                        AppHelper.startMainActivity();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The code is compared as the string "404". Any other code, or an error
                        // that is not a ServerCodeErrorException, goes to the base handling.
                        if (e instanceof ServerCodeErrorException && "404".equals(((ServerCodeErrorException) e).getCode())) {
                            // super.onError is skipped on this path, so the progress bar is hidden
                            // here before the bind screen opens.
                            hideProgressBar();
                            // oid and uid are passed to start as the open id and the union id.
                            // This login screen is not finished and stays under the bind screen.
                            BindPhoneByWxActivity.start(LoginActivity.this, wechatUser.oid, wechatUser.uid);
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }
}
