/*
 * Shows the group management menu for one group, whose id arrives in the "groupId" extra written
 * by start. initView shows the owner-only section mLlOwner only when IMHelper reports the current
 * user as owner of that group. Each handled menu click opens a related group screen and passes it
 * the same group id.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

public class ChatGroupManageActivity extends TitleBarActivity {


    @BindView(R.id.ll_owner)
    LinearLayout mLlOwner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_manage;
    }

    @Override
    public String setCenterTitle() {
        return "群管理";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImgRes(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImgRes(this);
    }

    @Override
    protected void initView() {
        // Visibility is decided once, at view setup, and GONE also removes the section's space
        // from the layout; a change of ownership while the screen is open is not reflected.
        mLlOwner.setVisibility(IMHelper.getInstance().isGroupOwner(getGroupId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }

    /**
     * Every listed id is wired to this method, which routes by id to the matching group screen.
     */
    @OnClick({R.id.cb_member_power, R.id.cb_privacy, R.id.cb_community, R.id.cb_org, R.id.cb_change_owner
            , R.id.cb_set_admin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_member_power:
                ChatGroupMuteManageActivity.startMute(this, getGroupId());
                break;
            case R.id.cb_privacy:
                ChatGroupPrivacyActivity.start(this, getGroupId());
                break;
            case R.id.cb_community:
                break;
            case R.id.cb_org:
                break;
            case R.id.cb_change_owner:
                ChatGroupUpdateOwnerActivity.start(this, getGroupId());
                break;
            case R.id.cb_set_admin:
                ChatGroupAdminActivity.start(this, getGroupId());
                break;
        }
    }

    /**
     * Reads the key that start writes; it is null if the extra is missing, and that value is
     * passed on to every screen opened from here.
     */
    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String s) {
        ProgressHelper.show(this, s);
    }

    public static void start(Activity activity, String id){
        Intent intent = new Intent(activity, ChatGroupManageActivity.class);
        intent.putExtra("groupId", id);
        activity.startActivity(intent);
    }
}
