/*
 * Passes the three report endpoints of ReportApi through as observables that run on io and deliver
 * on the main thread, with no mapping of results.
 */
package com.dradetix.android.repository;

import com.dradetix.android.api.ReportApi;
import com.dradetix.android.entity.report.ReportBean;
import com.dradetix.android.entity.report.ReportMenuBean;
import com.dradetix.android.entity.report.ReportRequestBean;
import com.dradetix.baseproject.network.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReportRepository extends ServiceHolder<ReportApi> {
    @Override
    protected Class<ReportApi> getServiceClass() {
        return ReportApi.class;
    }


    /**
     * 获取举报菜单
     */
    public Observable<List<ReportMenuBean>> getReportMenus(int postId){
        // The int id is forwarded unchanged to getReportMenu.
        return getService().getReportMenu(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取指定的举报菜单
     */
    public Observable<List<ReportMenuBean>> getReportMenusByType(String page){
        // The string argument goes to getReportSubMenu unchanged.
        return getService().getReportSubMenu(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交举报信息
     */
    public Observable<ReportBean> submitReport(long filter, ReportRequestBean bean){
        // The filter value and the request bean are handed to the API as they are; no JSON body is
        // built here, unlike the other repositories.
        return getService().submitReport(filter,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



}
