/*
 * Butter Knife binding for LoginPasswordManageActivity. The constructor finds both buttons in
 * source, stores them in the activity's fields and sends their clicks through debouncing listeners
 * to the activity's onClick. unbind undoes this by clearing the fields and listeners and dropping
 * the target. It works once; a second call throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

public class LoginPasswordManageActivity_ViewBinding implements Unbinder {
  private LoginPasswordManageActivity target;

  /**
   * The views are kept here as well as in the activity's fields, so unbind can still detach the
   * listeners after it nulls those fields.
   */
  private View changeLoginPasswordView;

  private View forgetLoginPasswordView;

  @UiThread
  public LoginPasswordManageActivity_ViewBinding(final LoginPasswordManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.bt_change_login_password, "field 'mBtChangeLoginPassword' and method 'onClick'");
    target.mBtChangeLoginPassword = Utils.castView(view, R.id.bt_change_login_password, "field 'mBtChangeLoginPassword'", CombinationButton.class);
    changeLoginPasswordView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_login_password, "field 'mBtForgetLoginPassword' and method 'onClick'");
    target.mBtForgetLoginPassword = Utils.castView(view, R.id.bt_forget_login_password, "field 'mBtForgetLoginPassword'", CombinationButton.class);
    forgetLoginPasswordView = view;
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
    LoginPasswordManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above instead of clearing
    // twice.
    this.target = null;

    target.mBtChangeLoginPassword = null;
    target.mBtForgetLoginPassword = null;

    changeLoginPasswordView.setOnClickListener(null);
    changeLoginPasswordView = null;
    forgetLoginPasswordView.setOnClickListener(null);
    forgetLoginPasswordView = null;
  }
}
