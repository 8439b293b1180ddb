/*
 * Fills item_chat_user_list rows from a list of ChatUserBean, one row per entry, with the avatar
 * loaded through MediaUtils, the nickname and the bio.
 */
package com.dradetix.android.ui.adapter.im;

import android.app.Activity;
import android.widget.ImageView;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One list of a group's admins, lecturers or hosts: avatar, nickname and bio.
 */
public class ChatGroupAdminAdapter extends CommonAdapter<ChatUserBean> {

    public ChatGroupAdminAdapter(Activity activity, List<ChatUserBean> datas) {
        super(activity, R.layout.item_chat_user_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ChatUserBean bean, int position) {
        MediaUtils.loadAvatar((ImageView) holder.getView(R.id.iv_head), bean.getAvatar());
        holder.setText(R.id.tv_name, bean.getNickname());
        // A missing bio is written as an empty string, so the row's text is always set.
        holder.setText(R.id.tv_user_signature, bean.getBio() == null ? "" : bean.getBio());
    }
}
