/*
 * Connects PointGiftFragment's fields to the views of its inflated layout and routes taps on the
 * confirm and choose-account views to its onViewClicked. The constructor fills the fields and
 * attaches the click listeners, and unbind reverses both. The fragment's view fields are therefore
 * set only between the two calls.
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

public class PointGiftFragment_ViewBinding implements Unbinder {
  private PointGiftFragment target;

  /**
   * The two click views are kept so that unbind can remove their listeners.
   */
  private View viewConfirm;

  private View viewChooseAccount;

  @UiThread
  public PointGiftFragment_ViewBinding(final PointGiftFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the layout lacks that id or the
    // view has another type.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTransferRate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_rate, "field 'tvTransferRate'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvToNumber = Utils.findRequiredViewAsType(source, R.id.tv_to_number, "field 'tvToNumber'", TextView.class);
    target.etToAccount = Utils.findRequiredViewAsType(source, R.id.et_to_account, "field 'etToAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvToAccountNickname = Utils.findRequiredViewAsType(source, R.id.tv_to_account_nickname, "field 'tvToAccountNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, and
    // both views share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_account, "method 'onViewClicked'");
    viewChooseAccount = view;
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
    PointGiftFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvTransferRate = null;
    target.etNumber = null;
    target.tvToNumber = null;
    target.etToAccount = null;
    target.etPassword = null;
    target.tvToAccountNickname = null;

    // Removing the listeners drops their references to the fragment.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewChooseAccount.setOnClickListener(null);
    viewChooseAccount = null;
  }
}
