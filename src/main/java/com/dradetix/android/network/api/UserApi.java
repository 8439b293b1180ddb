/*
 * Declares the Retrofit calls for the user account. These cover login by password or WeChat, phone
 * registration and phone binding, token exchange, login and payment password changes and resets,
 * profile reads and edits, team listings, and the app download link. login, loginWithWechat,
 * register, bindPhone and changeToken all return an OceanAuthBean payload. The name, avatar,
 * phone-binding and password calls return a raw BaseResponse with no typed payload. Every request
 * goes to an absolute URL and runs only when its Observable is subscribed.
 */
package com.dradetix.android.network.api;

import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.MineTeamBean;
import com.dradetix.android.entity.account.MineTeamItemBean;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.account.TheUserInfoBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户模块相关接口
 */
public interface UserApi {

    /**
     * Takes no arguments and posts an empty body, so nothing in the request built here names the
     * user whose info comes back. getMyTeam, exchangeSnsToken and getH5DownloadLink below are
     * built the same way.
     */
    @POST("https://api.example/api/user/userinfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * Posts the new name as the single form field name; a null name omits the field and sends an
     * empty form. Null String arguments behave the same way across this interface: register with a
     * null user_code, or bindPhone with a null unionid, posts the form without that key.
     * bindWithdrawPhone sends its withdvraw_phone argument under the key withdraw_phone.
     * updateAvatar sends its int avatar as decimal text. getMyDirectTeam's is_certification, page
     * and limit are ints, so all three are always posted.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/user/updateUserInfo")
    Observable<BaseResponse> updateUserName(@Field("name") String name);

    /**
     * 我的团队
     * @return
     */
    @POST("https://api.example/api/Team/myTeam")
    Observable<BaseResponse<MineTeamBean>> getMyTeam();

    /**
     * 绑定提现手机号
     * @param code
     * @param withdvraw_phone
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Withdraw/bindingPhone")
    Observable<BaseResponse> bindWithdrawPhone(@Field("code") String code,
                                               @Field("withdraw_phone") String withdvraw_phone);

    /**
     * 账号登录
     * @param loginName
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/auth/login")
    Observable<BaseResponse<OceanAuthBean>> login(@Field("login") String loginName,
                                                  @Field("password") String password);

    /**
     * 忘记密码
     * @param phone
     * @param password
     * @param verifiable_code
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/UserPassMake/retrieve")
    Observable<BaseResponse> resetPassword(@Field("phone") String phone,
                                           @Field("password") String password,
                                           @Field("verifiable_code") String verifiable_code);

    /**
     * 更换头像
     * @param avatar
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/user/avatar")
    Observable<BaseResponse> updateAvatar(@Field("avatar") int avatar);

    /**
     * 获取用户信息
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/User/toUserInfo")
    Observable<BaseResponse<TheUserInfoBean>> getTheUserInfo(@Field("phone") String phone);

    /**
     * 微信登录
     * @param openid
     * @param unionid
     * @param sex
     * @param nickname
     * @param province
     * @param city
     * @param country
     * @param headimgurl
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/auth/wxLogin")
    Observable<BaseResponse<OceanAuthBean>> loginWithWechat(@Field("openid") String openid,
                                                      @Field("unionid") String unionid,
                                                      @Field("sex") String sex,
                                                      @Field("nickname") String nickname,
                                                      @Field("province") String province,
                                                      @Field("city") String city,
                                                      @Field("country") String country,
                                                      @Field("headimgurl") String headimgurl
    );

    /**
     * 粉丝列表
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/Team/myDirectTeam")
    Observable<BaseResponse<List<MineTeamItemBean>>> getMyDirectTeam(@Field("is_certification") int is_certification, @Field("page") int page, @Field("limit") int limit);

    /**
     * 手机注册
     * @param name
     * @param phone
     * @param verifiable_code
     * @param password
     * @param pay_password
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/User/register")
    Observable<BaseResponse<OceanAuthBean>> register(@Field("name") String name,
                                                     @Field("phone") String phone,
                                                     @Field("verifiable_code") String verifiable_code,
                                                     @Field("password") String password,
                                                     @Field("pay_password") String pay_password,
                                                     @Field("user_code") String user_code);

    /**
     * 忘记交易密码
     * @param phone
     * @param pay_password
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/UserPassMake/resetPayPassWord")
    Observable<BaseResponse> resetPayPassword(@Field("phone") String phone,
                                              @Field("pay_password") String pay_password,
                                              @Field("code") String code
    );

    /**
     * 交换sns token
     * @return
     */
    @POST("https://api.example/api/user/exchangeSnsToken")
    Observable<BaseResponse<SimpleData>> exchangeSnsToken();

    /**
     * 换取token
     * @param up_token
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/user/tokenChange")
    Observable<BaseResponse<OceanAuthBean>> changeToken(@Field("up_token") String up_token);

    /**
     * 修改登录密码
     * @param password
     * @param old_password
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/UserPassMake/resetPass")
    Observable<BaseResponse> resetPass(@Field("password") String password, @Field("old_password") String old_password);


    /**
     * 绑定手机号
     * @param openid
     * @param unionid
     * @param phone
     * @param code
     * @param user_code
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/auth/bindPhone")
    Observable<BaseResponse<OceanAuthBean>> bindPhone(@Field("openid") String openid,
                                                      @Field("unionid") String unionid,
                                                      @Field("phone") String phone,
                                                      @Field("code") String code,
                                                      @Field("user_code") String user_code
    );

    /**
     * 设置支付密码
     * @param password
     * @param old_pay_password
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/api/UserPassMake/setPayPassword")
    Observable<BaseResponse> setPayPassword(@Field("password") String password,
                                            @Field("old_pay_password") String old_pay_password,
                                            @Field("type") int type
    );


    /**
     * 获取应用下载链接
     */
    @POST("https://api.example/api/Apk/h5DownloadLink")
    Observable<BaseResponse<H5UrlBean>> getH5DownloadLink();

}
