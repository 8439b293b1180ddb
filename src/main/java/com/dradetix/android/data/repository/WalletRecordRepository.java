/*
 * Wraps WalletApi's record, withdrawal-config and withdrawal calls as RxJava observables that run
 * the request on the io scheduler and deliver on the Android main thread. Most methods hand back
 * the raw BaseResponse and leave the success check to the caller.
 */
package com.dradetix.android.data.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.network.api.WalletApi;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.GoldBeanRecordBean;
import com.dradetix.android.entity.wallet.MinePointRecordBean;
import com.dradetix.android.entity.wallet.MineTaskPointRecordBean;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.entity.wallet.WithdrawConfigBean;
import com.dradetix.baseproject.network.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Calls on WalletApi. Paged methods pass their arguments through unchanged and return the
 * raw response, except getWalletRecords.
 */
public class WalletRecordRepository extends ServiceHolder<WalletApi> {
    @Override
    protected Class<WalletApi> getServiceClass() {
        return WalletApi.class;
    }

    /**
     * page, pageSize and limit reach getGoldBeanRecords in that order. getMinePointRecords and
     * getTaskPointRecords follow the same pattern against their own endpoints.
     */
    public Observable<BaseResponse<List<GoldBeanRecordBean>>> getGoldBeanRecords(int page, int pageSize, int limit) {
        return getService()
                .getGoldBeanRecords(page,pageSize,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<List<MinePointRecordBean>>> getMinePointRecords(int page, int pageSize,   int limit) {
        return getService()
                .getPointRecords(page,pageSize,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<List<MineTaskPointRecordBean>>> getTaskPointRecords(int page, int pageSize, int limit) {
        return getService()
                .getTaskPointRecords(page,pageSize,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only unwrapping method here: on success it emits the list from getData(); otherwise map
     * throws ServerCodeErrorException, which arrives as onError.
     */
    public Observable<List<WalletRecordItemBean>> getWalletRecords(int page, int pageSize) {
        return getService()
                .getWalletRecords(page, pageSize)
                .map( response -> {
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
     * Raw response; the caller must check success before reading WithdrawConfigBean.
     */
    public Observable<BaseResponse<WithdrawConfigBean>> getWithdrawConfig() {
        return getService()
                .getWithdrawConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards amount and password unchanged to withdrawCash and returns the raw response.
     */
    public Observable<BaseResponse> withdraw(double amount, String password) {
        return getService()
                .withdrawCash(amount, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
