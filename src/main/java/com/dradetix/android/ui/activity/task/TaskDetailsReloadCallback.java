/*
 * After a successful request, shows the server's message as a toast and re-runs the details
 * activity's initData to reload the screen.
 */
package com.dradetix.android.ui.activity.task;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

class TaskDetailsReloadCallback extends ActivityObserver<BaseResponse> {
    final TaskDetailsActivity activity;
    TaskDetailsReloadCallback(TaskDetailsActivity activity, BaseView view, ProgressView progressView){
        super(view, progressView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast(baseResponse.getMessage());
        // Calls initData directly instead of recreating the activity, so the current screen
        // instance is reused.
        activity.initData();
    }
}
