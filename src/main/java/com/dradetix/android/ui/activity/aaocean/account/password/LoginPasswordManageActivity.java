/*
 * Login password page whose labels, visibility and targets follow whether the user has set a login
 * password. initView labels the first button as change or set, and hides the forget button when no
 * password exists. onClick then opens ChangeLoginPasswordActivity or FindLoginPasswordActivity to
 * match. The generated LoginPasswordManageActivity_ViewBinding fills the two button fields and
 * routes their clicks here.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

/**
 * 登录密码管理
 */
public class LoginPasswordManageActivity extends TitleBarActivity {
    @BindView(R.id.bt_change_login_password)
    CombinationButton mBtChangeLoginPassword;
    @BindView(R.id.bt_forget_login_password)
    CombinationButton mBtForgetLoginPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password_manage;
    }

    @Override
    protected void initView() {
        // The label and visibility are read from the user info here. Nothing in this class updates
        // them afterwards.
        mBtChangeLoginPassword.setLeftText(AppHelper.getUserInfo().hasSetPassword() ? "修改登录密码" : "设置登录密码");
        if(!AppHelper.getUserInfo().hasSetPassword()) {
            mBtForgetLoginPassword.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "登录密码管理";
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

    @OnClick({R.id.bt_change_login_password, R.id.bt_forget_login_password})
    public void onClick(View view) {
        Class clazz = null;
        switch (view.getId()) {
            case R.id.bt_change_login_password:
                // With no login password set, this button opens FindLoginPasswordActivity, the
                // same screen the forget button opens.
                if(AppHelper.getUserInfo().hasSetPassword()) {
                    clazz = ChangeLoginPasswordActivity.class;
                } else {
                    clazz = FindLoginPasswordActivity.class;
                }

                break;
            case R.id.bt_forget_login_password:
                clazz = FindLoginPasswordActivity.class;
                break;

            default:
                // Unknown ids return early, so startActivity never receives the null clazz.
                return;
        }
        DensityUtils.startActivity(clazz);
    }


}
