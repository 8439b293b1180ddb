/*
 * Searches users by a keyword typed into a SearchView placed in this fragment's own layout. A
 * search click starts a refresh, and the refresh reads the keyword from the box. Load-more pages
 * reuse that stored keyword, with an offset equal to the number of users already loaded.
 */
package com.dradetix.android.ui.fragment.user;

import android.view.View;

import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.widget.view.SearchView;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;

import java.util.List;

public class SearchUserListFragment extends UserListFragment {
    /**
     * Assigned in initView; it must be set before the first load, since a refresh reads the
     * keyword from it.
     */
    SearchView mSearchView;
    /**
     * Null until the first load; after that it holds the keyword of the results on screen.
     */
    private String mKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected Observable<List<UserInfoBean>> getUsersObservable(boolean refresh) {
        // The keyword is read from the box on refresh, so load-more pages keep the keyword of the
        // current results.
        if (refresh || mKeyword == null) {
            mKeyword = mSearchView.getKeyword();
        }
        String keyword = mKeyword;
        // The offset is 0 on refresh, otherwise the count already loaded.
        return ServiceFactory.create(UserRepository.class)
                .searchUsers(keyword, refresh? 0 : mListDelegate.getDataList().size(),
                        mListDelegate.getPageSize());
    }

    @Override
    protected void initView(View view) {
        // super runs first so the base list views exist before the search box is bound.
        super.initView(view);
        mSearchView = view.findViewById(R.id.search_view);
        mSearchView.setSearchClickListener(new SearchView.OnSearchClickListener() {
            // Typing alone does not search; only a search click reloads.
            @Override
            public void onSearchChanged(String keyword) {

            }

            @Override
            public void onSearchClick(String keyword) {

                // The refresh calls getUsersObservable(true), which picks up the new keyword from
                // the box.
                startRefresh();
            }
        });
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
