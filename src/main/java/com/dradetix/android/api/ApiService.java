/*
 * Gives the social, circle, certification, wallet, upload, task and payment screens one object
 * through which each request reaches a repository. The static getters call ServiceFactory.create
 * with a repository class on each call, and the extra getter names only delegate to the first
 * getter of their class, so every name for one class ends on the same factory call. The instance
 * methods keep no state: each picks a repository and forwards its arguments unchanged, returning
 * the repository's Observable or value as it stands. Several screen-facing names map to one
 * repository method, and some repository methods are named differently from the request they send.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.account.freeze.FreezeBean;
import com.dradetix.android.entity.account.freeze.FreezeDetailBean;
import com.dradetix.android.entity.agreement.SystemHelpBean;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.certification.ThirdCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CirclePostCommentBean;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.circle.CircleTypeBean;
import com.dradetix.android.entity.request.BusinessTaskFinishOrderBean;
import com.dradetix.android.entity.request.BusinessTaskGetChargeRequest;
import com.dradetix.android.entity.request.BusinessTaskOrderIdRequest;
import com.dradetix.android.entity.request.ConfirmCollectRequest;
import com.dradetix.android.entity.request.TaskOrderIdRequest;
import com.dradetix.android.entity.request.TaskWriteOrderNumberRequest;
import com.dradetix.android.entity.request.TaskWriteTrackingNumberRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.TalkListBean;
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
import com.dradetix.android.entity.task.UpdateTaskBean;
import com.dradetix.android.entity.task.UserRoleBean;
import com.dradetix.android.entity.wallet.way.AddIncomeWayReq;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.android.repository.AppConfigRepository;
import com.dradetix.android.repository.CertificationRepository;
import com.dradetix.android.repository.CircleRepository;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.repository.FileUploader;
import com.dradetix.android.repository.IncomeWayRepository;
import com.dradetix.android.repository.TaskRepository;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The entry the social, circle, task and wallet screens use to reach the data layer
 * (http://sns.example and the task and payment hosts). The static getters hand out the repository
 * that ServiceFactory shares for each class; the instance methods forward each screen's request to
 * the repository method that sends it, whatever that method is called.
 */
public final class ApiService {

    /**
     * Created when the class loads; since the object holds no fields, sharing it across threads
     * and screens needs no locking.
     */
    private static final ApiService INSTANCE = new ApiService();

    private ApiService() {
    }

    /**
     * getInstance() and instance() return the same object, so callers may use either name.
     */
    public static ApiService getInstance() {
        return INSTANCE;
    }

    public static ApiService instance() {
        return INSTANCE;
    }

    // ---- the shared repositories, under every name the callers use ----

    public static UserRepository getUserRepository() {
        // Every UserRepository getter in this class reaches the repository through this one call,
        // so a change here applies to getUserApi and getUserManager as well.
        return ServiceFactory.create(UserRepository.class);
    }

    public static UserRepository getUserApi() {
        return getUserRepository();
    }

    public static UserRepository getUserManager() {
        return getUserRepository();
    }

    /**
     * The four names below (getDynamicApi, getDynamicManager, getSearchApi, getSocialService) all
     * delegate here and return the same DynamicRepository type.
     */
    public static DynamicRepository getRepository() {
        return ServiceFactory.create(DynamicRepository.class);
    }

    public static DynamicRepository getDynamicApi() {
        return getRepository();
    }

    public static DynamicRepository getDynamicManager() {
        return getRepository();
    }

    public static DynamicRepository getSearchApi() {
        return getRepository();
    }

    public static DynamicRepository getSocialService() {
        return getRepository();
    }

    /**
     * getTaskService and getTaskApi delegate here, and every task, merchant, payment and
     * frozen-funds method below goes through this getter.
     */
    public static TaskRepository getTaskRepository() {
        return ServiceFactory.create(TaskRepository.class);
    }

