package com.dradetix.android.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class TaskFreezeDetailActivity_ViewBinding implements Unbinder {
  private TaskFreezeDetailActivity target;

  @UiThread
  public TaskFreezeDetailActivity_ViewBinding(TaskFreezeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has a different view type. The quoted
    // string names the field in that error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAwardNumber = Utils.findRequiredViewAsType(source, R.id.tv_award_number, "field 'tvAwardNumber'", TextView.class);
    target.tvRemainNumber = Utils.findRequiredViewAsType(source, R.id.tv_remain_number, "field 'tvRemainNumber'", TextView.class);
    target.tvGetNumber = Utils.findRequiredViewAsType(source, R.id.tv_get_number, "field 'tvGetNumber'", TextView.class);
    target.tvCapital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'tvCapital'", TextView.class);
    target.tvPledge = Utils.findRequiredViewAsType(source, R.id.tv_pledge, "field 'tvPledge'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFreezeTotal = Utils.findRequiredViewAsType(source, R.id.tv_freeze_total, "field 'tvFreezeTotal'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFreezeDetailActivity target = this.target;
    // unbind works only once. target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops every view reference the activity held through this binding.
    target.tvShopName = null;
    target.tvCreateTime = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAwardNumber = null;
    target.tvRemainNumber = null;
    target.tvGetNumber = null;
    target.tvCapital = null;
    target.tvPledge = null;
    target.tvTotal = null;
    target.tvFreezeTotal = null;
    target.rv = null;
  }
}
