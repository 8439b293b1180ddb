/*
 * Binds the withdraw screen's amount field and account button to its activity, and sends clicks on
 * the account button and the confirm button to the activity's onClick. Unbind clears both fields
 * and both listeners, and it throws if called twice.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.EditTextWithDel;
import com.tbzj.uping.ocean.R;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
  private WalletWithdrawActivity target;

  private View withdrawAccountView;

  private View tvConfirmView;

  @UiThread
  public WalletWithdrawActivity_ViewBinding(final WalletWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditTextWithDel.class);
    // One lookup serves both the field and the click handler. castView fails if the view is not a
    // CombinationButton.
    view = Utils.findRequiredView(source, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount' and method 'onClick'");
    target.mCbWithdrawAccount = Utils.castView(view, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount'", CombinationButton.class);
    withdrawAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm button is wired for clicks only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    WalletWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a second unbind hits the check above.
    this.target = null;

    target.mEtNum = null;
    target.mCbWithdrawAccount = null;

    withdrawAccountView.setOnClickListener(null);
    withdrawAccountView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
