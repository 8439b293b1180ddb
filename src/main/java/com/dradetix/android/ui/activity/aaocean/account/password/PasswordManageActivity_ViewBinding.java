/*
 * Wires clicks for PasswordManageActivity. The constructor finds the two buttons in source and
 * attaches debouncing listeners that call the activity's onClick, and unbind detaches them. No
 * activity fields are set, because that activity declares no bound views. Only the view references
 * are held here.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class PasswordManageActivity_ViewBinding implements Unbinder {
  private PasswordManageActivity target;

  private View changePasswordView;

  private View changePayPasswordView;

  @UiThread
  public PasswordManageActivity_ViewBinding(final PasswordManageActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since no field is bound. It appears in the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "method 'onClick'");
    changePayPasswordView = view;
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
    PasswordManageActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePayPasswordView.setOnClickListener(null);
    changePayPasswordView = null;
  }
}
