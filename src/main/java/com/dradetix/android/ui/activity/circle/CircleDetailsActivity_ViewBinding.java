/*
 * Connects CircleDetailsActivity's mDrawerLayout field to the DrawerLayout with id drawer_layout
 * inside the given root view, and clears it on unbind. The lookup fails if that id is missing or
 * has the wrong type. A second unbind throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class CircleDetailsActivity_ViewBinding implements Unbinder {
    private CircleDetailsActivity target;

    @UiThread
    public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target, View source) {
        this.target = target;

        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleDetailsActivity target = this.target;
        // target is nulled just below, so a repeated unbind reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
    }
}
