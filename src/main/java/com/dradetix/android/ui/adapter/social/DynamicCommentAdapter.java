/*
 * Binds one dynamic-comment row for a multi-type RecyclerView adapter: the commenter's name, time,
 * body, pinned flag and avatar, plus a preview of up to two replies from the comment's follow
 * list. buildReplyText builds each reply line, and buildReplyLinks then makes the user names in it
 * tappable. Both use the same reply-target test, so a link is made only for a name the text
 * contains. Tapping a name, the avatar or a linked name opens that user's personal center, while
 * tapping the reply block goes to the CommentClickListener.
 */
package com.dradetix.android.ui.adapter.social;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.util.DateUtil;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.TextUtil;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.klinker.android.link_builder.Link;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommentAdapter implements ItemViewDelegate<DynamicCommentBean> {
    private Activity activity;
    /**
     * May be null; the reply-block tap checks it before calling.
     */
    private CommentClickListener listener;

    public DynamicCommentAdapter(Activity activity, CommentClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_comment_list;
    }

    @Override
    public boolean isForViewType(DynamicCommentBean item, int position) {
        // Always true, so this delegate claims every item in the list.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, DynamicCommentBean bean, int position) {
        if (bean.getCommentUser() == null) {
            // Without a comment user the row is left as it is, since the name, avatar and click
            // targets all depend on it.
            return;
        }
        holder.setText(R.id.tv_name, bean.getCommentUser().getName());
        holder.setText(R.id.tv_time, DateUtil.formatSmartTime(bean.getCreated_at()));
        holder.setText(R.id.tv_content, bean.getBody());
        TextView tvTopFlag = holder.getView(R.id.tv_top_flag);
        // Shown only for pinned comments; GONE removes the flag's space otherwise.
        tvTopFlag.setVisibility(bean.isPinned() ? View.VISIBLE : View.GONE);
        tvTopFlag.setText("置顶");
        MediaUtils.loadImageDefault(holder.getView(R.id.iv_headpic), bean.getCommentUser().getAvatar());
        // Both the name and the avatar open the commenter's personal center, and these listeners
        // are reset on every bind so recycled rows follow the current comment.
        setUserClickListener(holder.getView(R.id.tv_name), bean.getCommentUser());
        setUserClickListener(holder.getView(R.id.iv_headpic), bean.getCommentUser());

        //展示回复
        holder.getView(R.id.ll_reply_container).setVisibility(bean.getReply_num() > 0 ? View.VISIBLE : View.GONE);
        // The reply block appears whenever there are replies, but the total label appears only
        // above two, since at most two are previewed; for example, reply_num 5 shows the block,
        // two lines and 共5条回复 >.
        holder.getView(R.id.tv_reply_total).setVisibility(bean.getReply_num() > 2 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_reply_total, String.format("共%d条回复 >", bean.getReply_num()));

        // Which reply lines show depends on the follow list's size, not on reply_num: an empty or
        // null list hides both, one entry shows only the first line, and two or more show the
        // first two.
        if (bean.getFollow() == null || bean.getFollow().size() == 0) {
            holder.getView(R.id.tv_reply1).setVisibility(View.GONE);
            holder.getView(R.id.tv_reply2).setVisibility(View.GONE);
        } else if (bean.getFollow().size() == 1) {
            holder.getView(R.id.tv_reply1).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_reply2).setVisibility(View.GONE);
            holder.setText(R.id.tv_reply1, buildReplyText(bean.getFollow().get(0), bean.getId()));
            List<Link> replyLinks = buildReplyLinks(holder, bean.getFollow().get(0), bean.getId());
            if (!replyLinks.isEmpty()) {
                // Linkify runs after setText and only when at least one name qualified for a link.
                TextUtil.linkify((TextView) holder.getView(R.id.tv_reply1), replyLinks);
            }
        } else if (bean.getFollow().size() >= 2) {
            holder.getView(R.id.tv_reply1).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_reply2).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_reply1, buildReplyText(bean.getFollow().get(0), bean.getId()));
            holder.setText(R.id.tv_reply2, buildReplyText(bean.getFollow().get(1), bean.getId()));

            List<Link> replyLinks1 = buildReplyLinks(holder, bean.getFollow().get(0), bean.getId());
            if (!replyLinks1.isEmpty()) {
                TextUtil.linkify((TextView) holder.getView(R.id.tv_reply1), replyLinks1);
            }
            List<Link> replyLinks2 = buildReplyLinks(holder, bean.getFollow().get(1), bean.getId());
            if (!replyLinks2.isEmpty()) {
                TextUtil.linkify((TextView) holder.getView(R.id.tv_reply2), replyLinks2);
            }
        }

        // A tap anywhere in the reply block reports the adapter position and the root comment.
        holder.getView(R.id.ll_reply_container).setOnClickListener(view -> {
            if (listener != null) {
                listener.onCommentClick(position, bean);
            }
        });
    }


    /**
     * Builds a reply line as a name, a separator and the body. The reply-to form is used only when
     * reply_user is non-zero, the reply user is loaded, and comments_follow_id differs from the
     * root comment's id. In that case A replying to B gives A 回复 B：text; otherwise the line is
     * A：text. A missing comment user leaves the name empty.
     */
    protected String buildReplyText(DynamicCommentBean dynamicCommentBean, long rootCommentId) {
        String commentUserName = dynamicCommentBean.getCommentUser() != null ? dynamicCommentBean.getCommentUser().getName() : "";
        String text;
        //知晓回复指向，则拼接回复内容
        if (dynamicCommentBean.getReply_user() != 0 && dynamicCommentBean.getReplyUser() != null && dynamicCommentBean.getComments_follow_id() != rootCommentId) {
            text = commentUserName + " 回复 " + dynamicCommentBean.getReplyUser().getName() + "：" + dynamicCommentBean.getBody();
        } else {
            //仅显示评论用户名
            text = commentUserName + "：" + dynamicCommentBean.getBody();
        }
        return text;
    }

    protected List<Link> buildReplyLinks(ViewHolder holder, DynamicCommentBean dynamicCommentBean, long rootCommentId) {
        List<Link> links = new ArrayList<Link>();
        // Same three-part test as buildReplyText, plus a non-null name, so a reply-user link is
        // made only for a name the built text contains.
        if (dynamicCommentBean.getComments_follow_id() != rootCommentId
                && dynamicCommentBean.getReplyUser() != null
                && dynamicCommentBean.getReply_user() != 0
                && dynamicCommentBean.getReplyUser().getName() != null) {
            // Each Link targets its text, the user name, styled in the primary colour, white at
            // half alpha while pressed, and neither bold nor underlined.
            Link link = new Link(dynamicCommentBean.getReplyUser().getName());
            link.setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.colorPrimary));
            link.setTextColorOfHighlightedLink(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.white));
            link.setHighlightAlpha(0.5f);
            link.setBold(false);
            link.setUnderlined(false);
            link.setOnLongClickListener((Link.OnLongClickListener) clickedText -> {
            });
            link.setOnClickListener((Link.OnClickListener) clickedText -> PersonalCenterActivity.start(activity, dynamicCommentBean.getReplyUser()));
            links.add(link);
        }
        // The commenter link is added whenever the comment user exists, independent of the
        // reply-target test.
        if (dynamicCommentBean.getCommentUser() != null) {
            Link link = new Link(dynamicCommentBean.getCommentUser().getName());
            link.setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.colorPrimary));
            link.setTextColorOfHighlightedLink(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.white));
            link.setHighlightAlpha(0.5f);
            link.setBold(false);
            link.setUnderlined(false);
            link.setOnLongClickListener((Link.OnLongClickListener) clickedText -> {
            });
            link.setOnClickListener((Link.OnClickListener) clickedText ->
                    PersonalCenterActivity.start(activity, dynamicCommentBean.getCommentUser()));
            links.add(link);
        }
        return links;
    }

    /**
     * Used for both the name and the avatar; each call replaces the target's previous click
     * listener.
     */
    protected void setUserClickListener(View target, UserInfoBean user) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalCenterActivity.start(activity, user);
            }
        });
    }

    /**
     * Implemented by the host to handle taps on a comment's reply block; it receives the adapter
     * position and the root comment bean.
     */
    public interface CommentClickListener {
        void onCommentClick(int position, DynamicCommentBean commentBean);
    }
}
