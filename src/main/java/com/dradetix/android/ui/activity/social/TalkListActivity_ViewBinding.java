/*
 * Fills TalkListActivity's mTagLayout from its layout and sends clicks on the custom-topic button
 * to onClick through a debounced listener. unbind clears both and throws if called again.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TalkListActivity_ViewBinding implements Unbinder {
    private TalkListActivity target;

    private View selfTalkView;

    @UiThread
    public TalkListActivity_ViewBinding(final TalkListActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field if tag_layout is missing or is not a TagFlowLayout.
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_self_talk, "method 'onClick'");
        selfTalkView = view;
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
        TalkListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagLayout = null;

        // Removes the listener, which captures the activity, then drops the view reference.
        selfTalkView.setOnClickListener(null);
        selfTalkView = null;
    }
}
