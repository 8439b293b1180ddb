/*
 * Builds the circle list: a header shows the circles the user has joined, and the list rows show
 * randomly recommended circles. loadData fetches both lists in parallel and joins them into one
 * result, with joined circles at index 0 and recommended at index 1. initView creates and attaches
 * the header, whose refresh action restarts the whole load.
 */
package com.dradetix.android.ui.fragment.circle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.CircleRepository;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.ui.adapter.circle.CircleListAdapter;
import com.dradetix.android.ui.widget.view.CircleHeaderView;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends ListFragment<CircleInfo> {

    /**
     * Created in initView; success in loadData writes into it, so a load must not finish before
     * initView runs.
     */
    CircleHeaderView circleHeaderView;

    @Override
    protected BaseRefreshListFragment<CircleInfo> getListDelegate() {
        return new BaseRefreshListFragment<CircleInfo>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                CircleListAdapter circleListAdapter = new CircleListAdapter(this.context, dataList);
                // One header row is declared to match the header view added in initView.
                circleListAdapter.setHeadersCount(1);
                return circleListAdapter;
            }

            public boolean isAutoLoad() {
                return false;
            }

            @Override
            public void loadData(final boolean isRefresh) {
                // zip waits for both requests and fails if either fails; both use offset 0 with
                // fixed sizes of 15 and 5, so every load fetches the same first slice.
                Observable.zip(ServiceFactory.create(CircleRepository.class).getJoinedCircles(0, 15),
                        ServiceFactory.create(CircleRepository.class).getRandomCircles(0, 5),
                        (circleInfos, recommendCircle) -> {
                            List<List<CircleInfo>> circles = new ArrayList<>();
                            circles.add(circleInfos);
                            circles.add(recommendCircle);
                            return circles;
                        }).subscribe(new SuccessObserver<List<List<CircleInfo>>>(listDecorator) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showLoadError(t, isRefresh);
                    }

                    @Override
                    protected void onSuccess(List<List<CircleInfo>> data) {
                        // Joined circles go to the header; only the recommended circles become
                        // list rows.
                        circleHeaderView.setupData(data.get(0));
                        onDataLoaded(data.get(1), isRefresh);
                    }
                });
            }
        };
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        circleHeaderView= new CircleHeaderView(mActivity);
        circleHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(circleHeaderView);
        // A refresh from the header reloads both the joined and recommended lists.
        circleHeaderView.setCircleRefreshListener(()-> startRefresh());
    }

    //================= Progress =================//

    @Override
    public void showProgressBar() {
        // Both progress overrides route through ProgressHelper, bound to this fragment.
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this, message);
    }

}
