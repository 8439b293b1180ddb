/*
 * Finds the five views that ChatGroupNoticeDetailsActivity uses by their ids in the source view
 * and stores them in its fields. Each lookup throws if the view is missing or has the wrong type.
 * unbind drops the target first, so a second call throws IllegalStateException, and then nulls
 * each field so the activity no longer holds the views.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class ChatGroupNoticeDetailsActivity_ViewBinding implements Unbinder {
  private ChatGroupNoticeDetailsActivity target;

  @UiThread
  public ChatGroupNoticeDetailsActivity_ViewBinding(ChatGroupNoticeDetailsActivity target,
      View source) {
    this.target = target;

    target.mNoticeDetailsUserName = Utils.findRequiredViewAsType(source, R.id.tv_notice_details_user_name, "field 'mNoticeDetailsUserName'", TextView.class);
    target.mNoticeDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_details_time, "field 'mNoticeDetailsTime'", TextView.class);
    target.mNoticeDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_details_content, "field 'mNoticeDetailsContent'", TextView.class);
    target.mNoticeDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_details_title, "field 'mNoticeDetailsTitle'", TextView.class);
    target.mBtEditGroupNotice = Utils.findRequiredViewAsType(source, R.id.bt_edit_group_notice, "field 'mBtEditGroupNotice'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupNoticeDetailsActivity target = this.target;
    // Reading and clearing target before the fields means a repeated unbind fails loudly instead
    // of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeDetailsUserName = null;
    target.mNoticeDetailsTime = null;
    target.mNoticeDetailsContent = null;
    target.mNoticeDetailsTitle = null;
    target.mBtEditGroupNotice = null;
  }
}
