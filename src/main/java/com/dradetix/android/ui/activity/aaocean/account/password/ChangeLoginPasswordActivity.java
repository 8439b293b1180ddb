/*
 * Screen for changing the login password, and the base class of ChangePayPasswordActivity.
 * Pressing the title bar's right-hand text calls setRightClick. That method reads the three
 * fields, rejects empty, short or mismatched input with a toast, and passes the old and new values
 * to updatePassword. updatePassword is protected so that a subclass can replace the request while
 * keeping the same checks.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.data.repository.UserRepository;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.PasswordEditText;
import com.tbzj.uping.ocean.R;

/**
 * 修改登录密码
 */
public class ChangeLoginPasswordActivity extends TitleBarActivity {

    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    PasswordEditText mEtNewPassword;
    @BindView(R.id.et_sure_new_password)
    PasswordEditText mEtSureNewPassword;

    /**
     * The subclass inherits this layout and the three bound fields, and changes only their
     * behavior.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "修改登录密码";
    }

    @Override
    public String setRightText() {
        return "更改";
    }

    @Override
    public void setRightClick() {
        // super.setRightClick() runs before the checks, whatever the input turns out to be.
        super.setRightClick();
        String oldPassword = mEtOldPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString();
        String sureNewPassword = mEtSureNewPassword.getText().toString();

        // The checks run in order: empty, then length, then equality. The first failure shows one
        // toast and returns, so only one message appears.
        if (ToastUtils.isAnyEmpty(oldPassword, newPassword, sureNewPassword)) {
            ToastUtils.showToast("请输入完整的信息");
            return;
        }

        // Both new fields need at least 6 characters. For example, "abc12" (5) is rejected, and
        // "abc123" (6) passes on to the equality check.
        if(newPassword.length()<6 || sureNewPassword.length()<6){
            ToastUtils.showToast("请输入6位以上登录密码");
            return;
        }

        if (!newPassword.equals(sureNewPassword)) {
            ToastUtils.showToast("两次密码输入不一致");
            return;
        }

        // This is reached only after all three checks pass, so updatePassword always gets two
        // non-empty strings and a new value of at least 6 characters.
        updatePassword(oldPassword, newPassword);
    }

    /**
     * The subclass overrides this method, so the validation in setRightClick is shared while the
     * request and the success handling differ.
     */
    protected void updatePassword(String oldPassword, String newPassword) {
        ServiceFactory.getService(UserRepository.class)
                      .setPayPassword(oldPassword, newPassword)
                      .subscribe(new ActivityObserver<Object>(this, this) {
                          @Override
                          protected void onSuccess(Object result) {
                              // Success leads to AppHelper.logout2() instead of finishing the
                              // screen. Nothing is shown on error beyond what ActivityObserver
                              // does.
                              AppHelper.logout2();
                          }
                      });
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
