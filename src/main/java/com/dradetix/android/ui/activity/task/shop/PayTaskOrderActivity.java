/*
 * Shows a task order passed in the launching Intent and lets the user pay for it. initView fills
 * either the principal section or the deposit section, depending on select_pay, and then fills the
 * reward rows and a highlighted total. The confirm button fetches the available payment methods,
 * shows them in a bottom dialog, and pays either from the balance after a password prompt or
 * through Alipay. The Alipay outcome arrives as a broadcast to the receiver that initData
 * registers and onDestroy unregisters. Both payment paths set RESULT_OK and finish only on
 * success.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskPayOrderBean;
import com.dradetix.android.entity.task.TaskPayWayBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.activity.task.ActionSuccessActivity;
import com.dradetix.android.ui.dialog.InputDialog;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.paylib.PayHelper;
import com.tbzj.uping.ocean.R;

import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 支付订单
 * </pre>
 */
public class PayTaskOrderActivity extends TitleBarActivity {

    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ll_capital)
    LinearLayout llCapital;
    @BindView(R.id.tv_price_reward)
    TextView mTvPriceReward;
    @BindView(R.id.tv_num_reward)
    TextView mTvNumReward;
    @BindView(R.id.tv_total_reward)
    TextView mTvTotalReward;
    @BindView(R.id.tv_price_bj)
    TextView mTvPriceBj;
    @BindView(R.id.tv_num_bj)
    TextView mTvNumBj;
    @BindView(R.id.tv_total_bj)
    TextView mTvTotalBj;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.tv_earnes_number)
    TextView tvEarnesNumber;
    @BindView(R.id.tv_earnes_info)
    TextView tvEarnesInfo;

    /**
     * The order is read again from the Intent on every call, so every use sees the same extra.
     * Callers rely on it being present, which both start methods ensure; a null here makes the
     * later getter calls throw.
     */
    private TaskPayOrderBean getTaskOrder() {
        return (TaskPayOrderBean) getIntent().getSerializableExtra("order");
    }

    /**
     * Launches from whichever activity ActivityStack reports as top; if there is none, nothing
     * happens and the caller is not told.
     */
    public static void start(TaskPayOrderBean order) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PayTaskOrderActivity.class);
            intent.putExtra("order", order);
            activity.startActivity(intent);
        }
    }

    /**
     * The top activity receives requestCode in onActivityResult, with RESULT_OK only after a
     * successful payment by either the balance path or the Alipay path.
     */
    public static void startForResult(TaskPayOrderBean order, int requestCode) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PayTaskOrderActivity.class);
            intent.putExtra("order", order);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_task_order;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        TaskPayOrderBean taskOrder = getTaskOrder();

        // select_pay must be non-null. "1" shows the principal block and hides the deposit row.
        // "2" hides the principal block and decides the deposit row below. Any other value leaves
        // both at their layout defaults.
        if (taskOrder.getSelect_pay().equals("1")) {
            llCapital.setVisibility(View.VISIBLE);
            llEarn.setVisibility(View.GONE);
            mTvPriceBj.setText(String.format(Locale.getDefault(), "商品金额：¥%s", taskOrder.getGood_price()));
            mTvNumBj.setText(String.format(Locale.getDefault(), "数量：%s", taskOrder.getNumber()));
            mTvTotalBj.setText(String.format(Locale.getDefault(), "¥ %s", taskOrder.getPrincipal_all()));
        } else if (taskOrder.getSelect_pay().equals("2")) {
            llCapital.setVisibility(View.GONE);

            try {
                // For example, "" or "0" hides the row and "12.5" shows "¥ 12.5". "NaN" parses,
                // but !(NaN > 0) is true, so it is hidden too. Non-numeric text throws before any
                // visibility is set, which leaves the row as the layout had it; the error is only
                // printed.
                if (TextUtils.isEmpty(taskOrder.getEarnes_number()) || !(Double.parseDouble(taskOrder.getEarnes_number()) > 0.0)) {
                    llEarn.setVisibility(View.GONE);
                } else {
                    llEarn.setVisibility(View.VISIBLE);
                    tvEarnesNumber.setText(String.format(Locale.getDefault(), "¥ %s", taskOrder.getEarnes_number()));
                    tvEarnesInfo.setText(taskOrder.getEarnes_info());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The reward rows are filled for every select_pay value, including ones matched by neither
        // branch above.
        mTvPriceReward.setText(String.format(Locale.getDefault(), "奖励单价：¥%s", taskOrder.getAward_number()));
        mTvNumReward.setText(String.format(Locale.getDefault(), "数量：%s", taskOrder.getNumber()));
        mTvTotalReward.setText(String.format(Locale.getDefault(), "¥ %s", taskOrder.getAward_all()));

        // all_number is used twice: inside the formatted line and as the part of that line to
        // emphasize, in the given color at 21dp converted to pixels.
        String discountStr = taskOrder.getAll_number();
        String info = String.format(Locale.getDefault(), "总价：¥ %s", discountStr);
        mTvTotal.setText(SpanUtils.highlight(info, discountStr,
                Color.parseColor("#F85643"), DensityUtils.dp2px(this, 21.0F)));
    }

    @Override
    protected void initData() {
        // The receiver treats any action other than success or error as a cancel, so these three
        // actions cover every toast it can show.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tbzj.uping.PAY_SUCCESS");
        filter.addAction("com.tbzj.uping.PAY_ERROR");
        filter.addAction("com.tbzj.uping.PAY_CANCEL");
        // The export flag exists only from API 33. RECEIVER_NOT_EXPORTED means broadcasts from
        // other apps are not delivered to this receiver; older versions use the flagless call.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    /**
     * The progress bar is hidden first because each of the three outcomes ends the wait. Only
     * success closes the screen; error and cancel keep it open so the user can try again.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgressBar();
            String action = intent.getAction();
            if ("com.tbzj.uping.PAY_SUCCESS".equals(action)) {
                ToastUtils.showToast("支付成功");
                PayTaskOrderActivity.this.setResult(RESULT_OK);
                finish();
            } else if ("com.tbzj.uping.PAY_ERROR".equals(action)) {
                ToastUtils.showToast("支付失败");
            } else {
                ToastUtils.showToast("支付取消");
            }
        }
    };

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            ApiService.getInstance()
                    .getTaskPayWays()
                    .subscribe(new ActivityObserver<List<TaskPayWayBean>>(this, this) {
                        @Override
                        protected void onSuccess(List<TaskPayWayBean> taskPayWayBeans) {
                            showPaymentWay(taskPayWayBeans);
                        }
                    });
        }
    }

    private void showPaymentWay(List<TaskPayWayBean> payWayBeans) {
        // If the list is null or empty, a toast is shown and no dialog opens.
        if (payWayBeans == null || payWayBeans.size() == 0) {
            ToastUtils.showToast("暂无可支付的方式");

            return;
        }

        BottomActionDialog<TaskPayWayBean> dialog = new BottomActionDialog<>(this);
        dialog.setupData(payWayBeans, new BottomActionDialog.OnItemSelectListener<TaskPayWayBean>() {
            @Override
            public void onItemSelect(int pos, TaskPayWayBean data) {
                // Pay types other than "balance" and "alipay" match neither branch, so selecting
                // them does nothing.
                if ("balance".equals(data.getPay_type())) {
                    payBalance(data);
                } else if ("alipay".equals(data.getPay_type())) {
                    payZfb(data);
                }
            }
        });
        dialog.showDialog();
    }

    private void payZfb(TaskPayWayBean data) {
        // The server returns the order string that PayHelper uses to start Alipay. The result does
        // not come back here; it comes through payResultReceiver.
        ApiService.getInstance().payTaskOrderByAlipay(getTaskOrder().getOrder_code()).subscribe(new ActivityObserver<String>(this, this) {
            @Override
            protected void onSuccess(String s) {
                PayHelper.payAlipay(PayTaskOrderActivity.this, s);
            }
        });
    }

    private static final String test =
            "alipay_sdk=lokielse%2Fomnipay-alipay&app_id=YOUR_APP_ID&biz_content=%7B%22out_trade_no%22%3A%22task161933366954744%22%2C%22total_amount%22%3A%222.0000%22%2C%22subject%22%3A%22payment+order%22%2C%22product_code%22%3A%22FAST_INSTANT_TRADE_PAY%22%7D&charset=UTF-8&format=JSON&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Fnotify.example%2Fapi%2Falipay%2FnotifyUrl&sign_type=RSA2&timestamp=2021-04-25+15%3A14%3A17&version=1.0&sign=YOUR_SIGN";

    private void payBalance(TaskPayWayBean data) {
        InputDialog inputDialog = new InputDialog(this, false);
        inputDialog.setOnInputOkListener(new InputDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String password) {
                // The password is sent together with the order code. This path does not use the
                // broadcast receiver: on success it opens ActionSuccessActivity with 1, sets
                // RESULT_OK, and finishes itself.
                ApiService.getInstance().payTaskOrderByBalance(getTaskOrder().getOrder_code(), password).subscribe(new ActivityObserver<BaseResponse>(PayTaskOrderActivity.this, PayTaskOrderActivity.this) {
                    @Override
                    protected void onSuccess(BaseResponse o) {
                        ActionSuccessActivity.start(PayTaskOrderActivity.this, 1);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
        inputDialog.showDialog();
    }

    @Override
    public String setCenterTitle() {
        // The title is fixed text, while the right-side icons still come from TitleBarUtils.
        return "支付订单";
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
    protected void onDestroy() {
        // This pairs with the registration in initData. It is done before super.onDestroy, and it
        // assumes initData ran; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        unregisterReceiver(payResultReceiver);

        super.onDestroy();
    }
}
