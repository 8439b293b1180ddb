/*
 * Shows the signed-in user's avatar, name and intro together with a QR code that encodes a
 * redirect link to that user's page. All content is filled in initData from AppHelper's stored
 * user info, and initView does nothing.
 */
package com.dradetix.android.ui.activity.user;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class UserCodeActivity extends TitleBarActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.iv_user_code)
    ImageView mIvUserCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_code;
    }

    @Override
    protected void initData() {
        // The bound views must already be set when this runs, since every line below writes to one
        // of them.
        UserInfoBean userInfo = AppHelper.getUserInfo();
        MediaUtils.loadImage(mIvAvatar, userInfo.getAvatar());
        mTvName.setText(userInfo.getName());
        mTvIntro.setText(String.format(Locale.getDefault(), "简介：%s", userInfo.getIntro()));

        // The path is built from the user id, for example id 42 gives "/users/42", and AppHelper
        // turns it into the full link the QR code carries.
        String url = AppHelper.buildRedirectUrl(String.format("/users/%s", userInfo.getUser_id()));
        // The QR bitmap is created in pixels, so the 148 dp display size is converted first.
        int imageSize = DensityUtils.dp2px(this, 148.0F);
        mIvUserCode.setImageBitmap(MediaUtils.createQrCode(url, imageSize, null));
    }

    @Override
    protected void initView() {

    }

    @Override
    public String setCenterTitle() {
        return "我的二维码";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
