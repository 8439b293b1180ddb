/*
 * Connects two CirclePostDetailsActivity fields to views inside the given root view: mHeaderView
 * to the PostDetailsHeaderView with id header, and mTvCommentCount to the TextView with id
 * tv_comment_count. unbind clears both fields. A lookup fails if its id is missing or has the
 * wrong type. A second unbind throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.PostDetailsHeaderView;
import com.tbzj.uping.ocean.R;

public class CirclePostDetailsActivity_ViewBinding implements Unbinder {
    private CirclePostDetailsActivity target;

    @UiThread
    public CirclePostDetailsActivity_ViewBinding(CirclePostDetailsActivity target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderView'", PostDetailsHeaderView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CirclePostDetailsActivity target = this.target;
        // target is nulled just below, so a repeated unbind reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mTvCommentCount = null;
    }
}
