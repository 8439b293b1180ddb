/*
 * Input dialog for an image captcha. Input is capped at four characters. Each call to showDialog
 * makes a tap on the image reload the captcha and also fires one load immediately. The API result
 * is either an inline base64 PNG, which is decoded into a bitmap, or any other URL, which is
 * handed to MediaUtils. If the load fails, the dialog closes.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.system.VerificationImageBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.tbzj.uping.ocean.R;

import log.util.LogUtils;

/**
 * 图形验证码输入对话框
 */
public class CaptchaDialog extends EditTextDialog {

    public CaptchaDialog(Activity activity, boolean isHaveCancel) {
        super(activity, R.layout.dialog_captcha, isHaveCancel);

        // The length filter stops the user from typing a fifth character.
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        getView(R.id.iv_cancle).setOnClickListener(v -> dismissDialog());
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    private ImageView getCaptchaView() {
        return getView(R.id.iv_captcha);
    }

    private void loadCaptcha() {
        ApiClient.getInstance().getVerificationImage()
                .subscribe(new ActivityObserver<VerificationImageBean>((BaseView) mContext, (ProgressView) mContext) {
                    @Override
                    protected void onSuccess(VerificationImageBean data) {
                        String url = data.getUrl();
                        // An empty URL leaves whatever image is already shown.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        try {
                            // For a data URI, only the text after the fixed prefix is base64. It
                            // is decoded locally, with no network request.
                            if (url.startsWith("data:image/png;base64,")) {
                                byte[] bytes = Base64.decode(url.substring("data:image/png;base64,".length()), Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                getCaptchaView().setImageBitmap(bitmap);
                            } else {
                                // Any non-data URL is handed to MediaUtils.loadWithoutCache.
                                MediaUtils.loadWithoutCache(getCaptchaView(), url);
                            }
                        } catch (Throwable e) {
                            // Failures from decoding or loading are only logged, and the dialog
                            // stays open.
                            LogUtils.error(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handles the error first, and then the dialog closes
                        // because there is no captcha to show.
                        super.onError(e);
                        dismissDialog();
                    }
                });
    }

    @Override
    public void showDialog() {
        super.showDialog();
        ImageView captcha = getView(R.id.iv_captcha);
        // The click listener is attached here, after super.showDialog, and callOnClick triggers
        // the first load. As a result each show fetches a fresh captcha, and later taps fetch
        // another.
        captcha.setOnClickListener(v -> loadCaptcha());
        captcha.callOnClick();
    }
}
