/*
 * Receives the result of a member-list request. On success, it passes the list and isRefresh to
 * the delegate's onDataLoaded. On error, it runs the base observer's handling first and then calls
 * showLoadError.
 */
package com.dradetix.android.ui.activity.chat.group;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;

import java.util.List;

class ChatUserListCallback extends ActivityObserver<List<ChatUserBean>> {
    final ChatUserListDelegate delegate;
    /**
     * This carries the isFirstPage flag from loadData and is passed unchanged to the delegate.
     */
    final boolean isRefresh;

    ChatUserListCallback(ChatUserListDelegate listDelegate, BaseView baseView, ProgressView progressView, boolean isRefresh) {
        super(baseView, progressView);
        this.delegate = listDelegate;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        delegate.showLoadError(e, isRefresh);
    }

    @Override
    protected void onSuccess(List<ChatUserBean> allFans) {
        delegate.onDataLoaded(allFans, isRefresh);
    }
}
