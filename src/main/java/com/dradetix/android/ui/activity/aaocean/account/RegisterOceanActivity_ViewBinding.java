/*
 * Connects RegisterOceanActivity's fields and click handling to the inflated layout. The
 * constructor looks up seven input views and stores each one in a package-visible field of the
 * activity. It routes both the send-code and register views to target.onViewClicked. unbind
 * reverses this, and the binding can be used only once: a second unbind throws.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.AgreementView;
import com.dradetix.baseproject.widget.PasswordEditText;
import com.tbzj.uping.ocean.R;

public class RegisterOceanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Its null value is how a repeated unbind is detected.
   */
  private RegisterOceanActivity target;

  /**
   * The send-code view is kept so that unbind can detach its listener. The anonymous listener
   * captures target and would otherwise keep the activity referenced.
   */
  private View sendCodeView;

  private View registerView;

  @UiThread
  public RegisterOceanActivity_ViewBinding(final RegisterOceanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the id is missing from the layout or the view
    // has a different type, so a layout change shows up here rather than later as a null field.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", PasswordEditText.class);
    target.mEtDealPwd = Utils.findRequiredViewAsType(source, R.id.et_deal_pwd, "field 'mEtDealPwd'", PasswordEditText.class);
    target.mEtYqCode = Utils.findRequiredViewAsType(source, R.id.et_yq_code, "field 'mEtYqCode'", EditText.class);
    target.mVAgreement = Utils.findRequiredViewAsType(source, R.id.v_agreement, "field 'mVAgreement'", AgreementView.class);
    // Both clickable views share one handler. onViewClicked has to tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
    sendCodeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled.
    // A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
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
    RegisterOceanActivity target = this.target;
    // this.target is copied to a local and set to null before any field is cleared, so calling
    // unbind a second time reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtLoginPwd = null;
    target.mEtDealPwd = null;
    target.mEtYqCode = null;
    target.mVAgreement = null;

    // The listeners are removed before the view references are dropped, which breaks the
    // view-to-activity link held by the listeners that capture target.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
