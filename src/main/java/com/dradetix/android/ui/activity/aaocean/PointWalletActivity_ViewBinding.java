/*
 * Wires PointWalletActivity to its layout. Four text views are looked up and assigned to the
 * activity, and the ll_gold_bean, ll_task_point and ll_point rows each get a debounced listener
 * that forwards to onViewClicked. unbind releases all of them.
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

public class PointWalletActivity_ViewBinding implements Unbinder {
  private PointWalletActivity target;

  /**
   * The row views are kept only so that unbind can remove their click listeners.
   */
  private View goldBeanView;

  private View taskPointView;

  private View pointView;

  @UiThread
  public PointWalletActivity_ViewBinding(PointWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so a layout mismatch
    // fails when the activity binds.
    target.tvGoldBeanNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean_number, "field 'tvGoldBeanNumber'", TextView.class);
    target.tvTaskPoint = Utils.findRequiredViewAsType(source, R.id.tv_task_point, "field 'tvTaskPoint'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gold_bean, "method 'onViewClicked'");
    goldBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_point, "method 'onViewClicked'");
    taskPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onViewClicked'");
    pointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first so that a second unbind throws. The text-view fields and listeners
    // are then released, so the views stop holding the activity.
    PointWalletActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvGoldBeanNumber = null;
    target.tvTaskPoint = null;
    target.tvPoint = null;
    target.tvTip = null;

    goldBeanView.setOnClickListener(null);
    goldBeanView = null;
    taskPointView.setOnClickListener(null);
    taskPointView = null;
    pointView.setOnClickListener(null);
    pointView = null;
  }
}
