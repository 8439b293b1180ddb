/*
 * Binds UserCodeActivity's four view fields to their layout views by id and clears them again on
 * unbind; each lookup is required and fails if the id is missing or the view has another type.
 */
package com.dradetix.android.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class UserCodeActivity_ViewBinding implements Unbinder {
  private UserCodeActivity target;

  @UiThread
  public UserCodeActivity_ViewBinding(UserCodeActivity target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mIvUserCode = Utils.findRequiredViewAsType(source, R.id.iv_user_code, "field 'mIvUserCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCodeActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws rather than clearing the
    // fields again; no listeners are set here, so only the fields need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvIntro = null;
    target.mIvUserCode = null;
  }
}
