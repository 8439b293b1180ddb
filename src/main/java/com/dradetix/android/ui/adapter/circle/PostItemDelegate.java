/*
 * Base binder for circle post rows in a multi-type list. It fills author, time, title, content,
 * pinned flag and counters, and wires taps on avatar, more, like and comment to an optional
 * PostActionListener. Subclasses supply isForViewType. They may also change the layout and extend
 * convert after calling super. Click handlers capture the bind-time position and item, and they
 * check the listener only when tapped.
 */
package com.dradetix.android.ui.adapter.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.ui.widget.dynamic.DynamicListCommentView;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 *
 * description：动态的基类
 */
public abstract class PostItemDelegate implements ItemViewDelegate<CirclePostListBean> {
    protected Context context;
    /**
     * When null, every tap is ignored.
     */
    private PostActionListener actionListener;

    public PostItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        // The text-only layout; MediaPostDelegate overrides it.
        return R.layout.item_circle_post_list_text;
    }

    @Override
    public void convert(ViewHolder holder, CirclePostListBean t, int position) {
        // The avatar and name are filled only when the user is present. Otherwise they are
        // cleared.
        UserInfoBean user = t.getUser();
        if (user != null){
            MediaUtils.loadImageDefault( (ImageView)holder.getView(R.id.iv_avatar), t.getUser().getAvatar());
            holder.setText(R.id.tv_name, user.getName());
        } else {
            ((ImageView) holder.getView(R.id.iv_avatar)).setImageDrawable(null);
            holder.setText(R.id.tv_name, "");
        }
        holder.setText(R.id.tv_time, t.getFriendlyTime());
        holder.setText(R.id.tv_title, t.getTitle());
        String showContent = t.getFriendlyContent();
        // Empty content hides the view instead of showing a blank line.
        if (TextUtils.isEmpty(showContent)){
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setVisible(R.id.tv_content, true);
            holder.setText(R.id.tv_content, showContent);
        }
        // Any exception in this block, such as a missing tv_top_flag view, is dropped and binding
        // continues.
        try {
            TextView tvPinned = (TextView) holder.getView(R.id.tv_top_flag);
            tvPinned.setVisibility(t.getPinned() ? View.VISIBLE : View.GONE);
            tvPinned.setText("置顶");
        } catch (Exception e) {
        }
        // The reward area is always hidden and the collect count always shows 0, while the collect
        // selected state still follows hasCollected.
        holder.setVisible(R.id.fl_rewad, false);
        holder.setText(R.id.tv_like, t.getLikes_count() + "");
        holder.setText(R.id.tv_comment, t.getComments_count() + "");
        holder.setText(R.id.tv_collect, "0");
        holder.getView(R.id.tv_like).setSelected(t.hasLiked());
        holder.getView(R.id.tv_collect).setSelected(t.hasCollected());
        DynamicListCommentView commentView = (DynamicListCommentView) holder.getView(R.id.v_comment);
        // The inline comment view is hidden on every bind.
        commentView.setVisibility(View.GONE);

        // The listeners report this bind-time position, which can differ from the current adapter
        // position if rows shift without a rebind.
        int pos = position;
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onAvatarClick(pos, t);
            }
        });

        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onMoreClick(pos, t, v);
            }
        });

        holder.getView(R.id.fl_like).setOnClickListener(v -> {
            if (actionListener != null) {
                // The callback gets the tv_like child of the tapped fl_like frame, not the frame
                // itself.
                actionListener.onLikeClick(pos, t, v.findViewById(R.id.tv_like));
            }
        });

        holder.getView(R.id.fl_comment).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onCommentClick(pos, t);
            }
        });
    }

    /**
     * Rows already bound also use the new listener, since the lambdas read the field when tapped.
     */
    public void setActionListener(PostActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface PostActionListener {
        void onAvatarClick(int pos, CirclePostListBean mItem);

        void onLikeClick(int pos, CirclePostListBean mItem, View view);

        void onCommentClick(int pos, CirclePostListBean mItem);

        void onMoreClick(int pos, CirclePostListBean mItem, View view);
    }
}
