/*
 * Binds the views of MineTeamActivity's layout to the activity's fields, and sends taps on the
 * certification text and the inviter-phone icon to onViewClicked through debouncing listeners.
 * unbind clears every field, detaches both listeners, and may run only once per binding.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.CircleProgressView;
import com.tbzj.uping.ocean.R;

public class MineTeamActivity_ViewBinding implements Unbinder {
  private MineTeamActivity target;

  /**
   * The certification view is kept so unbind can detach its listener.
   */
  private View certView;

  /**
   * The inviter-phone view is kept so unbind can detach its listener.
   */
  private View inviterPhoneView;

  @UiThread
  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The view is looked up once and used both as the tvCert field and as the click source, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_cert, "field 'tvCert' and method 'onViewClicked'");
    target.tvCert = Utils.castView(view, R.id.tv_cert, "field 'tvCert'", TextView.class);
    certView = view;
    // Debouncing drops rapid repeat taps, so one tap opens at most one certification screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMineInviter = Utils.findRequiredViewAsType(source, R.id.iv_mine_inviter, "field 'ivMineInviter'", ImageView.class);
    target.tvMineInviterAccount = Utils.findRequiredViewAsType(source, R.id.tv_mine_inviter_account, "field 'tvMineInviterAccount'", TextView.class);
    target.tvMineInviterLevel = Utils.findRequiredViewAsType(source, R.id.tv_mine_inviter_level, "field 'tvMineInviterLevel'", TextView.class);
    target.tvMineInviterCert = Utils.findRequiredViewAsType(source, R.id.tv_mine_inviter_cert, "field 'tvMineInviterCert'", TextView.class);
    target.tvTeamMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_member_number, "field 'tvTeamMemberNumber'", TextView.class);
    target.tvTeamDirectMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_direct_member_number, "field 'tvTeamDirectMemberNumber'", TextView.class);
    target.tvTargetLevel = Utils.findRequiredViewAsType(source, R.id.tv_target_level, "field 'tvTargetLevel'", TextView.class);
    target.tvDirectTeamNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_direct_team_need_number, "field 'tvDirectTeamNeedNumber'", TextView.class);
    target.tvTeamNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_need_number, "field 'tvTeamNeedNumber'", TextView.class);
    // As with tvCert, this one lookup backs both the field and the click listener for the dial
    // action.
    view = Utils.findRequiredView(source, R.id.iv_inviter_phone, "field 'ivInviterPhone' and method 'onViewClicked'");
    target.ivInviterPhone = Utils.castView(view, R.id.iv_inviter_phone, "field 'ivInviterPhone'", ImageView.class);
    inviterPhoneView = view;
    // Debouncing drops rapid repeat taps, so one tap opens the dialer at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInviter = Utils.findRequiredViewAsType(source, R.id.ll_inviter, "field 'llInviter'", LinearLayout.class);
    target.progressCircularDirectNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_direct_number, "field 'progressCircularDirectNumber'", CircleProgressView.class);
    target.progressCircularNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_number, "field 'progressCircularNumber'", CircleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTeamActivity target = this.target;
    // Clearing target on the first call makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views and makes later use of them by the activity fail
    // instead of touching a destroyed layout.
    target.ivHeader = null;
    target.tvNickname = null;
    target.tvLevel = null;
    target.tvType = null;
    target.tvCert = null;
    target.ivMineInviter = null;
    target.tvMineInviterAccount = null;
    target.tvMineInviterLevel = null;
    target.tvMineInviterCert = null;
    target.tvTeamMemberNumber = null;
    target.tvTeamDirectMemberNumber = null;
    target.tvTargetLevel = null;
    target.tvDirectTeamNeedNumber = null;
    target.tvTeamNeedNumber = null;
    target.ivInviterPhone = null;
    target.llInviter = null;
    target.progressCircularDirectNumber = null;
    target.progressCircularNumber = null;

    // Detaching both listeners stops them from holding the activity and calling onViewClicked
    // after unbind.
    certView.setOnClickListener(null);
    certView = null;
    inviterPhoneView.setOnClickListener(null);
    inviterPhoneView = null;
  }
}
