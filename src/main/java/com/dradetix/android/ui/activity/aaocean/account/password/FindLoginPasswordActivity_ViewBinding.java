/*
 * Connects FindLoginPasswordActivity to its layout. The phone, code and password fields are
 * assigned to the activity. The send-code and confirm views forward clicks to target.onClick,
 * which switches on the view id. unbind clears the fields and both listeners, and throws if called
 * twice.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class FindLoginPasswordActivity_ViewBinding implements Unbinder {
  private FindLoginPasswordActivity target;

  /**
   * The send-code view is kept so that unbind can remove its listener. The listener captures
   * target.
   */
  private View sendCodeView;

  private View confirmView;

  @UiThread
  public FindLoginPasswordActivity_ViewBinding(final FindLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The same view instance reaches onClick, where it is cast to TextView for the countdown
    // observer.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
    sendCodeView = view;
    // Debouncing keeps a double tap from opening two input dialogs or sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLoginPasswordActivity target = this.target;
    // target becomes null before any clearing, which makes unbind usable once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPwd = null;

    // Removing the listeners releases the activity captured by the anonymous click handlers.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
