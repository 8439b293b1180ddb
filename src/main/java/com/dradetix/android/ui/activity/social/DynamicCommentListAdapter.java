/*
 * Renders one reply row: author name, formatted time, content text with clickable user names,
 * pinned badge and avatar. The content and links come from the activity's handleName and
 * setLiknks, and name and avatar clicks are wired through setUserInfoClick, so the activity
 * decides how each row reads and behaves.
 */
package com.dradetix.android.ui.activity.social;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.util.DateUtil;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.TextUtil;
import com.klinker.android.link_builder.Link;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class DynamicCommentListAdapter extends CommonAdapter<DynamicCommentBean> {

    /**
     * Id of the parent comment; a reply whose follow id equals it is a direct reply and shows only
     * its body.
     */
    final long parentId;
    final DynamicCommentListDelegate delegate;

    DynamicCommentListAdapter(DynamicCommentListDelegate delegate,
                              Context context, int layoutId, List<DynamicCommentBean> dataList, long parentId) {
        super(context, layoutId, dataList);

        this.delegate = delegate;
        this.parentId = parentId;
    }

    @Override
    protected void convert(ViewHolder holder, DynamicCommentBean data, int position) {
        // Assumes each reply has a user; a null user would fail here.
        holder.setText(R.id.tv_name, data.getUser().getName());
        holder.setText(R.id.tv_time, DateUtil.formatSmartTime(data.getCreated_at()));
        holder.setText(R.id.tv_content, parentId == data.getComments_follow_id() ?
                data.getBody() : delegate.activity.handleName(data, parentId));
        List<Link> list = delegate.activity.setLiknks(holder, data, parentId);
        // Linkify runs only when there is at least one name to link.
        if (!list.isEmpty()) {
            TextUtil.linkify(holder.getView(R.id.tv_content), list);
        }
        TextView textView = holder.getView(R.id.tv_top_flag);
        // Visibility is set on every bind because recycled views keep the previous row's state.
        textView.setVisibility(data.isPinned() ? View.VISIBLE : View.GONE);
        textView.setText("置顶");
        MediaUtils.loadImageDefault(holder.getView(R.id.iv_headpic), data.getUser().getAvatar());
        // 设置点击事件
        delegate.activity.setUserInfoClick(holder.getView(R.id.tv_name), data.getUser());
        delegate.activity.setUserInfoClick(holder.getView(R.id.iv_headpic), data.getUser());

    }

}
