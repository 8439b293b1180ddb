/*
 * Binds RewardActivity's three view fields from its layout and sends confirm-button clicks to
 * onClick. unbind reverses this and may run only once.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class RewardActivity_ViewBinding implements Unbinder {
    private RewardActivity target;

    private View confirmView;

    @UiThread
    public RewardActivity_ViewBinding(final RewardActivity target, View source) {
        this.target = target;

        View view;
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        // The confirm button serves both as the mTvConfirm field and as the click source, so one
        // lookup is cast for the field and also kept in confirmView.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup is independent, so binding this field after the listener changes nothing.
        target.mTvCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mTvCustomMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardActivity target = this.target;
        // Throws if unbind already ran, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtInput = null;
        target.mTvConfirm = null;
        target.mTvCustomMoney = null;

        // The anonymous listener captures the activity, so detaching it stops the button from
        // holding a reference to that activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
