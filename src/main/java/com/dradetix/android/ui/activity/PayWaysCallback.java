/*
 * Receives the pay-way list fetched by PayWayLoader and passes it, with that loader's orderNo and
 * payNo, to WebActivity.showPaymentWay. That method either opens the chooser or reports an empty
 * list.
 */
package com.dradetix.android.ui.activity;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.task.TaskPayWayBean;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;

import java.util.List;

class PayWaysCallback extends ActivityObserver<List<TaskPayWayBean>> {

    final PayWayLoader payWayLoader;

    PayWaysCallback(PayWayLoader payWayLoader, BaseView baseView, ProgressView progressView) {
        super(baseView, progressView);
        this.payWayLoader = payWayLoader;
    }

    @Override
    protected void onSuccess(List<TaskPayWayBean> list) {
        // The bridge's activity is cast to WebActivity, so the loader's bridge must belong to one.
        WebActivity webActivity = (WebActivity) payWayLoader.jsBridge.activity;
        webActivity.showPaymentWay(list, payWayLoader.orderNo, payWayLoader.payNo);
    }
}
