/*
 * Binds the video details activity's back button. The constructor stores it in mIvBack and routes
 * its debounced clicks to onClick. unbind, which works only once, clears the field and detaches
 * the listener.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class DynamicDetailsForVideoActivity_ViewBinding implements Unbinder {
    private DynamicDetailsForVideoActivity target;

    private View backView;

    @UiThread
    public DynamicDetailsForVideoActivity_ViewBinding(DynamicDetailsForVideoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // The listener captures target, keeping the activity referenced until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is nulled first, so a second call throws instead of touching released views.
        DynamicDetailsForVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBack = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
