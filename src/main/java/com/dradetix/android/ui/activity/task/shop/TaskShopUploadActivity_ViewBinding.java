/*
 * Wires the activity's annotated fields and click handler to views found under a source view, and
 * takes that wiring down again. The constructor looks up each view by id and casts the three
 * EditTexts. It gives the platform and confirm views debouncing listeners that both call
 * target.onClick, which branches on the view id. unbind clears the fields and listeners and can
 * run only once.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class TaskShopUploadActivity_ViewBinding implements Unbinder {
  private TaskShopUploadActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View platformView;
  private View confirmView;

  @UiThread
  public TaskShopUploadActivity_ViewBinding(final TaskShopUploadActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when no view with this id exists.
    view = Utils.findRequiredView(source, R.id.tv_platform, "field 'mTvPlatform' and method 'onClick'");
    target.mTvPlatform = Utils.castView(view, R.id.tv_platform, "field 'mTvPlatform'", TextView.class);
    platformView = view;
    // The debouncing listener drops a repeated click that arrives during the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'mEtType'", EditText.class);
    target.mEtLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'mEtLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskShopUploadActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPlatform = null;
    target.mEtName = null;
    target.mEtType = null;
    target.mEtLink = null;

    // Removing the listeners drops their references to the target activity.
    platformView.setOnClickListener(null);
    platformView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
