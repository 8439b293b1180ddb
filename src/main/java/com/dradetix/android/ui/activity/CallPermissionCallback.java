/*
 * Turns the answer to a phone-call permission request into a call. When the grant is true it dials
 * the stored number; a denial does nothing.
 */
package com.dradetix.android.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.view.BaseView;

class CallPermissionCallback extends SuccessObserver<Boolean> {

    final WebActivity.JsBridge bridge;
    final String phoneNumber;

    CallPermissionCallback(WebActivity.JsBridge bridge, BaseView baseView, String phoneNumber) {
        super(baseView);
        this.bridge = bridge;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void onSuccess(Boolean o) {
        if (o) {
            // ACTION_CALL dials at once without a confirmation screen, so it is only reached after
            // the CALL_PHONE grant checked above.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            bridge.activity.startActivity(intent);
        }
    }
}
