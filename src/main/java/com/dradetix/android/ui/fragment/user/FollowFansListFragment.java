/*
 * Lists either the users someone follows or that user's followers, chosen by the "follow"
 * argument. The user id comes from the "userId" argument, falling back to the signed-in user's id,
 * and pages are requested by offset.
 */
package com.dradetix.android.ui.fragment.user;

import android.os.Bundle;

import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.List;

public class FollowFansListFragment extends UserListFragment {
    private long getUserId(){
        // A missing or zero userId falls back to AppHelper.getUserId(), so passing 0 lists the
        // signed-in user's relations.
        return getArguments() != null && 0 != getArguments().getLong("userId", 0) ?
                getArguments().getLong("userId") : AppHelper.getUserId();
    }

    private boolean isFollow(){
        // With no arguments at all this returns false, giving followers; with arguments but no
        // "follow" key it returns true, giving following.
        return getArguments() != null && getArguments().getBoolean("follow", true);
    }

    public static FollowFansListFragment newInstance(Long userId, boolean follow) {
        FollowFansListFragment fragment = new FollowFansListFragment();
        Bundle bundle = new Bundle();
        // userId is unboxed here, so it must not be null.
        bundle.putLong("userId", userId);
        bundle.putBoolean("follow", follow);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected Observable<List<UserInfoBean>> getUsersObservable(boolean refresh) {
        // Despite its name, lastId is an offset: 0 on refresh, otherwise the number of users
        // already loaded.
        int lastId = refresh? 0 : mListDelegate.getDataList().size();
        boolean isFollow = isFollow();
        UserRepository repository = ServiceFactory.create(UserRepository.class);
        return isFollow ?
                repository.getFollowing(getUserId(), lastId, mListDelegate.getPageSize())
                : repository.getFollowers(getUserId(), lastId, mListDelegate.getPageSize());
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }
}
