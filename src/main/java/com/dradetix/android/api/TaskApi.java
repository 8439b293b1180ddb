/*
 * Declares the Retrofit calls for the task marketplace and its payments: users browse, collect and
 * work through task orders, and businesses publish, edit, switch and review their tasks and
 * orders. Every path is an absolute URL, so Retrofit ignores the client's base URL and sends these
 * requests to the task and payment hosts written in the annotations. Every reply is wrapped in
 * BaseResponse or BaseListResponse, so callers unwrap it before they use the data. Request data
 * travels as typed request beans or maps serialized by the converter through @Body, or as form
 * fields under @FormUrlEncoded.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.account.freeze.FreezeBean;
import com.dradetix.android.entity.account.freeze.FreezeDetailBean;
import com.dradetix.android.entity.request.BusinessConfirmSubmitRequest;
import com.dradetix.android.entity.request.BusinessRejectSubmitRequest;
import com.dradetix.android.entity.request.BusinessTaskFinishOrderBean;
import com.dradetix.android.entity.request.BusinessTaskGetChargeRequest;
import com.dradetix.android.entity.request.BusinessTaskOrderIdRequest;
import com.dradetix.android.entity.request.ConfirmCollectRequest;
import com.dradetix.android.entity.request.TaskOrderIdRequest;
import com.dradetix.android.entity.request.TaskWriteOrderNumberRequest;
import com.dradetix.android.entity.request.TaskWriteTrackingNumberRequest;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.BusinessTaskUnReadBean;
import com.dradetix.android.entity.task.BusinessTaskUnReadListBean;
import com.dradetix.android.entity.task.MineTaskItemBean;
import com.dradetix.android.entity.task.PublishTaskBean;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.ShopTaskListBean;
import com.dradetix.android.entity.task.TaskBusinessTypeBean;
import com.dradetix.android.entity.task.TaskChargeBean;
import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.entity.task.TaskOrderBean;
import com.dradetix.android.entity.task.TaskPayOrderBean;
import com.dradetix.android.entity.task.TaskPayWayBean;
import com.dradetix.android.entity.task.TaskUpdateBean;
import com.dradetix.android.entity.task.TaskUpdateDetailsForGoodsBean;
import com.dradetix.android.entity.task.TaskUserTypeBean;
import com.dradetix.android.entity.task.UpdateTaskBean;
import com.dradetix.android.entity.task.UserCreditBean;
import com.dradetix.android.entity.task.UserRoleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TaskApi {

    @POST("http://taskapi.example/task/taskpay")
    Observable<BaseResponse<TaskPayOrderBean>> payTask(@Body PublishTaskBean publishTaskBean);

    /**
     * A POST that takes no arguments; for a method that allows a body, Retrofit sends an empty
     * request body.
     */
    @POST("http://payment.example/payment/payType")
    Observable<BaseResponse<List<TaskPayWayBean>>> getPayTypes();

    /**
     * Posts to the same path and with the same map shape as submitPayment; the two differ only in
     * how the reply is read, because here the data field is parsed as a String. The map keys are
     * chosen entirely by the caller.
     */
    @POST("http://payment.example/payment/payment")
    Observable<BaseResponse<String>> createPayment(@Body Map<String, Object> params);

    /**
     * Uses the raw BaseResponse, so the data part of the reply is not bound to any type and only
     * the wrapper's fields are useful.
     */
    @POST("http://payment.example/payment/payment")
    Observable<BaseResponse> submitPayment(@Body Map<String, Object> params);

    /**
     * Takes the same free-form map body as the two payment calls above; a null map makes Retrofit
     * throw before the request is built.
     */
    @POST("http://payment.example/payment/confirmPay")
    Observable<BaseResponse> confirmPay(@Body Map<String, Object> params);

    /**
     * Pages by page number and page size, not by the after cursor the feed calls use; both are
     * ints and always sent, so page 2 with limit 10 requests ?page=2&limit=10.
     */
    @GET("http://taskapi.example/userTask/userCollectList")
    Observable<BaseListResponse<TaskListBean>> getCollectedTasks(@Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("http://taskapi.example/userTask/userCollect")
    Observable<BaseResponse> collectTaskOrder(@Field("order_id") String orderId);

    /**
     * Cancels through a GET with order_id in the query string, so the same key travels differently
     * from collectTaskOrder and needs different annotations if either one changes.
     */
    @GET("http://taskapi.example/userTask/userCancelCollect")
    Observable<BaseResponse> cancelCollect(@Query("order_id") String orderId);

    /**
     * deleteTask, cancelTask and commentTask all post the same TaskOrderIdRequest body and differ
     * only in their path.
     */
    @POST("http://taskapi.example/UserTask/deletTask")
    Observable<BaseResponse> deleteTask(@Body TaskOrderIdRequest task_order_id);

    @POST("http://taskapi.example/UserTask/cancelTask")
    Observable<BaseResponse> cancelTask(@Body TaskOrderIdRequest task_order_id);

    @POST("http://taskapi.example/userTask/userComment")
    Observable<BaseResponse> commentTask(@Body TaskOrderIdRequest task_order_id);

    /**
     * The order number and the tracking number are sent through separate request beans to separate
     * paths.
     */
    @POST("http://taskapi.example/UserTask/orderNumber")
    Observable<BaseResponse> submitOrderNumber(@Body TaskWriteOrderNumberRequest orderNumberRequest);

    @POST("http://taskapi.example/UserTask/trackingNumber")
    Observable<BaseResponse> submitTrackingNumber(@Body TaskWriteTrackingNumberRequest trackingNumberRequest);

    /**
     * Form-encoded like collectTaskOrder; a null orderId makes Retrofit skip the field, so the
     * request goes out with an empty body.
     */
    @FormUrlEncoded
    @POST("http://taskapi.example/UserTask/submitTaskGood")
    Observable<BaseResponse> submitGoods(@Field("order_id") String orderId);

    @GET("http://taskapi.example/userTask/typeDetails")
    Observable<BaseResponse<List<TaskUserTypeBean>>> getUserTaskTypes();

    /**
     * Posts a BusinessTaskGetChargeRequest and reads back a TaskChargeBean.
     */
    @POST("http://taskapi.example/task/getChargeNum")
    Observable<BaseResponse<TaskChargeBean>> getTaskCharge(@Body BusinessTaskGetChargeRequest getChargeRequest);

    @GET("http://taskapi.example/task/taskhall")
    Observable<BaseResponse<TaskHallBean>> getTaskHall();

    @GET("http://taskapi.example/task/oneday")
    Observable<BaseResponse<TaskUpdateBean>> getOneDayTask();

    /**
     * Unlike the Map<String, Object> bodies of the payment calls, this map accepts only string
     * values.
     */
    @POST("http://taskapi.example/businessTask/storesAdd")
    Observable<BaseResponse> addStore(@Body Map<String, String> params);

    @GET("http://taskapi.example/businessTask/stores")
    Observable<BaseResponse<List<ShopPlatformBean>>> getShopPlatforms();

    @GET("http://taskapi.example/businessTask/typeDetails")
    Observable<BaseResponse<List<TaskBusinessTypeBean>>> getBusinessTypeDetails(@Query("order_id") String orderId);

    /**
     * This method reads the businessTask path, while getBusinessGoodDetails below reads the task
     * path; both take order_id and return TaskDetailsForGoodsBean.
     */
    @GET("http://taskapi.example/businessTask/taskGoodDetails")
    Observable<BaseResponse<TaskDetailsForGoodsBean>> getTaskGoodDetails(@Query("order_id") String order_id);

    @GET("http://taskapi.example/task/taskGoodDetails")
    Observable<BaseResponse<TaskDetailsForGoodsBean>> getBusinessGoodDetails(@Query("order_id") String order_id);

    //修改任务前
    @GET("http://taskapi.example/BusinessTask/taskUpdateDetails")
    Observable<BaseResponse<TaskUpdateDetailsForGoodsBean>> getTaskUpdateDetails(@Query("order_id") String order_id);

    /**
     * Sends the edited UpdateTaskBean, and the raw BaseResponse it returns carries only the
     * wrapper's fields.
     */
    @POST("http://taskapi.example/BusinessTask/taskUpdate")
    Observable<BaseResponse> updateTask(@Body UpdateTaskBean updateTaskBean);

    /**
     * type is a primitive int, so it is always in the query string, even when it is 0.
     */
    @GET("http://taskapi.example/task/newsGoodList")
    Observable<BaseListResponse<TaskListBean>> getNewsGoods(@Query("page") int page,
                                                            @Query("limit") int limit,
                                                            @Query("type") int type);

    /**
     * sort, platform_type and the key_key argument, which is sent under the name keys, are
     * Strings, and a null one is left out; getTaskGoods(1, 20, null, "2", null) requests
     * ?page=1&limit=20&platform_type=2.
     */
    @GET("http://taskapi.example/task/taskGoodlist")
    Observable<BaseListResponse<TaskListBean>> getTaskGoods(@Query("page") int page,
                                                            @Query("limit") int limit,
                                                            @Query("sort") String sort,
                                                            @Query("platform_type") String platform_type,
                                                            @Query("keys") String key_key);

    /**
     * getExperienceGoods and getZeroGoods page only by page and limit, and neither has a filter
     * parameter.
     */
    @GET("http://taskapi.example/task/experienceGoodList")
    Observable<BaseListResponse<TaskListBean>> getExperienceGoods(@Query("page") int page,
                                                                  @Query("limit") int limit);

    @GET("http://taskapi.example/task/zeroGoodList")
    Observable<BaseListResponse<TaskListBean>> getZeroGoods(@Query("page") int page,
                                                            @Query("limit") int limit);

    @GET("http://taskapi.example/businessTask/typeshop")
    Observable<BaseResponse<List<TaskBusinessTypeBean>>> getBusinessTaskTypes();

    @GET("http://taskapi.example/userInfo/userCredit")
    Observable<BaseResponse<UserCreditBean>> getUserCredit();

    /**
     * The time bounds are passed through as plain strings in whatever format the server expects,
     * and a null bound is left out of the query.
     */
    @GET("http://taskapi.example/userInfo/userFreezeList")
    Observable<BaseResponse<FreezeBean>> getFreezeList(@Query("start_time") String start_time,
                                                       @Query("end_time") String end_time);

    @GET("http://taskapi.example/userInfo/userFreezeDetails")
    Observable<BaseResponse<FreezeDetailBean>> getFreezeDetails(@Query("id") String id);

    /**
     * Changes the freeze state through a GET request, with id as a query parameter.
     */
    @GET("http://taskapi.example/userInfo/userUnfreeze")
    Observable<BaseResponse> unfreezeUser(@Query("id") String id);

    /**
     * select_pay and type are optional Strings that are dropped when null, while page and limit
     * are always sent.
     */
    @GET("http://taskapi.example/UserTask/myTaskList")
    Observable<BaseResponse<List<MineTaskItemBean>>> getMyTasks(@Query("page") int page,
                                                                @Query("limit") int limit,
                                                                @Query("select_pay") String select_pay,
                                                                @Query("type") String type);

    @GET("http://taskapi.example/businessTask/myList")
    Observable<BaseResponse<List<ShopTaskListBean>>> getMyShopTasks(@Query("page") int page,
                                                                    @Query("limit") int limit,
                                                                    @Query("type") String type);

    /**
     * getMyOrders and getOrderDetail call the same path; the list form sends page and limit, the
     * detail form sends order_id and type, and its reply is read as a single TaskOrderBean.
     */
    @GET("http://taskapi.example/businessTask/myOrderList")
    Observable<BaseResponse<List<TaskOrderBean>>> getMyOrders(@Query("page") int page,
                                                               @Query("limit") int limit);

    @GET("http://taskapi.example/businessTask/myOrderList")
    Observable<BaseResponse<TaskOrderBean>> getOrderDetail(@Query("order_id") String order_id,
                                                           @Query("type") int type);

    @POST("http://taskapi.example/businessTask/confirmOrderSubmit")
    Observable<BaseResponse> confirmOrder(@Body BusinessConfirmSubmitRequest confirmSubmitRequest);

    /**
     * turnOffTask, turnOnTask and cancelAudit all post a BusinessTaskOrderIdRequest and differ
     * only in their path.
     */
    @POST("http://taskapi.example/businessTask/taskOff")
    Observable<BaseResponse> turnOffTask(@Body BusinessTaskOrderIdRequest orderIdRequest);

    @POST("http://taskapi.example/businessTask/taskOn")
    Observable<BaseResponse> turnOnTask(@Body BusinessTaskOrderIdRequest orderIdRequest);

    /**
     * getUnreadTasks and getUnreadTaskList are body-less POSTs; one returns an unread summary and
     * the other a list bean.
     */
    @POST("http://taskapi.example/businessTask/getUnread")
    Observable<BaseResponse<BusinessTaskUnReadBean>> getUnreadTasks();

    @POST("http://taskapi.example/businessTask/getUnreadList")
    Observable<BaseResponse<BusinessTaskUnReadListBean>> getUnreadTaskList();

    @GET("http://taskapi.example/businessTask/roleSwitching")
    Observable<BaseResponse<UserRoleBean>> switchRole();

    @POST("http://taskapi.example/businessTask/cancelAudit")
    Observable<BaseResponse> cancelAudit(@Body BusinessTaskOrderIdRequest orderIdRequest);

    /**
     * Finishing an order and rejecting a receipt each use their own request bean.
     */
    @POST("http://taskapi.example/businessTask/accomplishOrder")
    Observable<BaseResponse> finishOrder(@Body BusinessTaskFinishOrderBean businessTaskFinishOrderBean);

    @POST("http://taskapi.example/businessTask/rejectReceivingSubmit")
    Observable<BaseResponse> rejectReceiving(@Body BusinessRejectSubmitRequest rejectSubmitRequest);

    @FormUrlEncoded
    @POST("http://taskapi.example/businessTask/taskDeletPic")
    Observable<BaseResponse> deleteTaskPic(@Field("order_id") String order_id,
                                           @Field("pic_value") String pic_value);

    /**
     * Posts a ConfirmCollectRequest body to the userTask path.
     */
    @POST("http://taskapi.example/userTask/confirmGathering")
    Observable<BaseResponse> confirmCollect(@Body ConfirmCollectRequest collectRequest);
}
