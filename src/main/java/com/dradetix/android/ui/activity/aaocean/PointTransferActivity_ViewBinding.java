/*
 * Connects PointTransferActivity to its inflated layout. The constructor looks up each required
 * view in source, stores five views in the activity's fields, and routes taps on the account text,
 * the account-choice row and the confirm button to onViewClicked. unbind undoes all of this.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class PointTransferActivity_ViewBinding implements Unbinder {
  private PointTransferActivity target;

  /**
   * The click targets are kept so that unbind can detach their listeners.
   */
  private View accountView;

  private View chooseAccountView;

  private View confirmView;

  @UiThread
  public PointTransferActivity_ViewBinding(PointTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a layout change fails at bind time
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    accountView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched,
    // which helps keep a quick double tap on confirm from sending two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransferRate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_rate, "field 'tvTransferRate'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvToAccount = Utils.findRequiredViewAsType(source, R.id.tv_to_account, "field 'tvToAccount'", TextView.class);
    target.tvNumberTo = Utils.findRequiredViewAsType(source, R.id.tv_number_to, "field 'tvNumberTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_account, "method 'onViewClicked'");
    chooseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    // target is cleared first so that a second unbind throws instead of touching released views.
    // The fields are then nulled and the listeners removed, so the views no longer reference the
    // activity.
    PointTransferActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAccount = null;
    target.tvTransferRate = null;
    target.etNumber = null;
    target.tvToAccount = null;
    target.tvNumberTo = null;

    accountView.setOnClickListener(null);
    accountView = null;
    chooseAccountView.setOnClickListener(null);
    chooseAccountView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
