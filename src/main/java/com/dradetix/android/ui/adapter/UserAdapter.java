/*
 * Binds a user row: the avatar, the nickname and, when the row layout has them, the intro text and
 * the follow and friend buttons. Each optional view is looked up and skipped when absent, so the
 * same adapter serves layouts with or without them. AppHelper draws each button's state from the
 * bean. Taps pass the bind-time position, the bean and the tapped TextView to the listeners set
 * through the two setters.
 */
package com.dradetix.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 用户列表
 */

public class UserAdapter extends CommonAdapter<UserInfoBean> {

    private OnUserFollowClickListener followClickListener;
    private OnUserFriendClickListener friendClickListener;

    public UserAdapter(Context context, int layoutId, List<UserInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean bean, int position) {
        MediaUtils.loadImageDefault(((ImageView) holder.getView(R.id.iv_avatar)), bean.getAvatar());
        holder.setText(R.id.tv_nickname, bean.getName());
        if (holder.getView(R.id.tv_dec) != null) {
            holder.setText(R.id.tv_dec, bean.getIntro());
        }
        if (holder.getView(R.id.tv_follow) != null) {
            AppHelper.setFollowButton(((TextView) holder.getView(R.id.tv_follow)), bean);
            // The listener field is read at tap time, so a listener set after binding still
            // receives taps; position and bean are the ones captured when the row was bound.
            holder.getView(R.id.tv_follow).setOnClickListener(view ->
            {
                if (followClickListener != null) {
                    followClickListener.onUserFollowClick(position, bean, (TextView) view);
                }
            });
        }
        if (holder.getView(R.id.tv_friend) != null) {
            AppHelper.setFriendButton(((TextView) holder.getView(R.id.tv_friend)), bean);
            // Same pattern as the follow button: state comes from the bean, and a tap reaches
            // friendClickListener only when one is set.
            holder.getView(R.id.tv_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (friendClickListener != null) {
                        friendClickListener.onUserFriendClick(position, bean, (TextView) view);
                    }
                }
            });
        }
    }

    /**
     * 设置关注按钮监听器
     */
    public void setFollowClickListener(OnUserFollowClickListener followClickListener) {
        // May be set before or after rows are bound; while it is null, follow taps do nothing.
        this.followClickListener = followClickListener;
    }

    /**
     * 设置好友按钮监听器
     */
    public void setFriendClickListener(OnUserFriendClickListener friendClickListener) {
        // Same rule as the follow listener: while null, friend taps do nothing.
        this.friendClickListener = friendClickListener;
    }

    public interface OnUserFollowClickListener {
        void onUserFollowClick(int position, UserInfoBean bean, TextView btv);
    }

    public interface OnUserFriendClickListener {
        void onUserFriendClick(int position, UserInfoBean bean, TextView btv);
    }
}
