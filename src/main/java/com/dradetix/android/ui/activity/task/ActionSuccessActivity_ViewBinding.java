/*
 * Connects ActionSuccessActivity's tvTip field to the tv_tip view under the given root. unbind()
 * drops that reference and its own hold on the activity; because target is nulled on the first
 * call, a second unbind() throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class ActionSuccessActivity_ViewBinding implements Unbinder {
  private ActionSuccessActivity target;

  @UiThread
  public ActionSuccessActivity_ViewBinding(ActionSuccessActivity target, View source) {
    this.target = target;

    // The lookup fails with the field name in its message if the view is absent or is not a
    // TextView.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
