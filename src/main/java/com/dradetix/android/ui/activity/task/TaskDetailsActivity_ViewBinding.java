/*
 * Looks up each required view in the inflated layout and assigns it to the matching field of
 * `TaskDetailsActivity`. Every lookup passes a field description for the error raised when the
 * view is missing or of the wrong type. The chat view also gets a debouncing click listener that
 * calls `onViewClicked`. `unbind` reverses all of this so the activity no longer holds the views.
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

import com.google.android.material.appbar.AppBarLayout;
import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
    private TaskDetailsActivity target;

    /**
     * Kept so `unbind` can remove the click listener after the target's field is cleared.
     */
    private View chatView;

    @UiThread
    public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'mTvDec'", TextView.class);
        target.mLlStepContainer = Utils.findRequiredViewAsType(source, R.id.ll_step_container, "field 'mLlStepContainer'", LinearLayout.class);
        target.mTvStepText = Utils.findRequiredViewAsType(source, R.id.tv_step_text, "field 'mTvStepText'", TextView.class);
        target.mFlStepContainer = Utils.findRequiredViewAsType(source, R.id.fl_step_container, "field 'mFlStepContainer'", FrameLayout.class);
        target.mTvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'mTvAction1'", TextView.class);
        target.mTvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action2, "field 'mTvAction2'", TextView.class);
        target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        // Looked up once and used both for the `tvChat` field and for the click handler.
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        chatView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap opens one chat.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDetailsActivity target = this.target;
        // A second `unbind` call throws, since the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mTvTitle = null;
        target.mTvLink = null;
        target.mTvPrice = null;
        target.mTvReward = null;
        target.mTvNum = null;
        target.mTvDec = null;
        target.mLlStepContainer = null;
        target.mTvStepText = null;
        target.mFlStepContainer = null;
        target.mTvAction1 = null;
        target.mTvAction2 = null;
        target.mAppbarLayout = null;
        target.tvChat = null;

        // Removing the listener drops its reference to the activity before the stored view is
        // released.
        chatView.setOnClickListener(null);
        chatView = null;
    }
}
