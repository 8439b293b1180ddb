/*
 * Lists tasks page by page below a header view that shows summary counts. A refresh fetches the
 * list page, then the summary, updates the header, and caches the page under the key sp_task_list.
 * Later pages fetch only the list. At start, initData hands the cached page to the delegate before
 * the base setup, and initView adds the header that both the refresh code and the click offset
 * rely on.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.adapter.task.TaskGoodsDelegate;
import com.dradetix.android.ui.widget.view.TaskRoomHeaderView;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.utils.SpHelper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

public class TaskRoomFragment extends ListFragment<TaskListBean> {

    private TaskRoomHeaderView taskRoomHeaderView;

    @Override
    protected BaseRefreshListFragment<TaskListBean> getListDelegate() {
        return new PagedListDelegate<TaskListBean>() {
            @Override
            protected Observable<List<TaskListBean>> getListObservable(boolean isRefresh) {
                if (isRefresh) {
                    // on refresh also reload the header counts and cache the first page
                    return ApiService.getInstance()
                            .getTaskList(getPageIndex(), getPageSize())
                            .flatMap(data -> {
                                return ApiService.getInstance()
                                        .getTaskSummary()
                                        .map(count -> {
                                            // post queues the header update on the UI thread,
                                            // because this map runs on whatever thread delivers
                                            // the summary.
                                            taskRoomHeaderView.post(() -> taskRoomHeaderView.setupCount(count));
                                            SpHelper.getInstance().put("sp_task_list", data);
                                            return data;
                                        });
                            });
                } else {
                    return ApiService.getInstance()
                            .getTaskList(getPageIndex(), getPageSize());
                }
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(context, dataList);
                adapter.addItemViewDelegate(new TaskGoodsDelegate());
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions include header rows. With the one header added in
                        // initView, position 1 maps to dataList index 0.
                        TaskListBean bean = dataList.get(position - getHeaderCount());
                        TaskDetailsActivity.start(mActivity, bean.getId());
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

    public TaskRoomHeaderView getTaskRoomHeaderView() {
        return taskRoomHeaderView;
    }

    @Override
    protected void initData() {
        // Seeds the list with the cached page before the base data setup runs, so cached tasks are
        // in place ahead of the network result.
        mListDelegate.initData(SpHelper.getInstance().get("sp_task_list", TaskListBean.class));
        super.initData();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The header is created here, before any refresh can reach getListObservable, which dereferences
        // it.
        taskRoomHeaderView = new TaskRoomHeaderView(mActivity);
        taskRoomHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(taskRoomHeaderView);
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
