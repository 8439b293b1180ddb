/*
 * Connects RealUserCertificationActivity to its layout. The constructor fills both EditText fields
 * and routes bt_next clicks to onClick. unbind clears the fields and the listener, and a second
 * call throws.
 */
package com.dradetix.android.ui.activity.aaocean.certificate;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class RealUserCertificationActivity_ViewBinding implements Unbinder {
    private RealUserCertificationActivity target;

    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View btNextView;

    @UiThread
    public RealUserCertificationActivity_ViewBinding(final RealUserCertificationActivity target, View source) {
        this.target = target;

        View view;
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        btNextView = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap starts the verification only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealUserCertificationActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtNumber = null;

        btNextView.setOnClickListener(null);
        btNextView = null;
    }
}
