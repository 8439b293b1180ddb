/*
 * Shows a fixed list of goods tasks passed in through the fragment arguments, with no
 * pull-to-refresh or paging. The list travels as a Serializable under the "data" key. initData
 * asks the list delegate to reload, and the delegate's observable simply emits that argument list.
 * refreshTaskList swaps the argument and reloads the same way, and tapping a row opens
 * TaskDetailsActivity for that task.
 */
package com.dradetix.android.ui.fragment.task;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaskDetailsFragment extends ListFragment<TaskDetailsForGoodsBean> {

    /**
     * Reads the list back from the arguments each time, so the next load after refreshTaskList
     * sees the new list. The cast requires an ArrayList to be stored under "data", which
     * newInstance and refreshTaskList both do.
     */
    private List<TaskDetailsForGoodsBean> getTaskList() {
        return (ArrayList<TaskDetailsForGoodsBean>) getArguments().getSerializable("data");
    }

    public static TaskDetailsFragment newInstance(ArrayList<TaskDetailsForGoodsBean> taskBeanList) {
        TaskDetailsFragment fragment = new TaskDetailsFragment();

        Bundle args = new Bundle();
        args.putSerializable("data", taskBeanList);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initData() {
        mListDelegate.reload();
    }

    @Override
    protected BaseRefreshListFragment<TaskDetailsForGoodsBean> getListDelegate() {
        return new PagedListDelegate<TaskDetailsForGoodsBean>() {

            @Override
            protected Observable<List<TaskDetailsForGoodsBean>> getListObservable(boolean isRefresh) {
                // Ignores isRefresh: every load emits the whole argument list as a single page.
                return Observable.just(getTaskList());
            }

            @Override
            public boolean isRefreshEnabled() {
                return false;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return false;
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<TaskDetailsForGoodsBean> adapter
                        = new CommonAdapter<TaskDetailsForGoodsBean>(mActivity, R.layout.item_task_details, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, TaskDetailsForGoodsBean bean, int position) {
                        // The price goes through "¥ %s", so a good_price of "12.50" shows as "¥
                        // 12.50".
                        holder.setText(R.id.tv_price, String.format(Locale.getDefault(), "¥ %s", bean.getGood_price()));
                        holder.setText(R.id.tv_title, bean.getTitle());
                        MediaUtils.loadFileUrl(holder.getView(R.id.iv), bean.getUrl());
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The adapter position counts header rows, so getHeaderCount() is
                        // subtracted to index dataList; with one header, position 3 maps to item
                        // 2.
                        TaskDetailsActivity.start(mActivity, dataList.get(position - getHeaderCount()).getId());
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

    public void refreshTaskList(ArrayList<TaskDetailsForGoodsBean> taskDetailsForGoodsBeanList) {
        // Overwrites the stored list, then reuses initData so the reload follows the same path as
        // the first display.
        getArguments().putSerializable("data", taskDetailsForGoodsBeanList);
        initData();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String text) {
        ProgressHelper.showLoadingWithText(this, text);
    }
}
