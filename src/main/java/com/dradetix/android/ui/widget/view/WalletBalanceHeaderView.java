/*
 * A wallet header that shows the converted balance, links to recharge, withdraw and task-freeze
 * screens, and lets the user pick a start and end date for filtering. The picked dates are kept as
 * Long tags on the two date TextViews; getFirstFilterTime and getLastFilterTime read them back.
 * Calls must follow an order: a start date must be picked before an end date, and the end must be
 * strictly later. Only a valid end pick notifies the registered OnDateFilterListener.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradetix.android.util.MoneyUtils;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.activity.task.TaskFreezeActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;
import com.dradetix.android.ui.dialog.CalendarDialog;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class WalletBalanceHeaderView extends LinearLayout implements View.OnClickListener {
    TextView tvStartTime;
    TextView tvEndTime;

    public WalletBalanceHeaderView(Context context) {
        super(context);

        initView();
    }

    public WalletBalanceHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public WalletBalanceHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_wallet_balance_header, this);
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);
        findViewById(R.id.fl_start_time).setOnClickListener(this);
        findViewById(R.id.fl_end_time).setOnClickListener(this);
        findViewById(R.id.tv_task_freeze).setOnClickListener(this);

        // These two views double as storage: their tags hold the epoch values picked from the
        // calendar.
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
    }

    @Override
    public void onClick(View v) {
        Class clz = null;
        BaseDialog dialog = null;
        switch (v.getId()) {
            case R.id.tv_recharge:
                clz = WalletRechargeActivity.class;
                break;
            case R.id.tv_withdraw:
                clz = WalletWithdrawActivity.class;
                break;
            case R.id.tv_task_freeze:
                // This screen is launched from the top activity of ActivityStack directly, so clz
                // stays null and the launch at the end is skipped.
                DensityUtils.startActivityFrom(ActivityStack.getInstance().getTopActivity(),
                        TaskFreezeActivity.class);
                break;
            case R.id.fl_start_time:
                dialog = new CalendarDialog(new CalendarDialog.OnDateSelectedListener() {
                    @Override
                    public void onCalendarDateSelected(long dateTime, int year, int month, int dayOfMonth) {
                        // The fields are printed without zero padding, in the order and numbering
                        // the dialog supplies.
                        String text = String.format(Locale.getDefault(), "%d-%d-%d", year, month, dayOfMonth);
                        tvStartTime.setText(text);
                        // The value is boxed to a Long so the later (Long) casts on this tag
                        // succeed.
                        tvStartTime.setTag(dateTime);
                    }
                });
                break;
            case R.id.fl_end_time:
                dialog = new CalendarDialog(new CalendarDialog.OnDateSelectedListener() {
                    @Override
                    public void onCalendarDateSelected(long dateTime, int year, int month, int dayOfMonth) {
                        // The tag is null until a start date has been picked, which triggers the
                        // toast further down.
                        Long startTime = (Long) tvStartTime.getTag();
                        if (startTime != null) {
                            // The comparison is strict, so an end value equal to the start is
                            // rejected.
                            if (startTime < dateTime) {
                                String text = String.format(Locale.getDefault(), "%d-%d-%d", year, month, dayOfMonth);
                                tvEndTime.setText(text);
                                tvEndTime.setTag(dateTime);
                                // The listener is optional and fires only after a valid end date
                                // is stored; picking a new start alone does not notify it.
                                if (dateFilterListener != null) {
                                    dateFilterListener.onDateFilter();
                                }
                            } else {
                                ToastUtils.showToast("请选择大于开始时间的日期");
                            }
                        } else {
                            ToastUtils.showToast("请先选择开始日期");
                        }
                    }
                });
                break;
        }
        // Only the two date cases create a dialog; every other case leaves it null.
        if (dialog != null) {
            dialog.showDialog();
        }
        if (clz != null) {
            DensityUtils.startActivity(clz);
        }
    }

    /**
     * Returns a value only when both dates are set, so null means no complete range has been
     * picked yet.
     */
    public Long getFirstFilterTime() {
        Long startTime = (Long) tvStartTime.getTag();
        Long endTime = (Long) tvEndTime.getTag();
        return startTime != null && endTime != null ? startTime:null;
    }

    public Long getLastFilterTime() {
        Long startTime = (Long) tvStartTime.getTag();
        Long endTime = (Long) tvEndTime.getTag();
        return startTime != null && endTime != null ? endTime:null;
    }

    /**
     * Stays null until a caller registers one; the end-date handler checks for null before calling
     * it.
     */
    OnDateFilterListener dateFilterListener;
    public void setDateFilterListener(OnDateFilterListener dateFilterListener) {
        this.dateFilterListener = dateFilterListener;
    }

    public void setupBalance(UserInfoBean bean) {
        // The ratio comes from ApiService's user info, not from the bean passed in, while the
        // balance comes from the bean.
        int ratio = ApiService.getInstance().getUserInfo().getWallet_ratio();
        double balance = MoneyUtils.convertByRatio(bean.getWallet().getBalance(), ratio);

        TextView tvBalance = findViewById(R.id.tv_balance);
        // The formatted amount is turned back into a Double to fill the money_format string
        // resource.
        tvBalance.setText(getResources().getString(R.string.money_format,
                Double.valueOf(MoneyUtils.formatAmount(balance))));
    }

    /**
     * Callback fired once both filter dates are set and valid; the receiver reads them through the
     * two getters.
     */
    public interface OnDateFilterListener {
        void onDateFilter();
    }
}
