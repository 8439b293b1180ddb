/*
 * Connects UserInfoOceanActivity to its layout. The avatar image and the nickname row are assigned
 * to the activity's fields. The nickname row and the head container both forward clicks to
 * target.onViewClicked. unbind clears the fields, removes both listeners, and throws if called
 * twice.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

public class UserInfoOceanActivity_ViewBinding implements Unbinder {
  private UserInfoOceanActivity target;

  private View nickView;

  private View headView;

  /**
   * The anonymous listeners capture target, so the activity stays referenced until unbind removes
   * them.
   */
  @UiThread
  public UserInfoOceanActivity_ViewBinding(final UserInfoOceanActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // A single lookup serves two purposes. The view gets the click listener, and castView checks
    // its type and assigns it to mCbNick, throwing if it is not a CombinationButton.
    view = Utils.findRequiredView(source, R.id.cb_nick, "field 'mCbNick' and method 'onViewClicked'");
    target.mCbNick = Utils.castView(view, R.id.cb_nick, "field 'mCbNick'", CombinationButton.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_head is not stored in a field. It exists here only to receive the click listener, and
    // headView keeps it so that unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    headView = view;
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
    UserInfoOceanActivity target = this.target;
    // target is set to null before any clearing takes place, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mCbNick = null;

    // Detaching the listeners releases the captured activity from views that may outlive it.
    nickView.setOnClickListener(null);
    nickView = null;
    headView.setOnClickListener(null);
    headView = null;
  }
}
