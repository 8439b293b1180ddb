/*
 * Result handler for the friend list request. A successful list goes to the delegate's
 * onDataLoaded. An error first runs SuccessObserver's own handling and then shows the delegate's
 * load error. Both outcomes carry the refresh flag given at construction.
 */
package com.dradetix.android.ui.fragment.chat;

import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.view.BaseView;

import java.util.List;

class FriendListObserver extends SuccessObserver<List<FriendInfoBean>>{

    final FriendListDelegate delegate;
    final boolean refresh;

    FriendListObserver(FriendListDelegate delegate, BaseView mBaseView, boolean refresh) {
        super(mBaseView);
        this.delegate = delegate;
        this.refresh = refresh;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        delegate.showLoadError(e, refresh);
    }

    @Override
    protected void onSuccess(List<FriendInfoBean> friendBeans) {
        delegate.onDataLoaded(friendBeans, refresh);
    }
}
