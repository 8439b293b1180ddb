/*
 * Binds TaskContainerFragment's title bar from the inflated layout and clears that field again on
 * unbind.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.TitleBar;
import com.tbzj.uping.ocean.R;

public class TaskContainerFragment_ViewBinding implements Unbinder {
  private TaskContainerFragment target;

  @UiThread
  public TaskContainerFragment_ViewBinding(TaskContainerFragment target, View source) {
    this.target = target;

    // Throws if the source view has no view with id titlebar of type TitleBar; the message names
    // the field mTitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskContainerFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
