/*
 * Drives FriendListFragment's refreshable friend list. It builds a CommonAdapter that binds each
 * FriendInfoBean's user info into a row, attaches FriendItemClickListener for taps and long
 * presses, and loads the list through ChatGroupService into a FriendListObserver. The fragment
 * reference is shared with the listener and dialog classes, which use it for the activity context
 * and for deleting friends.
 */
package com.dradetix.android.ui.fragment.chat;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

class FriendListDelegate extends BaseRefreshListFragment<FriendInfoBean> {

    /**
     * The owning fragment; the click and dialog listeners read it for its activity and call its
     * deleteFriend.
     */
    final FriendListFragment fragment;

    FriendListDelegate(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        CommonAdapter<FriendInfoBean> adapter = new CommonAdapter<FriendInfoBean>(fragment.getActivity(), R.layout.item_friend_list, dataList) {
            @Override
            protected void convert(ViewHolder holder, FriendInfoBean friendInfoBean, int position) {
                ChatUserBean item = friendInfoBean.getUserInfo();
                // A friend without user info returns before any view in the row is set.
                if (item == null) {
                    return;
                }
                MediaUtils.loadImageDefault((ImageView)holder.getView(R.id.iv_avatar), item.getAvatar());
                holder.setText(R.id.tv_nickname, item.getNickname());
                holder.setText(R.id.tv_dec, item.getBio());
            }
        };
        adapter.setOnItemClickListener(new FriendItemClickListener(this));
        return adapter;
    }

    @Override
    public void loadData(boolean refresh) {
        ServiceFactory.create(ChatGroupService.class).loadFriendList()
                .subscribe(new FriendListObserver(this, fragment, refresh));
    }
}
