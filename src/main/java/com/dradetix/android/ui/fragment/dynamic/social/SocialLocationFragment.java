/*
 * Shows the nearby feed, paged by last item id and page size. On start, it first displays the
 * cached list for this feed type. It then overwrites that cache whenever a fresh first page
 * arrives, so the next start opens with the latest nearby items.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.os.Bundle;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * <PRE>  附近动态
 * </PRE>
 */
public class SocialLocationFragment extends SocialDynamicFragment {
    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBar(this, message);
    }

    public static SocialLocationFragment newInstance() {
        SocialLocationFragment fragment = new SocialLocationFragment();
        Bundle args = new Bundle();
        // Stores feed kind 7 in the "type" argument; getDynamicListType is used as the cache key.
        args.putInt("type", 7);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The cache is handed to the list delegate before super.initData, so cached items can show
        // before the parent's loading begins.
        mListDelegate.initData(AppHelper.getDynamicListCache(getDynamicListType()));
        super.initData();
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(final long lastId, final int page, final int size) {
        // The request uses only lastId and size; page takes part only in the first-page check.
        return ApiService.getInstance().getLocationDynamicList(lastId, size).map(new Function<List<DynamicListBean>, List<DynamicListBean>>() {
            @Override
            public List<DynamicListBean> apply(@NonNull List<DynamicListBean> dynamicList) throws Exception {
                cacheDynamicList(dynamicList);
                return dynamicList;
            }

            /**
             * 第一页的时候缓存数据
             */
            private List<DynamicListBean> cacheDynamicList(@NonNull List<DynamicListBean> dynamicList) {
                // A page counts as first when either lastId is 0 or page is 1. A call with lastId
                // 0 and page 1 is cached, while lastId 57 with page 2 is not.
                if (0 == lastId || 1 == page) {
                    AppHelper.saveDynamicListCache(getDynamicListType(), dynamicList);
                }
                return dynamicList;
            }
        });
    }
}
