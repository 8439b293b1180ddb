/*
 * Binds MinePointActivity's balance and ratio text views into its fields and sends taps on the
 * ratio text, the income description and the withdraw button to onViewClicked. Each clickable view
 * is kept here so unbind can detach its listener.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class MinePointActivity_ViewBinding implements Unbinder {
  private MinePointActivity target;

  private View tvTipView;
  private View tvIncomeDescriptionView;
  private View tvWithdrawToWalletView;

  @UiThread
  public MinePointActivity_ViewBinding(MinePointActivity target, View source) {
    this.target = target;

    View view;
    // tvNumber takes no clicks, so no view reference is kept for it.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The income description and the withdraw button have no fields in the activity; their views
    // are kept only so that unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_income_description, "method 'onViewClicked'");
    tvIncomeDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_to_wallet, "method 'onViewClicked'");
    tvWithdrawToWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MinePointActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTip = null;

    // Listeners are removed before the references are dropped, so none of the three views keeps a
    // callback into the activity.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvIncomeDescriptionView.setOnClickListener(null);
    tvIncomeDescriptionView = null;
    tvWithdrawToWalletView.setOnClickListener(null);
    tvWithdrawToWalletView = null;
  }
}
