/*
 * Handles the storage-permission answer for saving an image from the web page. On a grant it
 * downloads the URL, copies the file into storage on an IO thread, and then shows either the saved
 * path or a failure toast on the main thread. On a denial it asks the user to turn on storage
 * permission.
 */
package com.dradetix.android.ui.activity;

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

    final WebActivity.JsBridge bridge;
    final String imageUrl;

    DownloadPermissionCallback(WebActivity.JsBridge bridge, BaseView baseView, String imageUrl) {
        super(baseView);
        this.bridge = bridge;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onSuccess(Boolean o) {
        if (o) {
            MediaUtils.downloadFile(bridge.activity, imageUrl)
                    .observeOn(Schedulers.io())
                    .map(file -> {
                        // A null copy result becomes an empty string, so the main-thread step can
                        // tell failure from success by emptiness alone. RxJava also rejects null
                        // values returned from map.
                        File file1 = ToastUtils.copyToStorage(bridge.activity, file);
                        return file1 == null ? "" : file1.getAbsolutePath();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActivityObserver<String>((WebActivity) bridge.activity, (WebActivity) bridge.activity) {
                        @Override
                        protected void onSuccess(String filePath) {
                            // An empty path, meaning the download or copy produced no file, gives
                            // the failure text. Otherwise the absolute path is shown after the
                            // prefix.
                            ToastUtils.showToast(TextUtils.isEmpty(filePath)
                                    ? "下载失败" : "存储路径:" + filePath);
                        }
                    });
        } else {
            ToastUtils.showToast("请打开存储权限");
        }
    }
}
