/*
 * Keeps the signed-in user's auth bean and profile in memory and in SpHelper storage, and wraps
 * the UserApi account calls as RxJava observables. The constructor restores both cached beans from
 * storage. Every call that returns a fresh OceanAuthBean (login, SNS-token login, share login,
 * register, profile update) passes it through saveAuthInfo. That step rewrites the cache and
 * stores, gives the user id to the ad and video SDKs, may fetch an SNS token and reconnects chat
 * before the bean is emitted. logout clears the same local state; requests run on the io scheduler
 * and results arrive on the Android main thread.
 */
package com.dradetix.android.data.repository;

import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.network.api.UserApi;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.MineTeamBean;
import com.dradetix.android.entity.account.MineTeamItemBean;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.account.TheUserInfoBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.request.RegisterRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.network.ServiceHolder;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.sharelib.entity.UserInfo;
import com.mob.adsdk.AdSdk;
import com.mob.videosdk.SdkManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserRepository extends ServiceHolder<UserApi> {
    /**
     * Cached auth bean: loaded from "auth_info" by the constructor, replaced by saveAuthInfo,
     * nulled by logout.
     */
    private OceanAuthBean authInfo;
    /**
     * Cached profile: loaded from "user_info" at construction, taken from the auth bean's user in
     * saveAuthInfo, or replaced by fetchUserInfo.
     */
    private UserInfoBean userInfo;

    /**
     * Both fields are still null when the constructor runs, so both checks pass and each field is
     * read from storage on every construction.
     */
    public UserRepository() {
        if (authInfo == null) {
            authInfo = SpHelper.getInstance().get("auth_info", OceanAuthBean.class);
        }
        if (userInfo == null) {
            userInfo = SpHelper.getInstance().get("user_info", UserInfoBean.class);
        }
    }

    @Override
    protected Class<UserApi> getServiceClass() {
        return UserApi.class;
    }
    /**
     * Caches and persists first, then passes the user id on, then fetches an sns token if the bean
     * has none, then signs in to IM (with the sns token in place). Every login, register and profile
     * path ends here.
     */
    private Observable<OceanAuthBean> saveAuthInfo(OceanAuthBean auth) {
        return Observable.just(auth)
                .flatMap(res -> {
                    // The in-memory fields change before anything is written, so getAuthInfo and
                    // getUserInfo already see the new bean while the rest of this chain is still
                    // running.
                    authInfo = res;
                    userInfo = authInfo.getUser();
                    SpHelper.getInstance().put("auth_info", authInfo);
                    SpHelper.getInstance().put("user_info", authInfo.getUser());
                    // The same user object is also stored under "user_info_uping", the key the
                    // SNS side (repository/UserRepository) reads.
                    SpHelper.getInstance().put("user_info_uping", userInfo);
                    ServiceFactory.forget(com.dradetix.android.repository.UserRepository.class);
                    // Concatenating with an empty string turns the id into text; that one string
                    // becomes both the ad SDK user id and the video SDK app key.
                    String appKey = AppHelper.getUserId()+"";

                    AdSdk.getInstance().setUserId(appKey);
                    SdkManager.getInstance().setAppKey(appKey);

                    // The check reads the incoming bean; if it already has a token, no request is
                    // made and the bean is emitted as is.
                    if (TextUtils.isEmpty(auth.getSns_token())) {
                        return getService().exchangeSnsToken()
                                .map(response -> {
                                    if (response.isSuccess()) {
                                        SimpleData data = response.getData();
                                        // The emitted and the stored bean carry the token
                                        // returned by exchangeSnsToken.
                                        authInfo.setSns_token(data.getData());
                                        // Stored again so the persisted auth_info includes the
                                        // token; the earlier put ran before the token existed.
                                        SpHelper.getInstance().put("auth_info", authInfo);
                                        return authInfo;
                                    } else {
                                        // A failed exchange ends the chain in onError, so the chat
                                        // reconnect never runs and the caller gets no bean, yet
                                        // the new auth and user data stay cached and stored.
                                        throw new ServerCodeErrorException(response);
                                    }
                                }).subscribeOn(Schedulers.io());
                    }
                    return Observable.just(auth);
                })
                .doOnNext(saved -> ServiceFactory.create(ChatGroupService.class).reconnectChat());
    }

    /**
     * On success the subscriber gets the bean emitted by saveAuthInfo; throwing inside flatMap has
     * the same effect as returning Observable.error, an onError with ServerCodeErrorException.
     */
    public Observable<OceanAuthBean> login(String name, String password) {
        return getService()
                .login(name, password)
                .flatMap(response -> {
                    if(response.isSuccess()){
                        return saveAuthInfo(response.getData());
                    }else{
                        throw new ServerCodeErrorException(response);
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<OceanAuthBean> loginWithSnsToken(String snsToken) {
        return getService().changeToken(snsToken)
                .flatMap(response -> {
                    if(response.isSuccess()){
                        OceanAuthBean data = response.getData();
                        // Setting the caller's token before saveAuthInfo means the token exchange
                        // is skipped unless snsToken is empty.
                        data.setSns_token(snsToken);
                        return saveAuthInfo(data);
                    }else{
                        return Observable.error(new ServerCodeErrorException(response));
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The share-login profile fields are passed to loginWithWechat in this fixed order.
     */
    public Observable<OceanAuthBean> loginWithShare(UserInfo user) {
        return getService().loginWithWechat(
                user.oid,
                user.uid,
                user.gender,
                user.name,
                user.province,
                user.city,
                user.country,
                user.iconUrl
        ).flatMap(response -> {
                    if (response.isSuccess()) {
                        return saveAuthInfo(response.getData());
                    } else {
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All six registration fields are forwarded from the request; on success the new account goes
     * through saveAuthInfo exactly like a login.
     */
    public Observable<OceanAuthBean> register(RegisterRequest registerData) {
        return getService().register(
                registerData.getName(),
                registerData.getPhone(),
                registerData.getVerifiable_code(),
                registerData.getPassword(),
                registerData.getPay_password(),
                registerData.getInvite()
        ).flatMap(response -> {
                    if (response.isSuccess()) {
                        return saveAuthInfo(response.getData());
                    } else {
                        return Observable.error(new ServerCodeErrorException(response));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards type to the service's updateAvatar call and returns the raw response without a
     * success check.
     */
    public Observable<BaseResponse> sendVerifyCode(int type) {
        return getService().updateAvatar(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Raw response from updateUserName, with name as its only argument.
     */
    public Observable<BaseResponse> checkAccount(String name) {
        return getService().updateUserName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the old then the new password to bindWithdrawPhone; raw response.
     */
    public Observable<BaseResponse> updatePassword(String oldPassword, String newPassword) {
        return getService().bindWithdrawPhone(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Because the response carries a full auth bean, a profile update refreshes cache, stores, SDK
     * ids and chat just as a login does.
     */
    public Observable<OceanAuthBean> updateProfile(String nickname, String avatar, String sizeId, String birth, String heightSize) {
        return getService().bindPhone(
                nickname,
                avatar,
                sizeId,
                birth,
                heightSize
        ).flatMap(response -> {
                    if (response.isSuccess()) {
                        return saveAuthInfo(response.getData());
                    } else {
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Argument order is reversed here: password goes first and account second in the call to
     * resetPass.
     */
    public Observable<BaseResponse> setPayPassword(String account, String password) {
        return getService().resetPass(password, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * account, password and verifyCode go to resetPassword in that order; raw response.
     */
    public Observable<BaseResponse> checkVerifyCode(String account, String password, String verifyCode) {
        return getService().resetPassword(account, password, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * code and account are swapped relative to this method's parameters, and a fixed 2 is added as
     * the third argument.
     */
    public Observable<BaseResponse> resetLoginPassword(String code, String account) {
        return getService().setPayPassword(account, code, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Arguments are forwarded to resetPayPassword in the same order; raw response.
     */
    public Observable<BaseResponse> bindAccount(String account, String code, String password) {
        return getService().resetPayPassword(account, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Clears both cached fields and their stored keys (with the SNS copy of the user), plus the
     * agreement flags and the disabled IM group and user lists.
     */
    public void logout() {
        // Purely local, with no request sent. Fields are nulled first, so the getters return null
        // from here on.
        authInfo = null;
        userInfo = null;
        SpHelper.getInstance().remove("auth_info");
        SpHelper.getInstance().remove("user_info");
        SpHelper.getInstance().remove("user_info_uping");

        //清除签约信息
        SpHelper.getInstance().remove("sp_agreed_task_user_agreement");
        SpHelper.getInstance().remove("sp_agreed_task_user_rule");
        SpHelper.getInstance().remove("sp_agreed_task_shop_agreement");
        SpHelper.getInstance().remove("sp_agreed_task_shop_rule");

        //清除禁用群列表
        SpHelper.getInstance().remove("sp_im_disable_groups");
        SpHelper.getInstance().remove("sp_im_disable_users");
    }

    /**
     * Null before any login or restored session, and after logout.
     */
    public OceanAuthBean getAuthInfo() {
        return authInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Refreshes only userInfo and the "user_info" key. authInfo and the "user_info_uping" copy
     * keep the user saved by the last saveAuthInfo.
     */
    public Observable<UserInfoBean> fetchUserInfo() {
        return getService().getUserInfo()
                .map(new Function<BaseResponse<UserInfoBean>, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(@NonNull BaseResponse<UserInfoBean> response) throws Exception {
                        if (response.isSuccess()) {
                            UserInfoBean data = response.getData();
                            userInfo = data;
                            SpHelper.getInstance().put("user_info", data);
                            return data;
                        } else {
                            throw new ServerCodeErrorException(response);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Raw response; the caller reads H5UrlBean and checks success.
     */
    public Observable<BaseResponse<H5UrlBean>> getH5Url() {
        return getService().getH5DownloadLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page, pageSize and type go unchanged to getMyDirectTeam; the list is unwrapped, and a failed
     * response becomes ServerCodeErrorException.
     */
    public Observable<List<MineTeamItemBean>> getTeamMembers(int page, int pageSize, int type) {
        return getService().
                getMyDirectTeam(page, pageSize, type)
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getData();
                    } else {
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same unwrap rule as getTeamMembers, applied to getMyTeam with no arguments.
     */
    public Observable<MineTeamBean> getTeamInfo(){
        return getService().
               getMyTeam()
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getData();
                    } else {
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * uid is forwarded to getTheUserInfo; same unwrap rule. Neither cached field is touched.
     */
    public Observable<TheUserInfoBean> getOtherUserInfo(String uid) {
        return getService().
                getTheUserInfo(uid)
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getData();
                    } else {
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
