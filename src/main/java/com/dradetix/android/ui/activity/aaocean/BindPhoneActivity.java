/*
 * Binds a phone number for withdrawals. The user requests an SMS code after a slide-token dialog,
 * then submits the phone and the code. Once the server accepts, refreshUserInfo fetches the user
 * again and reruns initView, which locks the form when the stored user already has a withdraw
 * phone. The same locking runs on first open, so an already bound user sees the number read-only
 * and the button marked as bound.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.InputDialogHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class BindPhoneActivity extends TitleBarActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    /**
     * The bind button. It is named tvConfirm but bound to tv_bind, so click handling switches on
     * R.id.tv_bind.
     */
    @BindView(R.id.tv_bind)
    TextView tvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_ocean;
    }

    @Override
    protected void initView() {
        UserInfoBean info = AppHelper.getUserInfo();
        // Only a non-empty withdraw phone changes the form. initView never re-enables the fields,
        // so a locked form stays locked.
        if (!TextUtils.isEmpty(info.getWithdraw_phone())){
            etPhone.setText(info.getWithdraw_phone());
            // Disabling the inputs and the SMS button keeps the bound number from being edited and
            // stops another code request.
            etPhone.setEnabled(false);
            etCaptcha.setEnabled(false);
            tvGetSms.setEnabled(false);
            tvGetSms.setTextColor(getResources().getColor(R.color.text_color_hint));
            tvConfirm.setTextColor(getResources().getColor(R.color.text_color_hint));
            tvConfirm.setBackground(getResources().getDrawable(R.drawable.shape_round_4dp_gray));
            tvConfirm.setText("已绑定");
        }
    }

    @Override
    public String setCenterTitle() {
        return "绑定提现手机号";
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
    protected boolean isStatusBarLightMode() {
        return false;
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
    }

    @OnClick({R.id.tv_get_sms, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_get_sms:
                // 获取验证码
                String phone = etPhone.getText().toString();
                // An empty phone field stops here with a toast, before any dialog opens.
                if (!TextUtils.isEmpty(phone)){
                    // The tapped view is passed on to the verify-code callback.
                    sendVerifyCode(phone, ((TextView) view));
                } else {
                    ToastUtils.showToast("请输入手机号");
                }
                break;
            case R.id.tv_bind:
                // 绑定提现手机号
                String pho = etPhone.getText().toString();
                String captcha = etCaptcha.getText().toString();
                // When ToastUtils.isEmpty reports a blank value, no request is sent.
                if (ToastUtils.isEmpty(pho, captcha)){
                    ToastUtils.showToast("请填写完整的信息");
                    return;
                }
                ApiClient.getUserRepository().updatePassword(captcha, pho)
                        .subscribe(new ActivityObserver<BaseResponse>(BindPhoneActivity.this, this) {
                            @Override
                            protected void onSuccess(BaseResponse res) {
                                // The server's message is shown first; the form is locked only
                                // after the new user info arrives.
                                ToastUtils.showToast(res.getMessage());
                                refreshUserInfo();
                            }
                        });
                break;
        }
    }

    /**
     * Reloads the stored user after binding, so the withdraw phone is known everywhere, and locks
     * the form as bound.
     */
    private void refreshUserInfo() {
        ApiClient.getUserRepository().fetchUserInfo()
                .subscribe(new SuccessObserver<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // Rerunning initView applies the locked, bound state when the refreshed
                        // user has a withdraw phone.
                        initView();
                    }
                });
    }

    private void sendVerifyCode(String phone, TextView tvCountDown){
        // The dialog hands back a slide token, and the code request is sent only from inside this
        // callback.
        InputDialogHelper.getInstance().showInputDialog(BindPhoneActivity.this, slideToken -> {
            // Inside the lambda, this is also the activity, so BindPhoneCallback receives the
            // activity three times along with the tapped view.
            ApiClient.getCommonRepository().checkVerifyCode(phone, slideToken, 3)
                    .subscribe(new BindPhoneCallback(BindPhoneActivity.this, this, BindPhoneActivity.this, tvCountDown));
        });
    }
}
