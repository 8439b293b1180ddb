/*
 * The default-sorted task list with a header that shows a few zero-yuan and trial tasks. On a
 * retry load it first runs the normal page request, then fetches both header lists together,
 * updates the header, and passes the page data on unchanged. Other loads skip the header requests.
 * The sort code and platform come from the arguments that newInstance sets.
 */
package com.dradetix.android.ui.fragment.task.ds;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.widget.view.TaskListForDsHeaderView;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.List;

public class TaskListForDsDefaultFragment extends TaskListForDsFragment {

    /**
     * Created in initView and updated from the retry path of getTaskListObservable, so initView
     * must run before the first retry load.
     */
    private TaskListForDsHeaderView headerView;

    public static TaskListForDsDefaultFragment newInstance(ShopPlatformBean platformBean, String sortType) {
        TaskListForDsDefaultFragment fragment = new TaskListForDsDefaultFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("platform", platformBean);
        bundle.putString("sortType", sortType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected Observable<List<TaskListBean>> getTaskListObservable(final boolean isRetry) {
        if (isRetry) {
            return super.getTaskListObservable(isRetry)
                    .flatMap(listData -> Observable.zip(
                            ApiService.getInstance().getZeroYuanTaskList(1, 2),
                            ApiService.getInstance().getTrialTaskList(1, 4),
                            (list0YuanList, listShiTiYanList) -> {
                                // post runs both header updates on the view's UI thread, because
                                // the zip function can run on the thread that delivers the
                                // responses.
                                headerView.post(() -> {
                                    headerView.setup0YuanGou(list0YuanList);
                                    headerView.setupShiTiYan(listShiTiYanList);
                                });
                                return listData;
                            }));
        } else {
            return super.getTaskListObservable(isRetry);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        headerView = new TaskListForDsHeaderView(mActivity);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This header shifts adapter positions by one. That is why the item click handler in
        // TaskListForDsFragment subtracts getHeaderCount.
        mListDelegate.addHeaderView(headerView);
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
