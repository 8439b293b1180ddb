/*
 * A vertical header that inflates view_freeze_header, lets the user pick a start and an end date
 * through CalendarDialog, and opens wallet screens from its shortcut views. Picked dates are kept
 * as Long timestamps in the tags of tvStartTime and tvEndTime, and getFirstFilterTime and
 * getLastFilterTime read those tags back. A pick that leaves both ends set, with the end checks
 * passing, notifies OnDateFilterListener so the host can read the range and reload. setupData only
 * sets the freeze count text.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradetix.android.ui.activity.task.TaskFreezeActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;
import com.dradetix.android.ui.dialog.CalendarDialog;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class FreezeHeaderView extends LinearLayout
        implements View.OnClickListener {

    TextView tvStartTime;
    TextView tvEndTime;

    OnDateFilterListener dateFilterListener;

    public FreezeHeaderView(Context context) {
        super(context);
        initView();
    }

    public FreezeHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FreezeHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_freeze_header, this);
        // The two date frames and the wallet shortcuts all go to onClick.
        findViewById(R.id.fl_start_time).setOnClickListener(this);
        findViewById(R.id.fl_end_time).setOnClickListener(this);
        // findViewById gives null when an id is absent from the inflated layout, so missing
        // shortcuts are skipped; the two date frames above are not checked and must exist.
        for (int id : new int[]{R.id.tv_withdraw, R.id.tv_task_freeze, R.id.tv_recharge}) {
            View shortcut = findViewById(id);
            if (shortcut != null) {
                shortcut.setOnClickListener(this);
            }
        }
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
    }

    /**
     * Returns null until both dates have been picked, so a half-set range counts as no filter at
     * all.
     */
    public @Nullable
    Long getFirstFilterTime() {
        Long start = (Long) tvStartTime.getTag();
        Long end = (Long) tvEndTime.getTag();
        return start == null || end == null ? null : start;
    }

    /**
     * Same rule as getFirstFilterTime: the end is reported only when the start tag is set too.
     */
    public @Nullable
    Long getLastFilterTime() {
        Long start = (Long) tvStartTime.getTag();
        Long end = (Long) tvEndTime.getTag();
        return start == null || end == null ? null : end;
    }

    @Override
    public void onClick(View view) {
        // Only withdraw and recharge set activityCls, which is launched after the switch.
        // Task-freeze starts its activity at once from the top activity on ActivityStack. The date
        // cases leave it null.
        Class<?> activityCls = null;
        switch (view.getId()) {
            case R.id.tv_withdraw:
                activityCls = WalletWithdrawActivity.class;
                break;
            case R.id.tv_task_freeze:
                DensityUtils.startActivity(ActivityStack.getInstance().getTopActivity(), TaskFreezeActivity.class);
                break;
            case R.id.tv_recharge:
                activityCls = WalletRechargeActivity.class;
                break;
            case R.id.fl_start_time:
                new CalendarDialog(new CalendarDialog.OnDateSelectedListener() {
                    @Override
                    public void onCalendarDateSelected(long timestamp, int year, int month, int day) {
                        // Year, month and day are printed as CalendarDialog passes them, with no
                        // zero padding.
                        String dateStr = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
                        tvStartTime.setText(dateStr);
                        // The tag holds the raw timestamp that the getters and the end-date check
                        // read; the text is for display only.
                        tvStartTime.setTag(timestamp);
                        Long endTimestamp = (Long) tvEndTime.getTag();
                        // A new start fires the filter only if an end exists and the start is not
                        // after it, so equal is allowed. A later start is still stored, and the
                        // getters then return a start greater than the end until a new end is
                        // picked.
                        if (endTimestamp != null && timestamp <= endTimestamp && dateFilterListener != null) {
                            dateFilterListener.onDateFilter();
                        }
                    }
                }).showDialog();
                break;
            case R.id.fl_end_time:
                new CalendarDialog(new CalendarDialog.OnDateSelectedListener() {
                    @Override
                    public void onCalendarDateSelected(long timestamp, int year, int month, int day) {
                        Long startTimestamp = (Long) tvStartTime.getTag();
                        String content;
                        // An end needs a start and must be strictly later. With a start of 1000, a
                        // pick of 1000 falls to the else branch and only shows a toast, and the
                        // end tag is left unchanged.
                        if (startTimestamp == null) {
                            content = "请先选择开始日期";
                        } else if (startTimestamp < timestamp) {
                            String dateStr = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
                            tvEndTime.setText(dateStr);
                            tvEndTime.setTag(timestamp);
                            if (dateFilterListener != null) {
                                dateFilterListener.onDateFilter();
                            }
                            // Returning here skips the toast below, which only the two rejection
                            // branches reach.
                            return;
                        } else {
                            content = "请选择大于开始时间的日期";
                        }
                        ToastUtils.showToast(content);
                    }
                }).showDialog();
                break;
            default:
                break;
        }
        if (activityCls != null) {
            DensityUtils.startActivity(activityCls);
        }
    }

    public void setDateFilterListener(OnDateFilterListener dateFilterListener) {
        this.dateFilterListener = dateFilterListener;
    }

    /**
     * Sets the text exactly as given and looks up tv_freeze_number on each call.
     */
    public void setupData(String freezeCount) {
        ((TextView) findViewById(R.id.tv_freeze_number)).setText(freezeCount);
    }

    /**
     * Gets no arguments; listeners read the range back through getFirstFilterTime and
     * getLastFilterTime.
     */
    public interface OnDateFilterListener {
        void onDateFilter();
    }

}
