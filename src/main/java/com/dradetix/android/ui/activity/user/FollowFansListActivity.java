/*
 * Shows one user's followings and followers as two view-pager tabs, either of which can come
 * first. The user comes from the "user" extra, or from the repository's current user when that
 * extra is null. The "follow" flag orders both the fragments and the titles, so the two lists
 * always line up. On load it also tells the server that "following" has been read, and the title
 * bar shows the user's name.
 */
package com.dradetix.android.ui.activity.user;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.fragment.user.FollowFansListFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

public class FollowFansListActivity extends ViewPagerActivity {

    /**
     * Example: start(activity, null, true) stores a null extra, so this returns the logged-in
     * user. It can still return null when there is no current user either.
     */
    private UserInfoBean getListUser() {
        UserInfoBean userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("user");
        if (userInfoBean == null) {
            return ServiceFactory.obtain(UserRepository.class).getCurrentUser();
        } else {
            return userInfoBean;
        }
    }

    /**
     * Defaults to false when the extra is missing, which puts the fans tab first.
     */
    private boolean isFollow() {
        return getIntent().getBooleanExtra("follow", false);
    }

    public static void start(Activity activity, UserInfoBean userInfo, boolean isFollow) {
        Intent intent = new Intent(activity, FollowFansListActivity.class);
        intent.putExtra("user", userInfo);
        intent.putExtra("follow", isFollow);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_fans_list;
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<Fragment> getFragments() {
                // A null user gives id 0, which is still passed to both fragments; getListUser is
                // evaluated twice, so with no extra the repository is queried each time.
                long userId = getListUser() == null ? 0 : getListUser().getUser_id();
                // The two fragments get opposite flags, one for each list. Their order must match
                // getTitles, index for index.
                return Arrays.asList(
                FollowFansListFragment.newInstance(userId, isFollow()),
                        FollowFansListFragment.newInstance(userId, !isFollow())
                );
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public List<String> getTitles() {
                // Example: isFollow true gives titles "关注" (following) then "粉丝" (fans), matching
                // fragments built with true then false.
                return Arrays.asList(
                        isFollow() ? "关注" : "粉丝",
                        isFollow() ? "粉丝" : "关注"
                );
            }
        };
    }

    @Override
    protected void initData() {
        // The empty onSuccess means the server reply is ignored; only the side effect of marking
        // "following" as read matters.
        ServiceFactory.obtain(UserRepository.class).markRead("following").subscribe(new SuccessObserver<Object>(this) {

            @Override
            protected void onSuccess(Object result) {
            }
        });
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        // "-" stands in for the name when no user can be found.
        return getListUser() == null ? "-" : getListUser().getName();
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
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
