/*
 * Connects ChangeLoginPasswordActivity's three password fields to the layout. There are no click
 * listeners, because the action comes from the title bar. unbind sets the fields to null, and a
 * second call throws.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.PasswordEditText;
import com.tbzj.uping.ocean.R;

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
  private ChangeLoginPasswordActivity target;

  /**
   * The same binding is also used for ChangePayPasswordActivity through inheritance. Its layout
   * must therefore contain all three ids with the declared types.
   */
  @UiThread
  public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target, View source) {
    this.target = target;

    // If the old-password view is missing or is not an EditText, findRequiredViewAsType throws
    // here, during binding.
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", PasswordEditText.class);
    target.mEtSureNewPassword = Utils.findRequiredViewAsType(source, R.id.et_sure_new_password, "field 'mEtSureNewPassword'", PasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLoginPasswordActivity target = this.target;
    // A null target means unbind has already run. Setting it to null first ensures the fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtSureNewPassword = null;
  }
}
