/*
 * Receives the result of one group search request and passes it to ChatGroupListDelegate. It keeps
 * the refresh flag of the request that produced it for the delegate's onDataLoaded or
 * showLoadError.
 */
package com.dradetix.android.ui.activity.chat.group;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.baseproject.view.BaseView;

import java.util.List;

class ChatGroupLoadObserver extends SuccessObserver<List<ChatGroupBean>> {

    final ChatGroupListDelegate listDelegate;
    final boolean refresh;

    ChatGroupLoadObserver(ChatGroupListDelegate listDelegate, BaseView baseView, boolean refresh) {
        super(baseView);
        this.listDelegate = listDelegate;
        this.refresh = refresh;
    }

    @Override
    public void onError(Throwable e) {
        // The base observer handles the error first, with the view given to the constructor, and
        // then the delegate's showLoadError is called.
        super.onError(e);
        listDelegate.showLoadError(e, refresh);
    }

    @Override
    protected void onSuccess(List<ChatGroupBean> data) {
        listDelegate.onDataLoaded(data, refresh);
    }
}
