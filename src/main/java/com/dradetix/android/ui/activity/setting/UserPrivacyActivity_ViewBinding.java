/*
 * Binds the three privacy-option buttons of UserPrivacyActivity from a view tree and sends every
 * click on them to the activity's single onViewClicked handler. That handler gets the clicked view
 * and so must tell the buttons apart by it. The constructor fills the activity's button fields and
 * keeps its own references to the same views so that unbind can later detach the listeners. unbind
 * may run once only: it nulls the target first, so a second call fails instead of clearing twice.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

public class UserPrivacyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private UserPrivacyActivity target;

    /**
     * Kept apart from the activity's field so the listener can still be removed after that field
     * is nulled.
     */
    private View viewCbAllowAnyone;
    private View viewCbNeedVerify;
    private View viewCbRefuseAnyone;

    @UiThread
    public UserPrivacyActivity_ViewBinding(final UserPrivacyActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the layout has no view with this
        // id, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.cb_allow_anyone, "field 'mCbAllowAnyone' and method 'onViewClicked'");
        // Also fails if the view found is not a CombinationButton.
        target.mCbAllowAnyone = Utils.castView(view, R.id.cb_allow_anyone, "field 'mCbAllowAnyone'", CombinationButton.class);
        viewCbAllowAnyone = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_need_verify, "field 'mCbNeedVerify' and method 'onViewClicked'");
        target.mCbNeedVerify = Utils.castView(view, R.id.cb_need_verify, "field 'mCbNeedVerify'", CombinationButton.class);
        viewCbNeedVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_refuse_anyone, "field 'mCbRefuseAnyone' and method 'onViewClicked'");
        target.mCbRefuseAnyone = Utils.castView(view, R.id.cb_refuse_anyone, "field 'mCbRefuseAnyone'", CombinationButton.class);
        viewCbRefuseAnyone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserPrivacyActivity target = this.target;
        // Guards against a second unbind, when the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so the activity is released even though the rest of the
        // method only touches views.
        this.target = null;

        target.mCbAllowAnyone = null;
        target.mCbNeedVerify = null;
        target.mCbRefuseAnyone = null;

        // Removing the listener drops the anonymous class, which holds the activity as its target.
        viewCbAllowAnyone.setOnClickListener(null);
        viewCbAllowAnyone = null;
        viewCbNeedVerify.setOnClickListener(null);
        viewCbNeedVerify = null;
        viewCbRefuseAnyone.setOnClickListener(null);
        viewCbRefuseAnyone = null;
    }
}
