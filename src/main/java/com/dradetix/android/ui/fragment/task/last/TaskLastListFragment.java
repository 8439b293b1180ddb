/*
 * Shows a paged two-column grid of tasks filtered by a type passed as a fragment argument. Each
 * page comes straight from getTaskListByPage, using the delegate's page index and size plus that
 * type. Tapping a cell opens the task's details.
 */
package com.dradetix.android.ui.fragment.task.last;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.adapter.task.TaskGoodsSoldDelegate;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.dradetix.baseproject.utils.DensityUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

public class TaskLastListFragment extends ListFragment<TaskListBean> {
    /**
     * Needs the arguments bundle that newInstance sets; a bundle without a "type" key yields 0.
     */
    private int getType() {
        return getArguments().getInt("type", 0);
    }

    public static TaskLastListFragment newInstance(int type) {
        // Use this factory so getType finds its "type" argument.
        TaskLastListFragment fragment = new TaskLastListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected BaseRefreshListFragment<TaskListBean> getListDelegate() {
        return new PagedListDelegate<TaskListBean>() {
            @Override
            protected Observable<List<TaskListBean>> getListObservable(boolean refresh) {
                // Refresh and load-more send the same request; only the delegate's page index
                // differs between them.
                return ApiService.getTaskService()
                        .getTaskListByPage(getPageIndex(), getPageSize(), getType());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter adapter =
                        new MultiItemTypeAdapter<>(context, dataList);
                adapter.addItemViewDelegate(new TaskGoodsSoldDelegate());
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The header count is subtracted because adapter positions include header
                        // rows.
                        TaskListBean bean = dataList.get(position - getHeaderCount());
                        TaskDetailsActivity.start(bean.getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public RecyclerView.ItemDecoration createItemDecoration() {
                // The span count of 2 must match the layout manager's so the 8dp insets fall
                // between the columns.
                return new GridInsetDecoration(2, DensityUtils.dp2px(context, 8.0F), true);
            }

            @Override
            public RecyclerView.LayoutManager createLayoutManager() {
                return new GridLayoutManager(context, 2);
            }
        };

    }


    @Override
    public void showProgressBar() {
        // Progress display is delegated to ProgressHelper for this fragment.
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }
}
