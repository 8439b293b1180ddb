/*
 * Runnable, posted to the UI thread by the bridge, that requests the available pay ways and hands
 * them to PayWaysCallback together with the captured order and pay numbers.
 */
package com.dradetix.android.ui.activity;

import com.dradetix.android.api.ApiService;

class PayWayLoader implements Runnable {

    final WebActivity.JsBridge jsBridge;
    final String orderNo;
    final String payNo;

    PayWayLoader(WebActivity.JsBridge jsBridge, String orderNo, String playNo) {
        this.jsBridge = jsBridge;
        this.orderNo = orderNo;
        this.payNo = playNo;
    }

    @Override
    public void run() {
        ApiService.getInstance().getPayWays().subscribe(new PayWaysCallback(this, (WebActivity) jsBridge.activity, (WebActivity) jsBridge.activity));
    }
}
