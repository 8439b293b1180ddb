/*
 * Pay password page that mirrors the login password page. initView labels the first button as
 * change or set from hasSetPayPassword, and hides the forget button when no pay password exists.
 * onClick sends the user to ChangePayPasswordActivity when a pay password exists. Otherwise it
 * goes to FindPayPasswordActivity, whose title then reads as setting a password. The generated
 * PayPasswordManageActivity_ViewBinding fills the button fields and routes their clicks here.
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
 * 支付密码管理页
 */
public class PayPasswordManageActivity extends TitleBarActivity {
    @BindView(R.id.bt_change_pay_password)
    CombinationButton mBtChangePayPassword;
    @BindView(R.id.bt_forget_pay_password)
    CombinationButton mBtForgetPayPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password_manage;
    }

    @Override
    protected void initView() {
        // The label and visibility come from the user info when initView runs. Nothing in this
        // class refreshes them later.
        mBtChangePayPassword.setLeftText(AppHelper.getUserInfo().hasSetPayPassword()
                ? "修改支付密码" : "设置支付密码");
        if(!AppHelper.getUserInfo().hasSetPayPassword()) {
            mBtForgetPayPassword.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "支付密码管理";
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

    @OnClick({R.id.bt_change_pay_password, R.id.bt_forget_pay_password})
    public void onClick(View view) {
        Class clazz = null;
        switch (view.getId()) {
            case R.id.bt_change_pay_password:
                // With no pay password set, this button opens FindPayPasswordActivity, the same
                // screen as the forget button.
                if(AppHelper.getUserInfo().hasSetPayPassword()) {
                    clazz = ChangePayPasswordActivity.class;
                } else {
                    clazz = FindPayPasswordActivity.class;
                }

                break;

            case R.id.bt_forget_pay_password:
                clazz = FindPayPasswordActivity.class;
                break;
            default:
                // Returning here keeps the null clazz away from startActivity for any other id.
                return;
        }
        DensityUtils.startActivity(clazz);
    }
}
