package com.dradetix.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dradetix.android.ui.activity.social.SelectPublishTypeActivity;
import com.dradetix.android.ui.fragment.HomeFragment;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyFragment;
import com.dradetix.android.ui.fragment.account.MineFragment;
import com.dradetix.android.ui.fragment.chat.SocialFragment;
import com.dradetix.android.ui.fragment.life.LifeFragment;
import com.dradetix.android.ui.fragment.task.TaskContainerFragment;
import com.dradetix.android.ui.widget.view.MainFrameLayout;
import com.dradetix.android.ui.widget.view.MainTabView;
import com.dradetix.android.ui.widget.view.SendDynamicProgressView;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.work.SendDynamicManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.tbzj.uping.ocean.R;

/**
 * The main screen: the bottom tabs home (square and friend circle), social (messages and address book), life and
 * mine, each page created once and shown or hidden as its tab is selected. The centre button of the tab bar turns
 * the same four tabs to the ocean pages (short videos, task hall, group buying, ocean mine) and back; the publish
 * button beside it opens the publish overlay. Over the pages, the banner of a post being sent in the background.
 */
public class MainActivity extends BaseActivity implements AppHelper.MainScreen {
    private static final int SOCIAL_TAB = 1;
    private final Fragment[] pages = {new HomeFragment(), new SocialFragment(), new LifeFragment(), new MineFragment(),
            new com.dradetix.android.ui.fragment.aaocean.HomeFragment(), new TaskContainerFragment(),
            new GroupBuyFragment(), new com.dradetix.android.ui.fragment.aaocean.MineFragment()};
    /** The first of the four pages the tabs show: 0 for the social pages, 4 for the ocean ones. */
    private int firstPage;
    private MainTabView mTabView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mTabView = findViewById(R.id.main_tab_view);
        mTabView.setTabSelectedListener(new MainTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                showPage(index);
            }

            @Override
            public void onTabUnselected(int index) {
            }
        });
        // the second and the fourth tab (messages or tasks, and the account) are for a logged-in user
        mTabView.setTabInterceptListener(new MainTabView.OnTabInterceptListener() {
            @Override
            public boolean isTabIntercept(int index) {
                return index % 2 == 1 && !AppHelper.isLoggedIn();
            }

            @Override
            public void onTabIntercept(int index) {
                AppHelper.checkLogin(true);
            }
        });
        findViewById(R.id.tv_tab_center).setOnClickListener(v -> switchPages());
        // publishing is for a logged-in user, as the tabs that need one
        findViewById(R.id.tv_tab_publish).setOnClickListener(v -> {
            if (AppHelper.checkLogin(true)) {
                startActivity(new Intent(this, SelectPublishTypeActivity.class));
            }
        });
        // a swipe up over the pages hides the tab bar; it is back 2 seconds after the finger left
        MainFrameLayout content = findViewById(R.id.fl_main_content);
        content.setActionDirectionListener(isSlideUp -> mTabView.setVisibility(isSlideUp ? View.GONE : View.VISIBLE));
        mTabView.setupData(getResources().getStringArray(R.array.main_tab_titles),
                new int[]{R.mipmap.ic_tab1_normal, R.mipmap.ic_tab2_normal, R.mipmap.ic_tab3_normal, R.mipmap.ic_tab4_normal},
                new int[]{R.mipmap.ic_tab1, R.mipmap.ic_tab2, R.mipmap.ic_tab3, R.mipmap.ic_tab4},
                new int[]{R.drawable.frame_tab_home, R.drawable.frame_tab_social, R.drawable.frame_tab_life, R.drawable.frame_tab_mine},
                ContextCompat.getColor(this, R.color.sec_title_color), ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    protected void initData() {
        openTabOf(getIntent());
        updateUnreadBadge();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the send screen: the banner shows the post sending (or failed: tap sends it again, a long press
        // gives it up); with nothing to send it is hidden
        ((SendDynamicProgressView) findViewById(R.id.v_send_progress)).setState(SendDynamicManager.getSendStatus());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openTabOf(intent);
    }

    /**
     * Selects the tab the intent names; an event of SearchFunctionDelegate ("EVENT_GO_TO_CIRCLE", ...) also turns
     * the page on that tab of the social pages to the friend circle or address book (1), else to its first page.
     */
    private void openTabOf(Intent intent) {
        if (intent.hasExtra(AppHelper.EXTRA_MAIN_TAB)) {
            int tab = intent.getIntExtra(AppHelper.EXTRA_MAIN_TAB, 0);
            String event = intent.getStringExtra(AppHelper.EXTRA_MAIN_EVENT);
            if (event != null && firstPage != 0) {
                switchPages();
            }
            selectTab(tab);
            if (event != null) {
                int page = event.endsWith("CIRCLE") || event.endsWith("ADDRESS_BOOK") ? 1 : 0;
                mTabView.post(() -> {
                    if (pages[tab].getView() != null) {
                        ((ViewPagerFragment) pages[tab]).switchTab(page);
                    }
                });
            }
        }
    }

    private void switchPages() {
        firstPage = pages.length - 4 - firstPage;
        String[] titles = getResources().getStringArray(firstPage == 0 ? R.array.main_tab_titles : R.array.ocean_tab_titles);
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) mTabView.findViewById(tabs[i]).findViewById(R.id.tv_tab)).setText(titles[i]);
        }
        showPage(mTabView.getCurrentSelectedPosition());
        updateUnreadBadge();
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            Fragment page = pages[i];
            if (i == firstPage + index) {
                if (page.isAdded()) {
                    transaction.show(page);
                } else {
                    transaction.add(R.id.fl_main_content, page);
                }
            } else if (page.isAdded()) {
                transaction.hide(page);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void selectTab(int index) {
        mTabView.selectTab(index);
    }

    @Override
    public void updateUnreadBadge() {
        int unread = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            unread += conversation.getUnreadMsgCount();
        }
        mTabView.setBadgeVisible(SOCIAL_TAB, firstPage == 0 && unread > 0);
    }
}
