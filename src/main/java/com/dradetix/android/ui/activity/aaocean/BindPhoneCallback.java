/*
 * Shows the server's message after a successful SMS-code request and then starts the resend
 * countdown. Only onSuccess is overridden, so errors and the progress view are handled by
 * ActivityObserver with the view and progress view passed to super.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.widget.TextView;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;

/**
 * Answer to the withdrawal-phone SMS request: shows the server's message, then starts the resend
 * countdown on the tapped view.
 */
class BindPhoneCallback extends ActivityObserver<BaseResponse> {
    /**
     * The activity and the tapped view are kept only for the countdown that onSuccess starts.
     */
    private final BindPhoneActivity activity;
    private final TextView codeView;

    BindPhoneCallback(BindPhoneActivity activity, BaseView view, ProgressView progressView, TextView codeView) {
        super(view, progressView);
        this.activity = activity;
        this.codeView = codeView;
    }

    @Override
    protected void onSuccess(BaseResponse result) {
        ToastUtils.showToast(result.getMessage());
        // The countdown runs only on the success path, so a failed request leaves the tapped view
        // as it was.
        AppHelper.startCountdown(codeView, activity);
    }
}
