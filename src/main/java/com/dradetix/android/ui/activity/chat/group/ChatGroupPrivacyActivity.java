/*
 * Shows three join-policy options for a group and marks the current one. The initial value comes
 * from the locally stored group record. Tapping an option maps its button to code 0, 1 or 2 and
 * sends that code to the server. The check mark moves only after the server call succeeds.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

public class ChatGroupPrivacyActivity extends TitleBarActivity {

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ChatGroupPrivacyActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    /**
     * These fields are filled by ChatGroupPrivacyActivity_ViewBinding.
     */
    @BindView(R.id.cb_allow_anyone)
    CombinationButton mCbAllowAnyone;
    @BindView(R.id.cb_need_verify)
    CombinationButton mCbNeedVerify;
    @BindView(R.id.cb_refuse_anyone)
    CombinationButton mCbRefuseAnyone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_privacy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // If no local record exists for this group, no option is marked until the user taps one.
        ChatGroupBean dbChatGroup = AdvertManager.getInstance().getChatGroupById(getGroupId());
        if (dbChatGroup != null) {
            selectPrivacy(dbChatGroup.getPrivacy());
        }
    }

    @Override
    public String setCenterTitle() {
        return "加群方式";
    }

    private void selectPrivacy(int privacy) {
        // For privacy 0 to 2, exactly one button gets the check image. Any other value gives all
        // three 0 as their image.
        mCbAllowAnyone.setRightImage(privacy == 0 ? R.mipmap.ic_privacy_select : 0);
        mCbNeedVerify.setRightImage(1 == privacy ? R.mipmap.ic_privacy_select : 0);
        mCbRefuseAnyone.setRightImage(2 == privacy ? R.mipmap.ic_privacy_select : 0);
    }

    @OnClick({R.id.cb_allow_anyone, R.id.cb_need_verify, R.id.cb_refuse_anyone})
    public void onViewClicked(View view) {
        int privacy = 0;
        switch (view.getId()) {
            case R.id.cb_allow_anyone:
                privacy = 0;
                break;
            case R.id.cb_need_verify:
                privacy = 1;
                break;
            case R.id.cb_refuse_anyone:
                privacy = 2;
                break;
            // An unknown view id returns here, so no request is sent.
            default:
                return;
        }

        requestSetChatGroupPrivacy(privacy);
    }

    /**
     * privacy is final so the success callback can pass it to selectPrivacy.
     */
    private void requestSetChatGroupPrivacy(final int privacy) {
        ServiceFactory.createService(ChatGroupService.class)
                .setChatGroupPrivacy(getGroupId(), privacy)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        selectPrivacy(privacy);
                    }
                });
    }

    /**
     * Returns null if the screen was started without the extra.
     */
    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }
}
