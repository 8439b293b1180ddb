/*
 * Relays the outcome of a notice-page request to the delegate, sending a loaded list to
 * onDataLoaded and a failure to showLoadError, each with the refresh flag given at construction.
 */
package com.dradetix.android.ui.activity.aaocean;

import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.view.BaseView;

import java.util.List;

class NoticeListSubscriber extends SuccessObserver<List<NewItemBean>> {

    final NoticeListDelegate delegate;
    final boolean refresh;

    NoticeListSubscriber(NoticeListDelegate delegate, BaseView presenter, boolean refresh) {
        super(presenter);
        this.delegate = delegate;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccess(List<NewItemBean> dataList) {
        delegate.onDataLoaded(dataList, refresh);
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first, then the delegate shows its load error.
        super.onError(e);
        delegate.showLoadError(e, refresh);
    }
}
