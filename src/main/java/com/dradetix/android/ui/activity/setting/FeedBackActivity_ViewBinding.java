/*
 * Finds FeedBackActivity's two input views in the root view and assigns them to its fields, then
 * nulls those fields again in unbind. Each lookup is a required, typed lookup, so a missing id or
 * a wrong view type fails while the binding is constructed.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.tbzj.uping.ocean.R;

/**
 * 意见反馈
 *
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null value means the bindings are
     * already cleared.
     */
    private FeedBackActivity target;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        target.mEtDynamicContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtDynamicContent'", UserInfoInroduceInputView.class);
        target.mTvFeedbackContract = Utils.findRequiredViewAsType(source, R.id.tv_feedback_contract, "field 'mTvFeedbackContract'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws instead of doing nothing, so a double release shows up at once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtDynamicContent = null;
        target.mTvFeedbackContract = null;
    }
}
