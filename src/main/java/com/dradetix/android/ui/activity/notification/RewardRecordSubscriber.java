/*
 * Handles one response from loadRewardRecords. Each successful page rewrites the activity's
 * cumulative total line and then hands the page's records to the delegate with the refresh flag it
 * was created with. On failure it runs the base error handling and then the delegate's
 * showLoadError with the same flag.
 */
package com.dradetix.android.ui.activity.notification;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.notification.RewardedRecordBean;
import com.dradetix.android.util.TextUtil;
import com.dradetix.baseproject.view.BaseView;

class RewardRecordSubscriber extends SuccessObserver<RewardedRecordBean> {

    final RewardListDelegate delegate;
    private final boolean refresh;

    /**
     * The refresh flag is fixed per request, so each page's result is applied as either a first
     * page or a further page.
     */
    RewardRecordSubscriber(RewardListDelegate delegate, BaseView mvpView, boolean refresh) {
        super(mvpView);
        this.delegate = delegate;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccess(RewardedRecordBean rewardedRecordBean) {
        // The total is rewritten on every page, including load-more pages, and it relies on
        // mTvTotal having been bound before the response arrives.
        delegate.activity.mTvTotal.setText(String.format("累计获得打赏：%s ",
                TextUtil.formatDecimal(rewardedRecordBean.getNum(), 10)));
        delegate.onDataLoaded(rewardedRecordBean.getData(), refresh);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Runs after the base error handling, so the list can show its own error state for this
        // request.
        delegate.showLoadError(e, refresh);
    }
}
