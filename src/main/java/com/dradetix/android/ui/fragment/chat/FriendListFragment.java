/*
 * Lists friends through FriendListDelegate and performs the deletion that the confirmation dialog
 * ends in. deleteFriend calls the server with the friend's user_id. Only after the call succeeds
 * does it remove that bean from the delegate's list and update the load state, so removing the
 * last friend can switch the list to its empty state.
 */
package com.dradetix.android.ui.fragment.chat;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.network.service.ServiceFactory;

public class FriendListFragment extends ListFragment<FriendInfoBean> {

    @Override
    protected BaseRefreshListFragment<FriendInfoBean> getListDelegate() {
        return new FriendListDelegate(this);
    }

    final void deleteFriend(FriendInfoBean bean) {
        ServiceFactory.create(ChatGroupService.class).deleteFriend(bean.user_id)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The bean came from this same list, so remove(Object) finds the confirmed
                        // row.
                        mListDelegate.getDataList().remove(bean);
                        mListDelegate.updateLoadState();
                    }
                });
    }

    /**
     * Both overloads show progress through ProgressHelper with this fragment as the host.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
