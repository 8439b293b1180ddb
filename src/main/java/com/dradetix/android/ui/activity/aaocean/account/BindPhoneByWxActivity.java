/*
 * Finishes a third-party login that has no phone on the server. start puts the two ids into the
 * intent, and initView reads them back and wires the reused register layout. sendCode asks for a
 * picture captcha before it requests the SMS code. bindPhone checks the form and posts the
 * binding, and on success the main screen opens and this one closes. The shared input dialog is
 * dismissed when the activity is destroyed.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.widget.view.AgreementView;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.InputDialogHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

/**
 * A WeChat login without a phone: binds phone + SMS code (and an optional invite code) to the
 * WeChat openid/unionid (POST auth/bindPhone, sent by UserRepository.updateProfile), saves the
 * returned login and opens the main screen. Uses the register form with the name and password
 * rows hidden.
 */
public class BindPhoneByWxActivity extends TitleBarActivity {

    /**
     * Keys written by start and read back in initView, so both sides must use the same constants.
     */
    private static final String EXTRA_OPEN_ID = "open_id";
    private static final String EXTRA_UNION_ID = "union_id";
    /** Code type sent with an SMS request for a new phone. */
    private static final int SMS_TYPE_BIND = 1;

    private EditText mEtPhone;
    private EditText mEtCode;
    private EditText mEtYqCode;
    private AgreementView mVAgreement;
    /**
     * Ids from the intent, sent unchanged with the binding. Each is null if its extra was not put.
     */
    private String mOpenId;
    private String mUnionId;

    public static void start(Activity activity, String openId, String unionId) {
        Intent intent = new Intent(activity, BindPhoneByWxActivity.class);
        intent.putExtra(EXTRA_OPEN_ID, openId);
        intent.putExtra(EXTRA_UNION_ID, unionId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_ocean;
    }

    @Override
    protected boolean isUseButterKnife() {
        // Views are found with findViewById in initView instead of being bound through
        // ButterKnife.
        return false;
    }

    @Override
    protected void initView() {
        mOpenId = getIntent().getStringExtra(EXTRA_OPEN_ID);
        mUnionId = getIntent().getStringExtra(EXTRA_UNION_ID);
        // The name, login password and pay password rows of the shared register layout are not
        // used for binding, so they are hidden.
        findViewById(R.id.et_name).setVisibility(View.GONE);
        findViewById(R.id.et_login_pwd).setVisibility(View.GONE);
        findViewById(R.id.et_deal_pwd).setVisibility(View.GONE);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mEtYqCode = findViewById(R.id.et_yq_code);
        mVAgreement = findViewById(R.id.v_agreement);
        // The register button of the shared layout is relabeled and reused as the bind button.
        TextView bind = findViewById(R.id.tv_register);
        bind.setText("绑定");
        bind.setOnClickListener(v -> bindPhone());
        findViewById(R.id.tv_send_code).setOnClickListener(v -> sendCode((TextView) v));
    }

    @Override
    protected void initData() {
    }

    @Override
    public String setCenterTitle() {
        return "绑定手机号";
    }

    private void sendCode(TextView codeView) {
        String phone = mEtPhone.getText().toString().trim();
        // Only an empty phone is rejected before the captcha dialog opens; its format is left to
        // the server.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        // The SMS request is sent only from the dialog callback, with the captcha the user
        // entered. This activity is passed as the activity, the view and the progress view, and
        // the tapped TextView is passed as well.
        InputDialogHelper.getInstance().showInputDialog(this,
                captcha -> ApiClient.getCommonRepository()
                        .checkVerifyCode(phone, captcha, SMS_TYPE_BIND)
                        .subscribe(new BindPhoneCodeObserver(this, this, this, codeView)));
    }

    private void bindPhone() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // The invite code is optional and is not part of this check.
        if (ToastUtils.isAnyEmpty(phone, code)) {
            ToastUtils.showToast("请输入完整的信息");
            return;
        }
        // The agreement is checked after the fields, so a missing field is reported first.
        if (!mVAgreement.isSelected()) {
            ToastUtils.showToast("请先阅读并同意用户服务协议及用户隐私政策");
            return;
        }
        // updateProfile posts auth/bindPhone (openid, unionid, phone, code, user_code)
        ApiClient.getUserRepository()
                .updateProfile(mOpenId, mUnionId, phone, code, mEtYqCode.getText().toString().trim())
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
        // InputDialogHelper is a shared instance, so a captcha dialog still open is dismissed here
        // rather than outliving this activity.
        InputDialogHelper.getInstance().dismiss();
    }
}
