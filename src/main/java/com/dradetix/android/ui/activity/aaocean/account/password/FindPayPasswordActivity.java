/*
 * Reuses the FindLoginPasswordActivity screen to recover or first set the pay password. initView
 * narrows the inherited mEtPwd field to six numeric characters. findPassword checks that length
 * and sends the data to findPayPassword instead of the login flow. On success it calls
 * refreshUserInfo and closes. The title depends on whether the user is logged in and already has a
 * pay password.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.text.InputFilter;
import android.text.InputType;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;

public class FindPayPasswordActivity extends FindLoginPasswordActivity {

    @Override
    protected void findPassword(String phone, String validationCode, String pwd) {
        // The field's LengthFilter caps input at 6. A shorter entry, such as 4 digits, gets a
        // toast here and no request is sent.
        if(pwd.length() != 6) {
            ToastUtils.showToast("请输入6位数字密码");
            return;
        }
        //提交服务器找回支付密码
        ApiClient.getInstance().findPayPassword(
                phone,
                pwd,
                validationCode)
                .subscribe(new ActivityObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast(response.getMessage());
                        // refreshUserInfo runs before finish closes this screen.
                        refreshUserInfo();
                        FindPayPasswordActivity.this.finish();
                    }
                });


    }


    @Override
    protected void initView() {
        // The parent's initView runs first. The input type, filter and hint set below then replace
        // whatever it gave mEtPwd.
        super.initView();
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(6);

        // The number class with the password variation gives a numeric keypad and masked text.
        // With the 6-character filter this matches the length check in findPassword.
        mEtPwd.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtPwd.setFilters(FilterArray);
        mEtPwd.setHint("输入6位纯数字密码");


    }

    @Override
    public String setCenterTitle() {
        // The title reads "设置密码" only when the user is logged in and has no pay password yet. In
        // every other case, including when logged out, it reads "找回密码".
        if(AppHelper.isLoggedIn()
                && !AppHelper.getUserInfo().hasSetPayPassword()) {//如果是第一次设置，则UI变了变
            return "设置密码";
        } else {
            return "找回密码";
        }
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
    public void showProgressBar(String message) {
        ProgressHelper.showProgress(this, message);
    }

}
