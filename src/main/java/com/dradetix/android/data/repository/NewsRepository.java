/*
 * Loads news lists from the news service and unwraps them, running on the IO scheduler and
 * delivering on the main thread; getNewsItem reuses the list call to get a single entry.
 */
package com.dradetix.android.data.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.network.api.NewsApi;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.baseproject.network.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsRepository extends ServiceHolder<NewsApi> {

    @Override
    protected Class<NewsApi> getServiceClass() {
        return NewsApi.class;
    }

    /**
     * position is sent as the list's type field, alongside the page and the page size.
     */
    public Observable<List<NewItemBean>> getNewsList(int position, int page, int pageSize) {
        return getService().getNewsList(position,page ,pageSize)
                .map(baseResponse -> {
                    if (!baseResponse.isSuccess()) {
                        throw new ServerCodeErrorException(baseResponse);
                    }

                    return baseResponse.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NewItemBean> getNewsItem(int position) {
        // Asks for page 1 with page size 1, so the item is the first entry of that type's list.
        return getService().getNewsList(position,1,1)
                .map(baseResponse -> {
                    if (!baseResponse.isSuccess()) {
                        throw new ServerCodeErrorException(baseResponse);
                    }

                    if(baseResponse.getData().size()>0){
                        return baseResponse.getData().get(0);
                    }else{
                        // An empty list is reported as ServerCodeErrorException even though the
                        // server reported success; null data would throw at size() instead.
                        throw new ServerCodeErrorException(baseResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
