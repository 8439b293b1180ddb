/*
 * Binds one feed post into a list row as a delegate of a multi-type RecyclerView adapter, covering
 * what its subclasses share: author header, rich-text body, counters, inline comments, action
 * buttons and a long-press flip between the body and a back view. Subclasses supply isForViewType
 * and may return their own layout, calling super.convert first and then binding their own views.
 * Taps go to one ItemClickListener, which is read when the tap happens. The two comment listeners
 * are handed to the comment view during binding, so they must be set before rows are bound.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.DateUtil;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.widget.dynamic.DynamicListCommentView;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.richeditext.RichParserManager;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

/**
 * Abstract because isForViewType is left to subclasses, which decide which posts each row type
 * takes.
 */
public abstract class DynamicBaseAdapter implements ItemViewDelegate<DynamicListBean> {
    protected Context context;
    /**
     * Starts true and is read on every bind; while true, posts that have comments show them
     * inline.
     */
    private boolean showComments = true;
    protected DynamicListCommentView.OnCommentClickListener commentListener;
    protected DynamicListCommentView.OnMoreCommentClickListener moreCommentListener;
    private ItemClickListener clickListener;

    public DynamicBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        // Default text-only layout. Any layout a subclass returns must still hold every id that
        // convert looks up without a null check, which is all of them except the three flip views.
        return R.layout.item_dynamic_list_text;
    }

    @Override
    public void convert(ViewHolder holder, DynamicListBean dynamic, int position) {
        // With no user, the avatar, name and level views are not written. For the level, grade "5"
        // gives "Lv.5", and a null or empty grade gives "Lv.0".
        UserInfoBean userInfo = dynamic.getUser();
        if (userInfo != null){
            MediaUtils.loadImageDefault((ImageView) holder.getView(R.id.iv_avatar), dynamic.getUser().getAvatar());
            holder.setText(R.id.tv_name, userInfo.getName());
            holder.setText(R.id.tv_level, String.format(Locale.getDefault(), "Lv.%s", TextUtils.isEmpty(userInfo.getGrade()) ? "0" : userInfo.getGrade() ));
        }
        holder.setText(R.id.tv_time, DateUtil.formatSmartTime(dynamic.getCreated_at()));
        // A non-empty body is parsed into a Spannable by the shared RichParserManager using this
        // adapter's context; a null or empty body hides the view.
        if (!TextUtils.isEmpty(dynamic.getFeed_content())) {
            holder.setVisible(R.id.tv_content, true);
            TextView textView = holder.getView(R.id.tv_content);
            textView.setText(RichParserManager
                    .getManager()
                    .parseStr2Spannable(context, dynamic.getFeed_content()));
        } else {
            holder.setVisible(R.id.tv_content, false);
        }
        holder.setText(R.id.tv_reward, dynamic.getFeedRewardCount());
        holder.setText(R.id.tv_like, dynamic.getFeedLikeCount());
        holder.setText(R.id.tv_comment, dynamic.getFeedCommentCount());
        holder.setText(R.id.tv_collect, dynamic.getFeedCollectCount());
        // Selected state follows the post's isHas_digg and hasCollect flags.
        holder.getView(R.id.tv_like).setSelected(dynamic.isHas_digg());
        holder.getView(R.id.tv_collect).setSelected(dynamic.hasCollect());
        DynamicListCommentView commentView = holder.getView(R.id.v_comment);
        // The comment block needs showComments and at least one comment. The listeners are copied
        // into the comment view now, so a later setCommentListener reaches only rows bound
        // afterwards.
        if (showComments && dynamic.getComments()!=null&&dynamic.getComments().size()!=0) {
            commentView.setVisibility(View.VISIBLE);
            commentView.setData(dynamic);
            commentView.setOnCommentClickListener(commentListener);
            commentView.setOnMoreCommentClickListener(moreCommentListener);
        } else {
            commentView.setVisibility(View.GONE);
        }
        //点击事件
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.onAvatarClick(position,dynamic);
        });
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.onMoreClick(position,dynamic,v);
        });
        // Like, collect and reward pass the counter TextView found inside the tapped frame rather
        // than the frame itself.
        holder.getView(R.id.fl_like).setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.onLikeClick(position,dynamic,v.findViewById(R.id.tv_like));
        });
        holder.getView(R.id.fl_comment).setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.onCommentClick(position,dynamic);
        });
        holder.getView(R.id.fl_collect).setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.onCollectClick(position,dynamic,v.findViewById(R.id.tv_collect));
        });
        holder.getView(R.id.fl_rewad).setOnClickListener(v -> {
            if (clickListener!=null)
                clickListener.onRewardClick(position,dynamic,v.findViewById(R.id.tv_reward));
        });

        // The flip needs all three views. In a layout lacking any of them, the row gets neither
        // the flip reset nor the long-press listener.
        View feiliwushiContentView = holder.getView(R.id.v_feiliwushi);
        View whisperContentView = holder.getView(R.id.v_whisper);
        View content = holder.getView(R.id.v_content);
        if (feiliwushiContentView != null
                && whisperContentView !=null
                && content != null) {
            // Rows are recycled, so a holder may still show a back view from the post it last
            // bound. Hiding both backs, showing the front and passing each pair to resetFlip
            // happens before this post's flip is wired.
            feiliwushiContentView.setVisibility(View.INVISIBLE);
            whisperContentView.setVisibility(View.INVISIBLE);
            content.setVisibility(View.VISIBLE);
            AppHelper.resetFlip(content, feiliwushiContentView);
            AppHelper.resetFlip(content, whisperContentView);

            if (holder.getView(R.id.tv_whisper) != null
                    && !TextUtils.isEmpty(dynamic.getWhisper())) {
                // The whisper text is written with six leading spaces, and only when it is
                // non-empty.
                holder.setText(R.id.tv_whisper, "      " + dynamic.getWhisper());
            }

            // Long press flips the content to its back view and back again
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // showTip runs on every long press, even when the post has no whisper to flip
                    // to.
                    ToastUtils.showTip(context);

                    if (!TextUtils.isEmpty(dynamic.getWhisper())) {
                        // whisperVisible picks which back view is used. The front's visibility
                        // sets the direction: if the front is visible, the press flips to the
                        // back; otherwise it flips back to the front.
                        View contentShowView = dynamic.whisperVisible() ? whisperContentView : feiliwushiContentView;
                        if (content.getVisibility() == View.VISIBLE) {
                            AppHelper.flipViews(content, contentShowView);
                        } else {
                            AppHelper.flipBack(content, contentShowView);
                        }
                    }

                    // Returning true consumes the long press, so no other long-click handling runs
                    // for the row.
                    return true;
                }
            });
        }
    }

    /**
     * The setters only store references; convert explains when each one is read.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setCommentListener(DynamicListCommentView.OnCommentClickListener commentListener) {
        this.commentListener = commentListener;
    }
    public void setMoreCommentListener(DynamicListCommentView.OnMoreCommentClickListener moreCommentListener) {
        this.moreCommentListener = moreCommentListener;
    }

    /**
     * There is one callback per action. The View argument is the tapped counter label, or the more
     * button for onMoreClick.
     */
    public interface ItemClickListener{
        void onAvatarClick(int position, DynamicListBean bean);
        void onMoreClick(int position, DynamicListBean bean, View view);
        void onLikeClick(int position, DynamicListBean bean, View view);
        void onCommentClick(int position, DynamicListBean bean);
        void onCollectClick(int position, DynamicListBean bean, View view);
        void onRewardClick(int position, DynamicListBean bean, View view);
    }
}
