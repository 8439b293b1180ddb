/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, location and bio.
 * initView fills the rows from the cached UserInfoBean from AppHelper. Each row's click opens a
 * picker or an input dialog, and the chosen value goes to updateUserInfo. It sends one field at a
 * time to UserRepository.updateProfile and, on success, updates both the cached bean and the row
 * label. A new avatar takes two steps: the image picker's result starts a crop, and the crop's
 * result is uploaded by updateAvatar.
 */
package com.dradetix.android.ui.activity.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.user.UserCodeActivity;
import com.dradetix.android.ui.widget.citypicker.CityPickerDialog;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

public class UserInfoActivity extends TitleBarActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.cb_nick)
    CombinationButton mCbNick;
    @BindView(R.id.cb_qrcode)
    CombinationButton mCbQrcode;
    @BindView(R.id.cb_sex)
    CombinationButton mCbSex;
    @BindView(R.id.cb_location)
    CombinationButton mCbLocation;
    @BindView(R.id.cb_sign)
    CombinationButton mCbSign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Every row is read from the shared cached user info, so this assumes a user is loaded
        // before the screen opens.
        UserInfoBean userInfo = AppHelper.getUserInfo();
        MediaUtils.loadImageDefault(mIvAvatar, userInfo.getAvatar());
        mCbNick.setRightText(userInfo.getName());
        mCbSex.setRightText(userInfo.getSexString());
        mCbLocation.setRightText(userInfo.getLocation());
        mCbSign.setRightText(userInfo.getIntro());
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    /**
     * One handler serves both steps of the avatar flow. A result that holds picked paths starts
     * the crop on the first path and returns. Any other OK result is checked for a crop output
     * path, and a non-empty path is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before either step is parsed.
        if(resultCode != RESULT_OK) {
            return;
        }

        List<String> pickedPathList = MediaUtils.getPickedPaths(requestCode, resultCode, data);
        // Only the first picked path is used, since the picker is opened for a single image.
        if(pickedPathList != null && pickedPathList.size() > 0) {
            MediaUtils.startCrop(this, pickedPathList.get(0));
            return;
        }

        String cropOutputPath = MediaUtils.getCropOutputPath(requestCode, resultCode, data);
        if(!TextUtils.isEmpty(cropOutputPath)) {
            updateAvatar(cropOutputPath);
        }
    }

    /**
     * Uploads the cropped file. Only after the server accepts it does it show the local file in
     * the avatar view and store that file path as the cached avatar. A failed upload leaves both
     * unchanged.
     */
    private void updateAvatar(String newAvatarFilePath) {
        ServiceFactory.create(UserRepository.class)
                .uploadAvatar(newAvatarFilePath)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object tokenBean) {
                        MediaUtils.loadImageDefault(mIvAvatar, newAvatarFilePath);
                        AppHelper.getUserInfo().setAvatar(newAvatarFilePath);
                    }
                });
    }

    @OnClick({R.id.ll_head, R.id.cb_nick, R.id.cb_qrcode, R.id.cb_sex, R.id.cb_location,
            R.id.cb_sign})
    public void onViewClicked(View view) {
        BaseDialog dialog;
        EditTextDialog editTextDialog;
        switch (view.getId()) {
            case R.id.cb_qrcode:
                DensityUtils.startActivity(UserCodeActivity.class);
                break;
            case R.id.cb_sex:
                // The index of the chosen item (0, 1 or 2) is sent as the sex value. Picking the
                // second item, for example, calls updateUserInfo(null, 1, null, null).
                dialog = new BottomActionDialog<String>(this);
                ((BottomActionDialog<String>) dialog).setupData(Arrays.asList("保密","男","女"),
                        (BottomActionDialog.OnItemSelectListener<String>) (position, bean) -> updateUserInfo(null, position,
                                null,null));
                dialog.showDialog();
                break;
            case R.id.cb_location:
                dialog = new CityPickerDialog(this, false);
                ((CityPickerDialog) dialog).setOnCityPickerConfirmListener(
                        new CityPickerDialog.OnCityPickerConfirmListener() {
                    @Override
                    public void onCityPickerConfirm(String province, String city,
                            String region) {
                        // The location is stored as one space-separated string. For example,
                        // province "A", city "B" and region "C" become "中国 A B C".
                        updateUserInfo(null, -1,
                                "中国 "+province+" "+city+" "+region, null);
                    }
                });
                dialog.showDialog();
                break;
            case R.id.cb_nick:
                // The current name is read when the dialog opens and is shown as a hint. Input
                // equal to it gets a toast instead of a request.
                final String oldName = AppHelper.getUserInfo().getName();
                editTextDialog = new EditTextDialog(this, true);
                editTextDialog.setHintText(oldName);
                editTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                    @Override
                    public void onInputOk(String input) {
                        if(oldName.equals(input)) {
                            ToastUtils.showToastRes(R.string.qingxiugainicheng);
                            return;
                        }
                        updateUserInfo(input, -1, null, null);
                    }
                });
                editTextDialog.showDialog();
                break;
            case R.id.cb_sign:
                // This works like the nickname branch, but it compares against the current intro
                // and sends only the intro.
                final String oldIntro = AppHelper.getUserInfo().getIntro();
                editTextDialog = new EditTextDialog(this, true);
                editTextDialog.setHintText(oldIntro);
                editTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                    @Override
                    public void onInputOk(String input) {
                        if(oldIntro.equals(input)) {
                            ToastUtils.showToastRes(R.string.qingxiugaiqianming);
                            return;
                        }
                        updateUserInfo(null, -1, null, input);
                    }
                });
                editTextDialog.showDialog();
                break;
            case R.id.ll_head:
                // The picked image comes back through onActivityResult, which starts the crop
                // step.
                MediaUtils.pickSingleImage(this, null);
                break;
        }
    }

    /**
     * A null or empty string, or -1 for sex, marks a field as unchanged. On success only the
     * fields that carry a value are written to the cached user info and their rows are refreshed.
     * An empty name or intro therefore still reaches the server but leaves the local copy and
     * label as they were.
     */
    private void updateUserInfo(String name, int sex, String location, String intro) {
        ServiceFactory.create(UserRepository.class)
                .updateProfile(name, sex, location, intro)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void onSuccess(Object tokenBean) {
                        UserInfoBean userInfo = AppHelper.getUserInfo();
                        // 1.更新昵称展示
                        if(!TextUtils.isEmpty(name)) {
                            userInfo.setName(name);
                            mCbNick.setRightText(name);
                        }

                        // 2.更新性别展示
                        if(-1 != sex) {
                            userInfo.setSex(sex);
                            mCbSex.setRightText(userInfo.getSexString());
                        }

                        // 3.更新地址展示
                        if(!TextUtils.isEmpty(location)) {
                            userInfo.setLocation(location);
                            mCbLocation.setRightText(location);
                        }

                        // 4.更新简介展示
                        if(!TextUtils.isEmpty(intro)) {
                            userInfo.setIntro(intro);
                            mCbSign.setRightText(intro);
                        }
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.gerenxinxi);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }
}
