/*
 * Search-result version of the feed post row. Each SearchItemBean wraps a post reached through
 * getDynamicListBean, and convert binds the same header, rich-text body, counters, inline
 * comments, tap callbacks and long-press flip as the feed row, with the more button and item menu
 * hidden. Subclasses supply isForViewType and may return their own layout, calling super.convert
 * first. Its ItemClickListener is a separate nested type with the same methods as the feed one, so
 * an implementation of one is not accepted as the other.
 */
package com.dradetix.android.ui.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.widget.dynamic.DynamicListCommentView;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.DateUtil;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.richeditext.RichParserManager;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

/**
 * Abstract because isForViewType comes from subclasses, which also check the search item's type.
 */
public abstract class SearchDynamicBaseAdapter implements ItemViewDelegate<SearchItemBean> {
    protected Context context;
    /**
     * Read on each bind; while true, posts that have comments show them inline.
     */
    private boolean showComments = true;
    protected DynamicListCommentView.OnCommentClickListener commentListener;
    protected DynamicListCommentView.OnMoreCommentClickListener moreCommentListener;
    private ItemClickListener clickListener;

    public SearchDynamicBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        // Text-only search layout. Any layout a subclass returns must hold iv_more,
        // dynamic_item_menu and the header, counter and comment views, since convert looks them up
        // without null checks.
        return R.layout.item_dynamic_list_text_search;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean dynamicBeanSearch, int position) {
        // Both are hidden at the start of every bind, so a search row never shows the more button
        // or item menu, even if the layout declares them visible.
        holder.getView(R.id.iv_more).setVisibility(View.GONE);
        holder.getView(R.id.dynamic_item_menu).setVisibility(View.GONE);
        // getDynamicListBean is called repeatedly and never null-checked, so every item reaching
        // this delegate must wrap a post. With a null user the header views are not written. The
        // level reads "Lv.0" for a null or empty grade, and otherwise "Lv." plus the grade.
        UserInfoBean userInfo = dynamicBeanSearch.getDynamicListBean().getUser();
        if (userInfo != null) {
            MediaUtils.loadImageDefault((ImageView) holder.getView(R.id.iv_avatar), dynamicBeanSearch.getDynamicListBean().getUser().getAvatar());
            holder.setText(R.id.tv_name, userInfo.getName());
            holder.setText(R.id.tv_level, String.format(Locale.getDefault(), "Lv.%s", TextUtils.isEmpty(userInfo.getGrade()) ? "0" : userInfo.getGrade()));
        }
        holder.setText(R.id.tv_time, DateUtil.formatSmartTime(dynamicBeanSearch.getDynamicListBean().getCreated_at()));
        // A non-empty body is parsed into a Spannable by RichParserManager using this adapter's
        // context; otherwise the body view is hidden.
        if (!TextUtils.isEmpty(dynamicBeanSearch.getDynamicListBean().getFeed_content())) {
            holder.setVisible(R.id.tv_content, true);
            TextView textView = holder.getView(R.id.tv_content);
            textView.setText(RichParserManager.getManager().parseStr2Spannable(context, dynamicBeanSearch.getDynamicListBean().getFeed_content()));
        } else {
            holder.setVisible(R.id.tv_content, false);
        }
        holder.setText(R.id.tv_reward, dynamicBeanSearch.getDynamicListBean().getFeedRewardCount());
        holder.setText(R.id.tv_like, dynamicBeanSearch.getDynamicListBean().getFeedLikeCount());
        holder.setText(R.id.tv_comment, dynamicBeanSearch.getDynamicListBean().getFeedCommentCount());
        holder.setText(R.id.tv_collect, dynamicBeanSearch.getDynamicListBean().getFeedCollectCount());
        // Selected states follow the wrapped post's isHas_digg and hasCollect flags.
        holder.getView(R.id.tv_like).setSelected(dynamicBeanSearch.getDynamicListBean().isHas_digg());
        holder.getView(R.id.tv_collect).setSelected(dynamicBeanSearch.getDynamicListBean().hasCollect());
        DynamicListCommentView commentView = holder.getView(R.id.v_comment);
        // The comment block needs showComments and at least one comment. The two listeners are
        // copied into the comment view now, so later changes affect only rows bound afterwards.
        if (showComments && dynamicBeanSearch.getDynamicListBean().getComments()!= null && dynamicBeanSearch.getDynamicListBean().getComments().size()!=0) {
            commentView.setVisibility(View.VISIBLE);
            commentView.setData(dynamicBeanSearch.getDynamicListBean());
            commentView.setOnCommentClickListener(commentListener);
            commentView.setOnMoreCommentClickListener(moreCommentListener);
        } else {
            commentView.setVisibility(View.GONE);
        }

        //点击事件
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onAvatarClick(position, dynamicBeanSearch.getDynamicListBean());
        });
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onMoreClick(position, dynamicBeanSearch.getDynamicListBean(), v);
        });
        // Like, collect and reward hand the callback the counter TextView inside the tapped frame.
        holder.getView(R.id.fl_like).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onLikeClick(position, dynamicBeanSearch.getDynamicListBean(), v.findViewById(R.id.tv_like));
        });
        holder.getView(R.id.fl_comment).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onCommentClick(position, dynamicBeanSearch.getDynamicListBean());
        });
        holder.getView(R.id.fl_collect).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onCollectClick(position, dynamicBeanSearch.getDynamicListBean(), v.findViewById(R.id.tv_collect));
        });
        holder.getView(R.id.fl_rewad).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onRewardClick(position, dynamicBeanSearch.getDynamicListBean(), v.findViewById(R.id.tv_reward));
        });

            // All three flip views must be present; otherwise neither the flip reset nor the
            // long-press listener is set up.
            View feiliwushiContentView = holder.getView(R.id.v_feiliwushi);
            View whisperContentView = holder.getView(R.id.v_whisper);
            View content = holder.getView(R.id.v_content);
            if (feiliwushiContentView != null
                    && whisperContentView != null
                    && content != null) {
                // A recycled holder may still show a back view left by its previous post. Showing
                // the front, hiding both backs and resetting each pair happens before this post's
                // flip is wired.
                feiliwushiContentView.setVisibility(View.INVISIBLE);
                whisperContentView.setVisibility(View.INVISIBLE);
                content.setVisibility(View.VISIBLE);
                AppHelper.resetFlip(content, feiliwushiContentView);
                AppHelper.resetFlip(content, whisperContentView);

                if (holder.getView(R.id.tv_whisper) != null
                        && !TextUtils.isEmpty(dynamicBeanSearch.getDynamicListBean().getWhisper())) {
                    // The whisper text is written with six leading spaces, and only when it is
                    // non-empty.
                    holder.setText(R.id.tv_whisper, "      " + dynamicBeanSearch.getDynamicListBean().getWhisper());
                }

                // Long press flips the content to its back view and back again
                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // showTip fires on every long press; the flip below runs only when the
                        // post has a whisper.
                        ToastUtils.showTip(context);

                        if (!TextUtils.isEmpty(dynamicBeanSearch.getDynamicListBean().getWhisper())) {
                            // whisperVisible selects the whisper back view or the other back view.
                            // If the front is visible, the press flips to that back; otherwise it
                            // flips back to the front.
                            View contentShowView = dynamicBeanSearch.getDynamicListBean().whisperVisible() ? whisperContentView : feiliwushiContentView;
                            if (content.getVisibility() == View.VISIBLE) {
                                AppHelper.flipViews(content, contentShowView);
                            } else {
                                AppHelper.flipBack(content, contentShowView);
                            }
                        }
                        // Returning true consumes the long press, so nothing else handles it.
                        return true;
                    }
                });
            }

    }


    /**
     * Mirrors the feed row's callbacks. The View argument is the tapped counter label, or the more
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
