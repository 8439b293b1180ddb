/*
 * A task list whose request depends on an int type argument instead of platform and sort. Type 0
 * loads zero-yuan tasks and any other value loads trial tasks. Both are paged by the list
 * delegate's index and size.
 */
package com.dradetix.android.ui.fragment.task.ds;

import android.os.Bundle;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.List;

public class TaskListForDsTypeFragment extends TaskListForDsFragment {

    private int getType() {
        // A missing "type" key reads as 0, which selects the zero-yuan list.
        return getArguments().getInt("type", 0);
    }

    public static TaskListForDsTypeFragment newInstance(int type) {
        TaskListForDsTypeFragment fragment = new TaskListForDsTypeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected Observable<List<TaskListBean>> getTaskListObservable(boolean isRetry) {
        // Any nonzero type, negatives included, loads the trial list.
        return getType() == 0 ?
                ApiService.getInstance().getZeroYuanTaskList(mListDelegate.getPageIndex(), mListDelegate.getPageSize()) :
                ApiService.getInstance().getTrialTaskList(mListDelegate.getPageIndex(), mListDelegate.getPageSize());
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
