/*
 * Fetches the newest build through the common repository and compares its version code with the
 * installed one, which getVersionCode reads from the PackageManager via getPackageInfo. A newer
 * build with a download URL gets a dialog whose update button opens that URL in another app
 * through an ACTION_VIEW intent; otherwise only a user-requested check shows a toast.
 */
package com.dradetix.android.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import android.app.AlertDialog;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * App update check: asks the server for the newest Android build (Apk/getNewVersions) and, when
 * its version code is above the installed one, offers to open its download address.
 */
public class UpdateUtils {

    private UpdateUtils() {
    }

    /**
     * @param showLatestToast whether to say so when the installed build is already the newest
     *                        (a check the user asked for) rather than stay silent
     */
    public static void checkUpdate(final BaseActivity activity, final boolean showLatestToast) {
        ApiClient.getCommonRepository().getAndroidVersion()
                .subscribe(new ActivityObserver<AndroidVersionBean>(activity, activity) {
                    @Override
                    protected void onSuccess(AndroidVersionBean version) {
                        // The response can come back after the user has left the screen, and
                        // showing a dialog on a finishing activity would fail, so the result is
                        // dropped.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // All three must hold: a response, a strictly higher code and a non-empty
                        // URL, since the button parses it. Equal codes count as current, e.g.
                        // server 12 against installed 12 gives no dialog.
                        if (version != null && version.getVersion_code() > getVersionCode(activity)
                                && !TextUtils.isEmpty(version.getUrl())) {
                            showUpdateDialog(activity, version);
                        } else if (showLatestToast) {
                            ToastUtils.showToast("当前已是最新版本");
                        }
                    }
                });
    }

    private static void showUpdateDialog(final BaseActivity activity, final AndroidVersionBean version) {
        // Without a version name the title is only the base text, with no trailing space.
        String title = "发现新版本" + (TextUtils.isEmpty(version.getVersion_name()) ? "" : " " + version.getVersion_name());
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(version.getContent())
                .setNegativeButton("取消", null)
                .setPositiveButton("更新", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl()));
                    // The URL may have no app to handle it, so the failure becomes a toast rather
                    // than a crash.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast("无法打开下载地址");
                    }
                })
                .show();
    }

    /** Version name of the installed build ("" when unknown). */
    public static String getVersionName(android.content.Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static long getVersionCode(android.content.Context context) {
        PackageInfo info = getPackageInfo(context);
        // When the package is not found this gives 0, so any positive server code counts as newer.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(android.content.Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
