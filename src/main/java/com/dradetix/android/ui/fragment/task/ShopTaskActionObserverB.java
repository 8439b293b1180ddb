package com.dradetix.android.ui.fragment.task;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * After a shop task action succeeds, shows the server's message and re-runs the list request of
 * the given fragment.
 */
class ShopTaskActionObserverB extends ActivityObserver<BaseResponse> {

    final ShopTaskListFragment fragment;

    ShopTaskActionObserverB(ShopTaskListFragment fragment, BaseView baseView, ProgressView progressView) {
        super(baseView, progressView);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(BaseResponse result) {
        ToastUtils.showToast(result.getMessage());
        // 刷新列表
        fragment.mListDelegate.retry();
    }
}
