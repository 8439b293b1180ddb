/*
 * Fetches announcements from NewsApi and turns each response envelope into a single InfoListBean.
 * When the envelope reports failure it throws ServerCodeErrorException with the server's code and
 * message, so the failure reaches subscribers as onError. Both calls run on io and deliver on the
 * main thread.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.NewsApi;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.network.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InfoRepository extends ServiceHolder<NewsApi> {



    @Override
    protected Class<NewsApi> getServiceClass() {
        return NewsApi.class;
    }

    /**
     * 获取最新的公告
     */
    public Observable<InfoListBean> getLatestInfo(){
        // Only the first item of the returned list is used.
        return getService().getNewsList(1,1,1)
                .map(new Function<BaseListResponse<InfoListBean>, InfoListBean>() {
                    @Override
                    public InfoListBean apply(BaseListResponse<InfoListBean> response) throws Exception {
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response.getCode(),response.getMessage());
                        }
                        List<InfoListBean> list = response.getListData();
                        if (null != list && list.size() > 0) {
                            return list.get(0);
                        }
                        // A null or empty list yields a new blank InfoListBean rather than an
                        // error, so a successful response still emits one value.
                        return new InfoListBean();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取公告详情
     */
    public Observable<InfoListBean> getInfoDetail(long id){
        // The id goes both into the path (news/{id}) and into the form, as its decimal string.
        return getService().getNewsDetail(String.valueOf(id), String.valueOf(id))
                .map(new Function<BaseResponse<InfoListBean>, InfoListBean>() {

                    @Override
                    public InfoListBean apply(BaseResponse<InfoListBean> response) throws Exception {
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response.getCode(),response.getMessage());
                        }
                        // A successful response emits its data payload unchanged.
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
