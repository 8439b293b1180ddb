/*
 * Lists chat users in one of three categories chosen by a fragment argument, using its own row
 * layout. Pages are requested by offset, and the recommend category loads a single page because
 * load-more is switched off for it.
 */
package com.dradetix.android.ui.fragment.user;

import android.os.Bundle;

import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;

import java.util.List;

public class FindSomeOneListFragment extends UserListFragment {
    /**
     * These type codes are sent to getChatUsers, and TYPE_HOT is used when the argument is
     * missing.
     */
    public static final int TYPE_HOT = 0;
    public static final int TYPE_NEW = 1;
    public static final int TYPE_RECOMMEND = 2;
    private int getType() {
        return getArguments().getInt("type", TYPE_HOT);
    }

    public static FindSomeOneListFragment newInstance(int type) {
        FindSomeOneListFragment fragment = new FindSomeOneListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_find_someone_user_list;
    }

    @Override
    protected Observable<List<UserInfoBean>> getUsersObservable(boolean refresh) {
        // The offset is 0 on refresh and otherwise the count already loaded; with 20 users shown
        // and a page size of 20, the next request starts at 20.
        return ServiceFactory.create(UserRepository.class)
                .getChatUsers(getType(),
                        refresh? 0 : mListDelegate.getDataList().size(),
                        mListDelegate.getPageSize()
                );
    }

    @Override
    public boolean isEnableLoadMoreOverride() {
        // Only TYPE_RECOMMEND disables load-more; hot and new keep paging.
        return getType() != TYPE_RECOMMEND;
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
