/*
 * Friend-circle list that loads feeds of fixed type 4, saves the first page locally and puts those
 * saved rows in the list when data is first set up.
 */
package com.dradetix.android.ui.fragment.dynamic;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * @description:好友圈
 */
public class FriendCircleDynamicFragment extends DynamicListFragment {

    private int getType() {
        // Fixed feed type used for both the API call and the cache key.
        return 4;
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long id, int type, int page) {
        return ApiService.getInstance().loadFeedsByType(getType(), id, page).map(new Function<List<DynamicListBean>, List<DynamicListBean>>() {
            @Override
            public List<DynamicListBean> apply(@NonNull List<DynamicListBean> commitBeans) throws Exception {
                // 分页只缓存第一页
                if (0L == id || 1 == type) {
                    // Saves only when id is 0 or type is 1, replacing the stored list for type 4;
                    // any other page passes through unchanged.
                    AppHelper.saveDynamicList(getType(), commitBeans);
                }
                return commitBeans;
            }
        });
    }

    @Override
    protected void initData() {
        // Saved rows go into the delegate before super.initData, so they are in place before the
        // base class starts its own loading.
        mListDelegate.initData(AppHelper.loadDynamicList(getType()));
        super.initData();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }
}
