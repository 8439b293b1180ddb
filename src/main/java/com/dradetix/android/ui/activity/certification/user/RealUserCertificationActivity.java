/*
 * Runs a user's real-name check as a chain of steps. The entered name and ID number go to the
 * backend, and the returned token starts the RPVerify native flow. A passing result fetches the
 * face result by bizId and downloads the face image to a local file. Name, number and that file
 * path are then submitted for review. Each step starts from the previous step's success callback,
 * so the steps run strictly in order, and a failure shows a message and stops the chain.
 */
package com.dradetix.android.ui.activity.certification.user;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.alibaba.security.realidentity.RPVerifyCheckEnvException;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.FaceVerifyUserInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.tbzj.uping.ocean.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealUserCertificationActivity extends TitleBarActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_number)
    EditText mEtNumber;

    @Override
    public String setCenterTitle() {
        return "实名认证";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }
    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_user_certification;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.bt_next)
    public void onClick(View view) {
        if (view.getId() == R.id.bt_next) {
            String name = getName();
            String idNumber = getIDNumber();
            // Only empty text is rejected; input made only of spaces passes on to the server
            // check.
            if (name.isEmpty() || idNumber.isEmpty()) {
                ToastUtils.showToast("请输入完整的信息");
                return;
            }
            // Camera permission is requested before the chain starts, and the result is handled on
            // the main thread so the toasts and the chain start from there.
            mRxPermission.request(Manifest.permission.CAMERA)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessObserver<Boolean>(this) {
                        @Override
                        protected void onSuccess(Boolean granted) {
                            if(granted){
                                verifyNameAndIDNumber(name,idNumber);
                            }else{
                                // On denial nothing else runs; the user has to tap again after
                                // granting.
                                ToastUtils.showToast("请打开摄像头权限");
                            }
                        }
                    });

        }
    }

    /**
     * 第一步 验证姓名和身份证号码
     */
    private void verifyNameAndIDNumber(String name,String idNumber){
        // The result decides the path: manual_audit true ends the flow with a contact-support
        // message; otherwise the device is checked and the native verification is started with
        // info.token, keeping info.bizId for step two.
        ApiService.getInstance().verifyNameAndIdNumber(name, idNumber)
                .subscribe(new ActivityObserver<NameIDNumberVerifyInfo>(this, RealUserCertificationActivity.this){
                    @Override
                    protected void onSuccess(final NameIDNumberVerifyInfo info) {
                        if(info.manual_audit){
                            RealUserCertificationActivity.this.hideProgressBar();
                            ToastUtils.showToast("认证失败超过一定次数，请联系客服");
                        }else{
                            try {
                                // Throws RPVerifyCheckEnvException when the device cannot run the
                                // verification; the return in the catch keeps startByNative from
                                // being reached then.
                                RPVerify.checkEnvironment(RealUserCertificationActivity.this);
                            } catch (RPVerifyCheckEnvException e) {
                                System.out.println("*******************认证环境异常*************");
                                e.printStackTrace();
                                System.out.println("*******************认证环境异常*************");
                                RealUserCertificationActivity.this.hideProgressBar();
                                verifyFail("认证环境异常");
                                return;
                            }
                            RPVerify.startByNative(RealUserCertificationActivity.this, info.token, new RPEventListener() {
                                @Override
                                public void onFinish(RPResult rpResult, String s, String s1) {
                                    // Any result other than AUDIT_PASS ends the flow here with a
                                    // failure toast.
                                    if(rpResult == RPResult.AUDIT_PASS){
                                        //开始验证face
                                        verifyFace(info.bizId);
                                    } else {
                                        RealUserCertificationActivity.this.hideProgressBar();
                                        verifyFail("认证失败");
                                    }
                                }
                            });
                        }
                    }

                    // Overridden empty without calling super, so the base observer's completion
                    // handling does not run for this request.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 2 获取人脸结果，并且下载人脸
     */
    private void verifyFace(String bizId) {
        // Switching to Schedulers.io() before map keeps the blocking image download off the main
        // thread; the second observeOn returns to it for the UI work.
        ApiService.getInstance()
                .getFaceVerifyResult(bizId)
                .observeOn(Schedulers.io())
                .map(new Function<FaceVerifyInfo, FaceVerifyInfo>() {
                    @Override
                    public FaceVerifyInfo apply(@NonNull FaceVerifyInfo faceVerifyInfo) throws Exception {
                        //下载图片文件
                        downloadFaceImage(faceVerifyInfo);
                        return faceVerifyInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<FaceVerifyInfo>(this) {
                    @Override
                    protected void onSuccess(FaceVerifyInfo info) {
                        // TextUtils.isEmpty covers both null and empty, so a missing Material or
                        // FaceImageUrl ends the flow here.
                        if (TextUtils.isEmpty(info.downloadFilePath)) {
                            RealUserCertificationActivity.this.hideProgressBar();
                            ToastUtils.showToast("保存人脸图片失败");
                        } else {
                            //上传
                            uploadCertificationInfo(Collections.singletonList(info.downloadFilePath));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This includes the IllegalArgumentException from downloadFaceImage, which
                        // the map step turns into onError.
                        super.onError(e);
                        RealUserCertificationActivity.this.hideProgressBar();
                    }
                });

    }

    /**
     * Blocks the calling thread until Glide has fetched the image into a file, so it must run off
     * the main thread, as verifyFace arranges.
     */
    private void downloadFaceImage(FaceVerifyInfo faceVerifyInfo) {
        String url = null;
        FaceVerifyUserInfo userInfo = faceVerifyInfo.Material;
        if (userInfo != null) {
            url = userInfo.FaceImageUrl;
        }

        // With no URL nothing is downloaded and no error is raised; the caller finds out through
        // the unset path.
        if (!TextUtils.isEmpty(url)) {
            try {
                File file = Glide.with(RealUserCertificationActivity.this)
                        .asFile()
                        .load(url)
                        .submit()
                        .get();
                faceVerifyInfo.downloadFilePath = file.getAbsolutePath();
            } catch (Exception e) {
                // The caught exception is replaced, so its cause is not passed on; only this
                // message reaches onError.
                throw new IllegalArgumentException("下载图片失败");
            }
        }

    }

    /**
     * Name and number are read from the fields again here, so they reflect the text at upload time
     * rather than at the click.
     */
    private void uploadCertificationInfo(List<String> pics) {
        SendCertificationBean bean = new SendCertificationBean();
        bean.setType("user");
        bean.setName(getName());
        bean.setNumber(getIDNumber());
        // The pictures are copied into a fresh ArrayList, since the caller passes an immutable
        // singleton list.
        bean.setPicList(new ArrayList<>(pics));

        ApiService
                .getInstance()
                .submitCertification(bean)
                .subscribe(new ActivityObserver<BaseResponse>(this, RealUserCertificationActivity.this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast("提交审核成功");
                        // The screen closes only after the server accepts the submission, so on
                        // failure the user stays on the form.
                        RealUserCertificationActivity.this.finish();
                    }
                });
    }

    private void verifyFail(String msg) {
        ToastUtils.showToast(msg);
    }

    private String getName() {
        return mEtName.getText().toString();
    }

    private String getIDNumber() {
        return mEtNumber.getText().toString();
    }

    /**
     * Showing progress goes through ProgressHelper; hideProgressBar is not overridden, so hiding
     * uses the base class version.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressWithMessage(this, msg);
    }
}
