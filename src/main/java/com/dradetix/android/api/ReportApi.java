/*
 * Declares Retrofit endpoints for reporting: a top-level menu chosen by type, a second-level menu
 * under a parent id, and submission of a report against a user.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.report.ReportBean;
import com.dradetix.android.entity.report.ReportMenuBean;
import com.dradetix.android.entity.report.ReportRequestBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The two menu calls are form-encoded POSTs; submitReport instead sends ReportRequestBean as the
 * body through Retrofit's configured converter, with the numeric user id in the path.
 */
public interface ReportApi {

    /**
     * 获取举报二级目录
     *
     * @param pid 父id
     */
    @FormUrlEncoded
    @POST("report/menu_two")
    Observable<List<ReportMenuBean>> getReportSubMenu(@Field("pid") String pid);

    /**
     * 获取举报主目录
     *
     * @param status 类型
     */
    @FormUrlEncoded
    @POST("report/menu")
    Observable<List<ReportMenuBean>> getReportMenu(@Field("type") int status);

    /**
     * 上传举报
     * @param userId 数字id
     * @param bean   实体
     */
    @POST("report/operation/{user_id}")
    Observable<ReportBean> submitReport(@Path("user_id") long userId, @Body ReportRequestBean bean);

}
