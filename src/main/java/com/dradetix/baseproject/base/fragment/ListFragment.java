/*
 * Base for fragments that show a refreshable list through a BaseRefreshListFragment delegate.
 * initView gets the delegate from the subclass, passes it this fragment and initialises it on the
 * inflated view. initData then marks the load page as successful and reloads when isDataEmpty is
 * false. onResume, and becoming visible again, both retry when the delegate reports empty data and
 * an empty list.
 */
package com.dradetix.baseproject.base.fragment;

import android.view.View;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.widget.LoadPageView;

public abstract class ListFragment<T> extends BaseFragment {

    protected abstract BaseRefreshListFragment<T> getListDelegate();

    /**
     * Null until initView runs inside onCreateView. initData, onResume, onHiddenChanged and
     * startRefresh all dereference it, so the view must exist before any of them run.
     */
    public BaseRefreshListFragment<T> mListDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        if (this.mListDelegate.getLoadPageView() != null) {
            this.mListDelegate.getLoadPageView().setLoadState(LoadPageView.LoadState.SUCCESS);
        }

        // When isDataEmpty is true this reload is skipped, and the retry in onResume loads instead
        // if the list is also empty.
        if (!this.mListDelegate.isDataEmpty()) {
            this.mListDelegate.reload();
        }
    }

    @Override
    protected void initView(View v) {
        this.mListDelegate = getListDelegate();
        // This fragment serves as both arguments.
        this.mListDelegate.setHelpers(this, this);
        this.mListDelegate.init(this.mActivity, v);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // All three conditions must hold. An empty list with hidden false triggers a retry, while
        // hidden true never does.
        if (this.mListDelegate.isDataEmpty() && this.mListDelegate.getDataList().isEmpty() && !hidden) {
            this.mListDelegate.retry();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.mListDelegate.isDataEmpty() && this.mListDelegate.getDataList().isEmpty()) {
            this.mListDelegate.retry();
        }

    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showDefault(this);
    }

    @Override
    public void showProgressBar(String loadingMsg) {
        ProgressHelper.showWithMessage(this, loadingMsg);
    }

    public void startRefresh() {
        this.mListDelegate.retry();
    }

}
