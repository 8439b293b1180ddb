/*
 * Customizes the library chat input menu: it supplies its own body layout and makes the switch to
 * voice input depend on the record-audio runtime permission. When voice mode is requested, the
 * activity at the top of the app's activity stack requests the permission, creating its permission
 * helper first if needed. Only a granted result calls the inherited voice-mode switch; a denial or
 * an error shows a toast asking the user to enable recording.
 */
package com.dradetix.android.ui.widget.im;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.utils.ToastUtils;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenu;
import com.tbzj.uping.ocean.R;

public class ChatPrimaryMenu extends EaseChatPrimaryMenu {

    public ChatPrimaryMenu(Context context) {
        super(context);
    }

    public ChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatPrimaryMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getBodyLayoutId() {
        // Replaces the library's default body layout with the app's own input menu layout.
        return R.layout.view_chat_input_menu;
    }

    @Override
    protected void setModeVoice() {
        // Voice mode switches only when the top activity is a BaseActivity; otherwise the tap does
        // nothing.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) topActivity;
            // The permission helper is created lazily before its first request.
            if (activity.getRxPermission() == null) {
                activity.createRxPermissions();
            }
            // 录音权限获取成功后才切换到语音模式
            activity.getRxPermission().request("android.permission.RECORD_AUDIO")
                    .subscribe(new SuccessObserver<Boolean>((BaseView) topActivity) {
                        @Override
                        public void onError(Throwable e) {
                            // The base observer's error handling runs before the toast is shown.
                            super.onError(e);
                            ToastUtils.show("请打开录音权限");
                        }

                        @Override
                        protected void onSuccess(Boolean aBoolean) {
                            // A null result counts as denied, as does false, because only an exact
                            // TRUE passes this check.
                            if (!Boolean.TRUE.equals(aBoolean)) {
                                ToastUtils.show("请打开录音权限");
                                return;
                            }
                            // Calls the library implementation to actually enter voice mode.
                            ChatPrimaryMenu.super.setModeVoice();
                        }
                    });
        }
    }
}
