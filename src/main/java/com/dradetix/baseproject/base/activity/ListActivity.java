/*
 * Hosts a refreshable list whose work is done by a delegate from getListDelegate. initView hands
 * the delegate the content frame under the title bar, initData sets its page to the loaded state
 * and reloads, and onResume retries while it still has nothing.
 */
package com.dradetix.baseproject.base.activity;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.widget.LoadPageView;

/**
 * 带List刷新的Activity
 */
public abstract class ListActivity<T> extends TitleBarActivity {

    protected BaseRefreshListFragment<T> mListDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        // getListDelegate is called only here; the kept instance serves every later call.
        mListDelegate = getListDelegate();
        mListDelegate.setHelpers(this, this);
        mListDelegate.init(this, getContView());//传递内容view区域给代理
    }

    protected abstract BaseRefreshListFragment<T> getListDelegate();

    @Override
    protected void initData() {
        if (mListDelegate.getLoadPageView() != null)
            mListDelegate.getLoadPageView().setLoadState(LoadPageView.LoadState.SUCCESS);
        // The reload runs only when isDataEmpty is false. When it is true and the list is empty,
        // onResume, which runs after onCreate, calls retry instead.
        if (!mListDelegate.isDataEmpty()) mListDelegate.reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions must hold, so a delegate whose flag is set but which still holds items
        // is not retried.
        if (mListDelegate.isDataEmpty() && mListDelegate.getDataList().isEmpty()) {
            mListDelegate.retry();
        }
    }

    @Override
    public String setCenterTitle() {
        return TitleBarUtils.getCenterTitle(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this, message);
    }
}
