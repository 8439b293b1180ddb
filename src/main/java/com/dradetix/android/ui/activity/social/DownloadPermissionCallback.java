/*
 * Handles a boolean permission result. When it is true, it downloads the file at fileUrl, saves it
 * off the main thread and toasts the saved path. When it is false, it only shows a toast.
 */
package com.dradetix.android.ui.activity.social;

import android.text.TextUtils;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

class DownloadPermissionCallback extends SuccessObserver<Boolean> {
    final String fileUrl;
    final DynamicDetailsActivity activity;

    DownloadPermissionCallback(DynamicDetailsActivity activity, BaseView baseView, String fileUrl) {
        super(baseView);
        this.activity = activity;
        this.fileUrl = fileUrl;
    }

    @Override
    protected void onSuccess(Boolean o) {
        if (o) {
            // Switching to the io scheduler keeps saveFile off the main thread. The later switch
            // back to the main thread is needed because the toast must be shown there.
            MediaUtils.downloadFile(activity, fileUrl).observeOn(Schedulers.io()).map(fileFD -> {
                File file = ToastUtils.saveFile(activity, fileFD);
                // An empty string marks a failed save, so the subscriber can pick the failure
                // message without handling null.
                return file == null ? "" : file.getAbsolutePath();
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivityObserver<String>(activity, activity) {
                @Override protected void onSuccess(String absolutePath) {
                    ToastUtils.showToast(TextUtils.isEmpty(absolutePath) ? "下载失败" : "存储路径:" + absolutePath);
                }
            });
        } else {
            ToastUtils.showToast("请打开存储权限");
        }
    }
}
