/*
 * Shows the user's collected feed through the grid list of its parent class. Pages are requested
 * by last item id and page size, and the page number is not sent.
 */
package com.dradetix.android.ui.fragment.dynamic.user;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.fragment.dynamic.social.GridDynamicListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.List;

/**
 * <PRE>  用户动态-收藏
 * </PRE>
 */
public class UserDynamicCollectFragment extends GridDynamicListFragment {
    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBar(this, message);
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long lastId, int page, int size) {
        // Passes size through unchanged as the request limit.
        int limit = size;
        return ApiService.getInstance().getCollectDynamicList(lastId, limit);
    }
}
