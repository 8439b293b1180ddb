/*
 * ButterKnife binding for CropImagesActivity. The constructor fills the pager, the thumbnail row
 * and the horizontal scroll view from the inflated view, and each lookup fails if its id is
 * missing or has the wrong type. unbind nulls those fields and the target, so it can run only
 * once.
 */
package com.dradetix.android.ui.activity.crop;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class CropImagesActivity_ViewBinding implements Unbinder {
  private CropImagesActivity target;

  @UiThread
  public CropImagesActivity_ViewBinding(CropImagesActivity target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mLlImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'mLlImg'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw at the check above instead of clearing
    // fields again.
    this.target = null;

    target.mVp = null;
    target.mLlImg = null;
    target.mScrollView = null;
  }
}
