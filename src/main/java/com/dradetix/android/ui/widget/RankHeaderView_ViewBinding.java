/*
 * ButterKnife binding for RankHeaderView. The constructor gives each @BindView field the view with
 * the matching id under source, and unbind sets those fields back to null.
 */
package com.dradetix.android.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class RankHeaderView_ViewBinding implements Unbinder {
  private RankHeaderView target;

  /**
   * Uses the header itself as the search root, since the header holds its inflated children.
   */
  @UiThread
  public RankHeaderView_ViewBinding(RankHeaderView target) {
    this(target, target);
  }

  @UiThread
  public RankHeaderView_ViewBinding(RankHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the expected
    // type; the quoted field name appears in that error.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRemainDays = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'tvRemainDays'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvRankText = Utils.findRequiredViewAsType(source, R.id.tv_rank_text, "field 'tvRankText'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvRewardUnit = Utils.findRequiredViewAsType(source, R.id.tv_reward_unit, "field 'tvRewardUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankHeaderView target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvRemainDays = null;
    target.tvRank = null;
    target.tvRankText = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvReward = null;
    target.tvRewardUnit = null;
  }
}
