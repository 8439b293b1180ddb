/*
 * Shows the signed-in user's profile page: avatar, name, grade, credit bar,
 * post/following/follower counts and the app version, plus entries that open other screens. Views
 * are bound by MineFragment_ViewBinding, and every bound click goes to the single onClick, which
 * picks a screen by view id. Data is not loaded once at creation: onResume and onHiddenChanged
 * each call getUserInfoFromServer whenever the page becomes visible. That method fetches the user
 * and the credit together and fills the views through setUserInfo. The title-bar menu starts a QR
 * scan whose result comes back through onActivityResult.
 */
package com.dradetix.android.ui.fragment.account;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.account.UserInfoExtraBean;
import com.dradetix.android.entity.task.UserCreditBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.QrCodeHandler;
import com.dradetix.android.util.UpdateUtils;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.setting.FeedBackActivity;
import com.dradetix.android.ui.activity.setting.SettingsActivity;
import com.dradetix.android.ui.activity.user.FollowFansListActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.activity.user.UserCodeActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.TitleBar;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;
import com.hyphenate.util.DensityUtil;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {
    /**
     * Fields are assigned by MineFragment_ViewBinding from the ids in their annotations and set
     * back to null by its unbind, so they are usable only while the binding is live.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.pb_credit)
    ProgressBar mPbCredit;
    @BindView(R.id.tv_credit)
    TextView mTvCredit;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_credit_value)
    TextView mTvCreditValue;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.cb_version)
    CombinationButton mCbVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View rootView) {
        // 标题栏下移状态栏的高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTitleBar.getLayoutParams();
        lp.topMargin = ToastUtils.getStatusBarHeight(mActivity);

        mTitleBar.setTitleText(R.string.gerenzhuye);
        // The tapped icon view is passed on so the drop-down menu anchors under it.
        mTitleBar.setRightImageAndClick(R.mipmap.ic_more_horizontal_white, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRightTopMenu(v);
            }
        });

        // A version name of 1.2.0 is shown as "v1.2.0".
        mCbVersion.setRightText("v" + UpdateUtils.getVersionName(mActivity));
    }

    /**
     * Left empty because loading happens on resume and on reshow, so the counts are refreshed on
     * every return to this page.
     */
    @Override
    protected void initData() {
    }

    /**
     * Called each time the page becomes visible, so one visit can start several requests.
     */
    private void getUserInfoFromServer() {
        // 用户信息
        Observable<UserInfoBean> obUser = ApiService.getUserRepository().fetchCurrentUser();
        // 信用分
        Observable<UserCreditBean> obCredit = ApiService.getTaskRepository().getUserCredit();

        // zip waits for both requests and calls the combiner once with both results; if either
        // request fails, onSuccess is not reached. The keys "user" and "credit" must match the
        // ones read back in onSuccess.
        Observable.zip(obUser, obCredit, (user, credit) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("user", user);
            map.put("credit", credit);
            return map;
        }).subscribe(new SuccessObserver<Map<String, Object>>(this) {
            @Override
            protected void onSuccess(Map<String, Object> data) {
                UserInfoBean user = (UserInfoBean) data.get("user");
                UserCreditBean credit = (UserCreditBean) data.get("credit");

                setUserInfo(user);

                // 设置信用分
                double userCredit = credit.getUser_credit();
                double maxCredit = credit.getMax_credit();
                // 最大信用分为0时按500计算
                maxCredit = (0d == maxCredit) ? 500d : maxCredit;
                // The int cast truncates, so 99.9 percent becomes 99; a credit above the max gives
                // more than 100, and the ProgressBar clamps that to its own max.
                int percent = (int) (userCredit * 100 / maxCredit);
                mPbCredit.setProgress(percent);
                mTvCredit.setText(credit.getCredit_name());
                // Shows only the whole part, so 87.6 is displayed as "87".
                mTvCreditValue.setText(String.valueOf((int) userCredit));
            }
        });
    }

    /**
     * Fills the header and the three count blocks; it is called only from getUserInfoFromServer
     * after both requests succeed.
     */
    private void setUserInfo(UserInfoBean user) {
        MediaUtils.loadImage(mIvAvatar, user.getAvatar());

        mTvName.setText(user.getName());

        // Building a String keeps setText from taking a numeric grade as a string resource id.
        mTvLevel.setText("" + user.getGrade());

        UserInfoExtraBean extra = user.getExtra();
        // The counts are drawn at 15sp, converted to pixels once for all three spans.
        int px = DensityUtils.sp2px(mActivity, 15f);

        // A null extra gives an empty count, so only the label line is shown. With feeds_count 12
        // the text is "12\n" plus the label, and only "12" is styled black at 15sp.
        String txtNumPublish = extra == null ? "" : extra.getFeeds_count() + "";
        String strPublish = txtNumPublish + "\n" + getString(R.string.fabu);
        mTvPublish.setText(SpanUtils.sizeColorSpan(strPublish, txtNumPublish, Color.BLACK, px));

        String txtNumFollow = extra == null ? "" : extra.getFollowings_count() + "";
        String strFollow = txtNumFollow + "\n" + getString(R.string.guanzhu);
        mTvFollow.setText(SpanUtils.sizeColorSpan(strFollow, txtNumFollow, Color.BLACK, px));

        String txtNumFans = extra == null ? "" : extra.getFollowers_count() + "";
        String strFans = txtNumFans + "\n" + getString(R.string.fensi);
        mTvFans.setText(SpanUtils.sizeColorSpan(strFans, txtNumFans, Color.BLACK, px));
    }

    // 右上角点击菜单
    private void showRightTopMenu(View anchor) {
        // The order of these items fixes the indices handled in onMenuItemClick; the titles are
        // empty, so only the icons show.
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.ic_mine_saoyisao, ""));
        menuItems.add(new MenuItem(R.mipmap.ic_mine_erweima, ""));

        RightTopMenu menu = new RightTopMenu.Builder(mActivity)
            .menuItems(menuItems)
            .dimBackground(true)
            .needAnimationStyle(true)
            .animationStyle(R.style.RTM_ANIM_STYLE)
            .windowWidth(DensityUtil.dip2px(mActivity, 150))
            .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int idx) {
                    switch (idx) {
                        case 0:
                            // The fragment is passed so that the scan result is delivered to this
                            // fragment's onActivityResult.
                            QrCodeHandler.startScan(mActivity, MineFragment.this);
                            break;
                        case 1:
                            DensityUtils.startActivity(UserCodeActivity.class);
                            break;
                    }
                }
            })
            .build();

        // Shifts the menu 5dp to the right of the anchor icon.
        int dx = DensityUtils.dp2px(mActivity, 5f);
        menu.showAsDropDown(anchor, dx, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, so QrCodeHandler must ignore request codes it did not start.
        QrCodeHandler.handleActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.card_user, R.id.cb_certification, R.id.cb_feedback, R.id.cb_settings, R.id.cb_version, R.id.cb_wallet, R.id.tv_fans, R.id.tv_follow, R.id.tv_publish, R.id.cb_invite, R.id.cb_option})
    public void onClick(View view) {
        // Cases that break share the launch at the end; cases that open their screen themselves
        // return early.
        Class<?> clazz;
        switch (view.getId()) {
            case R.id.card_user: // 用户信息
                clazz = UserInfoActivity.class;
                break;
            case R.id.cb_certification: // 认证管理
                clazz = CertificationListActivity.class;
                break;
            case R.id.cb_settings: // 系统设置
                clazz = SettingsActivity.class;
                break;
            case R.id.cb_feedback:
                // When the helper id is not 0, feedback opens a chat with that user; when it is 0,
                // the feedback form opens instead.
                long userId = ApiService.getSystemRepository().getImHelperUserId();
                if(0L != userId) {
                    ChatActivity.startSingleChat(mActivity, userId); // 意见与反馈
                    return;
                }
                clazz = FeedBackActivity.class;
                break;
            case R.id.cb_option:
                WebActivity.start(mActivity, 10100); // 免责声明
                return;
            case R.id.tv_publish: // 进个人中心
                PersonalCenterActivity.start(mActivity, AppHelper.getUserId());
                return;
            case R.id.tv_follow: // 关注
                FollowFansListActivity.start(mActivity, null, true);
                return;
            case R.id.tv_fans: // 粉丝
                FollowFansListActivity.start(mActivity, null, false);
                return;
            case R.id.cb_wallet: // 钱包
                clazz = WalletActivity.class;
                break;
            case R.id.cb_version: // 当前版本
                // The cast assumes the host activity extends BaseActivity.
                UpdateUtils.checkUpdate((BaseActivity) mActivity, true);
                return;
            default:
                return;
        }
        DensityUtils.startActivity(clazz);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && isAdded()) {
            getUserInfoFromServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers returning from another activity; isVisible skips the load while the page
        // is hidden behind another tab.
        if(isVisible()) {
            getUserInfoFromServer();
        }
    }

    @Override
    public void showProgressBar() {
        // Both overloads route progress display through ProgressHelper with this fragment as
        // owner.
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressWithText(this, msg);
    }
}
