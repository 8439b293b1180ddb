/*
 * Handles the reply to a business-task cancel request: on success it toasts the server's message,
 * then calls getNetData on the details activity so the screen refetches its data.
 */
package com.dradetix.android.ui.activity.task;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

class TaskBusinessCancelCallback extends ActivityObserver<BaseResponse> {
    final TaskBusinessDetailsActivity activity;
    TaskBusinessCancelCallback(TaskBusinessDetailsActivity activity, BaseView view, ProgressView progressView){
        super(view, progressView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast(baseResponse.getMessage());
        // The screen is refreshed in place rather than finished, so the user stays on the same
        // task after cancelling.
        activity.getNetData();
    }
}
