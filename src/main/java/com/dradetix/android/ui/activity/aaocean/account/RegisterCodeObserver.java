/*
 * Handles the reply to a verification-code request sent from RegisterOceanActivity. It has the
 * same structure as the bind-phone observer. ActivityObserver gets the BaseView and ProgressView,
 * and a successful BaseResponse shows its message as a toast and then starts AppHelper's countdown
 * on codeView.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.widget.TextView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

class RegisterCodeObserver extends ActivityObserver<BaseResponse> {
    final RegisterOceanActivity activity ;
    final TextView codeView ;
    RegisterCodeObserver(RegisterOceanActivity activity,BaseView view, ProgressView progressView, TextView  codeView) {
        super(view, progressView);
        this.activity=activity;
        this.codeView =codeView;
    }

    @Override
    protected void onSuccess(BaseResponse result) {
        ToastUtils.showToast(result.getMessage());
        // This is reached only through onSuccess. What a failed request shows is decided by
        // ActivityObserver, so codeView keeps its state in that case.
        AppHelper.startCountdown(codeView, activity);
    }
}
