/*
 * Butter Knife binding for TaskShopRejectActivity. It fills the target's etContent field and
 * routes tv_confirm clicks to onViewClicked through a debouncing listener. unbind clears both and
 * may run only once.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class TaskShopRejectActivity_ViewBinding implements Unbinder {
  private TaskShopRejectActivity target;

  private View viewTvConfirm;

  @UiThread
  public TaskShopRejectActivity_ViewBinding(final TaskShopRejectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_content is absent or is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing etContent after this.target is set to
    // null.
    TaskShopRejectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
