/*
 * Connects ChatGroupDetailsActivity to its inflated layout. The constructor looks up each view by
 * id in the given root, stores typed references in the activity's fields, and attaches debounced
 * click listeners that all forward to the activity's single onViewClicked method. Every view that
 * gets a listener is also kept in a field of this object so that unbind can detach the listener
 * later. unbind nulls all 26 activity view fields, removes all 17 listeners and drops the activity
 * reference, so it can succeed only once per binding. The target field is shared by the
 * constructor and unbind as the sign that the binding is still live.
 */
package com.dradetix.android.ui.activity.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release the views later; one instance serves
 * one activity and one inflated layout.
 */
public class ChatGroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; non-null while the binding is live, and set to null by unbind, which uses
   * that null to detect a repeated call.
   */
  private ChatGroupDetailsActivity target;

  /**
   * Each view* field holds a view that received a click listener and is kept only so unbind can
   * remove that listener; the activity's own fields are nulled there, so these are the remaining
   * references held by this object.
   */
  private View viewIvIcon;

  private View viewCbMember;

  private View viewCbManage;

  private View viewCbUpgrade;

  private View viewCbFindMsg;

  private View viewCbClearMsg;

  private View viewTvGroupName;

  private View viewTvJoin;

  private View viewTvPayAgain;

  private View viewIvEditGroupName;

  private View viewTvLocation;

  /**
   * The only reference this class keeps to the cb_qrcode view: like tv_notice, tv_teacher,
   * tv_album, tv_fire_msg and tv_more, it is looked up only for its click listener and has no
   * matching field in the activity.
   */
  private View viewCbQrcode;

  private View viewTvNotice;

  private View viewTvTeacher;

  private View viewTvAlbum;

  private View viewTvFireMsg;

  private View viewTvMore;

  /**
   * Must run on the main thread with source as a root that contains every id used below;
   * Utils.findRequiredView throws IllegalStateException naming the field or method from its
   * description string when an id is absent, and castView throws when the view has another type,
   * leaving fields assigned before that point in place.
   */
  @UiThread
  public ChatGroupDetailsActivity_ViewBinding(final ChatGroupDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks the view up once and uses the same reference for both the typed activity field and the
    // click listener, rather than searching the tree twice.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    viewIvIcon = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier one has been released;
    // every listener here calls the same onViewClicked, which has to tell views apart by the
    // clicked view, e.g. a tap on cb_member passes the CombinationButton whose id is cb_member.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_member, "field 'mCbMember' and method 'onViewClicked'");
    target.mCbMember = Utils.castView(view, R.id.cb_member, "field 'mCbMember'", CombinationButton.class);
    viewCbMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and are not stored in this class,
    // because unbind only needs to null the activity field.
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_manage, "field 'mCbManage' and method 'onViewClicked'");
    target.mCbManage = Utils.castView(view, R.id.cb_manage, "field 'mCbManage'", CombinationButton.class);
    viewCbManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_upgrade, "field 'mCbUpgrade' and method 'onViewClicked'");
    target.mCbUpgrade = Utils.castView(view, R.id.cb_upgrade, "field 'mCbUpgrade'", CombinationButton.class);
    viewCbUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The SwitchCompat fields get no listener here, so no checked-change handling is attached by
    // this binding.
    target.mScBannedPost = Utils.findRequiredViewAsType(source, R.id.sc_banned_post, "field 'mScBannedPost'", SwitchCompat.class);
    target.mScIngoreNotification = Utils.findRequiredViewAsType(source, R.id.sc_ingore_notification, "field 'mScIngoreNotification'", SwitchCompat.class);
    target.mScStickMessage = Utils.findRequiredViewAsType(source, R.id.sc_stick_message, "field 'mScStickMessage'", SwitchCompat.class);
    target.mScMessageTop = Utils.findRequiredViewAsType(source, R.id.sc_message_top, "field 'mScMessageTop'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.cb_find_msg, "field 'mCbFindMsg' and method 'onViewClicked'");
    target.mCbFindMsg = Utils.castView(view, R.id.cb_find_msg, "field 'mCbFindMsg'", CombinationButton.class);
    viewCbFindMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clear_msg, "field 'mCbClearMsg' and method 'onViewClicked'");
    target.mCbClearMsg = Utils.castView(view, R.id.cb_clear_msg, "field 'mCbClearMsg'", CombinationButton.class);
    viewCbClearMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlManageContainer = Utils.findRequiredViewAsType(source, R.id.ll_manage_container, "field 'mLlManageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName' and method 'onViewClicked'");
    target.mTvGroupName = Utils.castView(view, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    viewTvGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'mNestedSv'", NestedScrollView.class);
    target.mScBlockMessage = Utils.findRequiredViewAsType(source, R.id.sc_block_message, "field 'mScBlockMessage'", SwitchCompat.class);
    target.mLlSettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_setting_container, "field 'mLlSettingContainer'", LinearLayout.class);
    target.mFlJoin = Utils.findRequiredViewAsType(source, R.id.fl_join, "field 'mFlJoin'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    viewTvJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'mTvPayAgain' and method 'onViewClicked'");
    target.mTvPayAgain = Utils.castView(view, R.id.tv_pay_again, "field 'mTvPayAgain'", TextView.class);
    viewTvPayAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'mTvMemberCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_group_name, "field 'mIvEditGroupName' and method 'onViewClicked'");
    target.mIvEditGroupName = Utils.castView(view, R.id.iv_edit_group_name, "field 'mIvEditGroupName'", ImageView.class);
    viewIvEditGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvEditAvatar = Utils.findRequiredViewAsType(source, R.id.tv_edit_avatar, "field 'mTvEditAvatar'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvBigType = Utils.findRequiredViewAsType(source, R.id.tv_big_type, "field 'mTvBigType'", TextView.class);
    target.mIvBigType = Utils.findRequiredViewAsType(source, R.id.iv_big_type, "field 'mIvBigType'", ImageView.class);
    // The description names only the method because no field receives this view, so a missing id
    // is reported as method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.cb_qrcode, "method 'onViewClicked'");
    viewCbQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    viewTvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "method 'onViewClicked'");
    viewTvTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    viewTvAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fire_msg, "method 'onViewClicked'");
    viewTvFireMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewTvMore = view;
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
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity after this.target is null.
    ChatGroupDetailsActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as finished even if a later step throws.
    this.target = null;

    // Nulls every view field set in the constructor so the activity no longer references the view
    // hierarchy once it is released.
    target.mIvIcon = null;
    target.mCbMember = null;
    target.mRvMember = null;
    target.mCbManage = null;
    target.mCbUpgrade = null;
    target.mScBannedPost = null;
    target.mScIngoreNotification = null;
    target.mScStickMessage = null;
    target.mScMessageTop = null;
    target.mCbFindMsg = null;
    target.mCbClearMsg = null;
    target.mLlManageContainer = null;
    target.mTvGroupName = null;
    target.mNestedSv = null;
    target.mScBlockMessage = null;
    target.mLlSettingContainer = null;
    target.mFlJoin = null;
    target.mTvJoin = null;
    target.mTvPayAgain = null;
    target.mTvMemberCount = null;
    target.mIvEditGroupName = null;
    target.mTvEditAvatar = null;
    target.mTvProject = null;
    target.mTvLocation = null;
    target.mTvBigType = null;
    target.mIvBigType = null;

    // Removing each listener breaks the path from the view back to the activity, which the
    // anonymous listeners capture; the field is then dropped so this object no longer holds the
    // view.
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewCbMember.setOnClickListener(null);
    viewCbMember = null;
    viewCbManage.setOnClickListener(null);
    viewCbManage = null;
    viewCbUpgrade.setOnClickListener(null);
    viewCbUpgrade = null;
    viewCbFindMsg.setOnClickListener(null);
    viewCbFindMsg = null;
    viewCbClearMsg.setOnClickListener(null);
    viewCbClearMsg = null;
    viewTvGroupName.setOnClickListener(null);
    viewTvGroupName = null;
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewTvPayAgain.setOnClickListener(null);
    viewTvPayAgain = null;
    viewIvEditGroupName.setOnClickListener(null);
    viewIvEditGroupName = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewCbQrcode.setOnClickListener(null);
    viewCbQrcode = null;
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewTvTeacher.setOnClickListener(null);
    viewTvTeacher = null;
    viewTvAlbum.setOnClickListener(null);
    viewTvAlbum = null;
    viewTvFireMsg.setOnClickListener(null);
    viewTvFireMsg = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
