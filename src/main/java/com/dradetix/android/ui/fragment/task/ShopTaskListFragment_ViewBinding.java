package com.dradetix.android.ui.fragment.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class ShopTaskListFragment_ViewBinding implements Unbinder {
  private ShopTaskListFragment target;

  private View publishView;

  @UiThread
  public ShopTaskListFragment_ViewBinding(final ShopTaskListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