    public static TaskRepository getTaskService() {
        return getTaskRepository();
    }

    public static TaskRepository getTaskApi() {
        return getTaskRepository();
    }

    /**
     * getFileRepository and getUploadService delegate here; upload and uploadImages use it too.
     */
    public static FileUploader getFileUploader() {
        return ServiceFactory.create(FileUploader.class);
    }

    public static FileUploader getFileRepository() {
        return getFileUploader();
    }

    public static FileUploader getUploadService() {
        return getFileUploader();
    }

    public static IncomeWayRepository getIncomeWayRepository() {
        return ServiceFactory.create(IncomeWayRepository.class);
    }

    /**
     * Only getter for AppConfigRepository; getConfig, getSystemHelp and getSensitiveWords all use
     * it.
     */
    public static AppConfigRepository getSystemRepository() {
        return ServiceFactory.create(AppConfigRepository.class);
    }

    /**
     * Private, so screens reach certification only through the instance methods. This is the
     * CertificationRepository from the repository package, a different class from the
     * data.repository one that ApiClient hands out.
     */
    private static CertificationRepository certifications() {
        return ServiceFactory.create(CertificationRepository.class);
    }

    /**
     * Private as well; every circle request goes through the forwarding methods below.
     */
    private static CircleRepository circles() {
        return ServiceFactory.create(CircleRepository.class);
    }

    // ---- account, system ----

    /**
     * The signed-in social account as last stored, without a request.
     */
    public UserInfoBean getUserInfo() {
        // Returns a value directly rather than an Observable, so it can be called on any thread
        // and gives whatever the repository last stored.
        return getUserRepository().getCurrentUser();
    }

    public SystemConfigBean getConfig() {
        // Also synchronous: no request is started here, only the repository's current
        // configuration object is returned.
        return getSystemRepository().getSystemConfig();
    }

    public Observable<SystemHelpBean> getSystemHelp(int type) {
        return getSystemRepository().loadHelpArticle(type);
    }

    /**
     * AppConfigRepository.loadAdvertSpaces is the call that fetches the sensitive-word list.
     */
    public Observable<List<String>> getSensitiveWords() {
        return getSystemRepository().loadAdvertSpaces();
    }

    // ---- dynamics and topics ----

    public Observable<List<DynamicListBean>> getDynamicList(int type, long lastId, int pageSize) {
        // Pages by cursor: lastId is the id of the last item already shown, and pageSize caps the
        // number of items returned.
        return getRepository().loadFeedsByType(type, lastId, pageSize);
    }

    public Observable<List<DynamicListBean>> loadFeedsByType(int type, long lastId, int pageSize) {
        // Same repository call as getDynamicList under the repository's own name; both give
        // identical results for identical arguments.
        return getRepository().loadFeedsByType(type, lastId, pageSize);
    }

    public Observable<List<DynamicListBean>> getRecommendDynamicList(int page, int pageSize) {
        // Unlike the cursor lists around it, this one pages by page number.
        return getRepository().loadHotFeeds(page, pageSize);
    }

    public Observable<List<DynamicListBean>> getLocationDynamicList(long lastId, int pageSize) {
        // Cursor paging by lastId, as in getDynamicList.
        return getRepository().loadCityFeeds(lastId, pageSize);
    }

    public Observable<List<DynamicListBean>> getTopicDynamicList(String topicId, long lastId, int pageSize) {
        return getRepository().loadTopicFeeds(topicId, lastId, pageSize);
    }

