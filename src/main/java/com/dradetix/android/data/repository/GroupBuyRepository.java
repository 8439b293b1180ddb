/*
 * Fetches a page of group-buy goods from the group-buy service, running on the IO scheduler and
 * delivering on the main thread.
 */
package com.dradetix.android.data.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.network.api.GroupBuyApi;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.baseproject.network.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GroupBuyRepository extends ServiceHolder<GroupBuyApi> {
    @Override
    protected Class<GroupBuyApi> getServiceClass() {
        return GroupBuyApi.class;
    }

    /**
     * 商品列表
     */
    public Observable<List<GroupBuyListBean>> getGroupBuyList(int page, int perPage) {
        // page and perPage pass straight through. An unsuccessful envelope becomes
        // ServerCodeErrorException, and null data on success fails too, since RxJava 2's map
        // cannot emit null.
        return getService().getGoodsList(page, perPage)
                .map(baseResponse -> {
                    if (!baseResponse.isSuccess()) {
                        throw new ServerCodeErrorException(baseResponse);
                    }
                    return baseResponse.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
