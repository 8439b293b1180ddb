/*
 * Binds the rename screen's et_name view to mEtName and clears that binding again; the constructor
 * fails if the view is missing or is not an EditText.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class EditChatGroupNameActivity_ViewBinding implements Unbinder {
    private EditChatGroupNameActivity target;

    @UiThread
    public EditChatGroupNameActivity_ViewBinding(EditChatGroupNameActivity target, View source) {
        this.target = target;

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditChatGroupNameActivity target = this.target;
        // Target is nulled on the first unbind, so a second unbind throws instead of silently
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
    }
}
