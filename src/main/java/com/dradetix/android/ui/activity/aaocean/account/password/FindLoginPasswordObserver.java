/*
 * Handles the server reply to a request made on FindLoginPasswordActivity: on success it shows the
 * response message as a toast, then starts AppHelper's countdown on the given TextView for that
 * activity. The base and progress views go unchanged to ActivityObserver.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.widget.TextView;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

class FindLoginPasswordObserver extends ActivityObserver<BaseResponse> {
    final FindLoginPasswordActivity activity;
    final TextView textView;

    FindLoginPasswordObserver(FindLoginPasswordActivity activity, BaseView baseView, ProgressView progressView, TextView textView) {
        super(baseView, progressView);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        ToastUtils.showToast(response.getMessage());
        // The countdown starts only in onSuccess, after the toast.
        AppHelper.startCountDown(textView, activity);
    }
}
