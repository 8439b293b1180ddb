/*
 * Routes the outcome of one reply-page request back to the list delegate, tagged with whether it
 * was a refresh. Success passes the list to onDataLoaded; failure runs the base error handling and
 * then shows the delegate's load error.
 */
package com.dradetix.android.ui.activity.social;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.baseproject.view.BaseView;

import java.util.List;

class DynamicCommentListObserver extends SuccessObserver<List<DynamicCommentBean>> {

    final DynamicCommentListDelegate delegate;
    final boolean isRefresh;

    DynamicCommentListObserver(DynamicCommentListDelegate delegate, BaseView mView, boolean isRefresh) {
        super(mView);
        this.delegate = delegate;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs first, then the list shows its own error state for this kind of load.
        super.onError(e);
        delegate.showLoadError(e, isRefresh);
    }

    @Override
    protected void onSuccess(List<DynamicCommentBean> list) {
        delegate.onDataLoaded(list, isRefresh);
    }

}
