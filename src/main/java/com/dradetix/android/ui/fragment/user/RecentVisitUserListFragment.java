/*
 * Lists users who recently visited. Later pages are requested by the user_id of the last loaded
 * entry rather than by an offset.
 */
package com.dradetix.android.ui.fragment.user;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.List;

public class RecentVisitUserListFragment extends UserListFragment {
    @Override
    protected Observable<List<UserInfoBean>> getUsersObservable(boolean refresh) {
        // Pages by the id of the last loaded user
        long lastUserId = refresh || mListDelegate.getDataList().size() == 0 ?
                0 : mListDelegate.getDataList().get(mListDelegate.getDataList().size() - 1).getUser_id();
        // The id is narrowed to int for the request; 0, used on refresh or when nothing is loaded,
        // asks for the first page.
        return ApiService.getInstance()
                .getRecentVisitUserList((int) lastUserId, mListDelegate.getPageSize());
    }

    @Override
    public void showProgressBar() {
        // Progress display is delegated to ProgressHelper for this fragment.
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }
}
