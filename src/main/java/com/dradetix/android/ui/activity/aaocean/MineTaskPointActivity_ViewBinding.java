/*
 * Binds the views of MineTaskPointActivity's layout to the activity's fields and routes clicks on
 * the income-description view to onViewClicked. unbind undoes both steps, and it may be called
 * only once per binding.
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

public class MineTaskPointActivity_ViewBinding implements Unbinder {
  private MineTaskPointActivity target;

  /**
   * The clicked view is kept so unbind can detach its listener.
   */
  private View incomeDescriptionView;

  @UiThread
  public MineTaskPointActivity_ViewBinding(final MineTaskPointActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income_description, "method 'onViewClicked'");
    incomeDescriptionView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts at most one news request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTaskPointActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTip = null;

    incomeDescriptionView.setOnClickListener(null);
    incomeDescriptionView = null;
  }
}
