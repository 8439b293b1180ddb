/*
 * Reuses the change-login-password screen for the payment password. It keeps the parent's layout,
 * fields and setRightClick checks. initView limits every field to six numeric password characters,
 * and updatePassword sends a different request that toasts the reply and closes the screen.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.text.InputFilter;
import android.text.InputType;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.data.repository.UserRepository;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * 修改支付密码
 */
public class ChangePayPasswordActivity extends ChangeLoginPasswordActivity {

    @Override
    protected void initView() {
        // The parent's initView body is empty, so calling it here does not reset the settings that
        // follow.
        super.initView();
        // One filter array is shared by all three fields. Together with the parent's minimum of 6,
        // this means exactly 6 characters: a 7th digit is blocked while typing, and 5 digits are
        // rejected by setRightClick.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};

        // TYPE_CLASS_NUMBER together with the password variation gives a numeric keypad with
        // masked input.
        mEtOldPassword.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        mEtNewPassword.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        mEtSureNewPassword.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);

        mEtOldPassword.setFilters(filters);
        mEtNewPassword.setFilters(filters);
        mEtSureNewPassword.setFilters(filters);

        // Only the two new-password fields get new hints. The old-password field keeps the hint
        // from its layout.
        mEtNewPassword.setHint("请输入6位纯数字密码");
        mEtSureNewPassword.setHint("请输入与上面相同的密码");
    }

    @Override
    public String setCenterTitle() {
        return "修改支付密码";
    }

    @Override
    protected void updatePassword(String oldPassword, String newPassword) {
        ServiceFactory.getService(UserRepository.class)
         .resetLoginPassword(oldPassword, newPassword)
          .subscribe(new ActivityObserver<BaseResponse>(this, this) {
              @Override
              protected void onSuccess(BaseResponse result) {
                  ToastUtils.showToast(result.getMessage());
                  finish();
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
