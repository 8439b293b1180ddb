/*
 * Declares one Retrofit call that fetches a page of group-buy goods as a list inside the
 * BaseResponse envelope.
 */
package com.dradetix.android.network.api;

import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * page and limit are primitive ints, so both are always posted, as their decimal text; for
 * example, page 2 goes out as "2".
 */
public interface GroupBuyApi {

    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Shop/goodsList")
    Observable<BaseResponse<List<GroupBuyListBean>>> getGoodsList( @Field("page") int page, @Field("limit") int limit);

}
