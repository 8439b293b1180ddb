/*
 * Receives WeChat's callbacks and completes a WeChat login. WeChat starts this Activity with an
 * intent that wxApi.handleIntent turns into onReq or onResp. For a successful authorization,
 * onResp passes the code to requestAccessToken, whose OkHttp callback calls requestUserInfo with
 * the returned token and openid, and that callback builds a UserInfo. Every outcome reaches
 * LoginManager's listener on the UI thread through the notify methods. The Activity finishes after
 * each callback while those requests continue.
 */
package com.dradetix.sharelib;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.UserInfo;
import com.dradetix.sharelib.manager.LoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import log.util.LogUtils;

/**
 * 微信分享，回调Activity
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate before the receiver is registered, so the receiver always finds it set.
     */
    private IWXAPI wxApi;
    /**
     * Registers the app id with WeChat again whenever WeChat broadcasts ACTION_REFRESH_WXAPP while
     * this Activity is alive.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    };

    private void requestAccessToken(String code) {
        // Uses the app-wide OkHttpClient; the cast requires the Application to be a
        // BaseApplication.
        BaseApplication application = (BaseApplication) ActivityStack.getInstance().getApplication();
        OkHttpClient httpClient = application.getHttpClient();
        // First login step: the one-time authorization code is exchanged, together with the app id
        // and secret, for an access token and openid.
        String url = String.format(Locale.getDefault(), "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
        // enqueue runs the request off the main thread and calls back on an OkHttp thread, which
        // is why results go through the notify methods.
        httpClient.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {

                    try {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        Map<String, Object> map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                        }.getType());

                        // A value that is not a string makes the cast throw, which the catch below
                        // reports as an error.
                        String access_token = (String) map.get("access_token");
                        String openid = (String) map.get("openid");
                        requestUserInfo(access_token, openid);

                    } catch (Exception e) {
                        LogUtils.error(e);
                        notifyError(e.getMessage());
                    }
                } else {
                    // A non-2xx status reports the HTTP reason phrase as the error message.
                    response.close();
                    notifyError(response.message());
                }
            }
        });
    }

    private void requestUserInfo(String accessToken, String openId) {
        BaseApplication application = (BaseApplication) ActivityStack.getInstance().getApplication();
        OkHttpClient httpClient = application.getHttpClient();
        Object[] object = new Object[]{accessToken, openId};
        // The array fills the two %s slots in order: token first, then openid.
        String url = String.format(Locale.getDefault(), "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", object);
        httpClient.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Stays null if parsing throws, so either notifyError or notifySuccess runs,
                    // never both.
                    UserInfo thirdUserInfo = null;
                    try {
                        String json = response.body().string();
                        LogUtils.info(json);
                        Gson gson = new Gson();
                        Map<String, Object> map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                        }.getType());

                        String openid = (String) map.get("openid");
                        String unionid = (String) map.get("unionid");
                        String nickname = (String) map.get("nickname");
                        // Gson reads JSON numbers in an Object map as Double, so a sex of 1
                        // arrives as 1.0 and becomes "1" via intValue; a non-number is kept as its
                        // text.
                        String gender = map.get("sex") instanceof Number ? String.valueOf(((Number) map.get("sex")).intValue()) : map.get("sex").toString();
                        String province = (String) map.get("province");
                        String city = (String) map.get("city");
                        String country = (String) map.get("country");
                        String headimgurl = (String) map.get("headimgurl");
                        thirdUserInfo = new UserInfo();
                        // oid takes the openid and uid the unionid.
                        thirdUserInfo.oid = openid;
                        thirdUserInfo.uid = unionid;
                        thirdUserInfo.name = nickname;
                        thirdUserInfo.iconUrl = headimgurl;
                        thirdUserInfo.gender = gender;
                        thirdUserInfo.province = province;
                        thirdUserInfo.city = city;
                        thirdUserInfo.country = country;
                        thirdUserInfo.platform = Platform.WECHAT;
                    } catch (Exception e) {
                        LogUtils.error(e);
                        notifyError(e.getMessage());
                    }
                    if (thirdUserInfo != null) {
                        notifySuccess(thirdUserInfo);
                    }
                } else {
                    response.close();
                    notifyError(response.message());
                }
            }
        });
    }

    private void notifyCancel() {
        // The listener is looked up when the task runs, so it is the one stored by the latest
        // LoginManager.login, or else a logging fallback.
        runOnUiThread(() -> LoginManager.getListener().onCancel(Platform.WECHAT));
    }

    private void notifyError(String errorMsg) {
        runOnUiThread(() -> LoginManager.getListener().onError(Platform.WECHAT, errorMsg));
    }

    private void notifySuccess(UserInfo thirdUserInfo) {
        runOnUiThread(() -> LoginManager.getListener().onSuccess(thirdUserInfo));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The last argument turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            Intent intent = getIntent();
            // Dispatches the launching intent to onReq or onResp; a failure is only printed.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Paired with the unregisterReceiver in onDestroy.
        registerReceiver(refreshReceiver, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent before it is dispatched.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are not handled; the Activity just closes.
        req.getType();
        WXEntryActivity.this.finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String result;
        // The text chosen here is logged for every response and becomes the error message of a
        // failed login.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "发送成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "发送取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "发送被拒绝";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                break;
            default:
                result = "发送返回";
                break;
        }
        LogUtils.info(result + ", type=" + resp.getType());
        // Only an authorization response drives the login listener; share results and other types
        // are just logged.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    String authCode = sendResp.code;
                    requestAccessToken(authCode);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    notifyCancel();
                } else {
                    notifyError(result);
                }
                break;
            default:
                break;
        }
        // Closes after every response; the HTTP requests started above keep running and still
        // report through runOnUiThread.
        WXEntryActivity.this.finish();
    }
}
