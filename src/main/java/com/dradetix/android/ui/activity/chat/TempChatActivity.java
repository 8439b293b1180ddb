/*
 * Opens a one-to-one chat from a data URI. initData reads the user_id query parameter, and when it
 * is present and the chat client reports a connection, it starts ChatActivity for that user and
 * closes itself. A loading animation on iv_loading is started in initView and stopped in
 * onDestroy. Progress requests go to ProgressHelper.
 */
package com.dradetix.android.ui.activity.chat;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.tbzj.uping.ocean.R;

public class TempChatActivity extends BaseActivity {
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp_chat;
    }

    @Override
    protected void initView() {
        // 启动加载动画
        mIvLoading.post(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) mIvLoading.getDrawable()).start();
            }
        });
    }

    @Override
    protected void initData() {
        // Stays null when the intent has no data URI, which the empty check below treats like a
        // missing user_id; e.g. a URI whose query holds user_id=42 gives "42".
        String userId = null;
        if (getIntent().getData() != null) {
            userId = getIntent().getData().getQueryParameter("user_id");
        }

        // isEmpty covers both null and an empty value; the screen shows a toast and finishes
        // without touching the chat client.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show("未找到用户");
            finish();
            return;
        }

        if (EMClient.getInstance().isConnected()) {
            ChatActivity.startSingleChat(this, userId);
            finish();
        } else {
            // When not connected, the activity stays open with the animation running, and
            // AppHelper.handleDisconnect is given 3.
            ToastUtils.show("未连接到聊天服务器");
            AppHelper.handleDisconnect(3);
        }
    }

    @Override
    protected void onDestroy() {
        // Uses the same cast as initView; stops the animation before the activity is torn down.
        AnimationDrawable drawable = (AnimationDrawable) mIvLoading.getDrawable();
        drawable.stop();
        super.onDestroy();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showLoadingWithText(this, message);
    }
}
