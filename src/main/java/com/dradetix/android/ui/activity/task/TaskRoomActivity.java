package com.dradetix.android.ui.activity.task;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.task.UserRoleBean;
import com.dradetix.android.ui.activity.task.shop.TaskShopUploadActivity;
import com.dradetix.android.ui.fragment.agreement.TaskAgreementFragment;
import com.dradetix.android.ui.fragment.task.TaskRoomFragment;
import com.dradetix.android.ui.fragment.task.TaskRoomShopFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.SpHelper;
import com.tbzj.uping.ocean.R;

/**
 * Hosts the user task room and the shop task room in one container and switches between them with
 * the title bar's right button. The shop side may add an agreement overlay.
 */
public class TaskRoomActivity extends TitleBarActivity {
    private static final String FRAGMENT_TAG_SHOP = "shop";
    private static final String FRAGMENT_TAG_USER = "user";
    private static final String FRAGMENT_TAG_SHOP_AGREEMENT = "shop_agreement";
    private static final String FRAGMENT_TAG_USER_AGREEMENT = "user_agreement";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    /**
     * 显示或者隐藏fragment
     */
    private void opFragment(final boolean show, final boolean isUserFragment) {
        // Fragments are looked up by tag, so repeated switching reuses one instance of each. A new
        // instance is created only when none exists.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(isUserFragment ? FRAGMENT_TAG_USER : FRAGMENT_TAG_SHOP);
        if (fragment == null) {
            fragment = isUserFragment ? new TaskRoomFragment() : new TaskRoomShopFragment();
        }
        // Adding and showing are separate transactions. commitAllowingStateLoss lets them run
        // after state is saved, but such a change can be lost.
        if (!fragment.isAdded()) {//添加fragment
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, fragment, isUserFragment ? FRAGMENT_TAG_USER : FRAGMENT_TAG_SHOP)
                    .commitAllowingStateLoss();
        }
        //显示或隐藏fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction = show ? transaction.show(fragment) : transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
        //展示协议
        boolean isAgree = SpHelper.getInstance().getBoolean("sp_agreed_task_shop_agreement", false);
        Fragment shopAgreement = fm.findFragmentByTag(FRAGMENT_TAG_SHOP_AGREEMENT);
        if (!isUserFragment && shopAgreement != null) {
            FragmentTransaction agreementTransaction = fm.beginTransaction();
            agreementTransaction = show && !isAgree ? agreementTransaction.show(shopAgreement) : agreementTransaction.hide(shopAgreement);
            agreementTransaction.commitAllowingStateLoss();
        } else if (show && !isUserFragment && !isAgree) {
            TaskAgreementFragment agreementFragment = TaskAgreementFragment.newInstance(5);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_agreement, agreementFragment, FRAGMENT_TAG_SHOP_AGREEMENT)
                    .commitAllowingStateLoss();

        }
    }

    @Override
    protected int getTitleBarLayoutId() {
        //将标题布局改为对应的布局文件
        return R.layout.activity_title_bar_for_task_room;
    }

    @Override
    protected void initView() {
        // The screen opens on the user fragment.
        opFragment(true, true);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }


    @Override
    public String setCenterTitle() {
        return "任务大厅";
    }

    @Override
    public void setLeftClick() {
        Fragment shopFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SHOP);
        // While the shop view is visible, the left button switches back to the user view instead
        // of leaving the screen.
        if (shopFragment != null && shopFragment.isVisible()) {
            setRightClick();
        } else {
            super.setLeftClick();
        }
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        Fragment userFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_USER);
        Fragment shopFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SHOP);
        // On the first switch to the shop view, the server is asked for the user's role. Only a
        // user with a shop gets the shop fragment. Otherwise the upload screen opens and the user
        // fragment stays.
        if (shopFragment == null) {
            ApiService.getInstance().getUserRole().subscribe(new ActivityObserver<UserRoleBean>(TaskRoomActivity.this, TaskRoomActivity.this) {
                @Override
                protected void onSuccess(UserRoleBean bean) {
                    if (bean.hasShop()) {//已开店
                        opFragment(false,  true);
                        opFragment(true,  false);
                    } else {//未开店
                        DensityUtils.startActivity(TaskShopUploadActivity.class);
                    }
                }
            });
            return;
        }
        // This swaps the two views. The user fragment is shown if the shop fragment was visible,
        // and the shop fragment is shown if the user fragment was visible.
        opFragment(shopFragment.isVisible(),  true);

        boolean userFragmentVisible = userFragment != null && userFragment.isVisible();
        opFragment(userFragmentVisible, false);
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_task_room_switch;
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getDefaultRightLeftImg(this);
    }
    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }
}
