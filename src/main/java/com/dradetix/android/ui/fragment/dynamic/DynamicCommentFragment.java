/*
 * Shows the comments on one dynamic post, passed in through the fragment arguments, and lets the
 * user add a comment or reply to one. A list delegate loads comments from DynamicRepository and
 * builds an adapter. Tapping a row opens the input dialog for a reply, while commentDynamic opens
 * it for a comment on the post itself. mCurrentPosition is set before the dialog opens, and the
 * dialog's confirm callback reads it to pick the reply target for sendComment. On destroy the
 * first comments are written back into the post and broadcast so list screens can refresh that
 * row.
 */
package com.dradetix.android.ui.fragment.dynamic;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.DateUtil;
import com.dradetix.android.ui.activity.social.DynamicCommentDetailsActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.DynamicDetailsForVideoActivity;
import com.dradetix.android.ui.adapter.social.DynamicCommentAdapter;
import com.dradetix.android.ui.dialog.VideoCommentDialog;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.google.gson.Gson;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class DynamicCommentFragment extends ListFragment<DynamicCommentBean> {
    /**
     * Index in the data list of the comment being replied to, or -1 for a top-level comment; it is
     * read when the input is confirmed, not when the dialog opens.
     */
    protected int mCurrentPosition;
    /**
     * User id of the reply target, reset to 0 for a top-level comment.
     */
    protected long mReplyToUserId;
    /**
     * Created lazily by showEditTextDialog and then reused for every later comment.
     */
    private EditTextDialog mEditTextDialog;

    /**
     * Stores the post under the "data" key that getDynamicData reads back, so the fragment has to
     * be built through this method.
     */
    public static DynamicCommentFragment newInstance(DynamicListBean dynamicBean) {
        DynamicCommentFragment commentFragment = new DynamicCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dynamicBean);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    /**
     * Clears the reply target first, so confirmed text is sent as a comment on the post rather
     * than a reply to the last tapped row.
     */
    public void commentDynamic() {
        mCurrentPosition = -1;
        mReplyToUserId = 0L;
        showEditTextDialog("随便说说~");
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }

    @Override
    protected BaseRefreshListFragment<DynamicCommentBean> getListDelegate() {
        return new BaseRefreshListFragment<DynamicCommentBean>() {

            @Override
            public boolean isLoadMoreEnabled() {
                return false;
            }

            @Override
            public boolean isDataEmpty() {
                return false;
            }

            @SuppressWarnings("unchecked")
            @Override
            public RecyclerView.Adapter createAdapter() {
                // One adapter over the shared dataList with a single item delegate; the delegate's
                // comment click opens the comment details screen.
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(context, dataList);
                adapter.addItemViewDelegate(new DynamicCommentAdapter(mActivity, new DynamicCommentAdapter.CommentClickListener() {
                    @Override
                    public void onCommentClick(int currentPostion, DynamicCommentBean comment) {
                        DynamicCommentDetailsActivity.start(mActivity, comment);
                    }
                }));
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        DynamicCommentBean commentBean = (DynamicCommentBean) dataList.get(position);
                        if (null == commentBean) {
                            return;
                        }
                        // The position is recorded even when the tapped comment is the user's own;
                        // in that case only a toast is shown and no dialog opens.
                        mCurrentPosition = position;
                        if (commentBean.getUser_id() == AppHelper.getUserId()) {
                            ToastUtils.show("不能评论自己");
                        } else {
                            mReplyToUserId = commentBean.getUser_id();
                            // The hint names the author of the tapped comment through the reply
                            // string resource.
                            String hint = commentBean.getUser_id() != AppHelper.getUserId() ? getString(R.string.reply, commentBean.getUser().getName()) : "随便说说";
                            showEditTextDialog(hint);
                        }
                    }
                });
                return adapter;
            }

            @Override
            public void loadData(boolean refresh) {
                // Paging cursor: 0 on refresh or when nothing is loaded, otherwise the id of the
                // last loaded comment, e.g. a list ending with id 80 gives lastId 80.
                long lastId = 0;
                if (!refresh && dataList.size() != 0) {
                    lastId = dataList.get(dataList.size() - 1).getId();
                }
                ServiceFactory.create(DynamicRepository.class)
                        .loadComments(getDynamicData().getId(), lastId, getPageSize())
                        .subscribe(new SuccessObserver<List<DynamicCommentBean>>(listDecorator) {
                            @Override
                            protected void onSuccess(List<DynamicCommentBean> data) {
                                onDataLoaded(data, refresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Keeps the base observer's error handling, then lets the delegate
                                // show the failure for this refresh or page request.
                                super.onError(e);
                                showLoadError(e, refresh);
                            }
                        });
            }
        };
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        // 取列表中最多前6条评论回填到动态数据中，供列表页显示
        if (mListDelegate.getDataList().size() > 0) {
            List<DynamicCommentBean> comments = new ArrayList<>();
            // Caps the copy at six items: a list of 10 comments writes back the first 6, and a
            // list of 3 writes back all 3.
            int size = Math.min(mListDelegate.getDataList().size(), 6);
            for (int i = 0; i < size; i++) {
                comments.add(mListDelegate.getDataList().get(i));
            }
            getDynamicData().setComments(comments);
        }
        super.onDestroy();
        // Posted after super.onDestroy under the tag that DynamicListFragment.onDynamicUpdate
        // subscribes to, so list screens swap in this post with its comment preview.
        EventBus.getDefault().post(getDynamicData(), "event_dynamic_update");
    }

    protected void showEditTextDialog(String hint) {
        if (mEditTextDialog == null) {
            mEditTextDialog = new EditTextDialog(mActivity, true);
            mEditTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                @Override
                public void onInputOk(String content) {
                    DynamicCommentBean commentBean = null;
                    // The bounds check covers -1 and a list that has shrunk since the row was
                    // tapped; in both cases the text is sent as a top-level comment.
                    if (mCurrentPosition != -1 && mCurrentPosition < mListDelegate.getDataList().size()) {
                        commentBean = mListDelegate.getDataList().get(mCurrentPosition);
                    }
                    sendComment(commentBean, content);
                }
            });
        }
        // The hint is set on every call because the same dialog serves both replies and top-level
        // comments.
        mEditTextDialog.setHintText(hint);
        mEditTextDialog.showDialog();
    }

    private void sendComment(DynamicCommentBean replyTo, String comment) {
        // Local copy of the new comment, filled with the current user and time so it can be shown
        // without reloading.
        final DynamicCommentBean sendComment = new DynamicCommentBean();
        sendComment.setBody(comment);
        sendComment.setUser_id(AppHelper.getUserId());
        sendComment.setUser(AppHelper.getUserInfo());
        if (replyTo != null) {
            sendComment.setReply_user(replyTo.getUser_id());
            sendComment.setReply(replyTo.getUser());
            sendComment.setComments_follow_id(replyTo.getId());
        }
        sendComment.setCreated_at(DateUtil.currentDateTime());
        if (replyTo != null) {
            if (replyTo.getFollow() == null) {
                replyTo.setFollow(new ArrayList<DynamicCommentBean>());
            }
            // A reply appears at once: it goes first into the target's follow list and the
            // target's reply count rises by one, all before the request is made, so the success
            // handler adds only top-level comments to the main list.
            replyTo.getFollow().add(0, sendComment);
            replyTo.setReply_num(replyTo.getReply_num() + 1);
        }
        // Request id built from the user id and the current Unix seconds as decimal text, e.g.
        // user 42 at second 1000 gives "421000".
        String idStr = AppHelper.getUserId() + "" + System.currentTimeMillis() / 1000;
        ServiceFactory.create(DynamicRepository.class)
                .sendComment(comment, getDynamicData().getId(), sendComment.getReply_to_user_id(), idStr, sendComment.getComments_follow_id())
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object response) {
                        ToastUtils.show("发送成功");
                        try {
                            // The response is re-serialised with Gson and read as JSON to take the
                            // server id from its "comment" object; if a key is missing, the catch
                            // skips the id, count and list updates, but the host refresh below
                            // still runs.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response));//此为对象，所以{}
                            JSONObject jsonObjectComment = jsonObject.getJSONObject("comment");//此为对象，所以{}
                            long commentId = jsonObjectComment.getLong("id");
                            sendComment.setId(commentId);

                            // The post's comment count rises by one for replies as well as
                            // top-level comments.
                            getDynamicData().setFeed_comment_count(getDynamicData().getFeedCommentCountInt() + 1);
                            //回复评论时子评论已添加到被回复的评论中
                            if (replyTo == null) {
                                mListDelegate.getDataList().add(0, sendComment);
                            }
                            // Lets the delegate redraw and recheck its state after the list
                            // changed.
                            mListDelegate.updateLoadState();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only the two detail activities are refreshed, and for the video one only
                        // when the parent fragment is a VideoCommentDialog.
                        if (mActivity instanceof DynamicDetailsActivity) {
                            ((DynamicDetailsActivity) mActivity).refreshDynamicComment();
                        } else if (mActivity instanceof DynamicDetailsForVideoActivity) {
                            if (getParentFragment() instanceof VideoCommentDialog) {
                                ((VideoCommentDialog) getParentFragment()).refreshDynamicComment(getDynamicData());
                            }
                        }
                    }
                });
    }

    private void dismissEditTextDialog() {
        // Does nothing if the dialog was never created.
        if (mEditTextDialog != null) {
            mEditTextDialog.dismissDialog();
        }
    }

    public DynamicListBean getDynamicData() {
        // Read from the arguments on each call; newInstance must have set them, since getArguments
        // returns null otherwise.
        return (DynamicListBean) getArguments().getSerializable("data");
    }
}
