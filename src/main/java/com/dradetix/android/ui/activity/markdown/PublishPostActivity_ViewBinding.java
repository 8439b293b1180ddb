/*
 * Binds the circle label of PublishPostActivity and routes its clicks to onClick through a
 * debouncing listener. Unbind clears the field and detaches the listener, so the view no longer
 * calls into the activity.
 */
package com.dradetix.android.ui.activity.markdown;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class PublishPostActivity_ViewBinding implements Unbinder {
  private PublishPostActivity target;

  private View tvCircleView;

  @UiThread
  public PublishPostActivity_ViewBinding(final PublishPostActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the field and the click source; it is kept in tvCircleView so
    // that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onClick'");
    target.mTvCircle = Utils.castView(view, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
    tvCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPostActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCircle = null;

    // Detaching the listener stops later clicks from reaching the released target.
    tvCircleView.setOnClickListener(null);
    tvCircleView = null;
  }
}
