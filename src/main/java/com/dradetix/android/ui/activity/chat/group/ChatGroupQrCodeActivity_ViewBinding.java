/*
 * Binds the iv_qrcode view into ChatGroupQrCodeActivity.mIvQrCode and clears it on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class ChatGroupQrCodeActivity_ViewBinding implements Unbinder {
    private ChatGroupQrCodeActivity target;

    @UiThread
    public ChatGroupQrCodeActivity_ViewBinding(ChatGroupQrCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not an ImageView.
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrCode'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatGroupQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvQrCode = null;
    }
}
