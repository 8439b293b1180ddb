/*
 * Shows the user's invite code and a QR code built from a URL fetched from the account service,
 * and lets the user share a capture of the page. initData fills the invite code from the locally
 * held user info. initView moves the back and share buttons below the status bar and requests the
 * URL that setQrCodeInfo turns into the QR image. Taps reach onViewClicked.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.TextUtil;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.e.SystemUtils;
import com.tbzj.uping.ocean.R;

/**
 * 好友邀请
 */
public class InviteFriendActivity extends BaseActivity {
  @BindView(R.id.fl_container)
  FrameLayout flContainer;
  @BindView(R.id.iv_share)
  ImageView ivShare;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_qr)
  ImageView ivQr;
  @BindView(R.id.tv_invite_code)
  TextView tvInviteCode;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_invite_friends;
  }

  @Override
  protected void initData() {
    UserInfoBean userInfoBean = AppHelper.getUserInfo();
    tvInviteCode.setText(userInfoBean.getUser_code());
  }

  /**
   * isTranslateStatusBar returns true, so the layout draws under the status bar; the back and
   * share icons get a top margin equal to the status bar height to stay clear of it.
   */
  @Override
  protected void initView() {
    ((FrameLayout.LayoutParams) ivBack.getLayoutParams()).topMargin = ToastUtils.getStatusBarHeight(this);
    ((FrameLayout.LayoutParams) ivShare.getLayoutParams()).topMargin = ToastUtils.getStatusBarHeight(this);

    ApiClient.getAccountRepository().getH5Url()
        .subscribe(new ActivityObserver<BaseResponse<H5UrlBean>>(this, this) {
          @Override
          protected void onSuccess(BaseResponse<H5UrlBean> mBaseResponse) {
            // The QR image is set only when this request succeeds.
            setQrCodeInfo(mBaseResponse.getData().getSea_url());
          }
        });
  }

  /**
   * Encodes url as a QR bitmap sized 116dp, converted to pixels for this screen, and drawn in a
   * fixed colour.
   */
  private void setQrCodeInfo(String url) {
    Bitmap qrCode = MediaUtils.createQrCodeWithColor(
        url,
        DensityUtils.dp2px(this, 116f),
        null,
        Color.parseColor("#0D5D4C"));
    ivQr.setImageBitmap(qrCode);
  }

  @Override
  protected boolean isStatusBarLightMode() {
    return false;
  }

  @Override
  protected boolean isTranslateStatusBar() {
    return true;
  }


  @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_qr, R.id.tv_invite_code})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_share:
        // Shares a capture of flContainer as it is drawn at tap time, so the image holds only what
        // has loaded by then.
        SystemUtils.shareImage(this, TextUtil.captureView(flContainer));
        break;
      // The QR image and invite code are also wired to this handler, but they fall to this branch,
      // so tapping them does nothing.
      default:
        break;
    }
  }

  @Override
  public void showProgressBar() {
    ProgressHelper.showProgress(this);
  }

  @Override
  public void showProgressBar(String message) {
    ProgressHelper.showProgressWithText(this, message);
  }
}
