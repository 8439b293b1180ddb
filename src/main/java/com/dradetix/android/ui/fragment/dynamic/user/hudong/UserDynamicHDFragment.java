/*
 * Lists feed posts for one user, taken from the "userId" argument. Each page request passes the
 * last loaded id, the page size and that user id to loadFeedsBefore, and ProgressHelper shows the
 * progress bar.
 */
package com.dradetix.android.ui.fragment.dynamic.user.hudong;

import android.os.Bundle;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.fragment.dynamic.DynamicListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.List;

public class UserDynamicHDFragment extends DynamicListFragment {

    /**
     * Returns 0 when the fragment was created without arguments, so requests then carry a user id
     * of 0.
     */
    private long getUserId(){
        return getArguments() == null ? 0 : getArguments().getLong("userId");
    }

    public static UserDynamicHDFragment newInstance(long userId){
        UserDynamicHDFragment fragment = new UserDynamicHDFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(
            long lastId, int page, int pageSize) {
        // The page number is not used, so paging depends only on lastId.
        return ApiService.getDynamicApi()
                .loadFeedsBefore(lastId, pageSize, getUserId());
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