    /**
     * The dynamics the user collected, after the one with id lastId. No repository method wraps
     * this request, so it goes to FeedApi directly.
     */
    public Observable<List<DynamicListBean>> getCollectDynamicList(long lastId, int limit) {
        // Because the repository is bypassed, the threading is applied here: subscribeOn runs the
        // request on the RxJava IO scheduler, and observeOn delivers items on the Android main
        // thread so subscribers can touch views.
        return getRepository().getService().getCollectedFeeds(lastId, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<UserInfoBean>> getRecentVisitUserList(int after, int limit) {
        // after is an int cursor here, while the feed lists use a long lastId; callers must pass
        // the matching type.
        return getRepository().loadUserVisits(after, limit);
    }

    public Observable<List<TalkListBean>> getRecommendTalks(int page, int pageSize) {
        // Pages by page number, like getRecommendDynamicList.
        return getRepository().loadTalkList(page, pageSize);
    }

    // ---- circles ----

    public Observable<List<CircleTypeBean>> getCircleTypes(int offset, int limit) {
        // Pages by offset and limit rather than by page or last id.
        return circles().getCircleTypes(offset, limit);
    }

    public Observable<CircleInfo> getCircleInfo(long circleId) {
        return circles().getCircleInfo(circleId);
    }

    public Observable<List<CircleInfo>> getCircleList(long categoryId, int offset, int limit) {
        // categoryId is passed as the first argument of getCircleMembers, followed by the offset
        // and limit unchanged.
        return circles().getCircleMembers(categoryId, offset, limit);
    }

    public Observable<List<CircleInfo>> getJoinedCircles(int offset, int limit) {
        return circles().getJoinedCircles(offset, limit);
    }

    public Observable<CirclePostListBean> getPostDetails(long circleId, long postId) {
        return circles().getCirclePost(circleId, postId);
    }

    public Observable<List<CirclePostCommentBean>> getPostCommentList(long postId, long lastId, int pageSize) {
        // Cursor paging within one post: lastId is the last comment already loaded.
        return circles().getPostComments(postId, lastId, pageSize);
    }

    /**
     * join true joins the circle, false leaves it; togglePostLike takes the current membership.
     */
    public Observable<Object> joinOrExitCircle(long circleId, boolean join) {
        // The flag is inverted before forwarding. For a user joining, join is true and
        // togglePostLike receives false; for a user leaving, join is false and it receives true.
        return circles().togglePostLike(circleId, !join);
    }

    // ---- certification ----

    public Observable<UserCertificationInfo> getUserCertificationInfo() {
        // Emits the certification state from the repository-package class, not the ApiClient one.
        return certifications().getUserCertification();
    }

    public Observable<List<ThirdCertificationBean>> getThirdCertificationList() {
        return certifications().getThirdCertifications();
    }

    public Observable<NameIDNumberVerifyInfo> verifyNameAndIdNumber(String name, String idNumber) {
        // name and idNumber are forwarded in that order, matching the repository's parameter
        // order.
        return certifications().verifyNameIdNumber(name, idNumber);
    }

    public Observable<FaceVerifyInfo> getFaceVerifyResult(String bizId) {
        return certifications().getFaceVerifyInfo(bizId);
    }

    public Observable<BaseResponse> submitCertification(SendCertificationBean bean) {
        return certifications().submitCertification(bean);
    }

    /**
     * CertificationRepository.getCertificationInfo(String) is the call that submits the Taobao
     * (retailer) account.
     */
    public Observable<Object> certifyTb(String account) {
        // The result is emitted as a plain Object, so callers get no typed fields from it.
        return certifications().getCertificationInfo(account);
    }

    // ---- wallet and income ways ----

    public Observable<BaseResponse> addIncomeWay(AddIncomeWayReq request) {
        // The request object goes through as built by the caller; no field is checked here.
        return getIncomeWayRepository().addIncomeWay(request);
    }

    public Observable<BaseResponse<List<BankListBean>>> getBankList() {
        return getIncomeWayRepository().getBankList();
    }

    public Observable<List<IncomeWayListBean>> getIncomeWayList(boolean bankOnly) {
        // bankOnly is forwarded as given; which ways it filters out is decided in the repository.
        return getIncomeWayRepository().getIncomeWayList(bankOnly);
    }

    public Observable<BaseResponse> deleteIncomeWay(IncomeWayListBean way) {
        return getIncomeWayRepository().deleteIncomeWay(way);
    }

    public Observable<Object> withdraw(double amount, IncomeWayListBean way) {
        // amount is a double passed unchanged, so any rounding to money units happens in the
        // repository or on the server.
        return getIncomeWayRepository().withdraw(amount, way);
    }

    public Observable<BaseResponse<String>> createAlipayOrder(long amountCents) {
        // amountCents is a long forwarded unchanged; the emitted String comes from inside the
        // BaseResponse wrapper the repository returns.
        return getIncomeWayRepository().createAlipayOrder(amountCents);
    }

    public Observable<PayReq> createWechatOrder(long amountCents) {
        // Emits a payment request object ready for the payment SDK, rather than a response
        // wrapper.
        return getIncomeWayRepository().createWechatOrder(amountCents);
    }

    // ---- uploads ----

    /**
     * Uploads one file to OSS and emits its object name.
     */
    public Observable<String> upload(String path) {
        return getFileUploader().uploadToOss(path);
    }

    public Observable<List<String>> uploadImages(List<String> paths) {
        // One call for the whole list; how many names are emitted and in what order is up to the
        // uploader.
        return getFileUploader().uploadAllToOss(paths);
    }

    // ---- task hall (user side) ----

    public Observable<List<TaskListBean>> getTaskList(int page, int size) {
        // getTaskList(int, int) and the four-argument getTaskList below are overloads, so the
        // argument count alone picks the hall list or the user's own tasks.
        return getTaskRepository().getTaskList(page, size);
    }

    public Observable<List<TaskListBean>> getZeroYuanTaskList(int page, int size) {
        // Same request and results as getTaskList(page, size); only the name differs.
        return getTaskRepository().getTaskList(page, size);
    }

    public Observable<List<TaskListBean>> getTrialTaskList(int page, int size) {
        // Uses getTaskListSafe instead of getTaskList, the one list in this group that takes that
        // path.
        return getTaskRepository().getTaskListSafe(page, size);
    }

    public Observable<List<TaskListBean>> getPlatformTaskList(int page, int size, String sort, String platformId) {
        // Passes null as the last searchTasks argument, so only sort and platformId narrow the
        // search.
        return getTaskRepository().searchTasks(page, size, sort, platformId, null);
    }

    public Observable<TaskUpdateBean> getTaskSummary() {
        // getTaskSummary and getTaskUpdateInfo send the same getTaskUpdate request.
        return getTaskRepository().getTaskUpdate();
    }

    public Observable<TaskUpdateBean> getTaskUpdateInfo() {
        return getTaskRepository().getTaskUpdate();
    }

    public Observable<TaskHallBean> getTaskHall() {
        return getTaskRepository().getTaskHall();
    }

    public Observable<TaskDetailsForGoodsBean> getTaskDetails(String taskId) {
        // taskId is a String here, unlike the numeric ids of feeds and circles.
        return getTaskRepository().getTaskDetails(taskId);
    }

    public Observable<UserRoleBean> getUserRole() {
        return getTaskRepository().getUserRole();
    }

    // ---- my tasks (user side) ----

    public Observable<BaseResponse<List<MineTaskItemBean>>> getTaskList(int page, int size, String selectPay, String type) {
        // Returns the list inside a BaseResponse, unlike the hall lists, so callers read it from
        // the wrapper.
        return getTaskRepository().getMineTasks(page, size, selectPay, type);
    }

    /**
     * Cancels a claimed order: TaskRepository.acceptTask is the call that posts UserTask/cancelTask.
     */
    public Observable<BaseResponse> cancelOrder(TaskOrderIdRequest request) {
        return getTaskRepository().acceptTask(request);
    }

    /**
     * Deletes a finished order: TaskRepository.cancelOrder is the call that posts UserTask/deletTask.
     */
    public Observable<BaseResponse> deleteOrder(TaskOrderIdRequest request) {
        return getTaskRepository().cancelOrder(request);
    }

    /**
     * TaskRepository.finishTask is the call that posts userTask/userComment (goods received).
     */
    public Observable<BaseResponse> confirmReceive(TaskOrderIdRequest request) {
        return getTaskRepository().finishTask(request);
    }

    public Observable<BaseResponse> writeOrderNumber(TaskWriteOrderNumberRequest request) {
        // Forwards the caller's request unchanged, as writeTrackingNumber and confirmCollect below
        // do.
        return getTaskRepository().writeOrderNumber(request);
    }

    public Observable<BaseResponse> writeTrackingNumber(TaskWriteTrackingNumberRequest request) {
        return getTaskRepository().writeTrackingNumber(request);
    }

    public Observable<BaseResponse> confirmCollect(ConfirmCollectRequest request) {
        return getTaskRepository().confirmCollect(request);
    }

    // ---- merchant side ----

    public Observable<BaseResponse<List<ShopPlatformBean>>> getPlatformList() {
        // Shop platforms for the merchant's shop form; the list comes wrapped in BaseResponse.
        return getTaskRepository().getShopPlatforms();
    }

    public Observable<BaseResponse> submitShop(String platformType, String name, String url, String shopType) {
        // The four strings are forwarded in the order platformType, name, url, shopType.
        return getTaskRepository().addShop(platformType, name, url, shopType);
    }

    public Observable<BaseResponse<List<TaskBusinessTypeBean>>> getTaskBusinessTypes() {
        return getTaskRepository().loadBusinessTaskTypes();
    }

    public Observable<List<ShopTaskListBean>> getShopTaskList(int page, int size, String type) {
        // type is forwarded unchanged to filter the merchant's tasks.
        return getTaskRepository().getShopTasks(page, size, type);
    }

    public Observable<BaseResponse<BusinessTaskUnReadBean>> getBusinessTaskUnRead() {
        // getBusinessTaskUnRead gives the unread summary; getUnreadTaskList below gives the list.
        return getTaskRepository().getBusinessUnread();
    }

    public Observable<BaseResponse<BusinessTaskUnReadListBean>> getUnreadTaskList() {
        return getTaskRepository().getBusinessUnreadList();
    }

    public Observable<List<TaskOrderBean>> getTaskOrderList(int page, int size) {
        // Page-number paging for the merchant's orders.
        return getTaskRepository().getOrderList(page, size);
    }

    public Observable<TaskOrderBean> getTaskOrder(String orderId, int type) {
        // type is passed on beside orderId; this method applies no meaning to it.
        return getTaskRepository().getOrderDetail(orderId, type);
    }

    public Observable<BaseResponse> finishOrder(BusinessTaskFinishOrderBean request) {
        // finishOrder and finishTaskOrder send the same finishBusinessOrder request.
        return getTaskRepository().finishBusinessOrder(request);
    }

    public Observable<BaseResponse> finishTaskOrder(BusinessTaskFinishOrderBean request) {
        return getTaskRepository().finishBusinessOrder(request);
    }

    public Observable<BaseResponse> offline(BusinessTaskOrderIdRequest request) {
        // offline and offlineTaskOrder both call closeBusinessTask.
        return getTaskRepository().closeBusinessTask(request);
    }

    public Observable<BaseResponse> offlineTaskOrder(BusinessTaskOrderIdRequest request) {
        return getTaskRepository().closeBusinessTask(request);
    }

    public Observable<BaseResponse> publish(BusinessTaskOrderIdRequest request) {
        // publish and onlineTaskOrder both call startBusinessTask; a task taken offline above is
        // brought back through these.
        return getTaskRepository().startBusinessTask(request);
    }

    public Observable<BaseResponse> onlineTaskOrder(BusinessTaskOrderIdRequest request) {
        return getTaskRepository().startBusinessTask(request);
    }

    /**
     * TaskRepository.confirmBusinessTask is the call that posts businessTask/cancelAudit.
     */
    public Observable<BaseResponse> cancel(BusinessTaskOrderIdRequest request) {
        return getTaskRepository().confirmBusinessTask(request);
    }

    public Observable<BaseResponse> cancelTaskOrderAudit(BusinessTaskOrderIdRequest request) {
        // Same request as cancel above, so it posts the same audit cancellation.
        return getTaskRepository().confirmBusinessTask(request);
    }

    public Observable<BaseResponse<TaskChargeBean>> getChargeInfo(BusinessTaskGetChargeRequest request) {
        // getChargeInfo and getTaskCharge are the same request under two names.
        return getTaskRepository().getTaskCharge(request);
    }

    public Observable<BaseResponse<TaskChargeBean>> getTaskCharge(BusinessTaskGetChargeRequest request) {
        return getTaskRepository().getTaskCharge(request);
    }

    public Observable<TaskPayOrderBean> publishTask(PublishTaskBean task) {
        // Emits the order to pay for the new task, which the payment methods below take by order
        // number.
        return getTaskRepository().publishTask(task);
    }

    public Observable<TaskUpdateDetailsForGoodsBean> getTaskDetailForUpdate(String taskId) {
        // Loads a task's editable details; the changes go back through updateTask.
        return getTaskRepository().getUpdateTaskDetails(taskId);
    }

    public Observable<BaseResponse> updateTask(UpdateTaskBean task) {
        return getTaskRepository().updateTask(task);
    }

    /**
     * TaskRepository.uploadPictures is the call that posts businessTask/taskDeletPic once per path.
     */
    public Observable<String> deleteImages(String taskId, List<String> paths) {
        return getTaskRepository().uploadPictures(taskId, paths);
    }

    // ---- payment ----

    public Observable<List<TaskPayWayBean>> getPayWays() {
        // getPayWays and getTaskPayWays send the same request.
        return getTaskRepository().getPayWays();
    }

    public Observable<List<TaskPayWayBean>> getTaskPayWays() {
        return getTaskRepository().getPayWays();
    }

    public Observable<String> alipayOrder(String orderNo) {
        // alipayOrder and payTaskOrderByAlipay both emit the order string from getAlipayOrderInfo.
        return getTaskRepository().getAlipayOrderInfo(orderNo);
    }

    public Observable<String> payTaskOrderByAlipay(String orderNo) {
        return getTaskRepository().getAlipayOrderInfo(orderNo);
    }

    public Observable<BaseResponse> payBalance(String orderNo, String payPassword) {
        // payPassword is forwarded as typed; payBalance and payTaskOrderByBalance send the same
        // request.
        return getTaskRepository().payByBalance(orderNo, payPassword);
    }

    public Observable<BaseResponse> payTaskOrderByBalance(String orderNo, String payPassword) {
        return getTaskRepository().payByBalance(orderNo, payPassword);
    }

    public Observable<BaseResponse> confirmPay(String orderNo) {
        // Takes only the order number, the same one the pay methods above use.
        return getTaskRepository().confirmPay(orderNo);
    }

    // ---- frozen funds ----

    public Observable<BaseResponse<FreezeBean>> getFreezeList(Long startTime, Long endTime) {
        // Boxed Long parameters let a caller pass null for either end of the range; this method
        // forwards them without checks.
        return getTaskRepository().getFreezeList(startTime, endTime);
    }

    public Observable<BaseResponse<FreezeDetailBean>> getFreezeDetail(String id) {
        // id is a String, as expected by the unfreeze call below.
        return getTaskRepository().getFreezeDetail(id);
    }

    /**
     * TaskRepository.deleteTask is the call that requests userInfo/userUnfreeze.
     */
    public Observable<BaseResponse> unfreeze(String id) {
        return getTaskRepository().deleteTask(id);
    }
}
