/*
 * Connects CircleNavigationFragment's seven view fields to views in the inflated layout, and later
 * clears them. The constructor looks up each view by id in source and assigns it to the matching
 * field. unbind sets the same fields back to null, and it may run only once per binding.
 */
package com.dradetix.android.ui.fragment.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

public class CircleNavigationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It is nulled by unbind, which is how a second unbind is detected.
   */
  private CircleNavigationFragment target;

  @UiThread
  public CircleNavigationFragment_ViewBinding(CircleNavigationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted field name is used only in that failure's message.
    target.mLlMemberContainer = Utils.findRequiredViewAsType(source, R.id.ll_member_container, "field 'mLlMemberContainer'", CombinationButton.class);
    target.mTvExitCircle = Utils.findRequiredViewAsType(source, R.id.tv_exit_circle, "field 'mTvExitCircle'", TextView.class);
    target.mLlEarningsContainer = Utils.findRequiredViewAsType(source, R.id.ll_earnings_container, "field 'mLlEarningsContainer'", CombinationButton.class);
    target.mBtReportCircle = Utils.findRequiredViewAsType(source, R.id.bt_report_circle, "field 'mBtReportCircle'", CombinationButton.class);
    target.mLlPermissionContainer = Utils.findRequiredViewAsType(source, R.id.ll_permission_container, "field 'mLlPermissionContainer'", CombinationButton.class);
    target.mLlBlackContainer = Utils.findRequiredViewAsType(source, R.id.ll_black_container, "field 'mLlBlackContainer'", CombinationButton.class);
    target.mLlReportContainer = Utils.findRequiredViewAsType(source, R.id.ll_report_container, "field 'mLlReportContainer'", CombinationButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNavigationFragment target = this.target;
    // A second call throws instead of silently nulling fields on a fragment that may already be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment object lives on.
    target.mLlMemberContainer = null;
    target.mTvExitCircle = null;
    target.mLlEarningsContainer = null;
    target.mBtReportCircle = null;
    target.mLlPermissionContainer = null;
    target.mLlBlackContainer = null;
    target.mLlReportContainer = null;
  }
}
