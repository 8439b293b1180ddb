/*
 * Butter Knife binding for TaskShopActivity. The constructor finds three required views in source
 * and gives each a debouncing listener that forwards the click to target.onClick. unbind detaches
 * those listeners and drops the references. Each binding can be unbound once.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class TaskShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then also marks the binding as cleared.
   */
  private TaskShopActivity target;

  private View viewIvBack;

  private View viewIvMore;

  private View viewTvSearch;

  @UiThread
  public TaskShopActivity_ViewBinding(final TaskShopActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id. The description text goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops a click that arrives too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
