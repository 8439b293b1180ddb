/*
 * Hosts a TaskListForDsTypeFragment for the integer "type" passed in the intent, and picks the
 * title from that same type.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.ui.fragment.task.ds.TaskListForDsTypeFragment;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

/**
 * 任务列表：0元购，试体验
 */
public class TaskListForDsTypeActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    /**
     * Defaults to 0 when the extra is missing, which also selects the "0元购" title.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * @param type 0为0元购，其他为试体验
     */
    public static void start(int type) {
        // Launches from whatever activity ActivityStack reports on top. If there is none, the call
        // does nothing.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TaskListForDsTypeActivity.class);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        // Adds the fragment only when the container is empty, so a recreated activity whose
        // fragment was restored does not get a second copy. commitAllowingStateLoss lets the
        // commit proceed even after state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, TaskListForDsTypeFragment.newInstance(getType()))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        // Only 0 gives "0元购"; every other value, for example 1 or -1, gives "试体验".
        return getType() == 0 ? "0元购" : "试体验";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressWithMessage(this, msg);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }
}
