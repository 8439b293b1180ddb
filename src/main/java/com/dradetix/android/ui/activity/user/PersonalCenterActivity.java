/*
 * Shows a user's profile page: a header with avatar, name, intro, credit and counts, tabs of that
 * user's activity, and follow, chat and blacklist actions. The profile id is resolved from the
 * intent on each call, and own-profile checks compare it with AppHelper.getUserId(). initData
 * first shows any UserInfoBean passed in the intent, then fetches a fresh one and writes it back
 * into the intent. Later id lookups then read the server copy. Follow, chat and the more menu do
 * nothing until a bean has been set. The toolbar's background fades in as the app bar collapses.
 */
package com.dradetix.android.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.TextUtil;
import com.dradetix.android.ui.fragment.dynamic.user.UserDynamicCollectFragment;
import com.dradetix.android.ui.fragment.dynamic.user.hudong.UserDynamicHDFragment;
import com.dradetix.android.ui.fragment.dynamic.user.publish.UserDynamicPublishFragment;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.TitleBar;
import com.dradetix.baseproject.widget.popupwindow.ActionPopupWindow;
import com.google.android.material.appbar.AppBarLayout;
import com.tbzj.uping.ocean.R;

import log.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterActivity extends ViewPagerActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_bar1)
    TitleBar mTitleBar1;
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_intro)
    TextView mTvUserIntro;
    @BindView(R.id.tv_credit)
    TextView mTvCredit;
    @BindView(R.id.tv_user_follow)
    TextView mTvUserFollow;
    @BindView(R.id.tv_user_fans)
    TextView mTvUserFans;
    @BindView(R.id.tv_user_click)
    TextView mTvUserClick;
    @BindView(R.id.tv_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.tv_forward_count)
    TextView mTvForwardCount;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_reward_count)
    TextView mTvRewardCount;
    @BindView(R.id.tv_follow_container)
    TextView mTvFollowContainer;
    @BindView(R.id.tv_chat_container)
    TextView mTvChatContainer;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;


    /**
     * Stays null until setUserInfo runs; the click handlers and setRightClick return early while
     * it is null.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Kept in a field so the popup's own item listeners can dismiss it.
     */
    private ActionPopupWindow mMoreActionPop;

    /**
     * 从 {@link android.content.Intent} 中获取用户信息
     */
    private UserInfoBean getUserInfo() {
        return (UserInfoBean) getIntent().getSerializableExtra("userInfo");
    }

    /**
     * Precedence is the "userInfo" extra, then the "userId" query parameter of the intent's data
     * URI, then the "userId" long extra (default 0). Example: a query value of "42" yields 42. A
     * missing or non-numeric value makes Long.parseLong throw, which is logged, and the code falls
     * through to the extra.
     */
    private long getProfileUserId() {
        if (getUserInfo() != null) {
            return getUserInfo().getUser_id();
        } else if (getIntent().getData() != null) {
            Uri data = getIntent().getData();
            if (data != null) {
                try {
                    return Long.parseLong(data.getQueryParameter("userId"));
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }
        }
        return getIntent().getLongExtra("userId", 0);
    }

    /**
     * Sends the opposite of the current isBlacked flag to the server. The local flag only flips on
     * success, so a failed request leaves the menu label as it was.
     */
    private void handleUserBlack(final UserInfoBean user) {
        ServiceFactory.obtain(UserRepository.class)
                .removeUser(user.getUser_id(), !user.isBlacked())
                .subscribe(new ActivityObserver<Object>(this, this) {

                    @Override
                    protected void onSuccess(Object result) {
                        // 黑名单状态修改成功, 刷新UserInfo
                        user.setBlacked(!user.isBlacked());
                        // The toast reads the already-flipped flag: false before the call gives
                        // true after it, so it shows "已加入黑名单" (added to blacklist).
                        ToastUtils.show(user.isBlacked() ? "已加入黑名单" : "已移出黑名单");
                    }
                });
    }

    /**
     * Uses fetchCurrentUser for the logged-in user's own id and fetchChatUser for anyone else.
     */
    private void requestUserInfoFromServer(long userId) {
        (userId == AppHelper.getUserId()
                ? ServiceFactory.obtain(UserRepository.class).fetchCurrentUser()
                : ServiceFactory.obtain(UserRepository.class).fetchChatUser(userId))
                .subscribe(new SuccessObserver<UserInfoBean>(this) {

            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
        // Passing true stores the fresh bean in the intent, so getUserInfo and getProfileUserId
        // read it from then on.
        setUserInfo(userInfoBean, true);
            }
        });
    }

    /**
     * putIntoIntent is false when the bean already came from the intent, which avoids writing it
     * back to itself.
     */
    private void setUserInfo(UserInfoBean userInfoBean, boolean putIntoIntent) {
        mUserInfoBean = userInfoBean;
        if (putIntoIntent) {
            getIntent().putExtra("userInfo", userInfoBean);
        }
        MediaUtils.loadImageDefault(mIvHeadIcon, userInfoBean.getAvatar());
        MediaUtils.setSexDrawable(userInfoBean.getSex(), mTvUserName);
        mTvUserName.setText(userInfoBean.getName());
        mTvUserIntro.setText(getString(R.string.default_intro_format, userInfoBean.getIntro()));
        // An empty or null credit is shown as "--".
        mTvCredit.setText(TextUtils.isEmpty(userInfoBean.getCredit()) ? "--" : userInfoBean.getCredit());
        mTvUserFollow.setText(TextUtil.formatWanCount(userInfoBean.getFollowings_count()));
        mTvUserFans.setText(TextUtil.formatWanCount(userInfoBean.getFollowers_count()));
        mTvUserClick.setText(TextUtil.formatWanCount(userInfoBean.getLikes_count()));
        AppHelper.setFollowButton(mTvFollowContainer, userInfoBean);
        AppHelper.setFriendButton(mTvChatContainer, userInfoBean);
    }

    /**
     * Silently does nothing when the activity stack has no top activity.
     */
    public static void start(long userId) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            start(topActivity, userId);
        }
    }

    public static void start(Activity activity, long userId) {
        Intent intent = new Intent(activity, PersonalCenterActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    public static void start(UserInfoBean userInfoBean) {
        // The top activity may be null here; the overload below returns on a null activity.
        start(ActivityStack.getInstance().getTopActivity(), userInfoBean);
    }

    /**
     * Checks run in order: a null argument, user id 0 (toast "用户不存在", user not found), then login.
     * Only when all pass are both the id and the bean put into the intent.
     */
    public static void start(Activity activity, UserInfoBean userInfoBean) {
        if (activity == null || userInfoBean == null) {
            return;
        }
        if (0 == userInfoBean.getUser_id()) {
            ToastUtils.show("用户不存在");
            return;
        }
        if (!AppHelper.checkLogin(true)) {
            return;
        }
        Intent intent = new Intent(activity, PersonalCenterActivity.class);
        intent.putExtra("userId", userInfoBean.getUser_id());
        intent.putExtra("userInfo", userInfoBean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public int getTitleBarBackgroundColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<Fragment> getFragments() {
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(UserDynamicPublishFragment.newInstance(getProfileUserId()));
                fragments.add(UserDynamicHDFragment.newInstance(getProfileUserId()));

                // The third "collect" tab exists only on one's own profile. getTitles applies the
                // same test, so the fragment and title lists keep the same length and order.
                if (getProfileUserId() == AppHelper.getUserId()) {
                    fragments.add(new UserDynamicCollectFragment());
                }

                return fragments;
            }

            @Override
            public boolean isAdjustMode() {
                // Adjust mode is on only for one's own profile, the three-tab case.
                return getProfileUserId() == AppHelper.getUserId();
            }

            @Override
            public List<String> getTitles() {
                List<String> titles = new ArrayList<>();
                titles.add("动态");
                titles.add("互动");

                if (getProfileUserId() == AppHelper.getUserId()) {
                    titles.add("收藏");
                }
                return titles;
            }
        };
    }

    @Override
    protected void initData() {
        long userId = getProfileUserId();
        long curId = AppHelper.getUserId();
        // INVISIBLE rather than GONE hides the follow and chat buttons on one's own profile while
        // keeping their space in the layout.
        if (userId == curId) {
            mTvChatContainer.setVisibility(View.INVISIBLE);
            mTvFollowContainer.setVisibility(View.INVISIBLE);
        } else {
            mTvChatContainer.setVisibility(View.VISIBLE);
            mTvFollowContainer.setVisibility(View.VISIBLE);
        }

        // The intent's bean is shown at once so the header is not empty while the server request
        // is in flight.
        if (getUserInfo() != null) {
            setUserInfo(getUserInfo(), false);
        }

        requestUserInfoFromServer(getProfileUserId());
    }

    @Override
    protected void initView() {
        // Runs before super.initView, so a logged-out user finishes the activity without any view
        // setup.
        if (!AppHelper.checkLogin(true)) {
            finish();
            return;
        }
        super.initView();
        // Points the inherited mTitleBar at this layout's title_bar1, so title-bar settings apply
        // to the bar inside the collapsing header.
        mTitleBar = mTitleBar1;
        initToolbar();
        // The status bar is translucent (isTranslateStatusBar returns true), so the toolbar's
        // height adds the status bar height to the normal toolbar height.
        mToolbar.getLayoutParams().height = ToastUtils.getStatusBarHeight(this) + getResources().getDimensionPixelSize(R.dimen.toolbar_height);

        // headerHeight is the distance the app bar can scroll before only the toolbar is left, and
        // is used to scale the fade.
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.personal_center_header_height) - mToolbar.getLayoutParams().height;
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtils.debug("" + verticalOffset + "");
                // Example: with headerHeight 400 and verticalOffset -200, percent is 0.5 and alpha
                // is 127; at offset 0 the toolbar is fully transparent.
                float percent = (float) Math.abs(verticalOffset) / headerHeight;
                int alpha = (int) (percent * 255);

                mToolbar.setBackgroundColor(Color.argb(alpha, 32, 72, 71));
            }
        });

    }

    /**
     * Both actions need the loaded profile, so taps before setUserInfo has run are ignored.
     */
    @OnClick({R.id.tv_follow_container, R.id.tv_chat_container})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_follow_container:
                if (mUserInfoBean == null) {
                    return;
                }
                ServiceFactory.obtain(UserRepository.class).toggleFollow(mUserInfoBean, PersonalCenterActivity.this, mTvFollowContainer);
                break;
            case R.id.tv_chat_container:
                if (mUserInfoBean == null) {
                    return;
                }
                ServiceFactory.obtain(ChatGroupService.class).handleChatAction(mUserInfoBean, this, mTvChatContainer);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return "";
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {

        // Returns 0 instead of the more icon on one's own profile, since blacklisting oneself is
        // not offered.
        return getProfileUserId() == AppHelper.getUserId() ? 0 : R.mipmap.ic_more_horizontal_white;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        if (mUserInfoBean == null) {
            return;
        }
        // A new popup is built on each tap, so the item label reflects the current isBlacked
        // value.
        mMoreActionPop = ActionPopupWindow.builder()
                .with(this)
                .item1Str(mUserInfoBean.isBlacked() ? "移出黑名单" : "加入黑名单")
                .item1ClickListener(new ActionPopupWindow.ActionPopupWindowItem1ClickListener() {
                    @Override
                    public void onItemClicked() {
                        mMoreActionPop.dismiss();
                        handleUserBlack(mUserInfoBean);
                    }
                })
                .bottomStr("取消")
                .bottomClickListener(new ActionPopupWindow.ActionPopupWindowBottomClickListener() {
                    @Override
                    public void onItemClicked() {
                        mMoreActionPop.dismiss();
                    }
                })
                .build();
        mMoreActionPop.show();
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
