/*
 * Shows the comments the current user has received as a paged list and lets the user reply to
 * them. The list delegate built in getListDelegate fetches each page from
 * UserRepository.getComments, using the id of the last loaded row as the offset. On a refresh it
 * also marks "commented" notifications as read. The adapter sends three kinds of events back to
 * this activity: span text, row clicks and dynamic clicks. A row click opens an EditTextDialog,
 * and confirming the dialog posts a reply through DynamicRepository.sendComment.
 */
package com.dradetix.android.ui.activity.notification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.notification.CommentedBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.LinkTextHelper;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.adapter.notification.MessageCommentAdapter;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * @description: 评论通知
 */
public class MessageCommentActivity extends ListActivity<CommentedBean> implements
        LinkTextHelper.SpanTextListener, MultiItemTypeAdapter.OnItemClickListener, MessageCommentAdapter.DynamicClickListener {

    /**
     * Builds the anonymous list delegate that owns dataList, creates the adapter and loads pages
     * into that list.
     */
    @Override
    protected BaseRefreshListFragment<CommentedBean> getListDelegate() {
        return new BaseRefreshListFragment<CommentedBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter is subclassed only to fix getStartPosition at 10 for this screen.
                MessageCommentAdapter adapter = new MessageCommentAdapter(context, R.layout.item_message_comment_list, dataList) {
                    @Override
                    public int getStartPosition() {
                        return 10;
                    }
                };
                // Registers this activity for all three adapter callbacks, so span text, row taps
                // and dynamic taps all land in the methods below.
                adapter.setOnSpanTextClickListener(MessageCommentActivity.this);
                adapter.setOnItemClickListener(MessageCommentActivity.this);
                adapter.setOnDynamicClickListener(MessageCommentActivity.this);
                return adapter;
            }

            @Override
            public void loadData(boolean refresh) {
                // Paging uses a cursor, not a count. A refresh or an empty list starts from 0.
                // Otherwise the offset is the id of the last loaded comment, so if the last row
                // has id 523 the next request is getComments(523, pageSize).
                int offset = refresh || dataList.size() == 0 ? 0 : dataList.get(dataList.size() - 1).getId().intValue();

                // A failure goes to showLoadError and a success to onDataLoaded, and both receive
                // the same refresh flag so the delegate knows whether this was a first page or a
                // further one.
                ServiceFactory.create(UserRepository.class)
                        .getComments(offset, getPageSize())
                        .subscribe(new SuccessObserver<List<CommentedBean>>(MessageCommentActivity.this) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showLoadError(e, refresh);
                            }

                            @Override
                            protected void onSuccess(List<CommentedBean> commentedBeans) {
                                onDataLoaded(commentedBeans, refresh);
                            }
                        });

                // Only a refresh marks comment notifications as read, and its result is ignored.
                // The call is not chained after getComments, so the two requests run
                // independently.
                if (refresh) {
                    ServiceFactory.create(UserRepository.class)
                            .markRead("commented")
                            .subscribe(new SuccessObserver<Object>(MessageCommentActivity.this) {
                                @Override
                                protected void onSuccess(Object o) {
                                }
                            });
                }
            }
        };
    }

    @Override
    public void setSpanText(int userId, int commentId, long commentUserId, TextView tv_comment, boolean commentIsDelete) {

    }

    @Override
    public String setCenterTitle() {
        return "收到的评论";
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }

    /**
     * Taps on the user's own comments and on deleted comments do nothing. The tap position is used
     * directly as the index into the data list, with no header offset.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        if (mListDelegate.getDataList().get(position).getUser_id() == AppHelper.getUserId()) {
            return;
        }
        if (mListDelegate.getDataList().get(position).getIsDelete()) {
            return;
        }
        final long targetId = mListDelegate.getDataList().get(position).getTarget_id();
        final long comment_pid = mListDelegate.getDataList().get(position).getId();
        final long to_user_id = mListDelegate.getDataList().get(position).getUser_id();
        // The leading "" makes this string concatenation rather than addition. User id 42 at
        // second 1000 gives the token "421000", not 1042.
        final String token = "" + AppHelper.getUserId() + System.currentTimeMillis() / 1000;
        EditTextDialog dialog = new EditTextDialog(this, true);
        dialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String content) {
                // The tapped comment's own id is sent as the parent id, so the reply is attached
                // under that comment. It goes to the comment's target and to the comment's
                // user_id. On success a "sent" toast is shown.
                ServiceFactory.create(DynamicRepository.class)
                        .sendComment(content, targetId, to_user_id, token, comment_pid)
                        .subscribe(new ActivityObserver<Object>(MessageCommentActivity.this, MessageCommentActivity.this) {
                            @Override
                            protected void onSuccess(Object o) {
                                ToastUtils.show("发送成功");
                            }
                        });
            }
        });
        // The hint formats R.string.reply with the name from getCommentUserInfo, which is a
        // different field from the user_id the reply is sent to.
        dialog.setHintText(getString(R.string.reply, mListDelegate.getDataList().get(position).getCommentUserInfo().getName()));
        dialog.showDialog();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }

    /**
     * Opens the details screen for a dynamic tapped inside a row.
     */
    @Override
    public void onDynamicClickWithoutUserInfo(DynamicListBean dynamic) {
        DynamicDetailsActivity.start(this,dynamic);
    }
}
