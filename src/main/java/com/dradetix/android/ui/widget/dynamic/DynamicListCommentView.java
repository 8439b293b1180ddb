/*
 * setData rebuilds all children from a DynamicListBean: up to three comment lines, then an
 * optional "more" line. That line's count is the larger of the stored comment count and the list
 * size. Each line is a two-line TextView. Name taps, line taps, long presses and taps on the
 * "more" line go to listeners set by the two setters. The listeners are read at tap time, so they
 * may be set before or after setData.
 */
package com.dradetix.android.ui.widget.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.entity.social.DynamicListBean;

import java.util.List;

/**
 * Preview of a dynamic's first comments under a list row: one line per comment ("name: body", the
 * name opens the commenter), and a "查看全部N条评论" line when the dynamic has more comments than shown.
 */
public class DynamicListCommentView extends LinearLayout {
    /**
     * Caps the number of comment lines; the count on the "more" line is compared against this cap.
     */
    private static final int MAX_SHOWN = 3;
    private static final int NAME_COLOR = Color.parseColor("#576B95");

    /**
     * Holds the last bean given to setData; every callback reports this bean, not a copy captured
     * per line.
     */
    private DynamicListBean dynamic;
    private OnCommentClickListener commentClickListener;
    private OnMoreCommentClickListener moreCommentClickListener;

    public DynamicListCommentView(Context context) {
        this(context, null);
    }

    public DynamicListCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(DynamicListBean bean) {
        this.dynamic = bean;
        // Old lines are removed first, so a reused row never keeps the previous dynamic's
        // comments. A null bean or null comment list leaves the view empty.
        removeAllViews();
        List<DynamicCommentBean> comments = bean == null ? null : bean.getComments();
        if (comments == null) {
            return;
        }
        int shown = Math.min(MAX_SHOWN, comments.size());
        for (int i = 0; i < shown; i++) {
            addView(createCommentLine(comments.get(i), i));
        }
        // For example, 5 comments in the list with a count of 12 gives a total of 12 and shows 3
        // lines plus "查看全部12条评论". A list of 2 with a count of 0 gives a total of 2 and no "more"
        // line.
        int total = Math.max(bean.getFeedCommentCountInt(), comments.size());
        if (total > shown) {
            TextView more = createLine();
            more.setTextColor(NAME_COLOR);
            more.setText("查看全部" + total + "条评论");
            more.setOnClickListener(v -> {
                if (moreCommentClickListener != null) {
                    moreCommentClickListener.onMoreCommentClick(v, dynamic);
                }
            });
            addView(more);
        }
    }

    private TextView createCommentLine(DynamicCommentBean comment, int position) {
        TextView line = createLine();
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The comment's user is preferred, with the comment user as the fallback.
        UserInfoBean user = comment.getUser() != null ? comment.getUser() : comment.getCommentUser();
        String name = user == null || TextUtils.isEmpty(user.getName()) ? "" : user.getName();
        // A comment without a name shows only its body, with no clickable part.
        if (!name.isEmpty()) {
            text.append(name);
            // The span covers only the name. updateDrawState gives it the link color and no
            // underline.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (commentClickListener != null) {
                        commentClickListener.onCommentUserInfoClick(user);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(NAME_COLOR);
                    ds.setUnderlineText(false);
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(": ");
        }
        text.append(comment.getBody() == null ? "" : comment.getBody());
        line.setText(text);
        // Taps on the ClickableSpan name reach onClick only with this movement method.
        line.setMovementMethod(LinkMovementMethod.getInstance());
        line.setOnClickListener(v -> {
            if (commentClickListener != null) {
                // position equals the index in getComments, since the lines are built in list
                // order from 0.
                commentClickListener.onCommentContentClick(dynamic, position);
            }
        });
        line.setOnLongClickListener(v -> {
            if (commentClickListener != null) {
                commentClickListener.onCommentContentLongClick(dynamic, position);
            }
            // Returns true even without a listener, so the long press is consumed.
            return true;
        });
        return line;
    }

    private TextView createLine() {
        TextView line = new TextView(getContext());
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        line.setTextColor(Color.parseColor("#333333"));
        // Long comments are cut at two lines, ending with an ellipsis.
        line.setMaxLines(2);
        line.setEllipsize(TextUtils.TruncateAt.END);
        // Vertical padding of 2dp, converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        line.setPadding(0, padding, 0, padding);
        return line;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.commentClickListener = listener;
    }

    public void setOnMoreCommentClickListener(OnMoreCommentClickListener listener) {
        this.moreCommentClickListener = listener;
    }

    public interface OnCommentClickListener {
        /** A comment line was tapped; position is the comment's index in the dynamic's comments. */
        void onCommentContentClick(DynamicListBean bean, int position);

        void onCommentContentLongClick(DynamicListBean bean, int position);

        void onCommentUserInfoClick(UserInfoBean userInfo);
    }

    public interface OnMoreCommentClickListener {
        void onMoreCommentClick(View v, DynamicListBean bean);
    }
}
