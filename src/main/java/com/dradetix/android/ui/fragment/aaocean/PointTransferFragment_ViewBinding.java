/*
 * Connects PointTransferFragment to its layout: the constructor fills the fragment's five view
 * fields and routes clicks from four views to onViewClicked. unbind undoes all of it and may run
 * only once.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class PointTransferFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind clears it, and a null value marks the bindings as already
   * released.
   */
  private PointTransferFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View confirmView;

  private View chooseAccountView;

  private View toAccountView;

  private View transferTextView;

  @UiThread
  public PointTransferFragment_ViewBinding(final PointTransferFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing from the layout or has another view type, so
    // the layout must hold all five views.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvToAccount = Utils.findRequiredViewAsType(source, R.id.tv_to_account, "field 'tvToAccount'", TextView.class);
    target.tvTransferRate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_rate, "field 'tvTransferRate'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvNumberTo = Utils.findRequiredViewAsType(source, R.id.tv_number_to, "field 'tvNumberTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // Each listener is a DebouncingOnClickListener, so taps in quick succession do not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_account, "method 'onViewClicked'");
    chooseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_account, "method 'onViewClicked'");
    toAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_text, "method 'onViewClicked'");
    transferTextView = view;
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
    PointTransferFragment target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners stops the fragment and this binding from holding views
    // after the fragment's view is gone.
    target.tvAccount = null;
    target.tvToAccount = null;
    target.tvTransferRate = null;
    target.etNumber = null;
    target.tvNumberTo = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    chooseAccountView.setOnClickListener(null);
    chooseAccountView = null;
    toAccountView.setOnClickListener(null);
    toAccountView = null;
    transferTextView.setOnClickListener(null);
    transferTextView = null;
  }
}
