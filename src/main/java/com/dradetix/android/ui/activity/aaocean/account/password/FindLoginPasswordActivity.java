/*
 * Screen for recovering or first setting the login password by phone. The send-code button opens
 * an input dialog, and its value goes with the phone number to checkVerifyCode in the common
 * repository, with FindLoginPasswordObserver receiving the reply. The confirm button checks phone,
 * code and password, then sends them to the user repository. The result either refreshes the user
 * and closes the screen or logs out. The title and the dialog's lifetime are tied to login state
 * and to onDestroy.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.InputDialogHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

/**
 * 找回密码
 */
public class FindLoginPasswordActivity extends TitleBarActivity {


    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    @OnClick({R.id.tv_send_code, R.id.tv_confirm})
    public void onClick(View v) {

        // Both ids come from @OnClick. The confirm branch reuses the phone variable declared in
        // the send-code branch.
        switch (v.getId()) {
            case R.id.tv_send_code:
                String phone = mEtPhone.getText().toString();
                // An empty phone number gets a toast and no dialog.
                if (!TextUtils.isEmpty(phone)) {

                    // The clicked view is cast to TextView and handed to the observer. The cast
                    // requires tv_send_code to be a TextView.
                    sendVerifyCode(phone, (TextView) v);
                } else {
                    ToastUtils.showToast("请输入手机号");
                }

                break;
            case R.id.tv_confirm:
                phone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                String pwd = mEtPwd.getText().toString();

                // Password length is checked later, in findPassword, so the only check here is
                // that no field is empty.
                if (ToastUtils.isAnyEmpty(phone, code, pwd)) {
                    ToastUtils.showToast("请输入完整的信息");
                } else {
                    findPassword(phone, code, pwd);
                }
                break;
        }
    }

    private void sendVerifyCode(String phone, TextView view) {
        // The dialog callback receives the entered text s. Only then is the request built and
        // subscribed, with the fixed 2 as its third argument, so closing the dialog without input
        // sends nothing.
        InputDialogHelper.getInstance().showInputDialog(this,
                s -> ApiClient.getCommonRepository()
                        .checkVerifyCode(phone, s, 2)
                        .subscribe(new FindLoginPasswordObserver(this, this, this, view)));
    }

    protected void findPassword(String phone, final String code, String pwd) {
        // The minimum is 6: a 5-character password gets a toast and no request.
        if (pwd.length() < 6) {
            ToastUtils.showToast("请输入6位以上密码");
            return;
        }

        //校验验证码
        ApiClient.getUserRepository().checkVerifyCode(phone, pwd, code)
                .subscribe(new ActivityObserver<BaseResponse>(FindLoginPasswordActivity.this, FindLoginPasswordActivity.this) {
                    @Override
                    protected void onSuccess(BaseResponse result) {
                        // Login state is read when the reply arrives. A logged-in user gets a
                        // background refresh and the screen finishes, while any other user is
                        // logged out through logout2.
                        if(AppHelper.isLoggedIn()){
                            refreshUserInfo();
                            finish();
                        }else {
                            AppHelper.logout2();
                        }

                    }
                });
    }
    /**
     * Reloads the stored user (e.g. whether a password is set) after a password was set. Not tied
     * to this screen, which closes at once.
     */
    protected void refreshUserInfo() {
        // SuccessObserver(null) is not bound to any view, so the request can finish after this
        // screen has closed.
        ApiClient.getUserRepository().fetchUserInfo()
                .subscribe(new SuccessObserver<UserInfoBean>(null) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_login_password;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean isShowLine() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // InputDialogHelper is a single shared instance. Dismissing it here stops its dialog from
        // staying open against a destroyed activity.
        InputDialogHelper.getInstance().dismiss();
    }

    @Override
    public String setCenterTitle() {
        // A logged-in user without a password sees one title, and every other case, including a
        // logged-out user, sees the other. hasSetPassword is read from the stored UserInfoBean.
        if(AppHelper.isLoggedIn() && !AppHelper.getUserInfo().hasSetPassword()){
            return "设置密码";
        }
        return "找回密码";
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
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }
}
