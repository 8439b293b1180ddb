/*
 * Handles the reply to a business-task action request: on success it shows the server's message as
 * a toast and has the details activity reload its data through getNetData.
 */
package com.dradetix.android.ui.activity.task;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

class TaskBusinessActionCallback extends ActivityObserver<BaseResponse> {
    final TaskBusinessDetailsActivity activity;

    TaskBusinessActionCallback(TaskBusinessDetailsActivity activity, BaseView view, ProgressView progressView){
        super(view, progressView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast(baseResponse.getMessage());
        // The reload comes after the toast, so the screen is redrawn with whatever state the
        // server now holds.
        activity.getNetData();
    }
}
