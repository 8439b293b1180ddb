/*
 * Shows one page-by-page list of circles for a single category. newInstance stores the category id
 * in the arguments, and the list delegate reads it back on every load. Each load turns the page
 * index into an offset and sends the result to onDataLoaded or the error to showLoadError. Both
 * pass the isRefresh flag, so the delegate can tell a refresh from an appended page.
 */
package com.dradetix.android.ui.fragment.circle;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.ui.adapter.circle.CircleListAdapter;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;

import java.util.List;

public class CircleListFragment extends ListFragment<CircleInfo> {

    public static CircleListFragment newInstance(long categoryId) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRefreshListFragment<CircleInfo> getListDelegate() {
        return new BaseRefreshListFragment<CircleInfo>() {
            @Override
            public void loadData(boolean isRefresh) {
                // The offset is computed on the assumption that page indexes start at 1, so page 3
                // with a page size of 20 asks for offset 40. If the argument is missing, the
                // category id falls back to 0.
                ApiService.getInstance()
                        .getCircleList(CircleListFragment.this.getArguments().getLong("categoryId", 0L), (getPageIndex() - 1) * getPageSize(), getPageSize())
                        .subscribe(new SuccessObserver<List<CircleInfo>>(listDecorator) {
                            @Override
                            public void onError(Throwable e) {
                                // The base observer handles the error first, then showLoadError
                                // updates the list state for either a refresh or a load-more.
                                super.onError(e);
                                showLoadError(e, isRefresh);
                            }

                            @Override
                            protected void onSuccess(List<CircleInfo> circleInfos) {
                                onDataLoaded(circleInfos, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter wraps the delegate's own dataList, so rows added by onDataLoaded are
                // the rows it shows.
                return new CircleListAdapter(context, dataList);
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
