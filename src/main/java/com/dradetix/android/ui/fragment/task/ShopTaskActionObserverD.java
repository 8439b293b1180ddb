package com.dradetix.android.ui.fragment.task;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * After a shop task action succeeds, shows the server's message and re-runs the list request of
 * the fragment reached through holder.owner. Both owner and fragment must be set by then.
 */
class ShopTaskActionObserverD extends ActivityObserver<BaseResponse> {

    final ShopTaskListFragment.ShopTaskListDelegate.ShopTaskListRefreshHolder holder;

    ShopTaskActionObserverD(ShopTaskListFragment.ShopTaskListDelegate.ShopTaskListRefreshHolder holder, BaseView baseView, ProgressView progressView) {
        super(baseView, progressView);
        this.holder = holder;
    }

    @Override
    protected void onSuccess(BaseResponse result) {
        ToastUtils.showToast(result.getMessage());
        // 刷新列表
        holder.owner.fragment.mListDelegate.retry();
    }
}
