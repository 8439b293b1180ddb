/*
 * Declares one Retrofit call that fetches a page of news items for a category as a list inside the
 * BaseResponse envelope.
 */
package com.dradetix.android.network.api;

import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * cate_id, page and limit are primitive ints, so all three fields are always present in the posted
 * form.
 */
public interface NewsApi {


    /**
     * 资讯列表
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/News/newsList")
    Observable<BaseResponse<List<NewItemBean>>> getNewsList(@Field("cate_id") int cate_id, @Field("page") int page, @Field("limit") int limit);

}
