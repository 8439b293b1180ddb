/*
 * Shows a task agreement or rule as an overlay with a checkbox, a cancel button and a confirm
 * button. Confirm works only once the checkbox is selected. It then stores a true flag through
 * SpHelper under a key chosen by agreement type, and removes this fragment from whichever
 * FragmentManager holds it. Cancel opens a dialog whose positive button either finishes
 * TaskRoomActivity or, under a TaskContainerFragment inside MainActivity, switches the main screen
 * to tab 0.
 */
package com.dradetix.android.ui.fragment.agreement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.task.TaskRoomActivity;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.tbzj.uping.ocean.R;

public class TaskAgreementFragment extends AgreementFragment {
    /**
     * Redeclared so that callers get a TaskAgreementFragment. It writes the same "type" key that
     * getAgreementType reads.
     */
    public static TaskAgreementFragment newInstance(int type) {
        TaskAgreementFragment fragment = new TaskAgreementFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_checkbox)
    TextView mTvCheckbox;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_agreement;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // This generic title stays for any type other than 4 through 7.
        String typeName = "协议";
        switch (getAgreementType()) {
            case 4:
                typeName = "用户协议";
                break;
            case 5:
                typeName = "商家协议";
                break;
            case 6:
                typeName = "用户守则";
                break;
            case 7:
                typeName = "商家守则";
                break;
        }
        mTvType.setText(typeName);
    }

    @OnClick({R.id.tv_checkbox, R.id.ll, R.id.v_placeholder, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_checkbox:
                // The checkbox state lives only in the view's selected flag, which tv_confirm
                // reads back.
                mTvCheckbox.setSelected(!mTvCheckbox.isSelected());
                break;
            // Clicks on these two views reach this handler and do nothing.
            case R.id.ll:
            case R.id.v_placeholder:
                break;
            case R.id.tv_cancel:
                new AlertDialog.Builder(mActivity, R.style.FixedAlertDialog)
                        .setTitle("提示")
                        .setMessage("若不同意协议，则无法继续哦~")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // The negative button only lets the dialog dismiss.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // In any host that matches neither branch, the positive button
                                // only dismisses the dialog.
                                if (mActivity instanceof TaskRoomActivity) {
                                    mActivity.finish();
                                } else if (getParentFragment() != null
                                        && getParentFragment() instanceof TaskContainerFragment) {
                                    if (mActivity instanceof MainActivity) {
                                        AppHelper.selectMainTab(0);
                                    }
                                }
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_confirm:
                // Breaking here leaves the outer switch, so no flag is stored and the overlay
                // stays.
                if (!mTvCheckbox.isSelected()) {
                    ToastUtils.showToast("请先勾选同意");
                    break;
                }
                // Type 4 and any unmatched type use this default key. For example, type 6 stores
                // under "sp_agreed_task_user_rule".
                String key = "sp_agreed_task_user_agreement";
                switch (getAgreementType()) {
                    case 5:
                        key = "sp_agreed_task_shop_agreement";
                        break;
                    case 6:
                        key = "sp_agreed_task_user_rule";
                        break;
                    case 7:
                        key = "sp_agreed_task_shop_rule";
                        break;
                }
                // The flag is written before a FragmentManager is looked up. If neither host is
                // found, the method returns with acceptance recorded but the overlay still
                // showing.
                SpHelper.getInstance().putBoolean(key, true);
                FragmentManager fragmentManager;
                if (mActivity instanceof TaskRoomActivity) {
                    fragmentManager = ((TaskRoomActivity) mActivity).getSupportFragmentManager();
                } else if (getParentFragment() != null) {
                    fragmentManager = getParentFragment().getChildFragmentManager();
                } else {
                    return;
                }

                // commitAllowingStateLoss lets the removal run even after the host has saved its
                // state, where commit would throw. The cost is that the removal may not survive a
                // state restore.
                fragmentManager.beginTransaction()
                        .remove(this)
                        .commitAllowingStateLoss();
                break;
        }
    }

    /**
     * A failed load closes TaskRoomActivity only; inside the main screen the overlay stays (the
     * error was already shown) instead of closing MainActivity.
     */
    @Override
    protected void loadMarkdownError() {
        // In any other host, nothing is done here.
        if (mActivity instanceof TaskRoomActivity) {
            mActivity.finish();
        }
    }

    /**
     * Same behaviour as the AgreementFragment overrides. Both show progress through ProgressHelper
     * with this fragment.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String info) {
        ProgressHelper.showWithMessage(this, info);
    }
}
