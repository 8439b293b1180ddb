/*
 * Binds the activity's view fields to views found by id in the given root and wires the two
 * clickable views, tv_join and cb_qrcode, to target.onViewClicked through debouncing listeners.
 * The views that get listeners are kept in fields so unbind can detach them. unbind nulls every
 * field and may run only once.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

public class ChatGroupDetailsNotInActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private ChatGroupDetailsNotInActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view later.
   */
  private View joinView;
  private View qrCodeView;

  @UiThread
  public ChatGroupDetailsNotInActivity_ViewBinding(final ChatGroupDetailsNotInActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mCbMember = Utils.findRequiredViewAsType(source, R.id.cb_member, "field 'mCbMember'", CombinationButton.class);
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
    target.mFlJoin = Utils.findRequiredViewAsType(source, R.id.fl_join, "field 'mFlJoin'", FrameLayout.class);
    // tv_join is both a field and a click target, so it is looked up once, cast for the field, and
    // then given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    joinView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'mTvMemberCount'", TextView.class);
    target.mIvEditGroupName = Utils.findRequiredViewAsType(source, R.id.iv_edit_group_name, "field 'mIvEditGroupName'", ImageView.class);
    target.mTvEditAvatar = Utils.findRequiredViewAsType(source, R.id.tv_edit_avatar, "field 'mTvEditAvatar'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvBigType = Utils.findRequiredViewAsType(source, R.id.tv_big_type, "field 'mTvBigType'", TextView.class);
    target.mIvBigType = Utils.findRequiredViewAsType(source, R.id.iv_big_type, "field 'mIvBigType'", ImageView.class);
    // cb_qrcode gets only a listener and no field, so it is stored just for unbind.
    view = Utils.findRequiredView(source, R.id.cb_qrcode, "method 'onViewClicked'");
    qrCodeView = view;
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
    ChatGroupDetailsNotInActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mCbMember = null;
    target.mRvMember = null;
    target.mFlJoin = null;
    target.mTvJoin = null;
    target.mTvGroupName = null;
    target.mTvMemberCount = null;
    target.mIvEditGroupName = null;
    target.mTvEditAvatar = null;
    target.mTvProject = null;
    target.mTvLocation = null;
    target.mTvBigType = null;
    target.mIvBigType = null;

    // Removing the listeners drops their references to the activity through the captured target.
    joinView.setOnClickListener(null);
    joinView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
