package com.dradetix.android.base.delegate;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A paged list whose subclass supplies each page as an Observable (getListObservable). loadData
 * subscribes to it and hands the page to onDataLoaded, or the failure to showLoadError.
 */
public abstract class PagedListDelegate<T> extends BaseRefreshListFragment<T> {

    /**
     * The page to load: the first one when isRefresh, else page getPageIndex().
     */
    protected abstract Observable<List<T>> getListObservable(boolean isRefresh);

    @Override
    public void loadData(boolean isRefresh) {
        getListObservable(isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<T>>(listDecorator) {
                    private boolean delivered;

                    @Override
                    protected void onSuccess(List<T> data) {
                        delivered = true;
                        onDataLoaded(data, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showLoadError(e, isRefresh);
                    }

                    @Override
                    public void onComplete() {
                        // A source that ends without a page counts as an empty one.
                        if (!delivered) {
                            onDataLoaded(Collections.emptyList(), isRefresh);
                        }
                    }
                });
    }

    @Override
    public void init(Context context, View view) {
        super.init(context, view);
        onViewCreated(view);
    }

    /**
     * Runs once init has set up the list, the load page and the refresh layout.
     */
    protected void onViewCreated(View rootView) {
    }

    /**
     * Whether rows are separated by a divider line.
     */
    public boolean isShowDivider() {
        return true;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return isShowDivider() ? new DividerItemDecoration(context, DividerItemDecoration.VERTICAL) : null;
    }
}
