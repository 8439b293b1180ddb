/*
 * Binds TaskVideoActivity's back button and video player by id and routes back-button clicks to
 * target.onClick. unbind clears both fields, detaches the click listener and throws if it is
 * called twice.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

import xyz.doikki.videoplayer.player.VideoView;

public class TaskVideoActivity_ViewBinding implements Unbinder {
  private TaskVideoActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public TaskVideoActivity_ViewBinding(final TaskVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so finish is not called many times from
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mPlayerView = null;

    // Detaching the listener stops the view from holding the anonymous listener, which refers to
    // the old target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
