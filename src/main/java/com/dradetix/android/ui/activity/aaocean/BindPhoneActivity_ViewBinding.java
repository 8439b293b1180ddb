/*
 * Connects BindPhoneActivity to its layout. The two inputs are looked up as required views.
 * tv_get_sms and tv_bind are both stored on the activity and given debounced listeners that
 * forward to onViewClicked. unbind nulls the four fields, detaches the two listeners and throws on
 * a second call.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewTvGetSms;

  private View viewTvBind;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    viewTvGetSms = view;
    // The debouncing listener ignores a further tap that arrives right after one it has already
    // accepted, so a double tap does not start two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_bind fills the activity's tvConfirm field, so the field name and the view id differ.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_bind, "field 'tvConfirm'", TextView.class);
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
    BindPhoneActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCaptcha = null;
    target.tvGetSms = null;
    target.tvConfirm = null;

    // Both clickable views are detached here even though their fields on the activity were already
    // nulled above.
    viewTvGetSms.setOnClickListener(null);
    viewTvGetSms = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
