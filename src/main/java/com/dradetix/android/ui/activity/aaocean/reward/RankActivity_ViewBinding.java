/*
 * Connects RankActivity to its layout. The constructor finds the toolbar, the two tab text views
 * and the container in the source view, stores them in the activity's fields, and sends clicks on
 * the back, rule, team and task views to onViewClicked. Each clickable view is also kept in a
 * field of its own, so unbind can remove its listener and then clear every reference.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, and is set to null by unbind; a null value means the bindings have
   * already been released.
   */
  private RankActivity target;

  private View viewBack;

  private View viewTeam;

  private View viewRule;

  private View viewTask;

  /**
   * Each lookup throws if the id is missing from the layout, and the description string names the
   * field or method that needed that view. The back and rule views are bound only for clicks, so
   * the activity gets no field for them.
   */
  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    viewTeam = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onViewClicked'");
    target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    viewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches all four click listeners, so the listeners no
   * longer hold on to the activity after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.tvTeam = null;
    target.tvTask = null;
    target.flContainer = null;

    viewTeam.setOnClickListener(null);
    viewTeam = null;
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}
