/*
 * Connects CertificationListActivity's two CombinationButton fields to views in its layout and
 * sends clicks on both to its onClick. The constructor looks up each view by id and fails if the
 * view is absent or of the wrong type. It keeps the view references so unbind can detach the
 * listeners and clear the fields.
 */
package com.dradetix.android.ui.activity.certification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

public class CertificationListActivity_ViewBinding implements Unbinder {
    private CertificationListActivity target;

    private View cbUserView;
    private View cbTbView;

    @UiThread
    public CertificationListActivity_ViewBinding(final CertificationListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cb_user, "field 'mCbUser' and method 'onClick'");
        target.mCbUser = Utils.castView(view, R.id.cb_user, "field 'mCbUser'", CombinationButton.class);
        this.cbUserView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_tb, "field 'mCbTb' and method 'onClick'");
        target.mCbTb = Utils.castView(view, R.id.cb_tb, "field 'mCbTb'", CombinationButton.class);
        this.cbTbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationListActivity target = this.target;
        // Unbind may run only once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbUser = null;
        target.mCbTb = null;

        // Listeners are removed so these views no longer reach the activity through them.
        cbUserView.setOnClickListener(null);
        cbUserView = null;
        cbTbView.setOnClickListener(null);
        cbTbView = null;
    }
}
