/*
 * Hosts the chat tab: a two-page pager with the conversation list first and contacts second, plus
 * a search icon and a dropdown menu of social actions. onResume hands page 0 to IMHelper, starts
 * message listening and fetches system notifications. onHiddenChanged repeats that fetch whenever
 * the tab is shown again, and onDestroy stops the listening. Each fetch sums the unread counts,
 * pushes the sum into the message page and refreshes the app badge. ucDisposable holds the running
 * fetch so a new one can cancel it. A QR scan started from the menu reports back through
 * onActivityResult.
 */
package com.dradetix.android.ui.fragment.chat;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.ui.activity.aaocean.InviteFriendActivity;
import com.dradetix.android.ui.activity.chat.group.CreateChatGroupActivity;
import com.dradetix.android.ui.activity.chat.group.SearchChatGroupActivity;
import com.dradetix.android.ui.activity.social.FindSomeOneActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.ui.widget.navigator.MainNavigatorAdapter;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.QrCodeHandler;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.DensityUtil;
import com.tbzj.uping.ocean.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc: 聊天tab
 */

public class SocialFragment extends ViewPagerFragment {

    /**
     * Handle of the latest system-notification request; refreshSystemMessageCount disposes it
     * first, so at most one such request stays subscribed.
     */
    private Disposable ucDisposable;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social;
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        // Delegate that supplies the pages, their titles and the tab indicator adapter to
        // ViewPagerFragment.
        return new BaseTabFragment() {
            @Override
            public List<Fragment> createFragments() {
                // Built once by initViews; getFragments then returns these same pages.
                return Arrays.asList(new MessageListFragment(), new SocialContactFragment());
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // Builds the indicator from the delegate's own titles and viewPager fields, so tab
                // taps and swipes stay in step.
                return new MainNavigatorAdapter(titles, viewPager);
            }

            @Override
            public List<String> getTitles() {
                // Titles pair with createFragments by index, so both lists must keep the same length
                // and order.
                return Arrays.asList("消息", "通讯录");
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is forwarded because startScan is given this fragment, so the scan result
        // arrives here rather than only at the activity.
        QrCodeHandler.handleActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_search, R.id.iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                DensityUtils.startActivity(FindSomeOneActivity.class);
                break;
            case R.id.iv_more:
                // A new menu is built on every tap and dropped down from the more icon, shifted
                // 5dp to the right.
                createSocialRightTopMenu().showAsDropDown(view,
                        DensityUtils.dip2px(mActivity, 5f), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Item order here must match the position switch in the click listener below; for example, the
     * fourth item (position 3) is the scan entry.
     */
    private RightTopMenu createSocialRightTopMenu() {
        // menu items
        List<MenuItem> listMenuItems = new ArrayList<>();
        listMenuItems.add(new MenuItem(R.mipmap.ic_tianjiahaoyou, "添加好友"));
        listMenuItems.add(new MenuItem(R.mipmap.ic_jiaruqunliao, "加入群聊"));
        listMenuItems.add(new MenuItem(R.mipmap.ic_chuangjianqunliao, "创建群聊"));
        listMenuItems.add(new MenuItem(R.mipmap.ic_saoyisao, "扫一扫"));
        listMenuItems.add(new MenuItem(R.mipmap.ic_yaoqingfenxiang, "邀请分享"));
        RightTopMenu rightTopMenu = new RightTopMenu.Builder(mActivity)
                .textColor(Color.WHITE)
                .backgroundDrawable(R.mipmap.bg_pop_gray)
                .dimBackground(true)
                .needAnimationStyle(true)
                .animationStyle(R.style.RTM_ANIM_STYLE)
                .menuItems(listMenuItems)
                .windowWidth(DensityUtil.dip2px(mActivity, 150))
                .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // tar stays null for the scan entry and unknown positions, so only the
                        // activity-launch cases reach startActivity below.
                        Class tar = null;
                        switch (position) {
                            case 0:// 添加好友
                                tar = FindSomeOneActivity.class;
                                break;
                            case 1:// 加入群聊
                                tar = SearchChatGroupActivity.class;
                                break;
                            case 2:// 创建群聊
                                tar = CreateChatGroupActivity.class;
                                break;
                            case 3:
                                // Scanning opens a scanner for a result instead of a plain
                                // activity; the result returns through onActivityResult.
                                QrCodeHandler.startScan(mActivity, SocialFragment.this);
                                break;
                            case 4:// 邀请分享
                                tar = InviteFriendActivity.class;
                                break;
                            default:
                                break;
                        }
                        if (tar != null) DensityUtils.startActivity(tar);
                    }
                }).build();
        return rightTopMenu;
    }


    /**
     * 获取未读消息数，包括系统消息的未读数
     */
    private void refreshSystemMessageCount() {
        // Cancels a request that is still running, so an older response cannot overwrite the count
        // from a newer one.
        if (ucDisposable != null && !ucDisposable.isDisposed()) {
            ucDisposable.dispose();
        }
        ServiceFactory.create(UserRepository.class)
                .getSystemNotifications()
                .subscribe(new SuccessObserver<List<NotificationBean>>(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The bottom badge is refreshed even on failure, so other unread counts it
                        // shows still update.
                        AppHelper.updateUnreadBadge();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Stored here so the next refresh can cancel this subscription.
                        ucDisposable = disposable;
                    }

                    @Override
                    protected void onSuccess(List<NotificationBean> data) {
                        int unreadCount = 0;
                        // Sums across all notification groups; for example, groups with 2, 0 and 3
                        // unread give 5.
                        for (NotificationBean item : data) {
                            unreadCount += item.getUnreadCount();
                        }

                        MessageListFragment messageListFragment = null;
                        try {
                            // The cast is guarded, so a missing or differently typed page 0 is
                            // only logged; the badge below still updates.
                            messageListFragment = (MessageListFragment) mViewPagerDelegate.getFragments().get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (messageListFragment != null)
                            messageListFragment.refreshSystemMsgUnreadCount(unreadCount);
                        //更新底部banner栏未读数
                        AppHelper.updateUnreadBadge();
                    }

                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Switching tabs by hide and show does not call onResume, so becoming visible triggers
            // the refresh here.
            refreshSystemMessageCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast expects page 0 to be the conversation list, as createFragments orders it;
        // reordering the pages would make this throw.
        IMHelper.getInstance().setConversationListFragment((EaseConversationListFragment) mViewPagerDelegate.getFragments().get(0));
        // New messages refresh the conversation list and the unread badge while this page lives
        // (adding the same listener again is a no-op).
        IMHelper.getInstance().listenMessageToRCList();
        refreshSystemMessageCount();
    }

    @Override
    public void onDestroy() {
        // Stops message listening before the fragment is torn down, so IMHelper no longer drives
        // this fragment's list.
        IMHelper.getInstance().unListenMessageToRCList();
        super.onDestroy();
    }

    //================= Progress =================//

    @Override
    public void showProgressBar() {
        // Both progress overrides route through ProgressHelper, bound to this fragment.
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this, message);
    }
}
