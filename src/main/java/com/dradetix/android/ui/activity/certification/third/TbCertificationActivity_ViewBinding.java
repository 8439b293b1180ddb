/*
 * Connects TbCertificationActivity's account field and confirm button to views in its layout and
 * forwards confirm-button clicks to its onClick. The account field has no listener, so only the
 * confirm view is kept for unbind to detach.
 */
package com.dradetix.android.ui.activity.certification.third;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class TbCertificationActivity_ViewBinding implements Unbinder {
    private TbCertificationActivity target;

    private View confirmView;

    @UiThread
    public TbCertificationActivity_ViewBinding(final TbCertificationActivity target, View source) {
        this.target = target;

        View view;
        // Looks up the view and casts it in one step, failing if the view is missing or is not an
        // EditText.
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        this.confirmView = view;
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
        TbCertificationActivity target = this.target;
        // A second unbind call throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAccount = null;
        target.mTvConfirm = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
