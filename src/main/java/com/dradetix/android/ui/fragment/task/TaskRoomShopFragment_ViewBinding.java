/*
 * Wires views in TaskRoomShopFragment. It stores the tv_all TextView in mTvAll and sends clicks on
 * fl_all and iv_publish to target.onClick through debouncing listeners. unbind undoes all of this
 * and can succeed only once.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class TaskRoomShopFragment_ViewBinding implements Unbinder {
    private TaskRoomShopFragment target;

    /**
     * These two views are kept only so that unbind can detach their click listeners.
     */
    private View flAllView;
    private View ivPublishView;

    @UiThread
    public TaskRoomShopFragment_ViewBinding(final TaskRoomShopFragment target, View source) {
        this.target = target;

        // Fails at bind time if tv_all is missing or is not a TextView.
        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_all, "method 'onClick'");
        flAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
        ivPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskRoomShopFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAll = null;

        // The anonymous listeners capture target, so clearing them stops the views from holding
        // the fragment.
        flAllView.setOnClickListener(null);
        flAllView = null;
        ivPublishView.setOnClickListener(null);
        ivPublishView = null;
    }
}
