/*
 * Binds one post to a video page: caption, counts, selected states, author avatar and name, the
 * follow button and the tap handlers. Like, collect, follow and unfollow requests go back to the
 * owning VideoListFragment, while comments and sharing open dialogs. Avatar and follow listeners
 * are set or cleared on each bind, so a recycled holder does not keep those handlers from a
 * previous post.
 */
package com.dradetix.android.ui.fragment.dynamic.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.dynamic.VideoListAdapter;
import com.dradetix.android.ui.dialog.VideoCommentDialog;
import com.dradetix.android.ui.dialog.share.DynamicShareDialog;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.richeditext.RichParserManager;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

class VideoItemDelegate extends VideoListAdapter<DynamicListBean> {

    /**
     * The owning list fragment supplies the context, activity and child fragment manager, plus the
     * follow, like and collect handlers.
     */
    private final VideoListFragment fragment;

    VideoItemDelegate(VideoListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void bindVideo(ViewHolder holder, DynamicListBean bean, int position) {
        super.bindCommonViews(holder, bean, position);

        TextView tvTitle = holder.getView(R.id.tv_title);
        // The raw feed content goes through the rich text parser and is set as a spannable, not as
        // plain text.
        tvTitle.setText(RichParserManager.getManager()
                .parseStr2Spannable(fragment.getContext(),bean.getFeed_content()));

        holder.setText(R.id.tv_like, bean.getFeedLikeCount());
        holder.setText(R.id.tv_comment, bean.getFeedCommentCount());
        holder.setText(R.id.tv_share, bean.getForwardCount());
        holder.setText(R.id.tv_collect, bean.getFeedCollectCount());
        // Selected state shows whether the current user has already liked or collected the post.
        holder.getView(R.id.tv_like).setSelected(bean.isHas_digg());
        holder.getView(R.id.tv_collect).setSelected(bean.isHas_collect());

        if(bean.getUser() != null) {
            final UserInfoBean user = bean.getUser();

            MediaUtils.loadImageDefault((ImageView) holder.getView(R.id.iv_avatar), user.getAvatar());
            holder.setText(R.id.tv_nickname, "@" + user.getName());

            holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalCenterActivity.start(fragment.getActivity(), bean.getUser());
                }
            });

            // Follow is visible only for another user who is not yet followed. For example, the
            // user's own post hides it.
            holder.setVisible(R.id.iv_follow,
                    user.getUser_id() != AppHelper.getUserId() && !user.isFollower());

            holder.getView(R.id.iv_follow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!AppHelper.checkLogin(true)){
                        return;
                    }
                    // Hidden at once, before the request's outcome is known.
                    v.setVisibility(View.GONE);
                    // The flag is read at tap time, so a user marked as followed since binding
                    // goes to handleCancelFollow instead.
                    if(user.isFollower()){
                        fragment.handleCancelFollow(v, user);
                    }else{
                        fragment.handleFollow(v, user);
                    }
                }
            });

        }else{
            ((ImageView)holder.getView(R.id.iv_avatar)).setImageDrawable(
                    ContextCompat.getDrawable(fragment.getContext(), R.drawable.shape_default_circle_img_placeholder));
            // Shown when the post carries no user. This branch clears the avatar and follow click
            // listeners and hides the follow button.
            holder.setText(R.id.tv_nickname, "该用户已被删除");
            holder.getView(R.id.iv_avatar).setOnClickListener(null);
            holder.getView(R.id.iv_follow).setOnClickListener(null);
            holder.setVisible(R.id.iv_follow, false);
        }

        holder.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AppHelper.checkLogin(true)){
                    return;
                }
                // The dialog receives the bean itself. Its count callback writes the new size back
                // into the bean and refreshes this holder's comment text.
                VideoCommentDialog dialog = VideoCommentDialog.newInstance(bean);
                dialog.setOnCommentCountChangeListener(new VideoCommentDialog.CommentCountChangeListener() {
                    @Override
                    public void onCommentCountChanged(int currentSize) {
                        bean.setFeed_comment_count(currentSize);
                        holder.setText(R.id.tv_comment, bean.getFeedCommentCount());
                    }
                });
                // Shown on the fragment's child fragment manager under the tag "comment".
                dialog.show(fragment.getChildFragmentManager(),"comment");
            }
        });

        holder.getView(R.id.tv_like).setOnClickListener(v -> {
            // Login is checked inside handleDynamicLike, whereas the comment handler checks it
            // here.
            fragment.handleDynamicLike((TextView) holder.getView(R.id.tv_like), bean);
        });

        // Sharing needs no login check and uses the top activity from ActivityStack, not the
        // fragment's own activity.
        holder.getView(R.id.tv_share).setOnClickListener(v -> new DynamicShareDialog(
                ActivityStack.getInstance().getTopActivity(), bean).showDialog());

        holder.getView(R.id.tv_collect).setOnClickListener(v -> {
            fragment.handleDynamicCollect((TextView) holder.getView(R.id.tv_collect), bean);
        });
    }
}
