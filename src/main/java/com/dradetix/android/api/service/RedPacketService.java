package com.dradetix.android.api.service;

import com.dradetix.android.api.ImApi;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketRecordBean;
import com.dradetix.baseproject.network.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Red packet details and the yearly record, on the IM API. Results arrive on the main thread.
 */
public class RedPacketService extends ServiceHolder<ImApi> {

    /**
     * Receivers per details page: the list's page size, so a shorter page ends its load-more.
     */
    private static final int RECEIVERS_PAGE_SIZE = 15;

    @Override
    protected Class<ImApi> getServiceClass() {
        return ImApi.class;
    }

    /**
     * The packet and one page of its receivers after the receiver id after (null or 0: the first
     * page). front is sent as 1 or 0.
     */
    public Observable<RedPacketBean> getRedPacketDetail(String hbId, boolean front, Long after) {
        return getService().getRedPacketDetail(hbId, front ? 1 : 0, after, RECEIVERS_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The packets received in year: totals and page page of size rows.
     */
    public Observable<RedPacketRecordBean> getRedPacketRecord(int year, int page, int size) {
        return getService().getRedPacketRecords(year, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
