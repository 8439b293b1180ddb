package com.dradetix.android.ui.adapter.notification;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.CommentedBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.util.LinkTextHelper;
import com.dradetix.android.util.MediaUtils;
import com.google.gson.Gson;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of "收到的评论": the commenter (avatar, name) and the commented dynamic, whose text opens it
 * through {@link DynamicClickListener}. A row whose dynamic was deleted says so and opens nothing.
 */
public class MessageCommentAdapter extends CommonAdapter<CommentedBean> {

    /** Told when the dynamic shown inside a row is tapped. */
    public interface DynamicClickListener {
        void onDynamicClickWithoutUserInfo(DynamicListBean dynamic);
    }

    private static final Gson GSON = new Gson();

    private LinkTextHelper.SpanTextListener spanTextListener;
    private DynamicClickListener dynamicClickListener;

    public MessageCommentAdapter(Context context, int layoutId, List<CommentedBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Index in the row's text where the commenter's name starts; the span listener is given the
     * name's range from there.
     */
    public int getStartPosition() {
        return 0;
    }

    public void setOnSpanTextClickListener(LinkTextHelper.SpanTextListener listener) {
        this.spanTextListener = listener;
    }

    public void setOnDynamicClickListener(DynamicClickListener listener) {
        this.dynamicClickListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, CommentedBean item, int position) {
        UserInfoBean user = item.getCommentUserInfo();
        String name = user != null && user.getName() != null ? user.getName() : "";
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        MediaUtils.loadAvatar(ivAvatar, user != null ? user.getAvatar() : null);

        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(name);
        if (spanTextListener != null) {
            int start = Math.min(getStartPosition(), name.length());
            spanTextListener.setSpanText(start, name.length(), item.getUser_id(), tvName, item.getIsDelete());
        }

        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(item.getReply_user() != 0 ? "回复了你的评论" : "评论了你的动态");

        final DynamicListBean dynamic = item.getIsDelete() ? null : toDynamic(item);
        TextView tvDynamic = holder.getView(R.id.tv_dynamic);
        if (dynamic == null) {
            tvDynamic.setText("该内容已被删除");
            tvDynamic.setOnClickListener(null);
        } else {
            tvDynamic.setText(dynamic.getFeed_content());
            tvDynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamicClickListener != null) {
                        dynamicClickListener.onDynamicClickWithoutUserInfo(dynamic);
                    }
                }
            });
        }
    }

    /** The commented item as the server sent it, read as a dynamic; null when it can't be read. */
    private static DynamicListBean toDynamic(CommentedBean item) {
        Object commentable = item.getCommentable();
        if (commentable == null) {
            return null;
        }
        try {
            DynamicListBean dynamic = GSON.fromJson(GSON.toJsonTree(commentable), DynamicListBean.class);
            if (dynamic != null && dynamic.getId() == 0) {
                dynamic.setId(item.getTarget_id());
            }
            return dynamic;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
