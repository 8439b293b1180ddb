/*
 * Dialog built around a CalendarView. The date the user picks is stored in the year, month and day
 * fields. Confirm reports that date to the listener, as a timestamp plus year, one-based month and
 * day, and then closes the dialog. Cancel only closes it.
 */
package com.dradetix.android.ui.dialog;

import android.view.View;
import android.widget.CalendarView;

import androidx.annotation.NonNull;

import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.app.BaseDialog;
import com.tbzj.uping.ocean.R;

import java.util.Calendar;

/**
 * 日历弹窗
 */
public class CalendarDialog extends BaseDialog implements View.OnClickListener, CalendarView.OnDateChangeListener {

    CalendarView calendarView;
    /**
     * All three fields being 0 means no date has been picked yet. The month is held zero-based, as
     * CalendarView supplies it.
     */
    int year = 0;
    int month = 0;
    int day = 0;

    OnDateSelectedListener listener;

    public CalendarDialog(OnDateSelectedListener listener) {
        // The dialog is attached to whichever activity is on top of ActivityStack when it is
        // constructed.
        super(ActivityStack.getInstance().getTopActivity(), R.layout.dialog_calendar, true);
        this.listener = listener;
        calendarView = getView(R.id.v_calendar);
        calendarView.setOnDateChangeListener(this);

        getView(R.id.tv_cancel).setOnClickListener(this);
        getView(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // 没有监听时不关闭弹窗
                if (listener == null) {
                    break;
                }
                Calendar calendar = Calendar.getInstance();

                // If the user never changed the date, the current moment is used instead.
                if (year == 0 && month == 0 && day == 0) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                } else {
                    // set changes only the date fields, so the time of day comes from getInstance
                    // and is the current one.
                    calendar.set(year, month, day);
                }

                // The month is shifted to one-based. For example, a March pick arrives as 2 and is
                // reported as 3.
                listener.onCalendarDateSelected(calendar.getTimeInMillis(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            // Confirm has no break of its own, so after notifying it falls through here and the
            // dialog closes.
            case R.id.tv_cancel:
                dismissDialog();
                break;

        }
    }

    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        day = dayOfMonth;
    }

    public interface OnDateSelectedListener {
        void onCalendarDateSelected(long timeStamp, int year, int month, int day);
    }
}
