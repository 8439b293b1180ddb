/*
 * ButterKnife binding for MessageRewardActivity that fills mTvTotal from the tv_total view and
 * clears it again on unbind. A binding can be unbound once only.
 */
package com.dradetix.android.ui.activity.notification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class MessageRewardActivity_ViewBinding implements Unbinder {
  private MessageRewardActivity target;

  @UiThread
  public MessageRewardActivity_ViewBinding(MessageRewardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_total is missing from the layout or is not a TextView.
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRewardActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotal = null;
  }
}
