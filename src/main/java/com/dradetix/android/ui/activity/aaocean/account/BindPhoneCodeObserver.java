/*
 * Handles the reply to a verification-code request sent from BindPhoneByWxActivity. The BaseView
 * and ProgressView go to ActivityObserver. On success the server message is shown as a toast and a
 * countdown starts on codeView, with the activity also passed to AppHelper.startCountdown.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.widget.TextView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

class BindPhoneCodeObserver extends ActivityObserver<BaseResponse> {
    final BindPhoneByWxActivity activity ;
    final TextView codeView ;
    BindPhoneCodeObserver(BindPhoneByWxActivity activity,BaseView view, ProgressView progressView, TextView  codeView) {
        super(view, progressView);
        this.activity=activity;
        this.codeView =codeView;
    }

    @Override
    protected void onSuccess(BaseResponse result) {
        ToastUtils.showToast(result.getMessage());
        // The countdown starts only from onSuccess, after the toast. Any other outcome is left to
        // ActivityObserver, and codeView is not touched here.
        AppHelper.startCountdown(codeView, activity);
    }
}
