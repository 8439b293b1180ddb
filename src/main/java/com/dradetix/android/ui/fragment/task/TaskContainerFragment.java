/*
 * Hosts two child panes in one container, a user task room and a shop task container, and switches
 * between them from the title bar's right icon. initData shows the user pane first through
 * opFragment. opFragment finds or creates a pane by tag, adds it if needed, then shows or hides it
 * in a second transaction. When a pane is shown and a stored agreement flag is still false,
 * opFragment also stacks the matching TaskAgreementFragment into a separate container, guarded by
 * a tag lookup. setRightClick asks the API for the user's role before the shop pane first appears,
 * and after that swaps the two panes through paired opFragment calls.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.task.UserRoleBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.activity.task.shop.TaskShopUploadActivity;
import com.dradetix.android.ui.fragment.agreement.TaskAgreementFragment;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.widget.TitleBar;
import com.tbzj.uping.ocean.R;

public class TaskContainerFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    /**
     * Child fragment tags: the panes and agreement overlays are found again only through
     * findFragmentByTag, so each tag must stay unique within the child fragment manager.
     */
    public static final String FRAGMENT_TAG_USER = "user";
    private static final String FRAGMENT_TAG_SHOP = "shop";

    private static final String FRAGMENT_TAG_USER_AGREEMENT = "user_agreement";
    private static final String FRAGMENT_TAG_SHOP_AGREEMENT = "shop_agreement";

    private static final String FRAGMENT_TAG_USER_RULE = "user_rule";
    private static final String FRAGMENT_TAG_SHOP_RULE = "shop_rule";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_container;
    }

    @Override
    protected void initData() {
        // Starts with the user pane shown; the shop pane is created only later, when the switch
        // icon is pressed.
        opFragment(true, true);
    }

    @Override
    protected void initView(View view) {
        mTitleBar.setTitleText("任务大厅");
        mTitleBar.setRightImageAndClick(R.mipmap.ic_task_room_switch, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightClick();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isAdded()) return;
        if (!hidden) AppHelper.noOp();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.noOp();
    }

    /**
     * isShow picks show or hide, and isUser picks the user pane (tag "user") or the shop pane (tag
     * "shop"). Hiding still creates and adds the pane if it does not exist yet, so
     * opFragment(false, true) before any user pane exists creates a TaskRoomFragment, adds it,
     * then hides it.
     */
    public void opFragment(boolean isShow, boolean isUser) {
        String tag = isUser ? FRAGMENT_TAG_USER : FRAGMENT_TAG_SHOP;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            if (isUser) {
                fragment = new TaskRoomFragment();//用户
            } else {
                fragment = ShopTaskContainerFragment.newInstance();//商家
            }
        }

        // Add and show/hide are separate transactions; commitAllowingStateLoss queues them in
        // order, so the add runs before the show or hide, and no exception is thrown if the host
        // has already saved its state.
        if (!fragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, fragment,
                            isUser ? FRAGMENT_TAG_USER : FRAGMENT_TAG_SHOP)
                    .commitAllowingStateLoss();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        (isShow ? transaction.show(fragment) : transaction.hide(fragment)).commitAllowingStateLoss();

        // The flags are read on every call, so once one becomes true its overlay is no longer
        // added on later show calls.
        boolean hasAgreedUser = SpHelper.getInstance().getBoolean("sp_agreed_task_user_rule", false);
        boolean hasAgreedShopAgreement = SpHelper.getInstance().getBoolean("sp_agreed_task_shop_agreement", false);
        boolean hasAgreedShopRule = SpHelper.getInstance().getBoolean("sp_agreed_task_shop_rule", false);

        // Overlays are added only when showing; hiding a pane does not remove an overlay already
        // placed in fl_agreement.
        if (isShow) {
            //显示和不同意的情况下都显示
            if (isUser && (!hasAgreedUser)
                    && getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_USER_RULE) == null) {
                TaskAgreementFragment agreementFragment = TaskAgreementFragment.newInstance(6);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_agreement, agreementFragment, FRAGMENT_TAG_USER_RULE)
                        .commitAllowingStateLoss();
            }

            // A shop show with neither shop flag set adds both the shop rule and the shop
            // agreement overlay to the same fl_agreement container, rule first.
            if (!isUser && !hasAgreedShopRule
                    && getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_SHOP_RULE) == null) {
                TaskAgreementFragment agreementFragment = TaskAgreementFragment.newInstance(7);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_agreement, agreementFragment, FRAGMENT_TAG_SHOP_RULE)
                        .commitAllowingStateLoss();
            }

            if (!isUser && !hasAgreedShopAgreement
                    && getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_SHOP_AGREEMENT) == null) {
                TaskAgreementFragment agreementFragment = TaskAgreementFragment.newInstance(5);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_agreement, agreementFragment, FRAGMENT_TAG_SHOP_AGREEMENT)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Until the shop pane exists, the role API decides. A user with a shop gets the user pane
     * hidden and the shop pane shown. Anyone else is sent to TaskShopUploadActivity, and both
     * panes stay as they are.
     */
    protected void setRightClick() {
        Fragment fragmentUser = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_USER);
        Fragment fragmentShop = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_SHOP);
        if (fragmentShop == null) {
            ApiService.getInstance()
                    .getUserRole()
                    .subscribe(new ActivityObserver<UserRoleBean>(this, this) {
                        @Override
                        protected void onSuccess(UserRoleBean userRoleBean) {
                            if (userRoleBean.hasShop()) {
                                TaskContainerFragment.this.opFragment(false, true);//隐藏用户
                                TaskContainerFragment.this.opFragment(true, false);//显示商家
                            } else {
                                DensityUtils.startActivity(TaskShopUploadActivity.class);
                            }
                        }
                    });

            // Returns at once; any switch happens later in onSuccess.
            return;
        }

        //来回切换
        opFragment(fragmentShop.isVisible(), true);//如果商家可见,则显示用户,反之隐藏
        // Each visibility is read when its call is made. commitAllowingStateLoss only queues
        // transactions, so the user pane's visibility read here is still its state before the
        // first call's show or hide. Example: shop visible and user hidden gives opFragment(true,
        // true) then opFragment(false, false), which swaps the panes.
        opFragment(fragmentUser != null && fragmentUser.isVisible(), false);//如果用户可见,则显示商家,反之隐藏
    }

    /**
     * Loading indicators are delegated to ProgressHelper with this fragment as the host.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String text) {
        ProgressHelper.showLoadingWithText(this, text);
    }
}
