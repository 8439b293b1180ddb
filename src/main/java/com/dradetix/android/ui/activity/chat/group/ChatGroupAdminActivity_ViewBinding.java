/*
 * Butter Knife binding for ChatGroupAdminActivity: the constructor looks up each annotated view in
 * the given source view by id, checks its type and stores it in the matching activity field, and
 * unbind clears those fields again. Because the lookups use findRequiredViewAsType, a missing or
 * mistyped view fails at bind time with a message that names the field. Each bound field has one
 * line in the constructor and one in unbind, so adding or removing a @BindView field means
 * changing both. unbind can run only once per binding, because it clears its target first and
 * throws if the target is already gone.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class ChatGroupAdminActivity_ViewBinding implements Unbinder {
  private ChatGroupAdminActivity target;

  @UiThread
  public ChatGroupAdminActivity_ViewBinding(ChatGroupAdminActivity target, View source) {
    // The target is kept so unbind knows which activity's fields to clear.
    this.target = target;

    target.mRvAdmin = Utils.findRequiredViewAsType(source, R.id.rv_admin, "field 'mRvAdmin'", RecyclerView.class);
    target.mRvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'mRvTeacher'", RecyclerView.class);
    target.mRvHost = Utils.findRequiredViewAsType(source, R.id.rv_host, "field 'mRvHost'", RecyclerView.class);
    target.mTvAdminCount = Utils.findRequiredViewAsType(source, R.id.tv_admin_count, "field 'mTvAdminCount'", TextView.class);
    target.mTvTeacherCount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_count, "field 'mTvTeacherCount'", TextView.class);
    target.mTvHostCount = Utils.findRequiredViewAsType(source, R.id.tv_host_count, "field 'mTvHostCount'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAdminAdd = Utils.findRequiredViewAsType(source, R.id.tv_admin_add, "field 'mTvAdminAdd'", TextView.class);
    target.mTvTeacherAdd = Utils.findRequiredViewAsType(source, R.id.tv_teacher_add, "field 'mTvTeacherAdd'", TextView.class);
    target.mTvHostAdd = Utils.findRequiredViewAsType(source, R.id.tv_host_add, "field 'mTvHostAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupAdminActivity target = this.target;
    // A second unbind throws, so a double call shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a failure while clearing fields still leaves this binding
    // marked as unbound.
    this.target = null;

    target.mRvAdmin = null;
    target.mRvTeacher = null;
    target.mRvHost = null;
    target.mTvAdminCount = null;
    target.mTvTeacherCount = null;
    target.mTvHostCount = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAdminAdd = null;
    target.mTvTeacherAdd = null;
    target.mTvHostAdd = null;
  }
}
