/*
 * Declares the Retrofit calls for the wallet: cash withdrawal, the withdrawal config, and paged
 * record lists for points, task points, gold beans and wallet orders. The four record calls share
 * the page and limit form fields, and three of them also take number_type. Each record call
 * returns a list inside the BaseResponse envelope, while withdrawCash returns a raw BaseResponse.
 */
package com.dradetix.android.network.api;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.GoldBeanRecordBean;
import com.dradetix.android.entity.wallet.MinePointRecordBean;
import com.dradetix.android.entity.wallet.MineTaskPointRecordBean;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.entity.wallet.WithdrawConfigBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * withdrawCash posts amount as a double. Under Retrofit's default string conversion it is written
 * with Double.toString, so 50 goes out as "50.0". Its happy_remark argument is sent under the form
 * key name, and a null happy_remark leaves that key out. getWithdrawConfig has no form encoding
 * and posts an empty body. The page, limit and number_type fields are primitive ints, so every
 * record call always sends them.
 */
public interface WalletApi {


    /**
     * 钱包提现
     * @param amount
     * @param happy_remark
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Withdraw/cashes")
    Observable<BaseResponse> withdrawCash(@Field("amount") double amount, @Field("name") String happy_remark);

    /**
     * 积分记录
     * @param number_type
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Point/PointList")
    Observable<BaseResponse<List<MinePointRecordBean>>> getPointRecords(@Field("number_type") int number_type,
                                                                      @Field("page") int page,
                                                                      @Field("limit") int limit);
    /**
     * 获取提现配置信息
     * @return
     */
    @POST("https://api.example/api/Withdraw/config")
    Observable<BaseResponse<WithdrawConfigBean>> getWithdrawConfig();

    /**
     * 钱包记录
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Wallet/walletOrder")
    Observable<BaseResponse<List<WalletRecordItemBean>>> getWalletRecords(@Field("page") int page,
                                                                          @Field("limit") int limit);
    /**
     * 获取金豆记录
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Bean/BeanList")
    Observable<BaseResponse<List<GoldBeanRecordBean>>> getGoldBeanRecords(@Field("number_type") int number_type,
                                                                          @Field("page") int page, @Field("limit") int limit);

    /**
     * 获取任务积分记录
     * @param number_type
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/TaskPoint/TaskPointList")
    Observable<BaseResponse<List<MineTaskPointRecordBean>>> getTaskPointRecords(@Field("number_type") int number_type,
                                                                              @Field("page") int page, @Field("limit") int limit);
}
