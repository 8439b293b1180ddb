/*
 * Binds FollowTaskListActivity's views. The constructor looks up mLlEmpty and the three header
 * buttons in source and routes each button's click to target.onClick through a debouncing
 * listener. It keeps the button views so that unbind can detach them later.
 */
package com.dradetix.android.ui.activity.task.follow;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class FollowTaskListActivity_ViewBinding implements Unbinder {
  private FollowTaskListActivity target;

  private View viewIvBack;

  private View viewIvMore;

  private View viewTvSearch;

  @UiThread
  public FollowTaskListActivity_ViewBinding(final FollowTaskListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout, and the message names the
    // field or method being bound.
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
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
    FollowTaskListActivity target = this.target;
    // Unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlEmpty = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer call into
    // the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
