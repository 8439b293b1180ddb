/*
 * Binds ChatDetailsActivity's avatar and pin switch fields, and sends clicks on the avatar, add,
 * fire and clear views to its onViewClicked through debounced listeners. The clicked views are
 * kept so unbind can detach their listeners. unbind clears everything and may run only once.
 */
package com.dradetix.android.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class ChatDetailsActivity_ViewBinding implements Unbinder {
  private ChatDetailsActivity target;

  private View viewIvAvatar;

  private View viewIvAdd;

  private View viewTvFireMessage;

  private View viewTvClearMessage;

  @UiThread
  public ChatDetailsActivity_ViewBinding(final ChatDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the view. The avatar view serves both as
    // the bound field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Also fails if the view found is not a SwitchCompat.
    target.mScStickMessage = Utils.findRequiredViewAsType(source, R.id.sc_stick_message, "field 'mScStickMessage'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fire_message, "method 'onViewClicked'");
    viewTvFireMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_message, "method 'onViewClicked'");
    viewTvClearMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailsActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mScStickMessage = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvFireMessage.setOnClickListener(null);
    viewTvFireMessage = null;
    viewTvClearMessage.setOnClickListener(null);
    viewTvClearMessage = null;
  }
}
