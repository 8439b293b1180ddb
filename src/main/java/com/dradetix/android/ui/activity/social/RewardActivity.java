/*
 * Takes an amount and a message from the user and sends a reward for one dynamic post.
 * rewardDynamic starts this screen from whichever activity is on top of ActivityStack, with the
 * post under key "dynamic". The confirm button parses and checks the amount, then opens an
 * InputDialog. Only the dialog's confirm callback sends the request, carrying the post id, the
 * amount and the dialog text. RewardSuccessCallback handles the result.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.dialog.InputDialog;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class RewardActivity extends TitleBarActivity {

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_custom_money)
    TextView mTvCustomMoney;

    private DynamicListBean getDynamic() {
        return (DynamicListBean) getIntent().getSerializableExtra("dynamic");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    protected void initView() {
        // The label next to the input shows the currency name taken from the config held by
        // ApiService.
        mTvCustomMoney.setText(ApiService.getInstance().getConfig().getGoldName());
        mEtInput.post(() -> {
            mEtInput.requestFocus();
        });
    }

    /**
     * With no top activity there is nothing to start from, so the call does nothing.
     */
    public static void rewardDynamic(DynamicListBean data) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        Intent intent = new Intent(topActivity, RewardActivity.class);
        intent.putExtra("dynamic", data);
        topActivity.startActivity(intent);
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            double money;
            try {
                // Any text Double accepts is parsed, including exponent forms such as
                // "1e2" = 100.0. Empty or non-numeric text throws and shows the toast; amounts
                // that are not positive, including "NaN", are refused below.
                money = Double.parseDouble(mEtInput.getText().toString());
            } catch (Exception e) {
                ToastUtils.showToast("请输入正确的金额");
                return;
            }
            // The test is a negated greater-than because NaN fails every comparison, so NaN is
            // refused along with zero and negatives. For example, "0" and "-5" stop here and "2.5"
            // passes.
            if (!(money > 0)) {
                ToastUtils.showToast("请输入正确的金额");
                return;
            }
            InputDialog inputDialog = new InputDialog(this, false);
            // The lambda captures the amount checked above. getDynamic is read only when the user
            // confirms the dialog, not when the dialog opens.
            inputDialog.setOnConfirmListener(text -> {
                ApiService.getRepository().rewardDynamic(getDynamic().getId(), money, text)
                        .subscribe(new RewardSuccessCallback(this, this, this));
            });
            inputDialog.showDialog();
        }
    }

    @Override
    public String setCenterTitle() {
        return "打赏";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }
}
