/*
 * Butter Knife binding for TaskShopConfirmActivity. It fills the target's etContent and rvImgs
 * fields and wires tv_confirm to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener, and can run only once.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class TaskShopConfirmActivity_ViewBinding implements Unbinder {
  private TaskShopConfirmActivity target;

  private View viewTvConfirm;

  @UiThread
  public TaskShopConfirmActivity_ViewBinding(final TaskShopConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested class.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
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
    // Keeps a local copy so the activity's fields can still be cleared after this.target is set to
    // null.
    TaskShopConfirmActivity target = this.target;
    // Repeated unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvImgs = null;

    // Detaching the listener stops the confirm button from keeping the activity reachable.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
