/*
 * Butter Knife binding for PayPasswordManageActivity. The constructor looks up both buttons,
 * assigns them to the activity's fields and routes their clicks through debouncing listeners to
 * onClick. unbind nulls the fields, removes the listeners and drops the target. Calling it a
 * second time throws IllegalStateException.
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

public class PayPasswordManageActivity_ViewBinding implements Unbinder {
  private PayPasswordManageActivity target;

  /**
   * Held apart from the activity's fields so the listeners can still be removed after unbind nulls
   * those fields.
   */
  private View changePayPasswordView;

  private View forgetPayPasswordView;

  @UiThread
  public PayPasswordManageActivity_ViewBinding(final PayPasswordManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The string names the field and
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "field 'mBtChangePayPassword' and method 'onClick'");
    target.mBtChangePayPassword = Utils.castView(view, R.id.bt_change_pay_password, "field 'mBtChangePayPassword'", CombinationButton.class);
    changePayPasswordView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps starts at most one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_pay_password, "field 'mBtForgetPayPassword' and method 'onClick'");
    target.mBtForgetPayPassword = Utils.castView(view, R.id.bt_forget_pay_password, "field 'mBtForgetPayPassword'", CombinationButton.class);
    forgetPayPasswordView = view;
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
    PayPasswordManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, which makes the guard above catch a repeated unbind.
    this.target = null;

    target.mBtChangePayPassword = null;
    target.mBtForgetPayPassword = null;

    // Removing the listener also drops the listener's reference to the activity held by this view.
    changePayPasswordView.setOnClickListener(null);
    changePayPasswordView = null;
    forgetPayPasswordView.setOnClickListener(null);
    forgetPayPasswordView = null;
  }
}
