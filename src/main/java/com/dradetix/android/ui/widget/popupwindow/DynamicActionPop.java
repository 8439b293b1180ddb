/*
 * Action sheet for one dynamic post, built on BasePopupWindow's dimmed drop-down. When shown,
 * initView binds six buttons to this listener and sets their visibility from the post and the
 * current user. Forwarding is offered unless the post is a forward whose forwarded data is
 * missing. Report and shield appear for other users' posts, and delete appears for the user's own
 * post. Clicks either start an activity or call the optional OnDynamicActionListener, and every
 * click then dismisses the popup.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.app.Activity;
import android.view.View;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.chat.im.ForwardDynamicToFriendActivity;
import com.dradetix.android.ui.activity.report.ReportMenuActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

/**
 * @note 动态操作弹窗
 */
public class DynamicActionPop extends BasePopupWindow implements View.OnClickListener {
    CombinationButton mCbForwardFriend;
    CombinationButton mCbForwardDynamic;
    CombinationButton mCbSave;
    CombinationButton mCbReport;
    CombinationButton mCbShield;
    CombinationButton mCbDelete;
    DynamicListBean dynamic;
    OnDynamicActionListener dynamicActionListener;

    public DynamicActionPop(Activity activity, DynamicListBean data) {
        super(activity);
        // Assigned after super(); the post is first read in initView, which the base runs only
        // when the popup is shown.
        dynamic = data;
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons take no space in the sheet.
     */
    private void setVisible(View view, boolean flag) {
        view.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_dynamic_action;
    }

    @Override
    protected void initView(View rootView) {
        mCbForwardFriend = (CombinationButton) rootView.findViewById(R.id.cb_forward_friend);
        mCbForwardDynamic = (CombinationButton) rootView.findViewById(R.id.cb_forward_dynamic);
        mCbSave = (CombinationButton) rootView.findViewById(R.id.cb_save);
        mCbReport = (CombinationButton) rootView.findViewById(R.id.cb_report);
        mCbShield = (CombinationButton) rootView.findViewById(R.id.cb_shield);
        mCbDelete = (CombinationButton) rootView.findViewById(R.id.cb_delete);
        int[] ids = new int[]{
                R.id.cb_forward_friend,
                R.id.cb_forward_dynamic,
                R.id.cb_save,
                R.id.cb_report,
                R.id.cb_shield,
                R.id.cb_delete,
        };
        // Every button, including the always-hidden save button, routes its clicks to onClick
        // below.
        for (int id : ids) {
            rootView.findViewById(id).setOnClickListener(this);
        }

        // True for an original post (forward_from null) or for a forward that still has its
        // forward data. A forward whose data is null hides both forward buttons.
        boolean isForward = dynamic.getForward_from() == null || dynamic.getForward_data() != null;
        // Requires a non-null user id on the post. The two flags are complementary, so either
        // report and shield show, or delete shows, never both groups.
        boolean isShield = AppHelper.getUserId() != dynamic.getUser_id().longValue();
        boolean isDelete = AppHelper.getUserId() == dynamic.getUser_id().longValue();

        setVisible(mCbForwardFriend, isForward);
        setVisible(mCbForwardDynamic, isForward);

        //保存按钮不显示
        setVisible(mCbSave, false);

        setVisible(mCbReport, isShield);
        setVisible(mCbShield, isShield);

        setVisible(mCbDelete, isDelete);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_forward_friend: //转发给好友
                ForwardDynamicToFriendActivity.start(dynamic);
                break;
            case R.id.cb_forward_dynamic: //转发动态
                SendDynamicActivity.forwardDynamic(activity, dynamic);
                break;
            case R.id.cb_save: //保存
                break;
            case R.id.cb_report: //举报
                // Report opens on the activity at the top of ActivityStack rather than the popup's
                // own activity.
                ReportMenuActivity.startForTarget(ActivityStack.getInstance().getTopActivity(), 1, dynamic.getId());
                break;
            case R.id.cb_shield: //屏蔽此人动态
                // Shield and delete are left to the host through the listener; without one set,
                // the click only closes the popup.
                if (dynamicActionListener != null) {
                    dynamicActionListener.onDynamicShield();
                }
                break;
            case R.id.cb_delete: //删除动态
                if (dynamicActionListener != null) {
                    dynamicActionListener.onDynamicDelete();
                }
                break;
        }
        // Runs after every branch, so any button click, even save, closes the sheet.
        dismiss();
    }

    public void setDynamicActionListener(OnDynamicActionListener l) {
        dynamicActionListener = l;
    }

    /**
     * Implemented by the host screen to carry out shielding or deleting for the post this popup
     * was built with.
     */
    public interface OnDynamicActionListener {
        void onDynamicShield();
        void onDynamicDelete();
    }
}
