/*
 * Receives WeChat's payment callback, turns the pay result code into an app-local broadcast, and
 * closes itself. onCreate must run before onNewIntent because it creates the api that both use.
 * Each delivered intent goes to handleIntent, which calls back onResp.
 */
package com.dradetix.paylib.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradetix.paylib.PayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, PayHelper.wxAppId);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest callback rather than
        // the one that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-pay responses and codes other than 0, -1 and -2 send no broadcast but still reach
        // finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent;
            switch (resp.errCode) {
                case 0:
                    // 支付成功
                    intent = new Intent("com.tbzj.uping.PAY_SUCCESS");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    break;
                case -1:
                    // 支付错误
                    intent = new Intent("com.tbzj.uping.PAY_ERROR");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    break;
                case -2:
                    // 取消支付
                    intent = new Intent("com.tbzj.uping.PAY_CANCEL");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    break;
            }
        }
        // Runs for every response, so the activity closes after each one.
        finish();
    }
}
