/*
 * Connects ReportActivity's annotated fields and click method to views in the inflated layout,
 * using ButterKnife's runtime helpers. The constructor looks up each required view, assigns it to
 * the activity field, and attaches debounced click listeners to tv_reason and tv_confirm, both
 * calling onViewClicked. It keeps those two views so that unbind can detach their listeners and
 * clear the activity's references.
 */
package com.dradetix.android.ui.activity.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewReason;

  private View viewConfirm;

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // tv_reason is looked up once and serves both as the tvReason field and as a click source. The
    // description string names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    viewReason = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap on confirm
    // from submitting twice through one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    ReportActivity target = this.target;
    // A second unbind is an error, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImgs = null;
    target.etReason = null;
    target.tvReason = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    viewReason.setOnClickListener(null);
    viewReason = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
