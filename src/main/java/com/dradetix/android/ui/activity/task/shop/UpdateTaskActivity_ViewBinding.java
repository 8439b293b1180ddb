/*
 * Binds the views of the update-task layout into the fields of an UpdateTaskActivity and sends
 * clicks on six of them (platform, type, confirm, to-pay and the two pay-type rows) to the
 * activity's single onClick. The constructor looks up each view by id in the given source view,
 * assigns it to the target, and keeps each clickable view in a field here. unbind later uses those
 * fields to remove the listeners. Call order matters: construct once per bind, then call unbind at
 * most once, because a second call throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class UpdateTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null is the marker that the "Bindings already cleared." check relies
   * on.
   */
  private UpdateTaskActivity target;

  /**
   * These references are kept apart from the target's fields because unbind nulls the target's
   * fields first and still needs the views to remove their click listeners.
   */
  private View viewTvPlatform;

  private View viewTvType;

  private View viewTvConfirm;

  private View viewTvToPay;

  private View viewLlPayTypePointToPoint;

  private View viewLlPayTypeCapital;

  @UiThread
  public UpdateTaskActivity_ViewBinding(final UpdateTaskActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is of another
    // type, so a layout that loses an id fails here at bind time instead of later with a null
    // field.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvList'", RecyclerView.class);
    // The description names both the field and the click method; it only appears in the error
    // message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_platform, "field 'mTvPlatform' and method 'onClick'");
    target.mTvPlatform = Utils.castView(view, R.id.tv_platform, "field 'mTvPlatform'", TextView.class);
    viewTvPlatform = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has handled
    // the current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick, so the activity has to tell the views
        // apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'mEtLink'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mEtReward = Utils.findRequiredViewAsType(source, R.id.et_reward, "field 'mEtReward'", TextView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCheckCapital = Utils.findRequiredViewAsType(source, R.id.iv_check_capital, "field 'ivCheckCapital'", ImageView.class);
    target.ivCheckPointToPoint = Utils.findRequiredViewAsType(source, R.id.iv_check_point_to_point, "field 'ivCheckPointToPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onClick'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    viewTvToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type_point_to_point, "field 'llPayTypePointToPoint' and method 'onClick'");
    target.llPayTypePointToPoint = Utils.castView(view, R.id.ll_pay_type_point_to_point, "field 'llPayTypePointToPoint'", LinearLayout.class);
    viewLlPayTypePointToPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type_capital, "field 'llPayTypeCapital' and method 'onClick'");
    target.llPayTypeCapital = Utils.castView(view, R.id.ll_pay_type_capital, "field 'llPayTypeCapital'", LinearLayout.class);
    viewLlPayTypeCapital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTaskActivity target = this.target;
    // Rejects a second unbind rather than dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases the view hierarchy from the activity; any later use of
    // these fields in the activity sees null.
    target.mRvList = null;
    target.mTvPlatform = null;
    target.mTvType = null;
    target.mEtTitle = null;
    target.mEtLink = null;
    target.mEtPrice = null;
    target.mEtReward = null;
    target.mEtNum = null;
    target.mEtContent = null;
    target.mTvTip = null;
    target.mTvConfirm = null;
    target.ivCheckCapital = null;
    target.ivCheckPointToPoint = null;
    target.tvToPay = null;
    target.llPayTypePointToPoint = null;
    target.llPayTypeCapital = null;

    // Each listener captures the target, so detaching it stops old views from calling back into
    // the activity after unbind.
    viewTvPlatform.setOnClickListener(null);
    viewTvPlatform = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
    viewLlPayTypePointToPoint.setOnClickListener(null);
    viewLlPayTypePointToPoint = null;
    viewLlPayTypeCapital.setOnClickListener(null);
    viewLlPayTypeCapital = null;
  }
}
