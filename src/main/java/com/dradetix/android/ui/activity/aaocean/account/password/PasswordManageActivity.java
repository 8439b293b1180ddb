/*
 * Top-level password page that only routes. Its two buttons open LoginPasswordManageActivity and
 * PayPasswordManageActivity through DensityUtils.startActivity. Clicks reach onClick through the
 * generated binding. No view state is set here, so initView and initData are empty.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

/**
 * 密码管理页
 */
public class PasswordManageActivity extends TitleBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_manage;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "密码管理";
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

    @OnClick({R.id.bt_change_password, R.id.bt_change_pay_password})
    public void onClick(View view) {
        // clazz stays null only on the default branch, which returns before the start call.
        Class clazz = null;
        switch (view.getId()) {
            // Both choices here are unconditional; whether a password is set is checked on the
            // page that opens.
            case R.id.bt_change_password:
                clazz = LoginPasswordManageActivity.class;
                break;

            case R.id.bt_change_pay_password:
                clazz = PayPasswordManageActivity.class;
                break;
            default:
                return;
        }
        DensityUtils.startActivity(clazz);
    }

}
