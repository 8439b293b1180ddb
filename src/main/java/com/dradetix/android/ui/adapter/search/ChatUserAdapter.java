/*
 * Search result row for a chat contact. It shows the avatar, nickname and bio from the friend info
 * in the search item. Tapping the row opens a one-to-one chat with that user.
 */
package com.dradetix.android.ui.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.app.ActivityStack;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ChatUserAdapter implements ItemViewDelegate<SearchItemBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_user_list;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean searchItem, int position) {
        // Neither the friend info nor its user info is null-checked, so every type-4 item must
        // carry both.
        ChatUserBean chatUserBean =  searchItem.getFriendInfoBean().getUserInfo();
        MediaUtils.loadImageDefault((ImageView) holder.getView(R.id.iv_head), chatUserBean.getAvatar());

        ((TextView) holder.getView(R.id.tv_name)).setText(chatUserBean.getNickname());
        ((TextView) holder.getView(R.id.tv_user_signature)).setText(chatUserBean.getBio());

        holder.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter holds no Context, so the chat is started from whatever activity is
                // on top of ActivityStack when the tap happens. The user id used is the one
                // captured at bind time.
                ChatActivity.startSingleChat(ActivityStack.getInstance().getTopActivity(), chatUserBean.getUser_id());
            }
        });
    }

    @Override
    public boolean isForViewType(SearchItemBean searchItemBean, int position) {
        // Claims only items whose type is 4.
        return searchItemBean.getType() == 4;
    }
}
