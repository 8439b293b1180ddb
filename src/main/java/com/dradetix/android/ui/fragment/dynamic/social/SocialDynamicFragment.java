/*
 * Loads one category of community posts into the grid. It shows the last cached list first and
 * replaces that cache whenever a first page arrives. The category comes from the "type" argument,
 * defaults to 5, and is read again for each request and each cache access.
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
 * 社区动态列表
 */
public class SocialDynamicFragment extends GridDynamicListFragment {

    /**
     * The type is stored in the fragment's arguments, so it survives when the system re-creates
     * the fragment.
     */
    public static SocialDynamicFragment newInstance(int type) {
        SocialDynamicFragment f = new SocialDynamicFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    protected int getDynamicListType() {
        return null != getArguments() ? getArguments().getInt("type", 5) : 5;
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long userId, int page, int pageSize) {
        // The userId value is sent as the cursor along with pageSize. page is not sent and only
        // decides whether to cache.
        return ApiService.getInstance().getDynamicList(getDynamicListType(), userId, pageSize)
                .map(new Function<List<DynamicListBean>, List<DynamicListBean>>() {
                    @Override
                    public List<DynamicListBean> apply(@NonNull List<DynamicListBean> dynamicListBeans) throws Exception {
                        // A zero cursor or page 1 marks a refresh, so only then is the cached list
                        // for this type replaced. Later pages leave it unchanged.
                        if (0 == userId || 1 == page) {
                            // 刷新，缓存数据
                            AppHelper.saveDynamicList(getDynamicListType(), dynamicListBeans);
                        }
                        return dynamicListBeans;
                    }
                });
    }

    @Override
    protected void initData() {
        // 显示缓存数据
        List<DynamicListBean> lastDynamicList = AppHelper.loadDynamicList(getDynamicListType());
        // The cached list is handed to the delegate before super.initData runs.
        mListDelegate.initData(lastDynamicList);
        super.initData();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
