/*
 * Binds TempChatActivity's single mIvLoading field to the iv_loading ImageView in the given root
 * and clears it in unbind; the target field becomes null after the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class TempChatActivity_ViewBinding implements Unbinder {
  private TempChatActivity target;

  @UiThread
  public TempChatActivity_ViewBinding(TempChatActivity target, View source) {
    this.target = target;

    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoading = null;
  }
}
