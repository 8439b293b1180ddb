/*
 * Shows one comment with its replies as a refreshable list and lets the user post new replies. The
 * parent comment travels in the launching Intent under the "data" key, set by start, and is read
 * back through getParentCommentData whenever needed. Its id and commentable_id choose which
 * replies load and where a new reply is posted. Tapping the bottom comment box or a reply row
 * opens a shared input dialog; confirming it calls sendComment, which posts to the server and on
 * success puts the new reply at the top of the list and raises the reply count in the title. The
 * adapter calls back into handleName, setLiknks and setUserInfoClick to render each row.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.DateUtil;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.google.gson.Gson;
import com.klinker.android.link_builder.Link;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DynamicCommentDetailsActivity extends ListActivity<DynamicCommentBean> {

    /**
     * Created on first use and then reused; its OK listener is replaced on every showInputDialog
     * call, so the latest target is the one replied to.
     */
    private EditTextDialog mEditTextDialog;

    /**
     * Returns the comment passed in by start; no caller checks the result for null.
     */
    final DynamicCommentBean getParentCommentData() {
        return (DynamicCommentBean) getIntent().getSerializableExtra("data");
    }

    /**
     * Builds a local copy of the reply for display, then sends the text to the server; a null
     * target means a reply to the parent comment itself.
     */
    private void sendComment(DynamicCommentBean to, String comment) {

        DynamicCommentBean commentBean = new DynamicCommentBean();
        commentBean.setBody(comment);
        commentBean.setUser_id(AppHelper.getUserId());
        commentBean.setUser(AppHelper.getUserInfo());
        // A reply belongs to the same commentable item as the parent comment.
        commentBean.setCommentable_id(getParentCommentData().getCommentable_id());

        // For a reply to a reply, the reply user and follow id point at that reply; otherwise they
        // point at the parent comment. The follow id later decides whether the row shows the "name
        // 回复 name" prefix.
        if (to != null) {
            commentBean.setReply_user(to.getUser_id());
            commentBean.setReply(to.getUser());
            commentBean.setComments_follow_id(to.getId());
        } else {
            commentBean.setReply_user(getParentCommentData().getUser_id());
            commentBean.setReply(getParentCommentData().getUser());
            commentBean.setComments_follow_id(getParentCommentData().getId());
        }
        // This local time is what the row shows until the list is next loaded from the server.
        commentBean.setCreated_at(DateUtil.currentDateTime());
        // The request id is the user id followed by the current milliseconds, e.g. user 42 at time
        // 123456 gives "42123456".
        String requestId = "" + AppHelper.getUserId() + System.currentTimeMillis();

        long dynamicId = getParentCommentData().getCommentable_id();
        DynamicRepository dynamicRepository = ServiceFactory.create(DynamicRepository.class);
        dynamicRepository.sendComment(comment, dynamicId, commentBean.getReply_user(), requestId, commentBean.getComments_follow_id())
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.show("发送成功");
                        // Inserted at index 0 so the new reply shows first, before its server id
                        // is known.
                        mListDelegate.getDataList().add(0, commentBean);
                        mListDelegate.updateLoadState();

                        try {
                            // The response is re-serialised with Gson so its comment.id can be
                            // read without a typed response class. If that field is missing, the
                            // exception is caught and the parent's follow list and reply count
                            // stay unchanged, though the row was already added above.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(o));
                            JSONObject jsonObject1 = jsonObject.getJSONObject("comment");
                            commentBean.setId(jsonObject1.getLong("id"));
                            // Keeps the parent's own follow list and reply count in step with what
                            // the title shows.
                            getParentCommentData().getFollow().add(0, commentBean);
                            getParentCommentData().setReply_num(getParentCommentData().getReply_num() + 1);
                            updateReplyCount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    final void showInputDialog(final DynamicCommentBean to) {
        // Stops here when the target reply was written by the current user; a null target, from
        // the bottom comment box, always passes.
        if (to != null && to.getUser_id() == AppHelper.getUserId()) {
            ToastUtils.show("不能评论自己");
            return;
        }
        if (mEditTextDialog == null) {
            mEditTextDialog = new EditTextDialog(this, true);
        }
        mEditTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String input) {
                sendComment(to, input);
            }
        });
        // The hint names the author of the target and falls back to the parent comment's author.
        DynamicCommentBean commentBean = to;
        if (commentBean == null) commentBean = getParentCommentData();
        mEditTextDialog.setHintText("回复" + commentBean.getUser().getName() + "：");

        mEditTextDialog.showDialog();
    }

    public static void start(Activity activity, DynamicCommentBean commentBean) {
        Intent intent = new Intent(activity, DynamicCommentDetailsActivity.class);
        intent.putExtra("data", commentBean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_comment_details;
    }

    @Override
    protected BaseRefreshListFragment<DynamicCommentBean> getListDelegate() {
        return new DynamicCommentListDelegate(this);
    }

    /**
     * Builds the row text for a reply to another reply. Example: author A replying to B with body
     * "hi", with a follow id other than parentId, gives "A 回复 B：hi". Without an author the name
     * part is empty, so the text starts with the separator.
     */
    protected String handleName(DynamicCommentBean data, long parentId) {
        String name = data.getUser() != null ? data.getUser().getName() : "";
        if (data.getReply_user() != 0 && data.getReply() != null && data.getComments_follow_id() != parentId) {
            name = name + " 回复 " + data.getReply().getName();
        }
        name = name + "：" + data.getBody();
        return name;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputDialog(null);
            }
        });
    }

    @Override
    public String setCenterTitle() {
        // Uses the reply count the parent comment holds when the title bar is built;
        // updateReplyCount refreshes it after a send.
        return getParentCommentData().getReply_num() + "条回复";
    }

    /**
     * Returns name links for the row text. The replied-to user's name is linked only under
     * handleName's own condition plus a non-null name, so the link matches text that was actually
     * added. The author's name is linked whenever there is an author. Each link opens that user's
     * profile.
     */
    protected List<Link> setLiknks(ViewHolder holder, DynamicCommentBean data, long parentId) {
        List<Link> list = new ArrayList<>();
        if (data.getComments_follow_id() != parentId && data.getReply() != null
                && data.getReply_user() != 0 && data.getReply().getName() != null) {
            Link linkClick = new Link(data.getReply().getName());
            linkClick.setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.colorPrimary));
            linkClick.setTextColorOfHighlightedLink(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.white));
            linkClick.setHighlightAlpha(0.5f);
            linkClick.setBold(false);
            linkClick.setUnderlined(false);
            linkClick.setOnLongClickListener((Link.OnLongClickListener) clickedText -> {
            });
            linkClick.setOnClickListener((Link.OnClickListener) clickedText -> PersonalCenterActivity.start(DynamicCommentDetailsActivity.this, data.getReply()));
            list.add(linkClick);
        }
        if (data.getUser() != null) {
            Link linkClick = new Link(data.getUser().getName());
            linkClick.setTextColor(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.colorPrimary));
            linkClick.setTextColorOfHighlightedLink(ContextCompat.getColor(holder.getConvertView().getContext(), R.color.white));
            linkClick.setHighlightAlpha(0.5f);
            linkClick.setBold(false);
            linkClick.setUnderlined(false);
            linkClick.setOnLongClickListener((Link.OnLongClickListener) clickedText -> {
            });
            linkClick.setOnClickListener((Link.OnClickListener) clickedText -> PersonalCenterActivity.start(DynamicCommentDetailsActivity.this, data.getUser()));
            list.add(linkClick);
        }
        return list;
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }

    /**
     * Used by the adapter for both the name and the avatar of each row.
     */
    protected void setUserInfoClick(View view, final UserInfoBean user) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalCenterActivity.start(DynamicCommentDetailsActivity.this, user);
            }
        });
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String text) {
        ProgressHelper.showProgressWithText(this, text);
    }

    /**
     * Must be called after reply_num changes, since setCenterTitle otherwise sets the title only
     * once.
     */
    public void updateReplyCount() {
        mTitleBar.setTitleText(getParentCommentData().getReply_num() + "条回复");
    }
}
