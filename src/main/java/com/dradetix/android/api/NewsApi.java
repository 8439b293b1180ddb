/*
 * Declares the Retrofit news endpoints, both form-encoded POSTs that return RxJava Observables of
 * server-wrapped responses.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NewsApi {

    /**
     * 咨讯列表
     */
    @FormUrlEncoded
    @POST("news")
    Observable<BaseListResponse<InfoListBean>> getNewsList(@Field("type") int type,
                                                           @Field("page") int page,
                                                           @Field("pageSize") int pageSize);

    /**
     * Fetches one article: news fills the {news} path segment, while id is sent separately as a
     * form field, so the caller supplies both.
     */
    @FormUrlEncoded
    @POST("news/{news}")
    Observable<BaseResponse<InfoListBean>> getNewsDetail(@Path("news") String news, @Field("id") String id);

}
