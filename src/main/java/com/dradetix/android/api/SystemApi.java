/*
 * Declares the Retrofit calls for app-wide data: startup configuration, feedback, adverts and
 * advert spaces, help text and a sensitive-word list. The sensitive-word list is fetched from an
 * absolute URL on another host rather than from the base URL.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.advert.AdvertSpaceListBean;
import com.dradetix.android.entity.agreement.SystemHelpBean;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SystemApi {

    /**
     * 系统配置
     */
    @GET("bootstrappers")
    Observable<SystemConfigBean> getSystemConfig();

    /**
     * 提交反馈信息
     *
     * @param content 反馈内容
     */
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<Object> submitFeedback(@Field("content") String content,
                                      @Field("system_mark") String system_mark);

    /**
     * 获取Banner
     *
     * @param space 广告位ID
     */
    @GET("advertisingspace/advertising")
    Observable<List<UPAdvertListBean>> getAdverts(@Query("space") String space);

    /**
     * 获取敏感词
     */
    @GET("http://community.example/api/v2/getSensitive")
    Observable<List<String>> getSensitiveWords();

    /**
     * 系统帮助信息
     *
     * @param type 帮助类型
     */
    @GET("help/info")
    Observable<SystemHelpBean> getHelpInfo(@Query("type") int type);

    /**
     * Returns every advert space as a bare list with no paging parameters, whereas getAdverts is
     * filtered by a single space key.
     */
    @GET("advertisingspace")
    Observable<List<AdvertSpaceListBean>> getAdSpaces();
}
