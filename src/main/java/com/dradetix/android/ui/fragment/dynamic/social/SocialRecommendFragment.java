/*
 * Shows the recommended feed. It loads pages by page number and saves page 1 as this feed type's
 * cache. When the advert manager holds adverts, initView puts a header view built from them above
 * the list.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.os.Bundle;
import android.view.View;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.widget.view.SocialRecommendHeaderView;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * <PRE>  推荐动态
 * </PRE>
 */
public class SocialRecommendFragment extends SocialDynamicFragment {
    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBar(this, message);
    }

    public static SocialRecommendFragment newInstance() {
        SocialRecommendFragment fragment = new SocialRecommendFragment();
        Bundle args = new Bundle();
        // Stores feed kind 5 in the "type" argument.
        args.putInt("type", 5);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(final long lastId, final int page, final int size) {
        // Paging here goes by page number, so lastId is not sent.
        return ApiService.getInstance().getRecommendDynamicList(page, size).map(new Function<List<DynamicListBean>, List<DynamicListBean>>() {
            @Override
            public List<DynamicListBean> apply(@NonNull List<DynamicListBean> dynamicList) throws Exception {
                cacheRecommendList(dynamicList);
                return dynamicList;
            }

            /**
             * 第一页的时候缓存数据
             */
            private List<DynamicListBean> cacheRecommendList(@NonNull List<DynamicListBean> recommendList) {
                // Only page 1 replaces the cache, so loading more pages leaves the cached first
                // page unchanged.
                if (1 == page) {
                    AppHelper.saveDynamicListCache(getDynamicListType(), recommendList);
                }
                return recommendList;
            }
        });
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        List<UPAdvertListBean> advert = AdvertManager.getInstance().getAdvertList();
        // A null or empty advert list adds no header. The header is added once per view creation,
        // with the adverts present at that moment.
        if (advert != null && advert.size() > 0) {
            SocialRecommendHeaderView headerView = new SocialRecommendHeaderView(mActivity);
            headerView.setupData(advert);
            mListDelegate.addHeaderView(headerView);
        }
    }
}
