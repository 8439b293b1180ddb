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
 * Member grid of the create-group screen. The list holds the owner first and the add (-1) and
 * remove (-2) tiles last. In delete mode (UserInfoBean.isDeleted) every invited member shows a
 * badge; tapping it takes the member out of the list and tells the listener.
 */
public class CreateGroupMemberAdapter extends CommonAdapter<UserInfoBean> {

    public interface OnMemberChangedListener {
        void onMemberChanged();
    }

    private OnMemberChangedListener onMemberChangedListener;

    public CreateGroupMemberAdapter(Activity activity, List<UserInfoBean> datas) {
        super(activity, R.layout.item_chat_group_member, datas);
    }

    public void setOnMemberChangedListener(OnMemberChangedListener listener) {
        this.onMemberChangedListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean bean, int position) {
        ImageView avatar = holder.getView(R.id.iv_avatar);
        View delete = holder.getView(R.id.iv_delete);
        if (bean.getUser_id() == -1) {
            MediaUtils.loadResourceId(avatar, R.mipmap.ic_chat_group_member_add);
            holder.setText(R.id.tv_name, "");
            delete.setVisibility(View.GONE);
            return;
        }
        if (bean.getUser_id() == -2) {
            MediaUtils.loadResourceId(avatar, R.mipmap.ic_chat_group_member_less);
            holder.setText(R.id.tv_name, "");
            delete.setVisibility(View.GONE);
            return;
        }
        MediaUtils.loadAvatar(avatar, bean.getAvatar());
        holder.setText(R.id.tv_name, bean.getName());
        // The owner (first entry) can never be removed.
        boolean removable = bean.isDeleted() && position != 0;
        delete.setVisibility(removable ? View.VISIBLE : View.GONE);
        ((ImageView) delete).setImageResource(R.mipmap.ic_chat_group_member_delete);
        delete.setOnClickListener(v -> {
            int index = getDatas().indexOf(bean);
            if (index <= 0) {
                return;
            }
            getDatas().remove(index);
            notifyDataSetChanged();
            if (onMemberChangedListener != null) {
                onMemberChangedListener.onMemberChanged();
            }
        });
    }
}
