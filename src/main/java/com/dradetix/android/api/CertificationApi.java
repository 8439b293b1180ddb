/*
 * Declares the Retrofit endpoints for identity certification: liveness and name/ID checks, reading
 * the user's certification, listing available certifications, and submitting retail or user
 * certification requests. Each call returns an RxJava Observable that performs the request when
 * subscribed.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.ThirdCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface CertificationApi {

    /***
     * 上传人脸活体检测
     */
    @FormUrlEncoded
    @POST("thirdverification/liveness")
    Observable<FaceVerifyInfo> verifyLiveness(@Field("BizId") String bizId);

    /***
     * 上传姓名和身份证号核实校验
     */
    @FormUrlEncoded
    @POST("thirdverification/idnumber")
    Observable<NameIDNumberVerifyInfo> verifyIdNumber(@Field("name") String name, @Field("idnumber") String idnumber);

    /**
     * 用户认证信息
     */
    @GET("user/certification")
    Observable<UserCertificationInfo> getUserCertification();

    /**
     * 认证信息列表
     */
    @GET("http://api.backend.example/userInfo/authenticationList")
    Observable<BaseResponse<List<ThirdCertificationBean>>> getThirdAuthList();

    /**
     * 提交零售认证申请
     */
    @FormUrlEncoded
    @POST("user/retailersAuth")
    Observable<Object> submitRetailersAuth(@Field("wangwang") String wangwang);

    /**
     * 提交用户认证信息
     */
    @POST("user/certification")
    Observable<BaseResponse> submitCertification(@Body RequestBody body);

    /**
     * 更新用户认证信息
     */
    @PATCH("user/certification")
    Observable<BaseResponse> updateCertification(@Body RequestBody body);
}
