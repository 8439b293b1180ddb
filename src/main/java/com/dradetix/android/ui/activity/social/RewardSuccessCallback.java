/*
 * Observer for a reward request that, on success, shows a confirmation toast and closes the
 * RewardActivity it was created with.
 */
package com.dradetix.android.ui.activity.social;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.ToastUtils;

class RewardSuccessCallback extends ActivityObserver<Object> {
    final RewardActivity activity;

    RewardSuccessCallback(RewardActivity activity, BaseView baseView, ProgressView progressView) {
        super(baseView, progressView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object o) {
        ToastUtils.showToast("打赏成功");
        // Finishing only happens on success, so on failure the user stays on the reward screen.
        activity.finish();
    }
}
