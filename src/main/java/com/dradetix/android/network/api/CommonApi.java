/*
 * Declares shared server calls: sending a verification code by phone, uploading a file, fetching a
 * verification image and checking for a newer app version. uploadFile takes a ready-made
 * MultipartBody.Part with an unnamed @Part, so that part must carry its own form name and
 * filename. Each call returns an Observable of the BaseResponse envelope posted to an absolute
 * URL.
 */
package com.dradetix.android.network.api;

import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.system.VerificationImageBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 与服务器通信相关接口
 */
public interface CommonApi {

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("https://api.example/api/UserPassMake/sendCode")
    Observable<BaseResponse> sendVerifyCode(@Field("phone") String phone,
                                            @Field("validate") String validate,
                                            @Field("key") String key,
                                            @Field("type") int type);


    /**
     * 文件上传
     */
    @Multipart
    @POST("https://api.example/api/Files/upload")
    Observable<BaseResponse<SimpleData>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Has no parameters and no form encoding, so it posts an empty body, and the reply's payload
     * is read as a VerificationImageBean.
     */
    @POST("https://api.example/api/VerifyCode/generateVerificationCode")
    Observable<BaseResponse<VerificationImageBean>> getVerificationImage();

    /**
     * type is the only form field; passing null omits it, which posts a form with no fields.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Apk/getNewVersions")
    Observable<BaseResponse<AndroidVersionBean>> getNewVersions(@Field("type") String type);

}
