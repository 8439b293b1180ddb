/*
 * Picks a group member for a role and returns that member to the caller. start launches the screen
 * for a result, with the role type as the request code. The inherited member list calls
 * onChatUserItemSelect on a tap. A member with no role yet is sent back in the "data" extra with
 * RESULT_OK, and a member who already holds a role is refused with a toast. The title names the
 * role being chosen.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * desc   : 选择群聊管理员
 */
public class SelectChatGroupAdminActivity extends ChatGroupMemberListActivity {

    /**
     * 1001 gives the lecturer title and 1002 the host title. Any other value gives the admin
     * title, including the default 1000 used when the extra is missing.
     */
    private String getSelectUserTitle(){
        int selectType = getIntent().getIntExtra("selectType", 1000);
        switch (selectType) {
            default:
                return "选择管理员";
            case 1002:
                return "选择主持人";
            case 1001:
                return "选择讲师";
        }
    }

    public static void start(Activity activity, String groupId, int selectType){
        Intent intent = new Intent(activity, SelectChatGroupAdminActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("selectType", selectType);
        // selectType doubles as the request code, so the caller's onActivityResult can tell from
        // requestCode alone which role was being picked.
        activity.startActivityForResult(intent, selectType);
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean userBean) {
        String role = getGroupMemberRole(userBean.getId());
        // An empty or null role means the member holds none yet. Only such a member is returned,
        // and the screen closes.
        if(TextUtils.isEmpty(role)){
            Intent intent = new Intent();
            intent.putExtra("data", userBean);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            ToastUtils.show("不能重复添加角色");
        }
    }

    @Override
    public String setCenterTitle() {
        return getSelectUserTitle();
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
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

}
