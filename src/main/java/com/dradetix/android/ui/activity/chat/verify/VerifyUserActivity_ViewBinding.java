/*
 * Connects VerifyUserActivity's mEtVerifyInfo field to the EditText with id et_verify_info inside
 * the given root view, and clears it on unbind. The lookup fails if that id is missing or is not
 * an EditText. A second unbind throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.chat.verify;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class VerifyUserActivity_ViewBinding implements Unbinder {
    private VerifyUserActivity target;

    @UiThread
    public VerifyUserActivity_ViewBinding(VerifyUserActivity target, View source) {
        this.target = target;

        target.mEtVerifyInfo = Utils.findRequiredViewAsType(source, R.id.et_verify_info, "field 'mEtVerifyInfo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyUserActivity target = this.target;
        // target is nulled just below, so a repeated unbind reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtVerifyInfo = null;
    }
}
