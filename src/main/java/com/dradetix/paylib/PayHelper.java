/*
 * Starts Alipay and WeChat payments and reports the outcome as app-local broadcasts of PAY_SUCCESS
 * or PAY_ERROR actions. The Alipay call blocks, so it runs on an RxJava io thread and maps the SDK
 * result to a boolean. The WeChat call only sends the request; its result is broadcast later by
 * WXPayEntryActivity, which reads the same wxAppId.
 */
package com.dradetix.paylib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dradetix.paylib.model.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayHelper {
    /**
     * Must be set before payWeChat or WXPayEntryActivity runs, since both read it.
     */
    public static String wxAppId = "YOUR_WECHAT_APP_ID";

    public static void payAlipay(Activity active, String orderInfo) {
        Observable.just(orderInfo)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    PayTask alipay = new PayTask(active);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    PayResult payResult = new PayResult(result);
                    // Only a result status of exactly "9000" counts as success; anything else,
                    // including null, yields false.
                    return "9000".equals(payResult.getResultStatus());
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        active.sendBroadcast(new Intent(aBoolean ? "com.tbzj.uping.PAY_SUCCESS" : "com.tbzj.uping.PAY_ERROR")
                                .setPackage(active.getPackageName()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        active.sendBroadcast(new Intent("com.tbzj.uping.PAY_ERROR")
                                .setPackage(active.getPackageName()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void payWeChat(Context context, PayReq req) {
        // Overwrites any appId the caller set on the request.
        req.appId = wxAppId;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), wxAppId);
        // The SDK refuses the request when WeChat is missing: no result would ever come back.
        if (!msgApi.sendReq(req)) {
            context.sendBroadcast(new Intent("com.tbzj.uping.PAY_ERROR").setPackage(context.getPackageName()));
        }
    }

}
