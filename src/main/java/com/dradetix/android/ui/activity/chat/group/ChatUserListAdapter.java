/*
 * Binds a ChatUserBean row by setting the name, the bio when the layout has a signature view, and
 * the avatar. It then hands the holder to the activity's convertAdapter for parts that differ by
 * screen.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.content.Context;
import android.widget.ImageView;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class ChatUserListAdapter extends CommonAdapter<ChatUserBean> {
    final ChatUserListDelegate delegate;

    ChatUserListAdapter(ChatUserListDelegate listDelegate, Context context, int layoutId, List<ChatUserBean> datas) {
        super(context, layoutId, datas);
        this.delegate = listDelegate;
    }

    @Override
    protected void convert(ViewHolder holder, ChatUserBean item, int position) {
        holder.setText(R.id.tv_name, item.getNickname());
        // 部分布局没有签名控件
        if (holder.getView(R.id.tv_user_signature) != null) {
            holder.setText(R.id.tv_user_signature, item.getBio());
        }
        MediaUtils.loadImageDefault((ImageView) holder.getView(R.id.iv_head), item.getAvatar());
        // The activity hook runs last, so a subclass can override any of the common fields set
        // above.
        delegate.listActivity.convertAdapter(holder, item, position);
    }
}
