/*
 * Lists the comments on one post, with paging that continues from the last loaded comment rather
 * than from a page number. newInstance stores the post id in the arguments, and getPostId reads it
 * on every request. PagedListDelegate calls getListObservable for each load. A refresh starts from
 * id 0, and a load-more passes the id of the last comment already in dataList. createAdapter shows
 * every comment with one row layout bound to that same dataList.
 */
package com.dradetix.android.ui.fragment.circle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.entity.circle.CirclePostCommentBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class PostCommentListFragment extends ListFragment<CirclePostCommentBean> {

    /**
     * Bundle.getLong returns 0 when the key is absent.
     */
    private long getPostId() {
        return getArguments().getLong("postId");
    }

    public static PostCommentListFragment newInstance(long postId) {
        PostCommentListFragment fragment = new PostCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("postId", postId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRefreshListFragment<CirclePostCommentBean> getListDelegate() {
        return new PagedListDelegate<CirclePostCommentBean>() {
            @Override
            protected Observable<List<CirclePostCommentBean>> getListObservable(boolean isRefresh) {
                // If comments with ids 50, 49 and 48 are loaded, a load-more sends 48. A refresh,
                // or an empty list, sends 0.
                long lastId = 0;
                if (!isRefresh && dataList.size() != 0) {
                    lastId = dataList.get(dataList.size() - 1).getId();
                }
                return ApiService.getInstance().getPostCommentList(getPostId(), lastId, getPageSize());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<CirclePostCommentBean> adapter = new MultiItemTypeAdapter<>(context, dataList);
                adapter.addItemViewDelegate(new ItemViewDelegate<CirclePostCommentBean>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_circle_post_comment;
                    }

                    @Override
                    public boolean isForViewType(CirclePostCommentBean item, int position) {
                        // This is the only delegate, so every comment uses this layout.
                        return true;
                    }

                    @Override
                    public void convert(ViewHolder holder, CirclePostCommentBean comment, int position) {
                        // The author is the account the repository fetched for the comment's user id.
                        ChatUserBean user = comment.getUser();
                        // A comment with no user gets a blank name, and null is passed to the
                        // image loader for the avatar.
                        holder.setText(R.id.tv_name, user == null ? "" : user.getNickname());
                        MediaUtils.loadImageDefault(holder.getView(R.id.iv_headpic), user == null ? null : user.getAvatar());
                        holder.setText(R.id.tv_time, comment.getCreated_at() == null ? "" : comment.getCreated_at());
                        holder.setText(R.id.tv_content, comment.getBody() == null ? "" : comment.getBody());
                        // The label is shown only for pinned comments. Its text is set on every
                        // bind, because row views are reused.
                        holder.setVisible(R.id.tv_top_flag, comment.isPinned());
                        holder.setText(R.id.tv_top_flag, "置顶");
                    }
                });
                Activity activity = PostCommentListFragment.this.mActivity;
                // Taps do nothing. The long-click handler returns false, so the event is not
                // consumed.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBar(this, message);
    }
}
