/*
 * Runs a real-name check in a fixed chain of steps. Tapping next checks that both fields are
 * filled and asks for camera permission. The server then checks the name and ID number. RPVerify
 * starts a face session with the returned token, the face record is fetched by bizId, and its
 * image is downloaded on an IO thread. Finally the image path is uploaded with the name and ID
 * number, which are read again from the same EditText fields. Each step starts only from the
 * success branch of the one before, and every failure branch hides the progress bar itself.
 */
package com.dradetix.android.ui.activity.aaocean.certificate;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.FaceVerifyUserInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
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

/**
 * The right and right-left title bar icons come from TitleBarUtils, and the layout binds et_name,
 * et_number and bt_next.
 */
public class RealUserCertificationActivity extends TitleBarActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_number)
    EditText mEtNumber;


    /**
     * Returning true opts into the base class's permission support; onClick requests the camera
     * through the inherited mRxPermission.
     */
    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    /**
     * Shows the progress bar through ProgressHelper; the verification chain later hides it through
     * hideProgressBar.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String text) {
        ProgressHelper.showWithText(this, text);

    }


    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    /**
     * Whitespace-only input counts as filled, because only isEmpty is checked; the chain starts
     * only when the camera permission is granted.
     */
    @OnClick(R.id.bt_next)
    public void onClick(View view) {
        if (view.getId() == R.id.bt_next) {
            final String name = getName();
            final String idNumber = getIDNumber();
            if (name.isEmpty() || idNumber.isEmpty()) {
                ToastUtils.showToast("请输入完整的信息");
                return;
            }
            // The result is delivered on the main thread, so the toast and the server call below
            // start from the UI thread.
            mRxPermission.request(Manifest.permission.CAMERA)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessObserver<Boolean>(this) {
                        @Override
                        protected void onSuccess(Boolean success) {
                            if (success) {
                                verifyNameAndIDNumber(name, idNumber);
                            } else {
                                ToastUtils.showToast("请打开摄像头权限");
                            }
                        }
                    });

        }
    }

    /**
     * The text is read fresh on each call; uploadCertificationInfo calls this again, so edits made
     * during verification change what is uploaded.
     */
    private String getName() {
        return mEtName.getText().toString();
    }


    private String getIDNumber() {
        return mEtNumber.getText().toString();
    }

    /**
     * 验证名字和身份证号码
     */
    private void verifyNameAndIDNumber(final String name, final String idNumber) {
        // First step of the chain; the observer's onSuccess decides whether the face session
        // starts.
        ApiClient.getInstance().verifyNameIdNumber(name, idNumber)
                .subscribe(new ActivityObserver<NameIDNumberVerifyInfo>(this, this) {
                    @Override
                    protected void onSuccess(final NameIDNumberVerifyInfo info) {
                        // When manual_audit is set, the chain stops here with a toast and nothing
                        // else runs.
                        if (info.manual_audit) {
                            RealUserCertificationActivity.this.hideProgressBar();
                            ToastUtils.showToast("认证失败超过一定次数，请联系客服");
                        } else {
                            // Initialised again with the activity context right before start,
                            // besides the application-context init in initData.
                            RPVerify.init(RealUserCertificationActivity.this);
                            RPVerify.start(RealUserCertificationActivity.this, info.token, new RPEventListener() {
                                @Override
                                public void onFinish(RPResult auditResult, String code, String data) {
                                    // Only AUDIT_PASS goes on to the face lookup with the server's
                                    // bizId; any other result hides the progress bar and shows a
                                    // failure toast.
                                    if (auditResult == RPResult.AUDIT_PASS) {
                                        verifyFace(info.bizId);
                                    } else {
                                        RealUserCertificationActivity.this.hideProgressBar();
                                        verifyFail("认证失败");
                                    }

                                }
                            });

                        }
                    }

                    @Override
                    public void onComplete() {
                        // Progress bar is hidden explicitly by the verification flow
                    }
                });
    }

    /**
     * 人脸核验
     */
    private void verifyFace(String bizId) {
        // The first observeOn moves the map onto an IO thread, because downloadFaceImage blocks on
        // the network; the second brings the result back to the main thread.
        ApiClient.getInstance().getFaceVerifyInfo(bizId)
                .observeOn(Schedulers.io())
                .map(new Function<FaceVerifyInfo, FaceVerifyInfo>() {
                    @Override
                    public FaceVerifyInfo apply(@NonNull FaceVerifyInfo attestationResults) throws Exception {
                        // Fills downloadFilePath on the same object, so the object passed on
                        // downstream already carries the local file path.
                        downloadFaceImage(attestationResults);
                        return attestationResults;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<FaceVerifyInfo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RealUserCertificationActivity.this.hideProgressBar();
                    }

                    @Override
                    protected void onSuccess(FaceVerifyInfo info) {
                        // The path stays empty when the record has no Material or no FaceImageUrl,
                        // so no upload happens in that case.
                        if (TextUtils.isEmpty(info.downloadFilePath)) {
                            RealUserCertificationActivity.this.hideProgressBar();
                            ToastUtils.showToast("保存人脸图片失败");
                        } else {
                            uploadCertificationInfo(Collections.singletonList(info.downloadFilePath)
                            );
                        }
                    }
                });
    }

    /**
     * 下载人脸图片
     */
    private FaceVerifyInfo downloadFaceImage(FaceVerifyInfo faceVerifyInfo) {
        String faceImageUrl = null;
        FaceVerifyUserInfo material = faceVerifyInfo.Material;
        if (material != null) {
            faceImageUrl = material.FaceImageUrl;
        }
        if (!TextUtils.isEmpty(faceImageUrl)) {
            try {
                // submit().get() waits for Glide to fetch the image into its cache and returns the
                // cached File.
                File file = Glide.with(RealUserCertificationActivity.this).asFile().load(faceImageUrl).submit().get();
                faceVerifyInfo.downloadFilePath = file.getAbsolutePath();
            } catch (Exception e) {
                throw new IllegalArgumentException("下载图片失败");
            }
        }
        return faceVerifyInfo;
    }


    private void verifyFail(String msg) {
        ToastUtils.showToast(msg);
    }


    /**
     * 上传认证信息
     */
    private void uploadCertificationInfo(List<String> paths) {

        SendCertificationBean info = new SendCertificationBean();
        info.setType("user");
        info.setName(getName());
        info.setNumber(getIDNumber());
        info.setDesc("系统自动审核");
        // new ArrayList copies the paths, so the bean holds its own mutable list instead of the
        // caller's list, which may be a singletonList.
        info.setPicList(new ArrayList<String>(paths));

        ApiClient.getInstance().sendCertification(info).subscribe(new ActivityObserver<BaseResponse>(this, this) {
            @Override
            protected void onSuccess(BaseResponse response) {
                ToastUtils.showToast("提交审核成功");
                RealUserCertificationActivity.this.finish();
            }
        });
    }


    /**
     * Initialises the SDK once with the application context when the screen's data is set up.
     */
    @Override
    protected void initData() {
        RPVerify.init(this.getApplicationContext());

    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_user_certification;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * Nothing to prepare here, since all views are bound from the layout.
     */
    @Override
    protected void initView() {

    }

    @Override
    public String setCenterTitle() {

        return "实名认证";
    }
}
