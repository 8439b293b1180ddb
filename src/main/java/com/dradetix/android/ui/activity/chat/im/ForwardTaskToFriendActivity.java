/*
 * Forwards a task to a friend. start passes the task to a new screen in the "task" extra, and
 * getForwardData reads it back each time the base class needs it.
 */
package com.dradetix.android.ui.activity.chat.im;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;

public class ForwardTaskToFriendActivity extends ForwardDataToFriendActivity<TaskListBean> {

    public static void start(TaskListBean task) {
        // The screen is launched from whichever activity is on top of the app's stack. When there
        // is none, nothing happens and the caller is not told.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null){
            Intent intent = new Intent(activity, ForwardTaskToFriendActivity.class);
            intent.putExtra("task", task);
            activity.startActivity(intent);
        }
    }


    @Override
    protected TaskListBean getForwardData() {
        // The key must match the one written in start. A screen opened without it yields null,
        // which the base class reports as unsupported.
        return (TaskListBean) getIntent().getSerializableExtra("task");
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
