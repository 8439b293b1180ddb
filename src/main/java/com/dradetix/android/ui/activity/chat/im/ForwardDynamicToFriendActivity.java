/*
 * Forwards a dynamic to a friend. start passes the dynamic to a new screen in the "dynamic" extra,
 * and getForwardData reads it back each time the base class needs it.
 */
package com.dradetix.android.ui.activity.chat.im;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;

public class ForwardDynamicToFriendActivity extends ForwardDataToFriendActivity<DynamicListBean> {

    public static void start(DynamicListBean dynamic){
        // The screen is launched from whichever activity is on top of the app's stack. When there
        // is none, nothing happens and the caller is not told.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null){
            Intent intent = new Intent(activity, ForwardDynamicToFriendActivity.class);
            intent.putExtra("dynamic", dynamic);
            activity.startActivity(intent);
        }
    }

    @Override
    protected DynamicListBean getForwardData() {
        // The key must match the one written in start. A screen opened without it yields null,
        // which the base class reports as unsupported.
        return (DynamicListBean) getIntent().getSerializableExtra("dynamic");
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }
}
