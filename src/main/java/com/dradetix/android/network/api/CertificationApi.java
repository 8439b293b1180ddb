/*
 * Declares the Retrofit endpoints for real-name certification. They cover a liveness check keyed
 * by a business id, a name plus ID-number check, listing the user's certification records, and
 * submitting a certification application. Each method returns an RxJava Observable of the server's
 * BaseResponse envelope. Every @POST holds an absolute URL, so Retrofit's base URL plays no part
 * in where these requests go.
 */
package com.dradetix.android.network.api;

import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CertificationApi {

    /**
     * 实名认证-活体检测
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/ThirdVerification/liveness")
    Observable<BaseResponse<FaceVerifyInfo>> faceLiveness(@Field("BizId") String BizId);

    /**
     * 实名认证-身份证实名认证
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/ThirdVerification/idnumber")
    Observable<BaseResponse<NameIDNumberVerifyInfo>> verifyIdNumber(@Field("name") String realname,
                                                                    @Field("idnumber") String idNumber);

    /**
     * 用户实名认证列表
     * @return
     */
    @POST("https://api.example/api/UserCertification/show_list")
    Observable<BaseResponse<List<UserCertificationInfo>>> getCertificationList();

    /**
     * 申请实名认证
     * @param type STRING 一级认证类型
     * @param isManualAudit INT 是否人工审核 0 3级 1 人工审核
     * @param name STRING 实名
     * @param number STRING 证件编号
     * @param files 文件
     * @param desc STRING 说明（国家 ，- 证件有效期 ，--证件地址）、备注（tel)
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/UserCertification/store")
    Observable<BaseResponse> storeCertification(@Field("type") String type,
                                                @Field("is_manual_audit") int isManualAudit,
                                                @Field("name") String name,
                                                @Field("number") String number,
                                                @Field("files") String files,
                                                @Field("desc") String desc);
}
