/*
 * Binds MineGoldBeanActivity's balance and ratio text views into its fields and sends taps on the
 * ratio text and the income description to onViewClicked. unbind reverses all of this and can run
 * only once.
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

public class MineGoldBeanActivity_ViewBinding implements Unbinder {
  private MineGoldBeanActivity target;

  private View tvTipView;
  private View tvIncomeDescriptionView;

  @UiThread
  public MineGoldBeanActivity_ViewBinding(MineGoldBeanActivity target, View source) {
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
    // The income description has no field in the activity; its view is kept only so that unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_income_description, "method 'onViewClicked'");
    tvIncomeDescriptionView = view;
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
    MineGoldBeanActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTip = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvIncomeDescriptionView.setOnClickListener(null);
    tvIncomeDescriptionView = null;
  }
}
