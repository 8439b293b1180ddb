/*
 * Shows three friend-request rows that map to types 0, 1 and 2 (allow anyone, need verification,
 * refuse anyone) and marks the one stored in the user info. A tap sends the new type through
 * ChatGroupService.updateFriendsSet. Only when that succeeds is the in-memory user info updated,
 * saved under AppHelper.KEY_USER_INFO and the mark moved. On failure the mark stays on the old
 * choice.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

/**
 * 设置个人隐私
 *
 */
public class UserPrivacyActivity extends TitleBarActivity {
    @BindView(R.id.cb_allow_anyone)
    CombinationButton mCbAllowAnyone;
    @BindView(R.id.cb_need_verify)
    CombinationButton mCbNeedVerify;
    @BindView(R.id.cb_refuse_anyone)
    CombinationButton mCbRefuseAnyone;

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_privacy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The stored value is marked here; a value outside 0 to 2 leaves no row marked.
        select(AppHelper.getUserInfo().getFriends_set());
    }

    @Override
    public String setCenterTitle() {
        return "添加好友设置";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }

    /**
     * The row matching type gets ic_privacy_select and the other two get 0. Example: type 1 marks
     * only mCbNeedVerify.
     */
    private void select(int type) {
        mCbAllowAnyone.setRightImage(type == 0 ? R.mipmap.ic_privacy_select : 0);
        mCbNeedVerify.setRightImage(type == 1 ? R.mipmap.ic_privacy_select : 0);
        mCbRefuseAnyone.setRightImage(type == 2 ? R.mipmap.ic_privacy_select : 0);
    }

    @OnClick({R.id.cb_allow_anyone, R.id.cb_need_verify, R.id.cb_refuse_anyone})
    public void onViewClicked(View view) {
        // Every branch that goes on sets type, so the starting 0 is never used. The default case
        // returns without sending anything.
        int type = 0;
        switch (view.getId()) {
            case R.id.cb_allow_anyone:
                type = 0;
                break;
            case R.id.cb_need_verify:
                type = 1;
                break;
            case R.id.cb_refuse_anyone:
                type = 2;
                break;
            default:
                return;
        }
        // Tapping the row that is already marked still sends a request; nothing here checks for an
        // unchanged value.
        setAddFriendState(type);
    }

    private void setAddFriendState(int type) {
        // type is an effectively final parameter, so the success callback below can read it.
        ServiceFactory.get(ChatGroupService.class)
                .updateFriendsSet(type)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object bean) {
                        // Order: update the in-memory user info, save that same object, then
                        // redraw the marks from type. None of these steps runs on failure.
                        AppHelper.getUserInfo().setFriends_set(type);
                        SpHelper.getInstance().put(AppHelper.KEY_USER_INFO, AppHelper.getUserInfo());
                        select(type);

                    }
                });
    }
}
