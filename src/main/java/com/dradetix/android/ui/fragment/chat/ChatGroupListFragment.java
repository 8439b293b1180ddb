/*
 * Shows the user's chat groups as an expandable list and opens a group chat when a group entry is
 * tapped. An anonymous delegate fetches the whole group list from ChatGroupService in one unpaged
 * request and hands the result to the base list code, which feeds GroupListAdapter. The
 * child-click handler later reads the same delegate data list to find the tapped group, so it
 * depends on that list matching what the adapter shows.
 */
package com.dradetix.android.ui.fragment.chat;

import android.view.View;
import android.widget.BaseExpandableListAdapter;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.GroupParentBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.adapter.chat.GroupListAdapter;
import com.dradetix.baseproject.base.fragment.ExpandListFragment;
import com.dradetix.baseproject.delegate.BaseExpandableListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.network.service.ServiceFactory;

import java.util.List;

public class ChatGroupListFragment extends ExpandListFragment<GroupParentBean> {
    @Override
    protected BaseExpandableListFragment<GroupParentBean> getExpandListDelegate() {
        return new BaseExpandableListFragment<GroupParentBean>() {
            @Override
            public void loadData(boolean refresh) {
                // The refresh flag is passed unchanged to both outcomes, so the base delegate can
                // tell a refresh from a first load when it shows data or an error.
                ServiceFactory.create(ChatGroupService.class).loadGroupList()
                        .subscribe(new SuccessObserver<List<GroupParentBean>>(ChatGroupListFragment.this) {
                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, so the observer's default error
                                // handling happens before the list shows its error state.
                                super.onError(e);
                                showLoadError(e, refresh);
                            }

                            @Override
                            protected void onSuccess(List<GroupParentBean> groupParentBeans) {
                                onDataLoaded(groupParentBeans, refresh);
                            }
                        });
            }

            @Override
            public boolean isPagingEnabled() {
                // Paging is off because loadGroupList returns every group in one call, so a
                // refresh and a first load fetch the same full list.
                return false;
            }

            @Override
            public BaseExpandableListAdapter createExpandableAdapter() {
                return new GroupListAdapter(mActivity, dataList);
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        getListView().setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Parent rows are GroupParentBean headers and child rows are the groups, so the
            // position pair indexes the delegate's current data list: group 1, child 2 is the
            // third group under the second header.
            ChatGroupBean bean = mListDelegate.getDataList().get(groupPosition).getChild().get(childPosition);
            String conversationId = bean.getId();
            ChatActivity.startGroupChat(mActivity, conversationId);
            // Returning false reports the click as not consumed, which leaves the list's default
            // child-click handling in place.
            return false;
        });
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
