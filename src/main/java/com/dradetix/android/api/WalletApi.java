/*
 * Declares the Retrofit calls for the wallet: bill history, withdrawals, recharge orders, and the
 * bank cards and income ways used for payouts. Paths are relative to the client's base URL. Calls
 * that send @Field or @FieldMap values carry @FormUrlEncoded, which Retrofit requires for those
 * annotations, while getBankList and getIncomeWays post with no body.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.BillListBean;
import com.dradetix.android.entity.wallet.WxPayInfo;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.entity.wallet.way.IncomeWayGroupBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Amounts use different types: withdraw sends money as a String and passes it through unchanged,
 * while the recharge calls send amount as a long, so a recharge amount must be a whole number in
 * the server's unit.
 */
public interface WalletApi {

    /**
     * 账单列表接口
     *
     * @param after  更新时间
     * @param limit  数量
     * @param action 支出/收入类型
     * @param begin  开始时间
     * @param end    结束时间
     */
    @GET("plus-pay/orders")
    Observable<List<BillListBean>> getBills(@Query("after") long after,
                                            @Query("limit") Integer limit,
                                            @Query("action") String action,
                                            @Query("begin") String begin,
                                            @Query("end") String end);

    /**
     * 提现接口
     *
     * @param money   提现金额
     * @param type    提现类型
     * @param account 收账账户
     */
    @FormUrlEncoded
    @POST("plus-pay/cashes")
    Observable<Object> withdraw(@Field("value") String money,
                                @Field("type") String type,
                                @Field("account") String account);

    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("walletRecharge/orders")
    Observable<BaseResponse<String>> createRecharge(@Field("type") String type,
                                                    @Field("amount") long amount,
                                                    @Field("from") String from);

    /**
     * Posts the same path and the same fields as createRecharge; only the reply differs, because
     * here the data is parsed as WxPayInfo instead of a String, so the caller picks the method
     * that matches the payment type it sends.
     */
    @FormUrlEncoded
    @POST("walletRecharge/orders")
    Observable<BaseResponse<WxPayInfo>> createWxRecharge(@Field("type") String type,
                                                         @Field("amount") long amount,
                                                         @Field("from") String from);

    /**
     * 获取银行卡列表
     */
    @POST("bank/banklist")
    Observable<BaseResponse<List<BankListBean>>> getBankList();

    /**
     * 获取收款方式列表
     */
    @POST("bank/getList")
    Observable<BaseResponse<IncomeWayGroupBean>> getIncomeWays();

    /**
     * 保存银行卡
     */
    @FormUrlEncoded
    @POST("bank/addInfo")
    Observable<BaseResponse> addBank(@FieldMap Map<String, Object> params);

    /**
     * 删除银行卡
     */
    @FormUrlEncoded
    @POST("bank/delete")
    Observable<BaseResponse> deleteBank(@Field("id") String card_id,
                                        @Field("type") String type);
}
