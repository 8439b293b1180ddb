/*
 * Binds the send-post screen's views from an inflated layout into SendDynamicFragment's fields,
 * and sends clicks from five of them to the fragment's single onClick method. The constructor
 * looks up each id, casts the view to the field's type, and keeps its own reference to each
 * clickable view. unbind nulls the fragment's fields, removes those listeners and marks the
 * binding as cleared. A second unbind call throws.
 */
package com.dradetix.android.ui.fragment.dynamic.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.dradetix.baseproject.widget.TitleBar;
import com.dradetix.richeditext.RichEditText;
import com.tbzj.uping.ocean.R;

/**
 * This is the Butter Knife unbinder for the fragment. A null target means unbind has already run,
 * and that is how a repeated call is caught.
 */
public class SendDynamicFragment_ViewBinding implements Unbinder {
    private SendDynamicFragment target;

    /**
     * The clickable views are held here, apart from the target's fields, so unbind can still reach
     * them to remove listeners after those fields are nulled. viewIvEmoji has no matching field on
     * the target.
     */
    private View viewIvSquare;
    private View viewIvCircle;
    private View viewTvTalk;
    private View viewTvAt;
    private View viewIvEmoji;

    @UiThread
    public SendDynamicFragment_ViewBinding(final SendDynamicFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the layout lacks the id, so the layout and these
        // ids must be changed together.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'mEtContent'", RichEditText.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        // A view that is both a field and a click source is found once, cast to the field's type,
        // kept for unbind, and then wired to onClick.
        view = Utils.findRequiredView(source, R.id.iv_square, "field 'mIvSquare' and method 'onClick'");
        target.mIvSquare = Utils.castView(view, R.id.iv_square, "field 'mIvSquare'", ImageView.class);
        viewIvSquare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same target.onClick, so that method must tell the
                // views apart by v.getId(). The debouncing listener drops rapid repeat taps.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_circle, "field 'mIvCircle' and method 'onClick'");
        target.mIvCircle = Utils.castView(view, R.id.iv_circle, "field 'mIvCircle'", ImageView.class);
        viewIvCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_talk, "field 'mTvTalk' and method 'onClick'");
        target.mTvTalk = Utils.castView(view, R.id.tv_talk, "field 'mTvTalk'", TextView.class);
        viewTvTalk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_at, "field 'mTvAt' and method 'onClick'");
        target.mTvAt = Utils.castView(view, R.id.tv_at, "field 'mTvAt'", TextView.class);
        viewTvAt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVForward = Utils.findRequiredViewAsType(source, R.id.v_forward, "field 'mVForward'", DynamicForwardView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mScLocation = Utils.findRequiredViewAsType(source, R.id.sc_location, "field 'mScLocation'", SwitchCompat.class);
        // The emoji icon is only a click source, and no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'onClick'");
        viewIvEmoji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendDynamicFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a second call fails the null check
        // instead of running the cleanup again.
        this.target = null;

        target.mEtContent = null;
        target.mRvList = null;
        target.mIvSquare = null;
        target.mIvCircle = null;
        target.mTvTalk = null;
        target.mTitleBar = null;
        target.mTvAt = null;
        target.mVForward = null;
        target.mTvLocation = null;
        target.mScLocation = null;

        // Removing each listener drops the anonymous listener, and with it the captured fragment,
        // from views that may outlive the binding.
        viewIvSquare.setOnClickListener(null);
        viewIvSquare = null;
        viewIvCircle.setOnClickListener(null);
        viewIvCircle = null;
        viewTvTalk.setOnClickListener(null);
        viewTvTalk = null;
        viewTvAt.setOnClickListener(null);
        viewTvAt = null;
        viewIvEmoji.setOnClickListener(null);
        viewIvEmoji = null;
    }
}
