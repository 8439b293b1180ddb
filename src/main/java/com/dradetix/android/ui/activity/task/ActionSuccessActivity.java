/*
 * Confirmation screen shown after a payment or a withdrawal. start() stores an int "type", and
 * both initView and setCenterTitle read it to choose between the payment and withdrawal texts. The
 * title bar and the status bar share one fixed background colour set here.
 */
package com.dradetix.android.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

public class ActionSuccessActivity extends TitleBarActivity {

    public static final int TYPE_PAY = 1;
    public static final int TYPE_WITHDRAW = 2;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    private int getType() {
        // A missing extra defaults to 0, which matches neither TYPE_PAY nor TYPE_WITHDRAW.
        return getIntent().getIntExtra("type", 0);
    }

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ActionSuccessActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleBar.setTitleTextColor(getResources().getColor(R.color.white));
        // The same colour as getStatusBarColor, so the status bar and the title bar read as one
        // band.
        mTitleBar.setBackgroundColor(Color.parseColor("#204847"));

        // Only TYPE_PAY selects the payment text. TYPE_WITHDRAW, 0 and any other value fall to the
        // withdrawal text. setCenterTitle uses the same test, so the tip and the title always
        // agree.
        if (TYPE_PAY == getType()) {
            tvTip.setText("支付成功，等待审核！");
        } else {
            tvTip.setText("提现成功，等待审核！");
        }
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#204847");
    }

    @Override
    public String setCenterTitle() {
        if (TYPE_PAY == getType()) {
            return "支付成功";
        } else {
            return "提现成功";
        }
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String desc) {
        ProgressHelper.show(this, desc);
    }
}
