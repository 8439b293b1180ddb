/*
 * Binds the details activity's views and clicks. The constructor finds each required view in
 * source, stores it in the activity's fields and attaches a debounced listener that forwards to
 * the activity's onClick. Views that only take clicks are kept in private fields, so unbind can
 * detach their listeners. unbind works once: it clears the activity fields, removes every listener
 * and drops the references, and a second call throws.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.widget.span.ClickSpanTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value marks the bindings as already released.
     */
    private DynamicDetailsActivity target;

    /**
     * References to the clickable views, held only so unbind can remove their listeners.
     */
    private View avatarView;
    private View nameView;
    private View followContainerView;
    private View backView;
    private View commentView;
    private View collectView;
    private View likeView;
    private View commentContainerView;
    private View rewardView;
    private View shareView;

    @UiThread
    public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target, View source) {
        this.target = target;

        // The description string is what appears in the exception when the id is missing from the
        // layout or the view has the wrong type.
        target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        View view;
        // The avatar is both a field and a click source, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        avatarView = view;
        // Each listener captures target, so it keeps the activity reachable until unbind removes
        // it; the debouncing base ignores clicks that arrive before its posted re-enable has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow_container, "field 'mTvFollowContainer' and method 'onClick'");
        target.mTvFollowContainer = Utils.castView(view, R.id.tv_follow_container, "field 'mTvFollowContainer'", TextView.class);
        followContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Kept as a plain View, so no cast is made.
        target.mImgContainer = Utils.findRequiredView(source, R.id.img_container, "field 'mImgContainer'");
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ClickSpanTextView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", IndicatorContainerView.class);
        target.mVForward = Utils.findRequiredViewAsType(source, R.id.v_forward, "field 'mVForward'", DynamicForwardView.class);
        // Back, comment, collect, like, comment container, reward and share are bound only for
        // clicks and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_comment, "method 'onClick'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_collect, "method 'onClick'");
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_like, "method 'onClick'");
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_comment, "method 'onClick'");
        commentContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_rewad, "method 'onClick'");
        rewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is nulled before anything else, so a second call fails fast with
        // IllegalStateException instead of clearing twice.
        DynamicDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAppbarLayout = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvFollowContainer = null;
        target.mImgContainer = null;
        target.mBanner = null;
        target.mTvContent = null;
        target.mTvCommentCount = null;
        target.mIndicator = null;
        target.mVForward = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // captured target.
        avatarView.setOnClickListener(null);
        avatarView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        followContainerView.setOnClickListener(null);
        followContainerView = null;
        backView.setOnClickListener(null);
        backView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        commentContainerView.setOnClickListener(null);
        commentContainerView = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
