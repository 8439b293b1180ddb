/*
 * Binds the add-account screen's views to its activity's fields, and sends clicks on the QR frame,
 * the bank row and the bind button to onViewClicked. The constructor must run on the UI thread
 * before the activity uses any of these fields. Unbind nulls every field and detaches the three
 * listeners exactly once, and a second call throws.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class AddIncomeWayActivity_ViewBinding implements Unbinder {
  private AddIncomeWayActivity target;

  /**
   * Each clickable view is also kept here so that unbind can remove its listener even after the
   * activity's fields are cleared.
   */
  private View flQrcodeView;

  private View ll4View;

  private View btBindView;

  @UiThread
  public AddIncomeWayActivity_ViewBinding(final AddIncomeWayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // has a different type.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEt1'", EditText.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'mEt2'", EditText.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
    target.mTvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'mTvQrcode'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    // One lookup feeds both the field and the click listener, and castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.fl_qrcode, "field 'mFlQrcode' and method 'onViewClicked'");
    target.mFlQrcode = Utils.castView(view, R.id.fl_qrcode, "field 'mFlQrcode'", FrameLayout.class);
    flQrcodeView = view;
    // The debounced listener drops a tap that comes before the previous debounced tap has been
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLl3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll4, "field 'mLl4' and method 'onViewClicked'");
    target.mLl4 = Utils.castView(view, R.id.ll4, "field 'mLl4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'mBtBind' and method 'onViewClicked'");
    target.mBtBind = Utils.castView(view, R.id.bt_bind, "field 'mBtBind'", Button.class);
    btBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'mEtBankAddress'", EditText.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, because the field is nulled before the views are released.
    AddIncomeWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first means any later unbind fails the check above.
    this.target = null;

    target.mTv1 = null;
    target.mEt1 = null;
    target.mTv2 = null;
    target.mEt2 = null;
    target.mLl2 = null;
    target.mTvQrcode = null;
    target.mIvQrcode = null;
    target.mIvAdd = null;
    target.mFlQrcode = null;
    target.mLl3 = null;
    target.mLl4 = null;
    target.mEtPwd = null;
    target.mBtBind = null;
    target.mEtBankAddress = null;
    target.mTvBank = null;

    // Removing the listeners stops the debounced callbacks from calling into the released
    // activity.
    flQrcodeView.setOnClickListener(null);
    flQrcodeView = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    btBindView.setOnClickListener(null);
    btBindView = null;
  }
}
