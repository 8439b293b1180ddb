/*
 * Narrows the task list inherited from TaskListForDsFragment to tasks that match a keyword kept in
 * the fragment arguments. Each load reads the keyword again and asks the task search API for the
 * delegate's current page. startRefresh therefore only rewrites the keyword and then calls the
 * delegate's retry.
 */
package com.dradetix.android.ui.fragment.search;

import android.os.Bundle;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.fragment.task.ds.TaskListForDsFragment;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索 - 任务
 */
public class SearchTaskFragment extends TaskListForDsFragment {

    public static SearchTaskFragment newInstance(String keyword) {
        SearchTaskFragment payFragment = new SearchTaskFragment();
        // 参数
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    @Override
    protected Observable<List<TaskListBean>> getTaskListObservable(boolean isRefresh) {
        String keyword = getArguments().getString("keyword");
        // The two null filters are passed as they stand; only the page index, page size and
        // keyword vary between requests.
        return ApiService.getTaskApi().searchTasks(
                mListDelegate.getPageIndex(),
                mListDelegate.getPageSize(),
                null,
                null,
                keyword);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showWithMessage(this, message);
    }

    public void startRefresh(String keyword) {
        getArguments().putString("keyword", keyword);
        // retry runs after the put, so the next request carries the new keyword.
        mListDelegate.retry();
    }
}
