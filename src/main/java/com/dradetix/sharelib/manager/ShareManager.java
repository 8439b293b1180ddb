/*
 * Shares a web page to WeChat, QQ, QZone or Weibo. share picks the route by platform. Both WeChat
 * targets use one lazily created, registered WeChat API object and differ only in scene, while the
 * others send plain text to that app through an ACTION_SEND intent. A missing app or a rejected
 * WeChat request is shown as a toast.
 */
package com.dradetix.sharelib.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.sharelib.UmengAnalytics;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ShareMedia;
import com.dradetix.sharelib.listener.ShareListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareManager {

    /** The app id this app is registered under at WeChat (as in LoginManager and WXEntryActivity). */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** WeChat's limit for a share thumbnail is 32 KB: a small bitmap stays under it. */
    private static final int THUMB_SIZE = 120;

    /**
     * Shared by initSdk and every WeChat share; created on first use.
     */
    private static IWXAPI wxApi;

    /**
     * Registers the app with WeChat, so that shares can be sent, and starts Umeng statistics.
     */
    public static void initSdk(Application application) {
        wxApiOf(application);
        UmengAnalytics.initSdk(application);
    }

    /**
     * Synchronized so two threads cannot both see null and create and register two instances; the
     * application context is kept so the static field holds no Activity.
     */
    private static synchronized IWXAPI wxApiOf(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, false);
            wxApi.registerApp(WX_APP_ID);
        }
        return wxApi;
    }

    /**
     * Shares a web page: to WeChat chats or Moments through the WeChat SDK, to QQ, QZone or Weibo
     * through the system share sheet of that app. A missing app is told to the user.
     */
    public static void share(Activity activity, ShareMedia shareMedia, Platform platform, ShareListener listener) {
        if (platform == Platform.WECHAT || platform == Platform.WECHAT_CIRCLE) {
            // WECHAT goes to a chat, WECHAT_CIRCLE to Moments.
            shareToWeChat(activity, shareMedia, platform == Platform.WECHAT_CIRCLE);
        } else {
            shareToApp(activity, shareMedia, platform);
        }
    }

    private static void shareToWeChat(Activity activity, ShareMedia shareMedia, boolean moments) {
        IWXAPI api = wxApiOf(activity);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("微信未安装");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareMedia.url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        // Title and description are cut to WeChat's length limits before sending.
        message.title = limit(shareMedia.title, WXMediaMessage.TITLE_LENGTH_LIMIT);
        message.description = limit(shareMedia.desc, WXMediaMessage.DESCRIPTION_LENGTH_LIMIT);
        if (shareMedia.bitmap != null) {
            // The source bitmap is scaled to a 120 by 120 thumbnail, ignoring its aspect ratio;
            // with only iconUrl set, no thumbnail is attached.
            message.setThumbImage(Bitmap.createScaledBitmap(shareMedia.bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A false return is shown as a share failure; the result of an accepted request arrives
        // later in WXEntryActivity's onResp, which only logs it.
        if (!api.sendReq(req)) {
            ToastUtils.showToast("分享失败");
        }
    }

    private static void shareToApp(Activity activity, ShareMedia shareMedia, Platform platform) {
        String packageName;
        String appName;
        // Only QQ, QZONE and SINA reach this switch, so the default branch serves QQ.
        switch (platform) {
            case QZONE:
                packageName = "com.qzone";
                appName = "QQ空间";
                break;
            case SINA:
                packageName = "com.sina.weibo";
                appName = "微博";
                break;
            default:
                packageName = "com.tencent.mobileqq";
                appName = "QQ";
                break;
        }
        if (!ToastUtils.isAppInstalled(activity, packageName)) {
            ToastUtils.showToast(appName + "未安装");
            return;
        }
        // Text is the description, a line break, then the page address; for desc Hi and url u it
        // is Hi, a line break, u, and a null desc leaves just u.
        StringBuilder text = new StringBuilder();
        if (shareMedia.desc != null) {
            text.append(shareMedia.desc).append('\n');
        }
        text.append(shareMedia.url);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(packageName)
                .putExtra(Intent.EXTRA_SUBJECT, shareMedia.title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(intent);
    }

    /**
     * Returns text unchanged when null or within max, otherwise its first max characters; for
     * "abcdef" with max 4 the result is "abcd".
     */
    private static String limit(String text, int max) {
        return text != null && text.length() > max ? text.substring(0, max) : text;
    }
}
