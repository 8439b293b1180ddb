/*
 * After a successful restart request, shows the server's message and replaces the details screen
 * with a fresh TaskDetailsActivity for the same goods id.
 */
package com.dradetix.android.ui.activity.task;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

class TaskDetailsRestartCallback extends ActivityObserver<BaseResponse> {
    final TaskDetailsActivity activity;
    TaskDetailsRestartCallback(TaskDetailsActivity activity, BaseView view, ProgressView progressView){
        super(view, progressView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast(baseResponse.getMessage());
        // The goods id is read from the old activity before it is finished, so the new screen
        // opens the same task.
        TaskDetailsActivity.start(activity.getTaskGoodsId());
        activity.finish();
    }
}
