/*
 * Wraps the TaskApi network service for task, shop, order, payment, freeze and favourite screens,
 * returning each call as an RxJava Observable that runs on the io scheduler and delivers on the
 * Android main thread. Most methods pass one request object, or a few fields packed into a map, to
 * a single TaskApi call. Many then unwrap the response envelope to its data and throw
 * ServerCodeErrorException when isSuccess() is false, so the failure reaches the subscriber's
 * onError. Methods that return BaseResponse itself leave the success check to the caller.
 * publishTask and updateTask first upload local video and pictures through ApiService, zip the
 * returned strings into the task bean, and only then submit that bean.
 */
package com.dradetix.android.repository;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.api.TaskApi;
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
import com.dradetix.android.entity.task.CollectTaskBean;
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
import com.dradetix.baseproject.network.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Declares no fields of its own. Every method gets the API instance through getService() from the
 * ServiceHolder base, whose service type is fixed by getServiceClass at the bottom, so each method
 * can be called on its own in any order.
 */
public class TaskRepository extends ServiceHolder<TaskApi> {

    /**
     * 添加店铺
     *
     * @param platformType
     * @param name
     * @param url
     * @param shopType
     * @return
     */
    public Observable<BaseResponse> addShop(String platformType, String name,
                                            String url, String shopType) {
        // Builds the addStore form body with snake_case keys. A null argument is stored as a null
        // value, because HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("platform_type", platformType);
        map.put("name", name);
        map.put("url", url);
        map.put("shop_type", shopType);

        // subscribeOn moves the addStore request onto the io scheduler, and observeOn hands
        // results and errors to the main thread. Most methods below use this same pair. The raw
        // BaseResponse is emitted even when isSuccess() is false, so the caller must check it.
        return getService().addStore(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 拒绝接单
     *
     * @param request
     * @return
     */
    public Observable<BaseResponse> rejectBusinessSubmit(BusinessRejectSubmitRequest request) {
        // Passes the reject request unchanged to rejectReceiving. The raw envelope is returned
        // with no success check.
        return getService()
                .rejectReceiving(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 解除冻结
     *
     * @param cardId
     * @return
     */
    public Observable<BaseResponse> deleteTask(String cardId) {
        // Sends cardId to the service's unfreezeUser call and emits its raw response.
        return getService()
                .unfreezeUser(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 确认审核的店铺任务
     *
     * @param request
     * @return
     */
    public Observable<BaseResponse> confirmBusinessTask(BusinessTaskOrderIdRequest request) {
        // Forwards the order-id request to the service's cancelAudit call. The BaseResponse is
        // returned unchecked.
        return getService()
                .cancelAudit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 填写订单号
     *
     * @return
     */
    public Observable<BaseResponse> writeOrderNumber(TaskWriteOrderNumberRequest request) {
        // Submits the order-number request through submitOrderNumber with the shared
        // io/main-thread scheduling.
        return getService()
                .submitOrderNumber(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 确认收货
     *
     * @param request
     * @return
     */
    public Observable<BaseResponse> submitBusinessConfirm(BusinessConfirmSubmitRequest request) {
        // Sends the confirm request to the service's confirmOrder call and emits the unchecked
        // envelope.
        return getService()
                .confirmOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 填写物流
     *
     * @return
     */
    public Observable<BaseResponse> writeTrackingNumber(TaskWriteTrackingNumberRequest request) {
        // Submits the tracking-number request through submitTrackingNumber.
        return getService()
                .submitTrackingNumber(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 完成订单
     *
     * @return
     */
    public Observable<BaseResponse> finishBusinessOrder(BusinessTaskFinishOrderBean request) {
        // Passes the finish bean as the body of finishOrder.
        return getService()
                .finishOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 关闭店铺任务
     *
     * @param request
     * @return
     */
    public Observable<BaseResponse> closeBusinessTask(BusinessTaskOrderIdRequest request) {
        // Takes the same BusinessTaskOrderIdRequest type as startBusinessTask. Only the service
        // call differs: turnOffTask here, turnOnTask there.
        return getService()
                .turnOffTask(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 开启店铺任务
     *
     * @param request
     * @return
     */
    public Observable<BaseResponse> startBusinessTask(BusinessTaskOrderIdRequest request) {
        // Forwards the order-id request to turnOnTask.
        return getService()
                .turnOnTask(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 取消接单
     *
     * @param request
     * @return
     */
    public Observable<BaseResponse> acceptTask(TaskOrderIdRequest request) {
        // Forwards the request to the service's cancelTask call and emits its raw response.
        return getService()
                .cancelTask(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交评论
     *
     * @param request
     * @return
     */
    public Observable<BaseResponse> finishTask(TaskOrderIdRequest request) {
        // Forwards the order-id request to commentTask.
        return getService()
                .commentTask(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传图片
     *
     * @param orderNo
     * @param taskImagePaths
     * @return Observable
     */
    public Observable<String> uploadPictures(String orderNo, List<String> taskImagePaths) {
        // Creates one uploadFile Observable per path, in list order. Each one already errors with
        // ServerCodeErrorException on an unsuccessful response, so the zip below fails if any
        // single upload fails.
        List<Observable<BaseResponse>> list = new ArrayList<>();
        for (String image : taskImagePaths) {
            list.add(uploadFile(orderNo, image));
        }
        // zip waits until every upload has emitted once, then emits one empty string as a done
        // signal and discards the individual responses. An error from any source ends the zipped
        // stream. An empty path list gives zip no sources, so it completes without emitting.
        return Observable.zip(list, new Function<Object[], String>() {
            @Override
            public String apply(Object[] objects) throws Exception {
                return "";
            }
        });
    }

    /**
     * 取消订单
     *
     * @param request
     * @return
     */
    public Observable<BaseResponse> cancelOrder(TaskOrderIdRequest request) {
        return getService()
                .deleteTask(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传文件
     *
     * @param orderNo
     * @param imagePath
     */
    public Observable<BaseResponse> uploadFile(String orderNo, String imagePath) {
        // Calls deleteTaskPic with the order number and path. The map turns an envelope whose
        // isSuccess() is false into ServerCodeErrorException, built from its code and message.
        // This is what lets uploadPictures fail as a whole.
        return getService()
                .deleteTaskPic(orderNo, imagePath)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse baseResponse) throws Exception {
                        if (!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse.getCode(), baseResponse.getMessage());
                        }
                        return baseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务大厅0元购
     *
     * @param page
     * @param size
     * @return Observable<T>
     */
    public Observable<List<TaskListBean>> getTaskList(int page, int size) {
        // Requests one page of getZeroGoods with page and size as given, then emits only the list
        // part of the envelope.
        return getService()
                .getZeroGoods(page, size)
                .map(new Function<BaseListResponse<TaskListBean>, List<TaskListBean>>() {
                    @Override
                    public List<TaskListBean> apply(@NonNull BaseListResponse<TaskListBean> response) throws Exception {
                        // A failed envelope becomes an error on the stream rather than an empty
                        // list, so the subscriber's onError sees the server code.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getListData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收藏的任务
     *
     * @param page
     * @param size
     * @return
     */
    public Observable<CollectTaskBean> getCollectTasks(int page, int size) {
        // Builds a new CollectTaskBean from two parts of the same response: the paged list from
        // getListData and the recommend_list from the data object.
        return getService()
                .getCollectedTasks(page, size)
                .map(new Function<BaseListResponse<TaskListBean>, CollectTaskBean>() {
                    @Override
                    public CollectTaskBean apply(@NonNull BaseListResponse<TaskListBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        CollectTaskBean bean = new CollectTaskBean();
                        bean.setList(response.getListData());
                        bean.setRecommend_list(response.getData().getRecommend_list());
                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param page
     * @param size
     * @param id
     * @return Observable<T>
     */
    public Observable<List<TaskListBean>> getTaskListByPage(int page, int size, int id) {
        // Unwraps the list the same way as getTaskList, but against getNewsGoods with the extra id
        // argument passed through.
        return getService()
                .getNewsGoods(page, size, id)
                .map(new Function<BaseListResponse<TaskListBean>, List<TaskListBean>>() {
                    @Override
                    public List<TaskListBean> apply(@NonNull BaseListResponse<TaskListBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getListData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取体验任务
     *
     * @param page
     * @param size
     * @return
     */
    public Observable<List<TaskListBean>> getTaskListSafe(int page, int size) {
        // Fetches experience goods without ever signalling onError for a failed request. The
        // onErrorReturn below replaces any failure with an empty list, including the
        // ServerCodeErrorException thrown in map.
        return getService()
                .getExperienceGoods(page, size)
                .map(new Function<BaseListResponse<TaskListBean>, List<TaskListBean>>() {
                    @Override
                    public List<TaskListBean> apply(@NonNull BaseListResponse<TaskListBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getListData();
                    }
                })
                .onErrorReturn(new Function<Throwable, List<TaskListBean>>() {
                    @Override
                    public List<TaskListBean> apply(Throwable throwable) throws Exception {
                        // A new empty list is returned on every error, so a subscriber cannot tell
                        // a failure apart from a page with no tasks.
                        return new ArrayList<>();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务列表，默认排序
     *
     * @param page
     * @param size
     * @return
     */
    public Observable<List<TaskListBean>> loadTasks(int page, int size) {
        // Passes the sort label 默认排序 and empty keywords. The chain then ends in searchTasks with
        // an empty platform type.
        return loadTasksSorted(page, size, "默认排序", "");
    }

    /**
     * 任务列表，指定排序
     *
     * @param page
     * @param size
     * @param sort
     * @param keywords
     * @return
     */
    public Observable<List<TaskListBean>> loadTasksSorted(int page, int size, String sort, String keywords) {
        // No platform filter on this path.
        return searchTasks(page, size, sort, "", keywords);
    }

    /**
     * 任务列表
     *
     * @param page
     * @param size
     * @param sort
     * @param platformType 平台 id，null 或空为全部
     * @param keywords
     * @return
     */
    public Observable<List<TaskListBean>> searchTasks(int page, int size, String sort,
                                                      String platformType, String keywords) {
        // All three list entry points end here. The arguments go unchanged to getTaskGoods, and on
        // success only the envelope's list data is emitted.
        return getService()
                .getTaskGoods(page, size, sort, platformType, keywords)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getListData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取店铺平台
     *
     * @return
     */
    public Observable<BaseResponse<List<ShopPlatformBean>>> getShopPlatforms() {
        // Emits the whole envelope, so the caller checks isSuccess before reading the platform
        // list.
        return getService()
                .getShopPlatforms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商家未读数目
     *
     * @return
     */
    public Observable<BaseResponse<BusinessTaskUnReadBean>> getBusinessUnread() {
        // Emits the unread-count envelope from getUnreadTasks unchanged.
        return getService()
                .getUnreadTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商家未读列表
     */
    public Observable<BaseResponse<BusinessTaskUnReadListBean>> getBusinessUnreadList() {
        // Emits the unread-list envelope from getUnreadTaskList unchanged.
        return getService()
                .getUnreadTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取我的任务列表
     *
     * @param page
     * @param size
     * @param keywords
     * @return
     */
    public Observable<List<ShopTaskListBean>> getShopTasks(int page,
                                                           int size,
                                                           String keywords) {
        // After the success check, a null data list is replaced by a new empty ArrayList.
        // Subscribers always get a list they can iterate.
        return getService()
                .getMyShopTasks(page, size, keywords)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData() == null ? new ArrayList<ShopTaskListBean>() : response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取订单列表
     *
     * @param page
     * @param size
     * @return
     */
    public Observable<List<TaskOrderBean>> getOrderList(int page,
                                                               int size) {
        // Uses the same null-to-empty substitution as getShopTasks, applied to the getMyOrders
        // page.
        return getService()
                .getMyOrders(page, size)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData() == null ? new ArrayList<TaskOrderBean>() : response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * 获取订单详情
     *
     * @param orderNo
     */
    public Observable<TaskOrderBean> getOrderDetail(String orderNo, int type) {
        // Passes type along with the order number to getOrderDetail. RxJava 2 rejects a null
        // returned from a map function with a NullPointerException, so a successful envelope
        // without data reaches onError here. getShopTasks and getOrderList avoid this by
        // substituting an empty list.
        return getService()
                .getOrderDetail(orderNo, type)
                .map(new Function<BaseResponse<TaskOrderBean>, TaskOrderBean>() {
                    @Override
                    public TaskOrderBean apply(BaseResponse<TaskOrderBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取支付方式
     *
     * @return
     */
    public Observable<List<TaskPayWayBean>> getPayWays() {
        // Unwraps the pay-type list from getPayTypes after the success check.
        return getService()
                .getPayTypes()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务费率
     */
    public Observable<BaseResponse<TaskChargeBean>> getTaskCharge(BusinessTaskGetChargeRequest request) {
        // Passes the charge request to getTaskCharge and emits the envelope unchecked.
        return getService()
                .getTaskCharge(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的任务列表
     *
     * @param page
     * @param size
     * @param type
     * @param keywords
     * @return
     */
    public Observable<BaseResponse<List<MineTaskItemBean>>> getMineTasks(int page,
                                                                         int size,
                                                                         String type,
                                                                         String keywords) {
        // Forwards page, size, type and keywords unchanged to getMyTasks. The envelope is left for
        // the caller to check.
        return getService()
                .getMyTasks(page, size, type, keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务详情信息 - Goods
     *
     * @param goodId
     * @return
     */
    public Observable<TaskDetailsForGoodsBean> getTaskDetailsForGoods(String goodId) {
        // Loads the goods detail through getTaskGoodDetails and emits only its data after the
        // success check.
        return getService()
                .getTaskGoodDetails(goodId)
                .map(new Function<BaseResponse<TaskDetailsForGoodsBean>, TaskDetailsForGoodsBean>() {
                    @Override
                    public TaskDetailsForGoodsBean apply(@NonNull BaseResponse<TaskDetailsForGoodsBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务大厅访问
     *
     * @return
     */
    public Observable<TaskHallBean> getTaskHall() {
        // Unwraps the hall data from getTaskHall after the success check.
        return getService()
                .getTaskHall()
                .map(new Function<BaseResponse<TaskHallBean>, TaskHallBean>() {
                    @Override
                    public TaskHallBean apply(@NonNull BaseResponse<TaskHallBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 商家任务类型
     *
     * @return
     */
    public Observable<BaseResponse<List<TaskBusinessTypeBean>>> loadBusinessTaskTypes() {
        // Emits the getBusinessTaskTypes envelope unchecked.
        return getService()
                .getBusinessTaskTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户身份信息切换
     *
     * @return
     */
    public Observable<UserRoleBean> getUserRole() {
        // Calls the service's switchRole and emits the role data after the success check.
        return getService()
                .switchRole()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取任务详情
     *
     * @return
     */
    public Observable<TaskDetailsForGoodsBean> getTaskDetails(String goodId) {
        // Yields the same bean type as getTaskDetailsForGoods, but loads it from
        // getBusinessGoodDetails.
        return getService()
                .getBusinessGoodDetails(goodId)
                .map(new Function<BaseResponse<TaskDetailsForGoodsBean>, TaskDetailsForGoodsBean>() {
                    @Override
                    public TaskDetailsForGoodsBean apply(@NonNull BaseResponse<TaskDetailsForGoodsBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户专享任务列表
     *
     * @return
     */
    public Observable<BaseResponse<List<TaskBusinessTypeBean>>> getTaskBusinessTypesFor(String type) {
        // Passes type to getBusinessTypeDetails and emits the envelope unchecked.
        return getService()
                .getBusinessTypeDetails(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取单任务的修改详情
     *
     * @param goodId
     * @return
     */
    public Observable<TaskUpdateDetailsForGoodsBean> getUpdateTaskDetails(String goodId) {
        // Unwraps the editable detail returned by getTaskUpdateDetails for the given goods id.
        return getService()
                .getTaskUpdateDetails(goodId)
                .map(new Function<BaseResponse<TaskUpdateDetailsForGoodsBean>, TaskUpdateDetailsForGoodsBean>() {
                    @Override
                    public TaskUpdateDetailsForGoodsBean apply(BaseResponse<TaskUpdateDetailsForGoodsBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改单天任务
     *
     * @return
     */
    public Observable<TaskUpdateBean> getTaskUpdate() {
        // Calls getOneDayTask and emits the data after the success check.
        return getService()
                .getOneDayTask()
                .map(new Function<BaseResponse<TaskUpdateBean>, TaskUpdateBean>() {
                    @Override
                    public TaskUpdateBean apply(@NonNull BaseResponse<TaskUpdateBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 用户任务类型信息
     *
     * @return
     */
    public Observable<BaseResponse<List<TaskUserTypeBean>>> getTaskUserTypes() {
        // Emits the getUserTaskTypes envelope unchecked.
        return getService()
                .getUserTaskTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户被扣金额
     */
    public Observable<UserCreditBean> getUserCredit() {
        // Unwraps the credit data from getUserCredit, throwing ServerCodeErrorException for a
        // failed envelope.
        return getService()
                .getUserCredit()
                .map(new Function<BaseResponse<UserCreditBean>, UserCreditBean>() {
                    @Override
                    public UserCreditBean apply(@NonNull BaseResponse<UserCreditBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 冻结明细详情
     *
     * @return
     */
    public Observable<BaseResponse<FreezeDetailBean>> getFreezeDetail(String id) {
        // Passes the id to getFreezeDetails and emits the envelope unchecked.
        return getService()
                .getFreezeDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 冻结列表
     *
     * @return
     */
    public Observable<BaseResponse<FreezeBean>> getFreezeList(Long startDate,
                                                              Long endDate) {
        // Both bounds start as null. A bound stays null when its argument is null, and is passed
        // to getFreezeList as null.
        String start = null;
        String end = null;

        if (startDate != null) {
            // The epoch-millisecond value is read in the device's default time zone, so the
            // printed day is the local calendar day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startDate);
            // Formats as year-month-day with two-digit month and day. Calendar.MONTH counts from
            // 0, hence the +1: a MONTH of 0 with DAY_OF_MONTH 7 prints as -01-07. Locale.US keeps
            // the digits ASCII whatever the device locale is.
            start =
                    String.format(Locale.US, "%d-%02d-%02d",
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH));
        }

        // Applies the same local-day conversion and format to the end bound.
        if (endDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endDate);
            end =
                    String.format(Locale.US, "%d-%02d-%02d",
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH));
        }
        return getService()
                .getFreezeList(start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 收藏或取消收藏任务
     *
     * @return
     */
    public Observable<BaseResponse> submitPayment(String orderNo, boolean isCollect) {
        // isCollect picks the endpoint: collectTaskOrder when true, cancelCollect when false. Both
        // take the order number, and whichever one is chosen gets the same scheduling.
        return (isCollect ? getService().collectTaskOrder(orderNo) : getService().cancelCollect(orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取支付订单信息
     *
     * @return
     */
    public Observable<String> getAlipayOrderInfo(String orderNo) {
        // Builds the createPayment body from out_trade_no and pay_type alipay. The emitted String
        // is the envelope's data, returned only after the success check.
        Map<String, Object> map = new HashMap<>();
        map.put("out_trade_no", orderNo);
        map.put("pay_type", "alipay");
        return getService()
                .createPayment(map)
                .map(new Function<BaseResponse<String>, String>() {
                    @Override
                    public String apply(@NonNull BaseResponse<String> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 余额支付
     *
     * @return
     */
    public Observable<BaseResponse> payByBalance(String orderNo, String password) {
        // Uses the same out_trade_no key as getAlipayOrderInfo, but with pay_type balance and the
        // pay password, and sends it to submitPayment. The raw response is returned.
        Map<String, Object> map = new HashMap<>();
        map.put("out_trade_no", orderNo);
        map.put("pay_type", "balance");
        map.put("pay_password", password);
        return getService()
                .submitPayment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 确认支付: tells the payment server that the order (by its order number) was paid.
     */
    public Observable<BaseResponse> confirmPay(String orderNo) {
        // This endpoint takes the number under order_no, not the out_trade_no key used by the two
        // payment calls above.
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        return getService()
                .confirmPay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 终止任务
     *
     * @return
     */
    public Observable<BaseResponse> cancelTask(String orderNo) {
        // Sends the order number to the service's submitGoods call.
        return getService()
                .submitGoods(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 确认收货
     *
     * @return
     */
    public Observable<BaseResponse> confirmCollect(ConfirmCollectRequest request) {
        // Forwards the confirm-collect request and emits the unchecked envelope.
        return getService()
                .confirmCollect(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发布任务
     *
     * @return
     */
    @SuppressLint("CheckResult")
    public Observable<TaskPayOrderBean> publishTask(PublishTaskBean task) {
        // Collects upload Observables in a fixed order: the video first if there is one, then each
        // local picture. The zip below relies on this order to find the video result at index 0.
        List<Observable<String>> list = new ArrayList<>();
        if (!TextUtils.isEmpty(task.getLocaleVideo())) {
            Observable<String> video = ApiService
                    .getInstance()
                    .upload(task.getLocaleVideo());
            list.add(video);
        }

        if (task.getLocalePic() != null
                && task.getLocalePic().size() > 0) {
            // One upload per local picture path, appended after the video so picture results
            // follow it in the zipped array.
            for (String image : task.getLocalePic()) {
                Observable<String> file = ApiService
                        .getInstance()
                        .upload(image);
                list.add(file);
            }
        }
        // zip waits until every upload has emitted, then writes the returned strings into the same
        // task bean that was passed in. An error from any upload ends the chain before payTask is
        // called.
        return Observable.zip(list, new Function<Object[], PublishTaskBean>() {
            @Override
            public PublishTaskBean apply(Object[] objects) throws Exception {
                //全部上传成功
                if (!TextUtils.isEmpty(task.getLocaleVideo())) {
                    // objects[0] is the video result only because the video Observable was added
                    // to the list first.
                    task.setVideo(objects[0].toString());
                }
                if (task.getLocalePic() != null
                        && task.getLocalePic().size() > 0) {
                    // Picture results are joined with commas. Each one is prefixed with a comma,
                    // and deleteCharAt(0) then removes the leading comma, so results a and b
                    // become a,b.
                    StringBuilder picturesStr = new StringBuilder();
                    for (Object o : objects) {
                        // The comparison is by reference (==), not equals. It skips the element
                        // whose reference getVideo returns. After the video step above, that is
                        // objects[0], because toString on a String returns the string itself.
                        if (task.getVideo() == o) {
                            continue;
                        }
                        picturesStr.append(",");
                        picturesStr.append(o.toString());
                    }
                    picturesStr.deleteCharAt(0);
                    task.setPicture_str(picturesStr.toString());
                }
                return task;
            }
        }).flatMap(new Function<PublishTaskBean, ObservableSource<BaseResponse<TaskPayOrderBean>>>() {
            @Override
            public ObservableSource<BaseResponse<TaskPayOrderBean>> apply(@NonNull PublishTaskBean payTaskBean) throws Exception {
                // Once the bean holds the uploaded strings, it is sent as the payTask body.
                // flatMap subscribes to that request only after zip emits.
                return getService().payTask(payTaskBean);
            }
        }).map(new Function<BaseResponse<TaskPayOrderBean>, TaskPayOrderBean>() {
            @Override
            public TaskPayOrderBean apply(@NonNull BaseResponse<TaskPayOrderBean> response) throws Exception {
                // The pay-order data is emitted only for a successful envelope. Otherwise the
                // chain errors with ServerCodeErrorException.
                if (!response.isSuccess()) {
                    throw new ServerCodeErrorException(response);
                }
                return response.getData();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改任务
     */
    @SuppressLint("CheckResult")
    public Observable<BaseResponse> updateTask(UpdateTaskBean task) {
        // Holds upload Observables for new local files, video first and then pictures, under the
        // same ordering rule as publishTask.
        List<Observable<String>> list = new ArrayList<>();
        // Assigned in exactly one of the two branches below, then given the final scheduling at
        // the end.
        Observable<BaseResponse> compressed;

        if (!TextUtils.isEmpty(task.getLocaleVideo())) {
            Observable<String> video = ApiService
                    .getInstance()
                    .upload(task.getLocaleVideo());
            list.add(video);
        }

        if (task.getLocalePic() != null
                && task.getLocalePic().size() > 0) {
            for (String image : task.getLocalePic()) {
                Observable<String> file = ApiService
                        .getInstance()
                        .upload(image);
                list.add(file);
            }
        }

        // With nothing new to upload, the bean is filled from values uploaded earlier and
        // updateTask is called directly, without zip.
        if (list.size() <= 0) {
            //不需要上传新文件
            if (!TextUtils.isEmpty(task.getUploadedVideo())) {
                // Reuses the previously uploaded video as the video value.
                task.setVideo(task.getUploadedVideo());
            }
            if (task.getUploadedPic() != null
                    && task.getUploadedPic().size() > 0) {
                // Joins the non-empty uploaded picture strings with commas and drops the leading
                // comma afterwards: entries a, empty and b give a,b.
                StringBuilder picturesStr = new StringBuilder();
                for (String image : task.getUploadedPic()) {
                    if (TextUtils.isEmpty(image)) {
                        continue;
                    }
                    picturesStr.append(",");
                    picturesStr.append(image);
                }
                picturesStr.deleteCharAt(0);
                task.setPicture_str(picturesStr.toString());
            }
            // Uses the single updateTask request as the whole stream when no new files are
            // uploaded.
            compressed = getService()
                    .updateTask(task);
        } else {
            //需要上传文件，合并起来
            compressed = Observable.zip(list, new Function<Object[], UpdateTaskBean>() {
                        @Override
                        public UpdateTaskBean apply(Object[] objects) throws Exception {
                            //全部上传成功
                            if (!TextUtils.isEmpty(task.getUploadedVideo())) {
                                // The old video is set first, so a newly uploaded video at
                                // objects[0] overwrites it whenever a local video exists.
                                task.setVideo(task.getUploadedVideo());
                            }
                            if (!TextUtils.isEmpty(task.getLocaleVideo())) {
                                task.setVideo(objects[0].toString());
                            }

                            // pics starts with the previously uploaded pictures, then receives
                            // every zipped result, which includes the new video string at index 0
                            // when one was uploaded.
                            List<String> pics = new ArrayList<>();
                            if (task.getUploadedPic() != null
                                    && task.getUploadedPic().size() > 0) {
                                pics.addAll(task.getUploadedPic());
                            }
                            if (task.getLocalePic() != null
                                    && task.getLocalePic().size() > 0) {
                                // This loop runs only when local pictures exist. When only a video
                                // was uploaded, pics holds just the old pictures.
                                for (Object o : objects) {
                                    pics.add(o.toString());
                                }
                            }

                            if (pics.size() > 0) {
                                StringBuilder picturesStr = new StringBuilder();
                                for (String pic : pics) {
                                    // Entries equal to the current video string are skipped, which
                                    // drops the new video from the picture list. Example: old
                                    // picture p1, new video v, new picture p2 give objects [v,
                                    // p2], pics [p1, v, p2] and the result p1,p2.
                                    if (task.getVideo() != null
                                            && task.getVideo().equals(pic)) {
                                        continue;
                                    }
                                    picturesStr.append(",");
                                    picturesStr.append(pic);
                                }
                                picturesStr.deleteCharAt(0);
                                task.setPicture_str(picturesStr.toString());
                            }
                            return task;
                        }
                    })
                    .flatMap(new Function<UpdateTaskBean, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(UpdateTaskBean updateTaskBean) throws Exception {
                            // Submits the assembled bean to updateTask once zip emits. The inner
                            // request carries its own io and main-thread scheduling.
                            return getService()
                                    .updateTask(updateTaskBean)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    });
        }

        // Both branches receive the same scheduling here, so the direct request and the upload
        // chain are both subscribed on the io scheduler.
        return compressed
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Names TaskApi as the service type that the ServiceHolder base requires from subclasses.
     */
    @Override
    protected Class<TaskApi> getServiceClass() {
        return TaskApi.class;
    }
}
