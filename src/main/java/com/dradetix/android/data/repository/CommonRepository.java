/*
 * Wraps the common service: fetching the Android version record, fetching a captcha image,
 * checking a verification code and uploading an image file. Chains run on the IO scheduler and
 * deliver on the main thread, and unsuccessful envelopes are turned into ServerCodeErrorException.
 * checkVerifyCode sends the captcha key that getVerificationImage saved under
 * sp_verify_code_img_key, so the image must be fetched first.
 */
package com.dradetix.android.data.repository;

import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.network.api.CommonApi;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.system.VerificationImageBean;
import com.dradetix.baseproject.network.ServiceHolder;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SpHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 系统
 */
public class CommonRepository extends ServiceHolder<CommonApi> {

    @Override
    protected Class<CommonApi> getServiceClass() {
        return CommonApi.class;
    }

    /**
     * 获取 android 版本
     */
    public Observable<AndroidVersionBean> getAndroidVersion() {
        // The platform is fixed to android; null data on success fails the chain, because RxJava
        // 2's map cannot emit null.
        return getService().getNewVersions("android")
                .map(new Function<BaseResponse<AndroidVersionBean>, AndroidVersionBean>() {
                    @Override
                    public AndroidVersionBean apply(BaseResponse<AndroidVersionBean> baseResponse) throws Exception {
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
     * 获取验证码图片
     */
    public Observable<VerificationImageBean> getVerificationImage() {
        return getService().getVerificationImage()
                .map(new Function<BaseResponse<VerificationImageBean>, VerificationImageBean>() {
                    @Override
                    public VerificationImageBean apply(@NonNull BaseResponse<VerificationImageBean> baseResponse) throws Exception {
                        if (!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }
                        // The key is stored before data is returned, so it replaces any earlier
                        // key; null data here throws at getKey and ends in onError.
                        VerificationImageBean data = baseResponse.getData();
                        // 保存key
                        SpHelper.getInstance().putString("sp_verify_code_img_key", data.getKey());
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 校验用户与验证码
     */
    public Observable<BaseResponse> checkVerifyCode(String userName,String code,int codeType) {
        // The key is read when this method is called, not on subscription, so an image fetched
        // between the call and subscribe is not seen. Unlike the other methods here, the envelope
        // is returned unchecked.
        String key = SpHelper.getInstance().getString("sp_verify_code_img_key");
        return getService().sendVerifyCode(userName,code,key,codeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传图片
     */
    public Observable<Integer> uploadImage(String filePath) {
        File file = new File(filePath);
        // The MIME type from FileUtils becomes the part's media type; when it is null or empty,
        // TextUtils.isEmpty makes the code fall back to multipart/form-data.
        String extension = FileUtils.getMimeType(file.getAbsolutePath());
        RequestBody requestBody = RequestBody.create(MediaType.parse(TextUtils.isEmpty(extension) ? "multipart/form-data" : extension), file);
        // Sent as form field img, carrying the file's own name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("img", file.getName(), requestBody);
        return getService().uploadFile(body)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    // The new image id arrives as a string inside SimpleData: "42" becomes 42,
                    // while non-numeric text throws NumberFormatException and the chain errors.
                    return Integer.parseInt(((SimpleData) response.getData()).getData());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
