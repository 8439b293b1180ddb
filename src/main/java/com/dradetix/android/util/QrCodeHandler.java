/*
 * Starts a QR scan once camera and storage permission are granted, then acts on the scanned text.
 * requestPermissionAndScan opens the zxing CaptureActivity for a result through the given fragment
 * or activity. The caller then passes its activity result to handleActivityResult, which reads the
 * text with getScanResult and URL-decodes it when needed. The text is then either handled as a
 * user link that opens a profile page, or parsed as a JSON payload whose type field chooses the
 * action. A join_chat_group payload opens one of two group screens, depending on whether the chat
 * client returns the group. A pc_scan_login payload launches a view intent that carries the
 * payload's key.
 */
package com.dradetix.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.im.JoinChatGroupBean;
import com.dradetix.android.entity.qrcode.QrCodeBean;
import com.dradetix.android.ui.activity.chat.ChatGroupDetailsActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupDetailsNotInActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import log.util.LogUtils;

import java.net.URLDecoder;

public class QrCodeHandler {

    /**
     * 解析二维码界面返回信息
     */
    public static String getScanResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; the result is null unless the scan returned RESULT_OK with
        // data, and then it is the "codedContent" extra.
        String result = null;
        //取出扫描结果
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                result = data.getStringExtra("codedContent");
            }
        }
        return result;
    }

    /**
     * 处理二维码界面的返回结果
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        String result = getScanResult(requestCode, resultCode, data);
        LogUtils.debug("", result);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (UrlUtils.isEncoded(result)) {
            // The one-argument URLDecoder.decode uses the platform default charset.
            result = URLDecoder.decode(result);
        }

        if (!TextUtils.isEmpty(result)) {
            // For a user link the last path segment is the user id; a link ending in "/users/42"
            // opens profile 42, and a non-numeric segment is only logged.
            if (result.contains("http://sns.app.example/redirect?target=/users/")) {
                String[] split = result.split("/");
                String id = split[split.length - 1];
                try {
                    PersonalCenterActivity.start(Long.parseLong(id));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (result.startsWith("{")) {
                try {
                    Gson gson = new Gson();
                    // The first pass reads only the type; the payload is then parsed again with a
                    // TypeToken so Gson builds the typed data object instead of a generic map. A
                    // null type throws here and is caught below.
                    QrCodeBean base = gson.fromJson(result, QrCodeBean.class);
                    if (base.getType().equals("join_chat_group")) {
                        QrCodeBean<JoinChatGroupBean> data1 = gson.fromJson(result, new TypeToken<QrCodeBean<JoinChatGroupBean>>() {
                        }.getType());
                        String groupId = data1.getData().getGroupId();

                        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
                        Activity topActivity = ActivityStack.getInstance().getTopActivity();
                        // A non-null group from the client's group manager opens
                        // ChatGroupDetailsActivity; null opens ChatGroupDetailsNotInActivity.
                        if (group != null) {
                            ChatGroupDetailsActivity.start(topActivity, groupId);
                        } else {
                            ChatGroupDetailsNotInActivity.start(topActivity, groupId);
                        }

                    } else if (base.getType().equals("pc_scan_login")) {
                        QrCodeBean<String> data1;

                        data1 = gson.fromJson(result, new TypeToken<QrCodeBean<String>>() {
                        }.getType());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The key from the payload is appended to the deep link as it stands,
                        // without URL encoding.
                        String url = "exampleapp://api/login/third?appName=示例PC端&key=" + data1.getData();
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        DensityUtils.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 扫码
     */

    public static void startScan(Activity activity, Fragment fragment) {
        //申请相机权限
        requestPermissionAndScan(activity, fragment, 1238);
    }

    /**
     * 请求权限，并且调用扫码页面
     *
     * @param requestCode requestCode为0时不跳转页面
     */
    public static void requestPermissionAndScan(Activity activity, Fragment fragment, int requestCode) {
        // Only a BaseActivity can ask for permission here; for any other activity the call does
        // nothing.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // The RxPermissions helper is created on first use and then reused by the activity.
            if (baseActivity.getRxPermission() == null) {
                baseActivity.createRxPermissions();
            }
            // Both permissions are asked for together, and the single Boolean is true only when
            // every one of them is granted.
            baseActivity.getRxPermission().request(Manifest.permission.CAMERA, Manifest.
                    permission.READ_EXTERNAL_STORAGE).subscribe(new SuccessObserver<Boolean>((BaseView) activity) {
                @Override
                protected void onSuccess(Boolean aBoolean) {
                    if (aBoolean) {
                        // A requestCode of 0 only asks for permission and opens no scanner.
                        if (requestCode != 0) {
                            ZxingConfig config = new ZxingConfig();
                            config.setShowAlbum(true);
                            config.setPlayBeep(true);
                            config.setShake(true);
                            // Limits decoding to QR codes, while album picking, beep, vibration
                            // and full-screen scanning are turned on.
                            config.setDecodeBarCode(false);
                            config.setFullScreenScan(true);

                            // Launching through the fragment sends the result to the fragment's
                            // onActivityResult instead of the activity's.
                            if (fragment != null) {
                                Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
                                intent.putExtra("zxingConfig", config);
                                fragment.startActivityForResult(intent, requestCode);
                            } else {
                                Intent intent = new Intent(activity, CaptureActivity.class);
                                intent.putExtra("zxingConfig", config);
                                activity.startActivityForResult(intent, requestCode);
                            }
                        }
                    } else {
                        ToastUtils.showToast("请打开照相机和读取存储的权限！");
                    }
                }
            });
        }
    }
}
