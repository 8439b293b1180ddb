/*
 * Observes a payment request chain. When it succeeds, it shows the server's message as a toast and
 * closes the WebActivity that started the payment.
 */
package com.dradetix.android.ui.activity;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

class PayResultCallback extends ActivityObserver<BaseResponse> {

    final WebActivity activity;

    PayResultCallback(WebActivity activity, BaseView baseView, ProgressView progressView) {
        super(baseView, progressView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast(baseResponse.getMessage());
        activity.finish();
    }

}
