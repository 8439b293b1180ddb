/*
 * Connects TaskAgreementFragment to its layout using ButterKnife helpers. The constructor fills
 * the two TextView fields and sends clicks on five views to target.onClick through
 * DebouncingOnClickListener. It keeps each clicked view so that unbind can detach its listener.
 * unbind clears the fields and listeners, then lets the parent binding release its own.
 */
package com.dradetix.android.ui.fragment.agreement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.fragment.markdown.MarkdownDisplayFragment_ViewBinding;
import com.tbzj.uping.ocean.R;

public class TaskAgreementFragment_ViewBinding extends MarkdownDisplayFragment_ViewBinding {
  private TaskAgreementFragment target;

  private View viewCheckbox;

  private View viewLl;

  private View viewPlaceholder;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public TaskAgreementFragment_ViewBinding(final TaskAgreementFragment target, View source) {
    // The parent binding sets up the MarkdownDisplayFragment views before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from source. The
    // description string names the field or method in that error.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkbox, "field 'mTvCheckbox' and method 'onClick'");
    target.mTvCheckbox = Utils.castView(view, R.id.tv_checkbox, "field 'mTvCheckbox'", TextView.class);
    // The view is kept only so that unbind can remove its listener.
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll, v_placeholder, tv_cancel and tv_confirm have no fields on the fragment. They are looked
    // up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll, "method 'onClick'");
    viewLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_placeholder, "method 'onClick'");
    viewPlaceholder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskAgreementFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvCheckbox = null;

    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewLl.setOnClickListener(null);
    viewLl = null;
    viewPlaceholder.setOnClickListener(null);
    viewPlaceholder = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    // The parent unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
