/*
 * Binds TaskLastActivity's views. The constructor looks up mTvCount and the back, more and search
 * buttons, and sends each button's click through a debouncing listener to target.onClick; unbind
 * reverses this.
 */
package com.dradetix.android.ui.activity.task.last;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class TaskLastActivity_ViewBinding implements Unbinder {
  private TaskLastActivity target;

  private View viewIvBack;

  private View viewIvMore;

  private View viewTvSearch;

  @UiThread
  public TaskLastActivity_ViewBinding(final TaskLastActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, makes the required lookup throw, with the field
    // name in its message.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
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
    TaskLastActivity target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's field and each button's listener removes the links this binding
    // created between the views and the released activity.
    target.mTvCount = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
