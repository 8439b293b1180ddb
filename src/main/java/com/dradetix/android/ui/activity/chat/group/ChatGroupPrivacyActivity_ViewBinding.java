/*
 * Connects ChatGroupPrivacyActivity to its layout. Each of the three option buttons is looked up
 * by id in the source view, cast into the matching activity field, and given a debouncing click
 * listener that calls onViewClicked. The clicked views are also kept here, so unbind can detach
 * their listeners after the activity fields are cleared. unbind clears everything and may run only
 * once.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

public class ChatGroupPrivacyActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a second unbind then throws.
     */
    private ChatGroupPrivacyActivity target;

    /**
     * These three fields hold the clickable views so unbind can remove their listeners without
     * going through the target's fields.
     */
    private View view2131296466;
    private View view2131296483;
    private View view2131296492;

    @UiThread
    public ChatGroupPrivacyActivity_ViewBinding(final ChatGroupPrivacyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.cb_allow_anyone, "field 'mCbAllowAnyone' and method 'onViewClicked'");
        target.mCbAllowAnyone = Utils.castView(view, R.id.cb_allow_anyone, "field 'mCbAllowAnyone'", CombinationButton.class);
        view2131296466 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. This limits duplicate privacy requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_need_verify, "field 'mCbNeedVerify' and method 'onViewClicked'");
        target.mCbNeedVerify = Utils.castView(view, R.id.cb_need_verify, "field 'mCbNeedVerify'", CombinationButton.class);
        view2131296483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_refuse_anyone, "field 'mCbRefuseAnyone' and method 'onViewClicked'");
        target.mCbRefuseAnyone = Utils.castView(view, R.id.cb_refuse_anyone, "field 'mCbRefuseAnyone'", CombinationButton.class);
        view2131296492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatGroupPrivacyActivity target = this.target;
        // This guards against a double unbind. The target is read into a local first so its fields
        // can still be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbAllowAnyone = null;
        target.mCbNeedVerify = null;
        target.mCbRefuseAnyone = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
    }
}
