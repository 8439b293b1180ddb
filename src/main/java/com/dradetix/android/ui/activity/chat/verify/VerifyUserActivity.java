/*
 * Lets the user send a short verification message, either as a friend request to one user or as a
 * request to join a chat group. The mode is set by the extra that launched the screen:
 * startVerifyAddFriend stores "userId" and startVerifyChatGroup stores "groupId". Both the title
 * and the request are chosen from that extra on each use. Tapping the right title-bar text reads
 * the input box and rejects empty text. Otherwise requestVerify sends the message through
 * ChatGroupService, shows a toast on success and closes the screen.
 */
package com.dradetix.android.ui.activity.chat.verify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;

public class VerifyUserActivity extends TitleBarActivity {

    /**
     * Friend mode: groupId is left unset, so isGroupVerify returns false.
     */
    public static void startVerifyAddFriend(Activity activity, long user_id) {
        Intent intent = new Intent(activity, VerifyUserActivity.class);
        intent.putExtra("userId", user_id);
        activity.startActivity(intent);
    }

    /**
     * A null or empty groupId puts the screen in friend mode with a target user id of 0.
     */
    public static void startVerifyChatGroup(Activity activity, String groupId) {
        Intent intent = new Intent(activity, VerifyUserActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @BindView(R.id.et_verify_info)
    EditText mEtVerifyInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_user;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public String setCenterTitle() {
        // The title follows the mode on each call, so it always matches the request that will be
        // sent.
        return isGroupVerify() ? "申请理由" : "添加好友";
    }

    @Override
    public String setRightText() {
        return "发送";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImageRes(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImageRes(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this,message);
    }

    private long getTargetUserId(){
        // Defaults to 0 when started in group mode, but the value is only read in friend mode.
        return getIntent().getLongExtra("userId", 0);
    }

    private String getChatGroupId(){
        return getIntent().getStringExtra("groupId");
    }

    /**
     * The mode is worked out from the extras each time rather than stored: "g1" gives true, while
     * "" or a missing extra gives false.
     */
    private boolean isGroupVerify(){
        return !TextUtils.isEmpty(getIntent().getStringExtra("groupId"));
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        String message = mEtVerifyInfo.getText().toString();
        // Only empty text is rejected; whitespace such as "  " passes and is sent as is.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast("请输入信息");
            return;
        }

        requestVerify(message);
    }

    private void requestVerify(String message) {
        boolean isGroup = isGroupVerify();
        ChatGroupService chatGroupService = ServiceFactory.create(ChatGroupService.class);
        // Only the request for the current mode is built, and both calls get the same message and
        // trailing true.
        Observable<?> sendVerify = isGroup
                ? chatGroupService.sendGroupVerify(getChatGroupId(), message, true)
                : chatGroupService.sendFriendVerify(getTargetUserId(), message, true);
        // Only success is handled here (a toast, then the screen closes); failures go to
        // ActivityObserver's own handling.
        sendVerify.subscribe(new ActivityObserver<Object>(this, this) {
            @Override
            protected void onSuccess(Object o) {
                ToastUtils.showToast("提交成功");
                finish();
            }
        });
    }
}
