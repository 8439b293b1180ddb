/*
 * Shows a paged task list for one shop platform and sort type, both read from the arguments that
 * newInstance sets. getListDelegate returns a PagedListDelegate. Its getListObservable calls
 * getTaskListObservable, which subclasses override to change the request or add work around it.
 * The request uses the delegate's current page index and page size. Tapping a row opens
 * TaskDetailsActivity with that task's id.
 */
package com.dradetix.android.ui.fragment.task.ds;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.adapter.task.TaskGoodsRewardDelegate;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

public class TaskListForDsFragment extends ListFragment<TaskListBean> {

    private ShopPlatformBean getShopPlatform() {
        return (ShopPlatformBean) getArguments().getSerializable("platform");
    }

    /**
     * Returns null when the arguments have no sortType. TaskListForDsTypeFragment's arguments
     * never set it, and its own request never reads it.
     */
    private String getSortType() {
        return getArguments().getString("sortType");
    }

    public static TaskListForDsFragment newInstance(ShopPlatformBean platformBean, String sortType) {
        TaskListForDsFragment fragment = new TaskListForDsFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("platform", platformBean);
        bundle.putString("sortType", sortType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected BaseRefreshListFragment<TaskListBean> getListDelegate() {
        return new PagedListDelegate<TaskListBean>() {

            @Override
            protected Observable<List<TaskListBean>> getListObservable(boolean isRetry) {
                // Calling the outer method keeps the request overridable by subclasses, instead of
                // fixing it inside this anonymous delegate.
                return TaskListForDsFragment.this.getTaskListObservable(isRetry);
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter shares the delegate's dataList, so the rows show whatever the
                // delegate has loaded. TaskGoodsRewardDelegate draws each item.
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(context, dataList);
                adapter.addItemViewDelegate(new TaskGoodsRewardDelegate());
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // position includes header rows, so subtracting getHeaderCount gives the
                        // dataList index. For example, with one header, position 1 is item 0.
                        TaskListBean goods = dataList.get(position - getHeaderCount());
                        TaskDetailsActivity.start(TaskListForDsFragment.this.mActivity, goods.getId());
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

    protected Observable<List<TaskListBean>> getTaskListObservable(boolean isRetry) {
        // The page index and page size are read from mListDelegate at the moment of the call, so
        // each request asks for the page the delegate is currently on.
        return ApiService.getInstance().getPlatformTaskList(mListDelegate.getPageIndex(), mListDelegate.getPageSize(),
                getSortType(), getShopPlatform().getId());
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBarWithMessage(this, message);
    }
}
