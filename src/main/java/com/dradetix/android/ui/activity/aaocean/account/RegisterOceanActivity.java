/*
 * onViewClicked routes the send-code and register taps by view id. Send-code needs a phone and
 * then shows the captcha dialog, whose callback requests the SMS code. Register checks the fields
 * in order, builds a RegisterRequest and subscribes; on success the main screen opens and this
 * screen finishes. The shared input dialog is closed in onDestroy.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.request.RegisterRequest;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.widget.view.AgreementView;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.InputDialogHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.PasswordEditText;
import com.tbzj.uping.ocean.R;

/**
 * Registers an ocean account: name, phone with SMS code (after the picture captcha), login and
 * pay password, optional invite code, and the ticked agreement. A registered account is saved as
 * the login (UserRepository.register) and the main screen opens.
 */
public class RegisterOceanActivity extends TitleBarActivity {

    /** Code type sent with an SMS request for registration. */
    private static final int SMS_TYPE_REGISTER = 1;

    /**
     * Form fields read by register. The two passwords are PasswordEditText views and are read
     * without trimming.
     */
    EditText mEtName;
    EditText mEtPhone;
    EditText mEtCode;
    PasswordEditText mEtLoginPwd;
    PasswordEditText mEtDealPwd;
    EditText mEtYqCode;
    AgreementView mVAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_ocean;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public String setCenterTitle() {
        return "注册";
    }

    /**
     * Click handler for the send-code and register views; a tap on any other id does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_code) {
            String phone = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast("请输入手机号");
                return;
            }
            // The cast holds only because this branch runs for the send-code view, which is a
            // TextView.
            TextView codeView = (TextView) view;
            InputDialogHelper.getInstance().showInputDialog(this,
                    captcha -> ApiClient.getCommonRepository()
                            .checkVerifyCode(phone, captcha, SMS_TYPE_REGISTER)
                            .subscribe(new RegisterCodeObserver(this, this, this, codeView)));
        } else if (id == R.id.tv_register) {
            register();
        }
    }

    private void register() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // Passwords are not trimmed, so spaces count toward their lengths and are sent as typed.
        String loginPwd = mEtLoginPwd.getText().toString();
        String payPwd = mEtDealPwd.getText().toString();
        String invite = mEtYqCode.getText().toString().trim();
        // The invite code is left out of this check because it is optional.
        if (ToastUtils.isAnyEmpty(name, phone, code, loginPwd, payPwd)) {
            ToastUtils.showToast("请输入完整的信息");
            return;
        }
        // The checks stop at the first failure. For example, a 5-character login password shows
        // this toast even if the pay password is wrong as well.
        if (loginPwd.length() < 6) {
            ToastUtils.showToast("请输入6位以上密码");
            return;
        }
        // The pay password must have exactly six characters, so lengths such as 5 or 7 fail here.
        if (payPwd.length() != 6) {
            ToastUtils.showToast("请输入6位数字交易密码");
            return;
        }
        if (!mVAgreement.isSelected()) {
            ToastUtils.showToast("请先阅读并同意用户服务协议及用户隐私政策");
            return;
        }
        // The request mirrors the form one field per setter. The invite is sent even when it is
        // empty.
        RegisterRequest request = new RegisterRequest();
        request.setName(name);
        request.setPhone(phone);
        request.setVerifiable_code(code);
        request.setPassword(loginPwd);
        request.setPay_password(payPwd);
        request.setInvite(invite);
        ApiClient.getUserRepository().register(request)
                .subscribe(new ActivityObserver<OceanAuthBean>(this, this) {
                    @Override
                    protected void onSuccess(OceanAuthBean auth) {
                        AppHelper.startMainActivity();
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the shared captcha dialog so it does not stay attached to a destroyed
        // activity.
        InputDialogHelper.getInstance().dismiss();
    }
}
