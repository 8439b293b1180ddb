/*
 * Connects ReportDynamicActivity's annotated fields and click handler to views in its layout, and
 * later undoes that. The constructor fills mTvTitle and mEtReportContent from source and routes
 * clicks on the report button to onViewClicked. unbind clears those fields and the listener, and
 * it may run only once.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.tbzj.uping.ocean.R;

public class ReportDynamicActivity_ViewBinding implements Unbinder {
    private ReportDynamicActivity target;

    private View reportView;

    @UiThread
    public ReportDynamicActivity_ViewBinding(final ReportDynamicActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'mEtReportContent'", UserInfoInroduceInputView.class);
        // The report button is kept only in reportView, so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDynamicActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtReportContent = null;

        reportView.setOnClickListener(null);
        reportView = null;
    }
}
