/*
 * Attaches WalletActivity's onClick to the bank and exchange views and detaches it on unbind. No
 * fields of the activity are bound, so the two views are kept here only to remove their listeners
 * later.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View bankView;

  private View exchangeView;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_bank, "method 'onClick'");
    bankView = view;
    // Debouncing drops a repeated tap that arrives before the previous tap's re-enable runs, so
    // one quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_exchange, "method 'onClick'");
    exchangeView = view;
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
    WalletActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    bankView.setOnClickListener(null);
    bankView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
