/*
 * Connects a RewardFragment to its layout: the constructor looks up five views by id and stores
 * them in the fragment's fields, then finds seven clickable views and routes each one's clicks to
 * the single target.onViewClicked(View) handler. The clickable views are also kept in fields of
 * this object so that unbind() can remove their listeners. unbind() may run only once per
 * instance, and it clears the fragment's view fields, every listener and the reference to the
 * fragment.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class RewardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private RewardFragment target;

  /**
   * Each of the seven view fields holds a view whose click listener this object installed, kept
   * only so unbind() can remove that listener.
   */
  private View viewGoldBeanTask;

  private View viewCashTask;

  private View viewKnowSeaPasture;

  private View viewGoToPlay;

  private View viewTaskPoint;

  private View viewRank;

  private View viewBack;

  @UiThread
  public RewardFragment_ViewBinding(final RewardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing from source
    // or the view is not of the requested class, so the layout must contain all of these ids.
    target.tvAccountTaskPoint = Utils.findRequiredViewAsType(source, R.id.tv_account_task_point, "field 'tvAccountTaskPoint'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    // All seven click targets pass the clicked view to the same handler, so onViewClicked must
    // tell them apart by v's id; DebouncingOnClickListener drops repeat clicks that arrive in
    // quick succession.
    view = Utils.findRequiredView(source, R.id.iv_gold_bean_task, "method 'onViewClicked'");
    viewGoldBeanTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cash_task, "method 'onViewClicked'");
    viewCashTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_know_sea_pasture, "method 'onViewClicked'");
    viewKnowSeaPasture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_to_play, "method 'onViewClicked'");
    viewGoToPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_point, "method 'onViewClicked'");
    viewTaskPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_rank, "method 'onViewClicked'");
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    RewardFragment target = this.target;
    // A second unbind() ends here with an exception instead of calling methods on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountTaskPoint = null;
    target.scrollView = null;
    target.rlToolbar = null;
    target.tvTitle = null;
    target.rvTask = null;

    // Removing each listener before dropping the reference stops a later click from calling
    // onViewClicked on a fragment whose views were released.
    viewGoldBeanTask.setOnClickListener(null);
    viewGoldBeanTask = null;
    viewCashTask.setOnClickListener(null);
    viewCashTask = null;
    viewKnowSeaPasture.setOnClickListener(null);
    viewKnowSeaPasture = null;
    viewGoToPlay.setOnClickListener(null);
    viewGoToPlay = null;
    viewTaskPoint.setOnClickListener(null);
    viewTaskPoint = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
