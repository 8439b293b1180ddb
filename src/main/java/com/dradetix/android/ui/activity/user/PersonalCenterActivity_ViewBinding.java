/*
 * Connects PersonalCenterActivity's view fields to the views in its layout, wires two clickable
 * text views to the activity's onClick, and undoes all of it on unbind. The constructor needs the
 * layout to exist already, because every lookup is required and fails when an id is missing or the
 * view has another type. The binding keeps the target and both clickable views so unbind can clear
 * the fields and detach the listeners, and unbind may run only once.
 */
package com.dradetix.android.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.TitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.tbzj.uping.ocean.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PersonalCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View chatContainerView;

  /**
   * Same role as chatContainerView, for the follow view.
   */
  private View followContainerView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mTvCredit'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'mTvUserIntro'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'mTvRewardCount'", TextView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mTvForwardCount = Utils.findRequiredViewAsType(source, R.id.tv_forward_count, "field 'mTvForwardCount'", TextView.class);
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'mTvUserFans'", TextView.class);
    target.mTvUserFollow = Utils.findRequiredViewAsType(source, R.id.tv_user_follow, "field 'mTvUserFollow'", TextView.class);
    target.mTvUserClick = Utils.findRequiredViewAsType(source, R.id.tv_user_click, "field 'mTvUserClick'", TextView.class);
    // Lookup and cast are split here because the same view is both stored in a field and given a
    // listener; the description names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_chat_container, "field 'mTvChatContainer' and method 'onClick'");
    target.mTvChatContainer = Utils.castView(view, R.id.tv_chat_container, "field 'mTvChatContainer'", TextView.class);
    chatContainerView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a quick double tap reaches onClick once; both containers share the target's onClick,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_container, "field 'mTvFollowContainer' and method 'onClick'");
    target.mTvFollowContainer = Utils.castView(view, R.id.tv_follow_container, "field 'mTvFollowContainer'", TextView.class);
    followContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleBar1 = Utils.findRequiredViewAsType(source, R.id.title_bar1, "field 'mTitleBar1'", TitleBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // Calling unbind twice fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mTvCredit = null;
    target.mTvUserName = null;
    target.mTvUserIntro = null;
    target.mTvAddress = null;
    target.mTvRewardCount = null;
    target.mTvLikeCount = null;
    target.mTvForwardCount = null;
    target.mTvUserFans = null;
    target.mTvUserFollow = null;
    target.mTvUserClick = null;
    target.mTvChatContainer = null;
    target.mTvFollowContainer = null;
    target.mTitleBar1 = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    chatContainerView.setOnClickListener(null);
    chatContainerView = null;
    followContainerView.setOnClickListener(null);
    followContainerView = null;
  }
}
