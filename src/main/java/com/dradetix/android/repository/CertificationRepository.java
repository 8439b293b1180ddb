/*
 * Wraps the certification endpoints of CertificationApi as RxJava observables that run on the io
 * scheduler and deliver on the Android main thread. Most methods pass one call straight through.
 * submitCertification chains three stages: it uploads every picture path and writes the returned
 * file ids into the bean, fetches the user's current certification to choose between update and
 * first submission, then posts the bean as JSON to the matching endpoint. Each stage mutates one
 * SendCertificationBean instance, so the final JSON carries both the file ids and the update flag.
 */
package com.dradetix.android.repository;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.api.CertificationApi;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.certification.ThirdCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.network.ServiceHolder;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CertificationRepository extends ServiceHolder<CertificationApi> {


    @Override
    protected Class<CertificationApi> getServiceClass() {
        return CertificationApi.class;
    }

    /**
     * 获取可选的第三方认证列表
     */
    public Observable<List<ThirdCertificationBean>> getThirdCertifications() {
        return getService().getThirdAuthList()
                .map(new Function<BaseResponse<List<ThirdCertificationBean>>, List<ThirdCertificationBean>>() {

                    @Override
                    public List<ThirdCertificationBean> apply(@NonNull BaseResponse<List<ThirdCertificationBean>> response) throws Exception {
                        // Emits only the data payload of the response envelope.
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取用户认证信息
     */
    public Observable<UserCertificationInfo> getUserCertification() {
        return getService().getUserCertification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 提交站内认证信息
     */
    public Observable<BaseResponse> submitCertification(SendCertificationBean sendCertificationBean) {
        // getPicList must not be null here; one upload observable is built per picture path, in
        // list order.
        List<String> upFiles = sendCertificationBean.getPicList();
        List<Observable<Integer>> uploads = new ArrayList<>();
        for (int i = 0; i < upFiles.size(); i++) {
            String filePath = upFiles.get(i);
            uploads.add(ApiService.getFileRepository().uploadFile(filePath));
        }
        // zip emits only after every upload has emitted, and an error from any upload fails the
        // whole submission before anything is posted.
        return Observable.zip(uploads, new CertificationFilesMapper(sendCertificationBean))
                .flatMap(bean -> getUserCertification().map(new CertificationBeanUpdater(sendCertificationBean)))
                .flatMap(bean -> {
                    // Serialization must stay after the two earlier stages, since it reads both
                    // the files and the update flag they set.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(sendCertificationBean));
                    // isUpdate true (a rejected user certification exists) calls
                    // updateCertification, otherwise submitCertification; the inner subscribeOn
                    // keeps that request on the io scheduler.
                    return (sendCertificationBean.isUpdate() ?
                            getService().updateCertification(body) : getService().submitCertification(body))
                            .subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交第三方认证信息
     */
    public Observable<Object> getCertificationInfo(String certificationBean) {
        // Whatever the method name suggests, this posts the given string to submitRetailersAuth
        // and emits the server's reply.
        return getService().submitRetailersAuth(certificationBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取实人认证信息
     */
    public Observable<FaceVerifyInfo> getFaceVerifyInfo(String type) {
        return getService().verifyLiveness(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 验证姓名与身份证是否一致
     *
     * @param name     姓名
     * @param idNumber 身份证号
     */
    public Observable<NameIDNumberVerifyInfo> verifyNameIdNumber(String name, String idNumber) {
        // Name and id number are forwarded unchanged; the result object holds the server's answer.
        return getService().verifyIdNumber(name, idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
