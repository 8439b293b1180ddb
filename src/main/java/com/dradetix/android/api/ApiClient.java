package com.dradetix.android.api;

import com.dradetix.android.data.repository.CertificationRepository;
import com.dradetix.android.data.repository.CommonRepository;
import com.dradetix.android.data.repository.GroupBuyRepository;
import com.dradetix.android.data.repository.NewsRepository;
import com.dradetix.android.data.repository.RewardRepository;
import com.dradetix.android.data.repository.UserRepository;
import com.dradetix.android.data.repository.WalletRecordRepository;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.system.VerificationImageBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.network.service.ServiceFactory;

import io.reactivex.Observable;

/**
 * The entry the rewards ("ocean", https://api.example) screens use to reach the data layer. The
 * static getters hand out the repository that ServiceFactory shares for each class, under every
 * name the screens call it by; the instance methods forward to the repository method that sends
 * the request.
 */
public final class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    // ---- the shared repositories ----

    public static UserRepository getUserRepository() {
        return ServiceFactory.create(UserRepository.class);
    }

    public static UserRepository getAccountRepository() {
        return getUserRepository();
    }

    public static UserRepository getAccountService() {
        return getUserRepository();
    }

    public static UserRepository userService() {
        return getUserRepository();
    }

    public static CommonRepository getCommonRepository() {
        return ServiceFactory.create(CommonRepository.class);
    }

    public static CertificationRepository getCertificationRepository() {
        return ServiceFactory.create(CertificationRepository.class);
    }

    public static CertificationRepository certificationApi() {
        return getCertificationRepository();
    }

    public static NewsRepository getNewsRepository() {
        return ServiceFactory.create(NewsRepository.class);
    }

    public static NewsRepository getArticleRepository() {
        return getNewsRepository();
    }

    public static NewsRepository newsService() {
        return getNewsRepository();
    }

    public static RewardRepository getRewardRepository() {
        return ServiceFactory.create(RewardRepository.class);
    }

    public static RewardRepository getRewardService() {
        return getRewardRepository();
    }

    public static RewardRepository taskService() {
        return getRewardRepository();
    }

    /**
     * The reward tasks (ad and video rewards) of this back end.
     */
    public static RewardRepository getTaskRepository() {
        return getRewardRepository();
    }

    /**
     * Exchange configs and transfers between the point, bean and task-point accounts.
     */
    public static RewardRepository getWalletRepository() {
        return getRewardRepository();
    }

    /**
     * The income and spending records of the point, bean and task-point accounts.
     */
    public static WalletRecordRepository getWalletService() {
        return ServiceFactory.create(WalletRecordRepository.class);
    }

    public static GroupBuyRepository getGroupBuyService() {
        return ServiceFactory.create(GroupBuyRepository.class);
    }

    // ---- requests named by the screens ----

    /**
     * The stored login (null when nobody is signed in), kept under "auth_info"; read from there on
     * each call, as UserRepository's copy outlives a sign-out.
     */
    public OceanAuthBean getOceanAuth() {
        return AppHelper.getAuthInfo();
    }

    public Observable<VerificationImageBean> getVerificationImage() {
        return getCommonRepository().getVerificationImage();
    }

    /**
     * Sets a new pay password with the SMS code: UserRepository.bindAccount is the call that posts
     * UserPassMake/resetPayPassWord (phone, pay_password, code).
     */
    public Observable<BaseResponse> findPayPassword(String phone, String payPassword, String code) {
        return getUserRepository().bindAccount(phone, payPassword, code);
    }

    public Observable<NameIDNumberVerifyInfo> verifyNameIdNumber(String name, String idNumber) {
        return getCertificationRepository().verifyIdNumber(name, idNumber);
    }

    public Observable<FaceVerifyInfo> getFaceVerifyInfo(String bizId) {
        return getCertificationRepository().verifyFace(bizId);
    }

    public Observable<BaseResponse> sendCertification(SendCertificationBean bean) {
        return getCertificationRepository().uploadCertification(bean);
    }

    public Observable<UserCertificationInfo> getUserCertificationInfo() {
        return getCertificationRepository().getCertificationInfo();
    }
}
