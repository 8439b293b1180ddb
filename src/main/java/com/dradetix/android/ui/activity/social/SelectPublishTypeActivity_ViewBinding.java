/*
 * Binds mLlContainer and attaches debounced click listeners to four option views, all of which
 * call onViewClicked. Each view is kept in its own field so unbind can detach its listener. unbind
 * clears the field and all four listeners, and throws if called a second time.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class SelectPublishTypeActivity_ViewBinding implements Unbinder {
    private SelectPublishTypeActivity target;

    private View dynamicView;

    private View liveView;

    private View communityView;

    private View closeView;

    @UiThread
    public SelectPublishTypeActivity_ViewBinding(final SelectPublishTypeActivity target, View source) {
        this.target = target;

        View view;
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        // Each option follows the same pattern: look up the required view, keep it, and install a
        // listener. The listener passes the clicked view to onViewClicked, whose id tells the
        // handler which option fired.
        view = Utils.findRequiredView(source, R.id.tv_dynamic, "method 'onViewClicked'");
        dynamicView = view;
        // A debouncing listener ignores further taps until it re-enables, so a double tap does not
        // start SendDynamicActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live, "method 'onViewClicked'");
        liveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_community, "method 'onViewClicked'");
        communityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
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
        SelectPublishTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second call fail at the check above.
        this.target = null;

        target.mLlContainer = null;

        // Removing each listener drops the reference to the activity that it captured.
        dynamicView.setOnClickListener(null);
        dynamicView = null;
        liveView.setOnClickListener(null);
        liveView = null;
        communityView.setOnClickListener(null);
        communityView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
