/*
 * Lets the user enter a withdrawal amount, pick a payout account and submit both to the server.
 * Choosing an account starts a picker with request code 100, and onActivityResult stores the
 * returned account in mWithdrawWay and shows its type and last four characters. Confirming checks
 * the text, then the amount, then that an account is chosen, and calls the withdraw API. On
 * success it opens the success screen and closes this one.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.android.ui.activity.task.ActionSuccessActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.EditTextWithDel;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class WalletWithdrawActivity extends TitleBarActivity {

    @BindView(R.id.et_num)
    EditTextWithDel mEtNum;
    @BindView(R.id.bt_withdraw_account)
    CombinationButton mCbWithdrawAccount;

    /**
     * Null until the picker returns an account, and confirm refuses to submit while it is null.
     */
    private IncomeWayListBean mWithdrawWay;

    private void requestWithdraw(double amount) {
        ActivityObserver<Object> observer = new ActivityObserver<Object>(this, this) {
            @Override
            protected void onSuccess(Object bean) {
                // Passes 2 to the success screen, then finishes so that going back does not return
                // to the filled form.
                ActionSuccessActivity.start(WalletWithdrawActivity.this, 2);
                finish();
            }
        };

        // The amount is multiplied by 100 before sending, so an entered 12.5 goes out as 1250.0.
        ApiService.getInstance().withdraw(amount * 100, mWithdrawWay).subscribe(observer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        int decimalDigits = 2;
        // Filters run in array order: the scale filter gets 2 decimal digits, then the length
        // filter caps the text at 10 characters.
        InputFilter[] filters = {new NumberScaleFilter(decimalDigits), new InputFilter.LengthFilter(10)};
        mEtNum.setFilters(filters);
    }

    @Override
    protected void initData() {
        // Posted so that the focus request runs after the current setup pass, once the field is
        // attached.
        mEtNum.post(() -> mEtNum.requestFocus());
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code passed to the picker in onClick. A cancel or a missing
        // intent leaves the previous choice unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            mWithdrawWay = data.getParcelableExtra("data");

            String accountName = mWithdrawWay.getAccountName();
            // 只有大于4时才截取，只显示最后4位
            if (accountName.length() > 4) {
                accountName = accountName.substring(accountName.length() - 4, accountName.length());
            }
            // For an account "6222001234" this shows "<type text> ( 1234 )", while names of four
            // or fewer characters appear whole.
            String rightText = String.format(Locale.getDefault(), "%s ( %s )", mWithdrawWay.getTypeText(), accountName);
            mCbWithdrawAccount.setRightText(rightText);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.bt_withdraw_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_withdraw_account:
                IncomeWayListActivity.startChoose(this, 100, false);
                break;
            case R.id.tv_confirm:
                String numStr = mEtNum.getText().toString();
                String toastText = null;
                // The loop only serves as a breakable block. Each failed check sets the toast text
                // and breaks out, while a valid form returns before the toast.
                do {
                    if (TextUtils.isEmpty(numStr)) {
                        toastText = "请输入金额";
                        break;
                    }
                    double amount = 0;
                    try {
                        amount = Double.parseDouble(numStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (amount == 0) {
                        toastText = "提现金额必须大于0";
                        break;
                    }

                    if (mWithdrawWay == null) {
                        toastText = "请选择提现账户";
                        break;
                    }
                    requestWithdraw(amount);
                    return;
                } while (true);
                ToastUtils.showToast(toastText);
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "提现";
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
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

}
