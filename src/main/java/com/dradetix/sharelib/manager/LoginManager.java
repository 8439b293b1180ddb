/*
 * Starts a WeChat login and keeps the listener for its result in a static field. login checks that
 * WeChat is installed and sends an authorization request. WeChat answers through WXEntryActivity,
 * which reads the listener back through getListener after fetching the profile. Only one listener
 * is held at a time.
 */
package com.dradetix.sharelib.manager;

import android.app.Activity;

import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.UserInfo;
import com.dradetix.sharelib.listener.LoginListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import log.util.LogUtils;

public class LoginManager {

    private static LoginListener listener;

    public static LoginListener getListener() {
        // Never returns null: with no stored listener, a new logging-only listener is built on
        // each call.
        return listener == null ? new LoginListener() {
            @Override
            public void onCancel(Platform platform) {
                LogUtils.info("loginCancel");
            }

            @Override
            public void onSuccess(UserInfo thirdUserInfo) {
                LogUtils.info("loginSuccess:%s", thirdUserInfo.toString());
            }

            @Override
            public void onError(Platform platform, String errorMsg) {
                LogUtils.info("loginError:%s", errorMsg);
            }
        } : listener;
    }

    public static void login(Activity activity, LoginListener listener1) {
        // Stored before the install check, so a later login always replaces the previous listener,
        // even with null.
        listener = listener1;
        if (!ToastUtils.isAppInstalled(activity, "com.tencent.mm")) {
            if (!(listener1 == null)) {
                LoginManager.getListener().onError(Platform.WECHAT, "微信未安装");
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "" + System.currentTimeMillis();
        api.sendReq(req);
    }

}
