/*
 * Binds the activity's views and its one click handler by resource id, following ButterKnife's
 * Unbinder pattern for the @BindView and @OnClick members. The constructor looks up every bound
 * view under source and assigns it to the matching field of the target, failing fast when a
 * required view is missing. unbind undoes this exactly once: it clears the fields and detaches the
 * click listener.
 */
package com.dradetix.android.ui.activity.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;

public class TaskBusinessDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already gone.
     */
    private TaskBusinessDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener it installs.
     */
    private View taskOrderDetailView;

    @UiThread
    public TaskBusinessDetailsActivity_ViewBinding(TaskBusinessDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view is not of the given type.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'mTvDec'", TextView.class);
        target.mLlStepContainer = Utils.findRequiredViewAsType(source, R.id.ll_step_container, "field 'mLlStepContainer'", LinearLayout.class);
        // Bound as a plain View, so only its presence is checked, not its type.
        target.lineStep = Utils.findRequiredView(source, R.id.line_step, "field 'lineStep'");
        target.mTvStepText = Utils.findRequiredViewAsType(source, R.id.tv_step_text, "field 'mTvStepText'", TextView.class);
        target.mFlStepContainer = Utils.findRequiredViewAsType(source, R.id.fl_step_container, "field 'mFlStepContainer'", FrameLayout.class);
        target.mTvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'mTvAction1'", TextView.class);
        target.mTvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action2, "field 'mTvAction2'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_task_order_detail, "method 'onViewClicked'");
        taskOrderDetailView = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so the
        // id switch in onViewClicked can match it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskBusinessDetailsActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mTvTitle = null;
        target.mTvLink = null;
        target.mTvPrice = null;
        target.mTvReward = null;
        target.mTvNum = null;
        target.mTvOrderNo = null;
        target.mTvDec = null;
        target.mLlStepContainer = null;
        target.lineStep = null;
        target.mTvStepText = null;
        target.mFlStepContainer = null;
        target.mTvAction1 = null;
        target.mTvAction2 = null;
        target.tvNum2 = null;

        // Removing the listener stops the row from keeping a reference to the activity after
        // unbinding.
        taskOrderDetailView.setOnClickListener(null);
        taskOrderDetailView = null;
    }
}
