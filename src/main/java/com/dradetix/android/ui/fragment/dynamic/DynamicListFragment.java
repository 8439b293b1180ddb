/*
 * Base for lists of dynamic posts. Subclasses supply the Observable for a page, and a
 * DynamicListDelegate loads and shows the result. Rows stay in sync with detail screens by taking
 * posts broadcast under the "event_dynamic_update" tag and replacing the row with the same id.
 */
package com.dradetix.android.ui.fragment.dynamic;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.dynamic.DynamicListDelegate;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @description:动态列表Fragment基类
 */
public abstract class DynamicListFragment extends ListFragment<DynamicListBean> {

    /**
     * Called by the delegate with the id, type and page it asks for; subclasses may also transform
     * or cache the result.
     */
    protected abstract Observable<List<DynamicListBean>> getDynamicListObservable(long id, int type, int page);

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }

    @Override
    protected BaseRefreshListFragment<DynamicListBean> getListDelegate() {
        return new DynamicListDelegate() {
            @Override
            protected Observable<List<DynamicListBean>> requestDynamicList(long id, int type, int page) {
                return getDynamicListObservable(id, type, page);
            }
        };
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true, turning on the event bus use that onDynamicUpdate below relies on.
        return true;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "event_dynamic_update")
    public void onDynamicUpdate(DynamicListBean updateBean) {
        int updatePosition = -1;
        // Linear scan for the first row with the same id; if none matches, the update is ignored.
        for (int i = 0; i < mListDelegate.getDataList().size(); i++) {
            if (mListDelegate.getDataList().get(i).getId() == updateBean.getId()) {
                updatePosition = i;
                break;
            }
        }
        if (-1 != updatePosition) {
            mListDelegate.getDataList().set(updatePosition, updateBean);
            // The adapter position adds the header count, e.g. list index 2 with one header
            // refreshes item 3.
            mListDelegate.refreshItem(updatePosition + mListDelegate.getHeaderCount());
        }
    }
}
