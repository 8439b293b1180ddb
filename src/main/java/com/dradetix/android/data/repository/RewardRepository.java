/*
 * Exposes the reward, exchange and ranking endpoints of TaskRewardApi as RxJava observables. Every
 * method starts from the service given by getService() and subscribes on the io scheduler, so the
 * network call and any mapping run off the main thread; results are delivered on the Android main
 * thread. Some methods return the raw BaseResponse for the caller to check. The rest unwrap
 * getData() on success and turn a failed response into a ServerCodeErrorException that reaches the
 * subscriber's onError.
 */
package com.dradetix.android.data.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.network.api.TaskRewardApi;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.entity.reward.RankBean;
import com.dradetix.android.entity.reward.RankConfigBean;
import com.dradetix.android.entity.reward.TaskRewardItemBean;
import com.dradetix.android.entity.reward.TaskVideoAwardBean;
import com.dradetix.baseproject.network.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RewardRepository extends ServiceHolder<TaskRewardApi> {
    @Override
    protected Class<TaskRewardApi> getServiceClass() {
        return TaskRewardApi.class;
    }

    /**
     * Passes all four arguments straight to addExchange in the same order and returns the raw
     * response, so the caller must check isSuccess itself.
     */
    public Observable<BaseResponse>  exchangeReward(String type, String account, double num, String code){
        return getService().addExchange(type,account,num,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ExchangeConfigItemBean>>  getExchangeConfig(){
        return getService().getExchangeConfig()
                .map( response -> {
                    // Throwing inside map makes RxJava end the stream with onError carrying the
                    // ServerCodeErrorException; getData() is emitted only on success.
                    if (response.isSuccess()) {
                        return response.getData();
                    } else {
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same unwrap rule as getExchangeConfig, written as an anonymous Function rather than a
     * lambda.
     */
    public Observable<RankConfigBean> getRankConfig(){
        return getService().getRankConfig()
                .map(new Function<BaseResponse<RankConfigBean>, RankConfigBean>() {
                    @Override
                    public RankConfigBean apply(BaseResponse<RankConfigBean> response) throws Exception {
                        if (response.isSuccess()) {
                            return response.getData();
                        } else {
                            throw new ServerCodeErrorException(response);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns the task-list response unchanged; no success check happens here.
     */
    public Observable<BaseResponse<List<TaskRewardItemBean>>> getTaskRewardList(){
        return getService().getTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page and size go unchanged to getDirectRankList; the unwrapped RankBean is emitted, or
     * ServerCodeErrorException on failure.
     */
    public Observable<RankBean> getRankList(int page, int size){
        return getService().getDirectRankList(page, size)
                .map(new Function<BaseResponse<RankBean>, RankBean>() {
                    @Override
                    public RankBean apply(BaseResponse<RankBean> response) throws Exception {
                        if (response.isSuccess()) {
                            return response.getData();
                        } else {
                            throw new ServerCodeErrorException(response);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Differs from getRankList only in calling getRankTaskList; arguments and unwrap rule are the
     * same.
     */
    public Observable<RankBean> getRankDetail(int page, int size){
        return getService().getRankTaskList(page,size)
                .map(new Function<BaseResponse<RankBean>, RankBean>() {
                    @Override
                    public RankBean apply(BaseResponse<RankBean> response) throws Exception {
                        if (response.isSuccess()) {
                            return response.getData();
                        } else {
                            throw new ServerCodeErrorException(response);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls claimAdReward with from and emits the inner string of the SimpleData payload rather
     * than the whole response.
     */
    public Observable<String> getTaskStatus(String from) {
        return getService().claimAdReward(from)
                .map(response -> {
                    if(response.isSuccess()){
                        // A successful response must carry a SimpleData payload; its getData()
                        // string is what the subscriber receives.
                        SimpleData data = response.getData();
                        return data.getData();
                    }else{
                        throw new ServerCodeErrorException(response);
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Raw response from claimVideoReward; the caller reads TaskVideoAwardBean and checks success.
     */
    public Observable<BaseResponse<TaskVideoAwardBean>> getTaskVideoAward(String from) {
        return getService().claimVideoReward(from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same argument order and raw-response contract as exchangeReward, but sent to transferAsset.
     */
    public Observable<BaseResponse>  reviseExchange(String type, String account, double num, String code){
        return getService().transferAsset(type,account,num,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
