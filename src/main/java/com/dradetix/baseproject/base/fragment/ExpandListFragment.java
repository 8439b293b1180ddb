/*
 * Variant of ListFragment for expandable lists. It swaps in a layout that holds an
 * ExpandableListView and passes the subclass's expandable delegate through getListDelegate, so
 * ListFragment's setup, reload and retry logic runs on it. Once the base initView is done, it
 * removes the default group indicator and dividers.
 */
package com.dradetix.baseproject.base.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.BaseExpandableListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;

public abstract class ExpandListFragment<T> extends ListFragment<T> {

    protected abstract BaseExpandableListFragment<T> getExpandListDelegate();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expand_list;
    }

    @Override
    protected BaseRefreshListFragment<T> getListDelegate() {
        return getExpandListDelegate();
    }

    protected ExpandableListView getListView() {
        // Looks the view up on every call, so it only works after onCreateView has inflated the
        // layout. The listview id must be an ExpandableListView or the cast fails.
        return getContentView().findViewById(R.id.listview);
    }

    @Override
    protected void initView(View v) {
        // The base initView runs first so the delegate is initialised before the list is styled.
        super.initView(v);
        ExpandableListView lv = getListView();
        lv.setGroupIndicator(null);
        lv.setDivider(null);
        lv.setChildDivider(null);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showDefault(this);
    }

    @Override
    public void showProgressBar(String loadingMsg) {
        ProgressHelper.showWithMessage(this, loadingMsg);
    }

}
