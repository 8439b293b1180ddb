/*
 * Connects AddIncomeWayActivity to its layout. The constructor looks up each required view in
 * source, writes the activity's view fields and attaches debounced click listeners that all
 * forward to onViewClicked. The three clickable views are also kept here, including tv_bind, which
 * has no field on the activity, so that unbind can detach their listeners. unbind then clears
 * every field and may run only once.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class AddIncomeWayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddIncomeWayActivity target;

  private View viewTvGetSms;

  private View viewIvQrCode;

  private View viewTvBind;

  @UiThread
  public AddIncomeWayActivity_ViewBinding(final AddIncomeWayActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    // tv_get_sms serves both as the tvGetSms field and as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    viewTvGetSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    viewIvQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_bind only has a click handler, so it is kept in viewTvBind without being assigned to the
    // target.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    viewTvBind = view;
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
    AddIncomeWayActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etAccount = null;
    target.etCaptcha = null;
    target.tvGetSms = null;
    target.ivQrCode = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    viewTvGetSms.setOnClickListener(null);
    viewTvGetSms = null;
    viewIvQrCode.setOnClickListener(null);
    viewIvQrCode = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
