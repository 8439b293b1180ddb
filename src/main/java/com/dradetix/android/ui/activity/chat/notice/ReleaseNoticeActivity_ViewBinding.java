/*
 * Links ReleaseNoticeActivity's title and content EditText fields to their views in the given
 * source view. Each lookup fails if the view is absent or is not an EditText. unbind works only
 * once: it clears target and both fields, and a second call throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class ReleaseNoticeActivity_ViewBinding implements Unbinder {
  private ReleaseNoticeActivity target;

  @UiThread
  public ReleaseNoticeActivity_ViewBinding(ReleaseNoticeActivity target, View source) {
    this.target = target;

    target.mReleaseNoticeTitle = Utils.findRequiredViewAsType(source, R.id.et_release_notice_title, "field 'mReleaseNoticeTitle'", EditText.class);
    target.mReleaseNoticeContent = Utils.findRequiredViewAsType(source, R.id.et_release_notice_content, "field 'mReleaseNoticeContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReleaseNoticeTitle = null;
    target.mReleaseNoticeContent = null;
  }
}
