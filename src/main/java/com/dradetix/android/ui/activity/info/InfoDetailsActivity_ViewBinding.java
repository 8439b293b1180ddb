/*
 * Binds the three annotated fields of InfoDetailsActivity to views found in the given source view,
 * and clears them again on unbind. The constructor needs the layout already inflated, and unbind
 * may be called only once per binding.
 */
package com.dradetix.android.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class InfoDetailsActivity_ViewBinding implements Unbinder {
  private InfoDetailsActivity target;

  @UiThread
  public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.mSubjectView = Utils.findRequiredViewAsType(source, R.id.info_content_subject, "field 'mSubjectView'", MarkdownView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.info_detail_content, "field 'mContentView'", MarkdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfoTitle = null;
    target.mSubjectView = null;
    target.mContentView = null;
  }
}
