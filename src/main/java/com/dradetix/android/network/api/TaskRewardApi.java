/*
 * Declares the Retrofit calls for tasks and rewards. These cover the task list, two paged ranking
 * lists and the ranking config, the exchange config, claiming ad and video rewards, transferring
 * an asset to another user, and exchanging one asset for another. Both ranking lists are paged by
 * page and limit and return a RankBean. The claim, transfer and exchange calls post form fields
 * and report their outcome in the BaseResponse envelope.
 */
package com.dradetix.android.network.api;

import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.entity.reward.RankBean;
import com.dradetix.android.entity.reward.RankConfigBean;
import com.dradetix.android.entity.reward.TaskRewardItemBean;
import com.dradetix.android.entity.reward.TaskVideoAwardBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 任务奖励
 */
public interface TaskRewardApi {

    /**
     * getTaskList, getExchangeConfig and getRankConfig take no arguments and post an empty body.
     * In transferAsset and addExchange, number is a double. Unless a converter factory supplies a
     * string converter, Retrofit writes it with Double.toString, so 12.5 goes out as "12.5" but
     * 10000000.0 as "1.0E7". Both of those calls return a raw BaseResponse, so no payload type is
     * given for their replies. A null type in claimAdReward, or a null task_id in
     * claimVideoReward, drops that field and posts an empty form.
     */
    @POST("https://api.example/api/Task/taskList")
    Observable<BaseResponse<List<TaskRewardItemBean>>> getTaskList();

    /**
     * 直推排行
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Rank/directList")
    Observable<BaseResponse<RankBean>> getDirectRankList(@Field("page") int page, @Field("limit") int limit);

    /**
     * 兑换配置
     * @return
     */
    @POST("https://api.example/api/Exchange/config")
    Observable<BaseResponse<List<ExchangeConfigItemBean>>> getExchangeConfig();

    /**
     * 排行榜配置
     * @return
     */
    @POST("https://api.example/api/Rank/rankConfig")
    Observable<BaseResponse<RankConfigBean>> getRankConfig();

    /**
     * 广告奖励领取
     * @param type
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Task/adReward")
    Observable<BaseResponse<SimpleData>> claimAdReward(@Field("type") String type);

    /**
     * 视频奖励领取
     * @param task_id
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Task/videoReward")
    Observable<BaseResponse<TaskVideoAwardBean>> claimVideoReward(@Field("task_id") String task_id);

    /**
     * 任务排行
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Rank/taskList")
    Observable<BaseResponse<RankBean>> getRankTaskList(@Field("page") int page, @Field("limit") int limit);

    /**
     * 转账
     * @param asset_name
     * @param to_user
     * @param number
     * @param pay_password
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Transfer/add")
    Observable<BaseResponse> transferAsset(@Field("asset_name") String asset_name,
                                                @Field("to_user") String to_user,
                                                @Field("number") double number,
                                                @Field("pay_password") String pay_password);


    /**
     * 兑换
     * @param asset_name
     * @param to_asset_name
     * @param number
     * @param platform
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Exchange/add")
    Observable<BaseResponse> addExchange(@Field("asset_name") String asset_name,
                                         @Field("to_asset_name") String to_asset_name,
                                         @Field("number") double number,
                                         @Field("platform") String platform);
}
