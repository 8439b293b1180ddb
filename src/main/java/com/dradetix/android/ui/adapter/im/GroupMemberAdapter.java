package com.dradetix.android.ui.adapter.im;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Member grid of a group's details. A user id of -1 is the invite tile and -2 the remove tile;
 * every other entry shows the member's avatar and name.
 */
public class GroupMemberAdapter extends CommonAdapter<UserInfoBean> {

    public GroupMemberAdapter(Activity activity, List<UserInfoBean> datas) {
        super(activity, R.layout.item_chat_group_member, datas);
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean bean, int position) {
        ImageView avatar = holder.getView(R.id.iv_avatar);
        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        if (bean.getUser_id() == -1) {
            MediaUtils.loadResourceId(avatar, R.mipmap.ic_chat_group_member_add);
            holder.setText(R.id.tv_name, "");
        } else if (bean.getUser_id() == -2) {
            MediaUtils.loadResourceId(avatar, R.mipmap.ic_chat_group_member_less);
            holder.setText(R.id.tv_name, "");
        } else {
            MediaUtils.loadAvatar(avatar, bean.getAvatar());
            holder.setText(R.id.tv_name, bean.getName());
        }
    }
}
