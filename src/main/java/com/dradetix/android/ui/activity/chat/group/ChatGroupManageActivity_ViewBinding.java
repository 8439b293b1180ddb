/*
 * Binds the mLlOwner field and attaches debouncing click listeners to six menu views, each
 * forwarding to target.onViewClicked, which switches on the view id. Every view that gets a
 * listener is kept in its own field so unbind can detach it again.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class ChatGroupManageActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ChatGroupManageActivity target;

  /**
   * These six fields exist only so unbind can reach each listened view again.
   */
  private View memberPowerView;
  private View privacyView;
  private View communityView;
  private View orgView;
  private View changeOwnerView;
  private View setAdminView;

  @UiThread
  public ChatGroupManageActivity_ViewBinding(final ChatGroupManageActivity target, View source) {
    this.target = target;

    // ll_owner is the only view stored on the activity; the lookup throws if it is missing or is
    // not a LinearLayout.
    target.mLlOwner = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'mLlOwner'", LinearLayout.class);
    // The menu views are looked up only for click wiring, and a missing id throws with the
    // description string in its message.
    View view = Utils.findRequiredView(source, R.id.cb_member_power, "method 'onViewClicked'");
    memberPowerView = view;
    // Each DebouncingOnClickListener ignores a tap that comes too soon after another, so repeated
    // taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_community, "method 'onViewClicked'");
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_org, "method 'onViewClicked'");
    orgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_change_owner, "method 'onViewClicked'");
    changeOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_set_admin, "method 'onViewClicked'");
    setAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupManageActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the only field set on the activity.
    target.mLlOwner = null;

    // Detaching each listener drops the captured reference to the activity held by its anonymous
    // listener.
    memberPowerView.setOnClickListener(null);
    memberPowerView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    orgView.setOnClickListener(null);
    orgView = null;
    changeOwnerView.setOnClickListener(null);
    changeOwnerView = null;
    setAdminView.setOnClickListener(null);
    setAdminView = null;
  }
}
