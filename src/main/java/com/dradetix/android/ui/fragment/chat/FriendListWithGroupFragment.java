/*
 * Shows friends as an expandable list under one parent row and reloads it whenever IMHelper
 * reports friend changes. The delegate fetches the flat friend list, wraps it in a single
 * FriendParentBean, and hands that one-element list to the base list code for FriendListAdapter.
 * initView registers this fragment as IMHelper's friend-change listener and onDestroy clears that
 * registration, so the two calls must stay paired.
 */
package com.dradetix.android.ui.fragment.chat;

import android.view.View;
import android.widget.BaseExpandableListAdapter;

import com.dradetix.android.callback.FriendListListener;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.FriendParentBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.adapter.chat.FriendListAdapter;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.base.fragment.ExpandListFragment;
import com.dradetix.baseproject.delegate.BaseExpandableListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.network.service.ServiceFactory;

import java.util.Collections;
import java.util.List;

public class FriendListWithGroupFragment extends ExpandListFragment<FriendParentBean> implements FriendListListener {

    @Override
    protected BaseExpandableListFragment<FriendParentBean> getExpandListDelegate() {
        return new BaseExpandableListFragment<FriendParentBean>() {
            @Override
            public void loadData(boolean refresh) {
                ServiceFactory.create(ChatGroupService.class).loadFriendList()
                        .map(friendInfoBeans -> {
                            FriendParentBean parentBean = new FriendParentBean();
                            parentBean.setName("我的好友");
                            parentBean.setGroup(friendInfoBeans);
                            return Collections.singletonList(parentBean);
                        })
                        .subscribe(new SuccessObserver<List<FriendParentBean>>(FriendListWithGroupFragment.this) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The error state uses the same refresh flag as a success would,
                                // so the base list knows which load failed.
                                showLoadError(e, refresh);
                            }

                            @Override
                            protected void onSuccess(List<FriendParentBean> friendParentBeans) {
                                onDataLoaded(friendParentBeans, refresh);
                            }
                        });
            }

            @Override
            public boolean isPagingEnabled() {
                // Friends arrive in one response, so no further pages are requested.
                return false;
            }

            @Override
            public BaseExpandableListAdapter createExpandableAdapter() {
                return new FriendListAdapter(context, dataList);
            }
        };
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // After this, any friend addition or removal reported by IMHelper reaches
        // onFriendListChange.
        IMHelper.getInstance().setOnFriendListChangeListener(this);
    }


    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so IMHelper drops its reference and cannot trigger a
        // reload on a destroyed fragment.
        IMHelper.getInstance().setOnFriendListChangeListener(null);
        super.onDestroy();
    }

    /**
     * 环信好友变化监听
     **/
    @Override
    public void onFriendListChange(List<Long> addFriendIds, List<Long> deleteFriendIds) {
        // The id lists are ignored: any change reloads the whole list from the server.
        mListDelegate.reload();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
