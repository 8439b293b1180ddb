/*
 * Connects the chat tab's search and more icons to SocialFragment.onClick through debouncing
 * listeners that drop rapid repeat taps. unbind detaches both listeners and drops every reference,
 * and it may run only once.
 */
package com.dradetix.android.ui.fragment.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  private View viewIvMore;

  private View viewIvSearch;

  @UiThread
  public SocialFragment_ViewBinding(final SocialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so fragment_social must contain both
    // icons.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from holding the fragment after unbinding.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
