/*
 * Wraps the certification service in RxJava chains that run requests on the IO scheduler and
 * deliver results on the Android main thread. Server envelopes are unwrapped, and a response whose
 * isSuccess() is false becomes a ServerCodeErrorException error. Submitting a certification chains
 * three steps. It uploads every picture through the common repository, reads the current
 * certification to set the update flag, then stores the certification with the uploaded picture
 * ids sent as the list's text form, e.g. [12, 15].
 */
package com.dradetix.android.data.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.network.api.CertificationApi;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.network.ServiceHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证
 */
public class CertificationRepository extends ServiceHolder<CertificationApi> {

    /**
     * Tells ServiceHolder which Retrofit interface backs getService().
     */
    @Override
    protected Class<CertificationApi> getServiceClass() {
        return CertificationApi.class;
    }

    /**
     * 认证信息
     */
    public Observable<UserCertificationInfo> getCertificationInfo() {
        return getService().getCertificationList()
                .map(baseResponse -> {
                    if (!baseResponse.isSuccess()) {
                        throw new ServerCodeErrorException(baseResponse);
                    }

                    // Only the first record is used. A null or empty list yields a fresh
                    // UserCertificationInfo rather than an error, so callers must read that as no
                    // certification on record.
                    if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                        return baseResponse.getData().get(0);
                    }
                    return new UserCertificationInfo();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传用户认证信息
     */
    public Observable<BaseResponse> uploadCertification(SendCertificationBean bean) {
        // Builds one upload Observable per picture without starting any of them; zip subscribes to
        // all. With an empty picture list, RxJava's zip completes without emitting, so the later
        // steps and the store request never run.
        List<String> picList = bean.getPicList();
        List<Observable<Integer>> observables = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            String imagePath = picList.get(i);
            Observable<Integer> observable = ApiClient.getCommonRepository().uploadImage(imagePath);
            observables.add(observable);
        }
        // zip emits once every upload has produced its id and passes the ids in source order, so
        // files lines up with picList: uploads returning 12 and 15 give [12, 15]. Any failed
        // upload errors the whole submission.
        return Observable.zip(observables, objects -> {
                    // 上传后的图片 id
                    List<Integer> files = new ArrayList<>();
                    for (Object o : objects) {
                        files.add((Integer) o);
                    }
                    bean.setFiles(files);
                    return bean;
                })
                .flatMap(strings -> getCertificationInfo().map(info -> {
                    // 已被驳回的个人认证需要更新
                    bean.setUpdate(0L != info.getId() && "user".equals(info.getCertification_name())
                            && UserCertificationInfo.CertifyStatusEnum.REJECTED.value == info.getStatus());
                    // Example: a record with id 7, name user and status REJECTED sets update to
                    // true; id 0, another certification name or any other status sets it to false.
                    return bean;
                }))
                .flatMap(bean1 -> getService().storeCertification(bean.getType(), 0, bean.getName(), bean.getNumber(), bean.getFiles().toString(), bean.getDesc()).subscribeOn(Schedulers.io()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<FaceVerifyInfo> verifyFace(String bizId) {
        return getService().faceLiveness(bizId)
                .map(new Function<BaseResponse<FaceVerifyInfo>, FaceVerifyInfo>() {
                    @Override
                    public FaceVerifyInfo apply(@NonNull BaseResponse<FaceVerifyInfo> baseResponse) throws Exception {
                        // Errors thrown in map reach the subscriber as onError. A successful
                        // response with null data also fails, since RxJava 2 rejects a null from
                        // map with a NullPointerException.
                        if (!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }
                        return baseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NameIDNumberVerifyInfo> verifyIdNumber(String name, String idNum) {
        return getService().verifyIdNumber(name, idNum)
                .map(new Function<BaseResponse<NameIDNumberVerifyInfo>, NameIDNumberVerifyInfo>() {
                    @Override
                    public NameIDNumberVerifyInfo apply(@NonNull BaseResponse<NameIDNumberVerifyInfo> baseResponse) throws Exception {
                        // Same unwrapping as verifyFace, including the failure on null data.
                        if (!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }
                        return baseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Keeps the uploaded pictures' ids on the bean, in upload order.
     */
    static void mergeResults(SendCertificationBean bean, Object[] fileIds) {
        // Each element must be an Integer, as uploadImage emits; anything else throws
        // ClassCastException. The order of fileIds is kept.
        List<Integer> files = new ArrayList<>();
        for (Object o : fileIds) {
            files.add((Integer) o);
        }
        bean.setFiles(files);
    }

    /**
     * A rejected personal certification on record is sent as an update.
     */
    static void mergeUserInfo(SendCertificationBean bean, UserCertificationInfo info) {
        bean.setUpdate(0L != info.getId() && "user".equals(info.getCertification_name())
                && UserCertificationInfo.CertifyStatusEnum.REJECTED.value == info.getStatus());
    }
}
