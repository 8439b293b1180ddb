/*
 * Shows the user's followed (collected) tasks as a paged two-column grid, built from the paged
 * delegate that getListDelegate returns. That delegate supplies the request, adapter, grid spacing
 * and layout manager, and initData starts the first load with reload. On a refresh, an empty
 * followed list is replaced by the recommended list from the same response. In that case both
 * refresh and load-more are switched off and a FollowTaskListActivity host is told the list is
 * empty. A non-empty result turns both back on. Tapping a cell opens that task's details by id.
 */
package com.dradetix.android.ui.fragment.task.follow;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.task.CollectTaskBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.activity.task.follow.FollowTaskListActivity;
import com.dradetix.android.ui.adapter.task.TaskGoodsSoldDelegate;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.dradetix.baseproject.utils.DensityUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class FollowTaskListFragment extends ListFragment<TaskListBean> {
    @Override
    protected BaseRefreshListFragment<TaskListBean> getListDelegate() {
        return new PagedListDelegate<TaskListBean>() {
            @Override
            protected Observable<List<TaskListBean>> getListObservable(boolean refresh) {
                // Only a refresh inspects the response to choose the list and the layout state;
                // later pages take the other branch.
                if (refresh)
                    return ApiService.getTaskService()
                            .getCollectTasks(getPageIndex(), getPageSize())
                            .flatMap(new Function<CollectTaskBean, ObservableSource<List<TaskListBean>>>() {
                                @Override
                                public ObservableSource<List<TaskListBean>> apply(@NonNull CollectTaskBean bean) throws Exception {
                                    List<TaskListBean> beans;
                                    // No followed tasks: show the recommended list instead
                                    if (bean.getList().size() == 0) {
                                        // The state changes are posted to the refresh layout, so
                                        // they run on the UI thread whatever thread the mapping
                                        // function runs on.
                                        refreshLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // With both gestures off, pull and scroll gestures
                                                // can't page through the recommended list, which is
                                                // not paged here.
                                                refreshLayout.setEnableLoadMore(false);
                                                refreshLayout.setEnableRefresh(false);
                                                // The instanceof check lets the fragment sit in
                                                // another host, where it simply skips the empty
                                                // notice.
                                                if (mActivity instanceof FollowTaskListActivity) {
                                                    ((FollowTaskListActivity) mActivity).notifyEmpty(true);
                                                }
                                            }
                                        });
                                        // The recommended list becomes the page data in place of
                                        // the empty followed list.
                                        beans = bean.getRecommend_list();
                                    } else {
                                        // A non-empty result turns both gestures back on, undoing
                                        // an earlier empty state.
                                        refreshLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                refreshLayout.setEnableLoadMore(true);
                                                refreshLayout.setEnableRefresh(true);
                                                if (mActivity instanceof FollowTaskListActivity) {
                                                    ((FollowTaskListActivity) mActivity).notifyEmpty(false);
                                                }
                                            }
                                        });
                                        beans = bean.getList();
                                    }
                                    // Observable.just wraps the chosen list, so flatMap emits it
                                    // as a single item.
                                    return Observable.just(beans);
                                }
                            });

                // Load-more path: it returns only the followed list and never touches the layout
                // state or the recommendations.
                return ApiService.getTaskService()
                        .getCollectTasks(getPageIndex(), getPageSize())
                        .map(new Function<CollectTaskBean, List<TaskListBean>>() {
                            @Override
                            public List<TaskListBean> apply(@NonNull CollectTaskBean bean) throws Exception {
                                return bean.getList();
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter adapter =
                        new MultiItemTypeAdapter<>(context, dataList);
                adapter.addItemViewDelegate(new TaskGoodsSoldDelegate());
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions count header rows, so the header count is subtracted
                        // to index dataList; with one header, position 3 maps to index 2.
                        TaskListBean bean = dataList.get(position - getHeaderCount());
                        TaskDetailsActivity.start(bean.getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public RecyclerView.ItemDecoration createItemDecoration() {
                // The span count of 2 matches the GridLayoutManager below, so the 8dp inset
                // (converted to pixels) lines up with the columns.
                return new GridInsetDecoration(2, DensityUtils.dp2px(context, 8.0F), true);
            }

            @Override
            public RecyclerView.LayoutManager createLayoutManager() {
                return new GridLayoutManager(context, 2);
            }
        };

    }


    @Override
    protected void initData() {
        // reload triggers the first refresh, which runs the empty-or-followed branch above.
        mListDelegate.reload();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }
}
