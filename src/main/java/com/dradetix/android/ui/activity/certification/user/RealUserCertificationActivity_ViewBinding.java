/*
 * Connects RealUserCertificationActivity to its layout: the constructor finds the two text fields
 * and the next button, sets the fields on the activity and routes button clicks to onClick, and
 * unbind undoes all of it.
 */
package com.dradetix.android.ui.activity.certification.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class RealUserCertificationActivity_ViewBinding implements Unbinder {

    private RealUserCertificationActivity activity;

    private View bt_next;

    @UiThread
    public RealUserCertificationActivity_ViewBinding(final RealUserCertificationActivity activity, View view) {
        this.activity = activity;

        activity.mEtName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'mEtName'", EditText.class);
        activity.mEtNumber = Utils.findRequiredViewAsType(view, R.id.et_number, "field 'mEtNumber'", EditText.class);
        bt_next = Utils.findRequiredView(view, R.id.bt_next, "method 'onClick'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // the certification twice.
        bt_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RealUserCertificationActivity activity = this.activity;
        // A second unbind throws, because activity was cleared by the first.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        activity.mEtName = null;
        activity.mEtNumber = null;

        bt_next.setOnClickListener(null);
        bt_next = null;
    }
}
