/*
 * Profile screen that shows the stored user's avatar and nickname and lets both be changed.
 * Tapping the head row opens the image picker. The picked image then goes through cropping, and
 * the crop result is uploaded by updateAvatar. Tapping the nickname row opens a dialog, and
 * updateUserInfo applies the new name. Each request uses ActivityObserver with this activity as
 * both view and progress target, which is why the progress methods are overridden at the end.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.data.repository.UserRepository;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.tbzj.uping.ocean.R;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 个人信息
 */
public class UserInfoOceanActivity extends TitleBarActivity {

    /**
     * Shows the current avatar. After a successful upload it shows the local file just uploaded.
     */
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    /**
     * The nickname row. Its right-hand text holds the displayed name.
     */
    @BindView(R.id.cb_nick)
    CombinationButton mCbNick;

    //更改头像
    private void updateAvatar(final String avatarPath) {
        // The request is a chain. uploadImage emits an Integer file id, and flatMap passes that id
        // to the user repository call, so the second request starts only after the upload emits.
        ApiClient.getCommonRepository()
                .uploadImage(avatarPath)
                .flatMap(new Function<Integer, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Integer fileId) throws Exception {
                        return ApiClient.getUserRepository().sendVerifyCode(fileId);
                    }
                })
                .subscribe(new ActivityObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse result) {
                        // The view loads avatarPath, the local cropped file, and not a URL from
                        // the response. The stored UserInfoBean is not changed here.
                        MediaUtils.loadImageDefault(mIvAvatar, avatarPath);
                    }
                });
    }

    //更新用户信息
    private void updateUserInfo(String name, int sex, String email, String signature) {
        // Only name is used in this body. The sex, email and signature arguments have no effect.
        ServiceFactory.getService(UserRepository.class)
                .checkAccount(name)
                .subscribe(new ActivityObserver<Object>(this , this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        // On success, the bean returned by AppHelper.getUserInfo() is changed in
                        // place and the row text is updated. An empty name leaves both as they
                        // were.
                        UserInfoBean userInfo=AppHelper.getUserInfo();
                        if (!TextUtils.isEmpty(name)){
                            userInfo.setName(name);
                            mCbNick.setRightText(name);
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_ocean;
    }

    @Override
    protected void initView() {
        // Fills the views from the stored user each time the view is set up. There is no request
        // at this point.
        UserInfoBean data = AppHelper.getUserInfo();
        MediaUtils.loadImageDefault(mIvAvatar, data.getAvatar());
        mCbNick.setRightText(data.getName());

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or cropper returns a result code other than RESULT_OK and is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The result is handled in two passes. The first return carries picked paths, and only the
        // first path goes to cropping. For example, ["/x.jpg"] leads to startCrop("/x.jpg") and a
        // return here. The crop's own result arrives on a later call and falls through to the
        // crop-output branch below.
        List<String> pickedPaths = MediaUtils.getPickedPaths(requestCode, resultCode, data);
        if (pickedPaths != null && pickedPaths.size() > 0) {
            MediaUtils.startCrop(this, pickedPaths.get(0));
            return;
        }

        // A non-empty crop output path is the only thing that triggers an upload.
        String outputPath = MediaUtils.getCropOutputPath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(outputPath)) {
            //获取到了裁剪过后的图片上传
            updateAvatar(outputPath);
        }
    }

    @OnClick({R.id.cb_nick,R.id.ll_head})
    public void onViewClicked(View view) {
        // The switch handles only the two ids registered in @OnClick. Any other id does nothing.
        switch (view.getId()) {

            case R.id.cb_nick:
                /*修改昵称*/
                String oldName=AppHelper.getUserInfo().getName();
                //判断是否相同
                EditTextDialog dialog = new EditTextDialog(this, true);
                // The current name is used as the hint, so the field starts empty. An empty entry
                // still differs from oldName and is sent on.
                dialog.getEditText().setSingleLine(true);
                dialog.setHintText(oldName);
                dialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                    @Override
                    public void onInputOk(String content) {
                        // An unchanged name gets a toast and stops here without a request.
                        if (oldName.equals(content)){
                            ToastUtils.showToast("请修改昵称");
                            return;
                        }
                        // -1 and the two nulls are placeholders for fields that updateUserInfo
                        // ignores.
                        updateUserInfo(  content,-1, null, null);
                    }
                });
                dialog.showDialog();
                break;

            case R.id.ll_head:
                // Opens the picker with this activity. The chosen image comes back through
                // onActivityResult.
                MediaUtils.pickSingleImage(this, null);
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "个人信息";
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public void showProgressBar() {
        // Requests in this screen pass the activity as their progress target, so loading
        // indicators come from ProgressHelper.
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }
}
