/*
 * Applies a successful collect or uncollect request to the local task bean, then redraws the
 * details screen's status from it.
 */
package com.dradetix.android.ui.activity.task;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;

class TaskDetailsCollectCallback extends ActivityObserver<BaseResponse> {
    final TaskDetailsActivity activity;
    final boolean collected;
    final TaskDetailsForGoodsBean bean;
    TaskDetailsCollectCallback(TaskDetailsActivity activity, BaseView view, ProgressView progressView, TaskDetailsForGoodsBean bean, boolean collected){
        super(view, progressView);
        this.activity = activity;
        this.bean = bean;
        this.collected = collected;
    }

    @Override
    protected void onSuccess(BaseResponse baseResponse) {
        // Flips the flag relative to the state captured when the request was made: collected true
        // stores false, and false stores true. The same bean is then handed to refreshStatus.
        bean.getUser_data().setHasCollect(!collected);
        activity.refreshStatus(bean);
    }
}
