/*
 * Base class for the user lists. Its refresh-list delegate loads data by subscribing to the
 * subclass's getUsersObservable and sends each result to onDataLoaded or each error to
 * showLoadError, passing the refresh flag along. Rows come from UserAdapter, whose layout
 * subclasses may override. Tapping a row opens that user's personal center. The follow and friend
 * buttons call back into this fragment, which toggles the relation through the matching service.
 * Subclasses turn off load-more by overriding isEnableLoadMoreOverride.
 */
package com.dradetix.android.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.UserAdapter;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

public abstract class UserListFragment extends ListFragment<UserInfoBean>
        implements UserAdapter.OnUserFollowClickListener, UserAdapter.OnUserFriendClickListener {
    @Override
    protected BaseRefreshListFragment<UserInfoBean> getListDelegate() {
        return new BaseRefreshListFragment<UserInfoBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                return getUserAdapter();
            }

            @Override
            public void loadData(boolean refresh) {
                // The refresh flag goes to both callbacks, so a failed or successful first page is
                // handled differently from a later one.
                getUsersObservable(refresh)
                        .subscribe(new SuccessObserver<List<UserInfoBean>>(listDecorator) {
                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, then showLoadError gets the error
                                // together with the refresh flag.
                                super.onError(e);
                                showLoadError(e, refresh);
                            }

                            @Override
                            protected void onSuccess(List<UserInfoBean> list) {
                                onDataLoaded(list, refresh);
                            }
                        });
            }

            @Override
            public boolean isLoadMoreEnabled() {
                // This is read from the fragment whenever the delegate asks, so subclasses can
                // base it on their arguments.
                return isEnableLoadMoreOverride();
            }
        };

    }

    /**
     * Subclasses return one page of users; refresh is true for the first page.
     */
    protected abstract Observable<List<UserInfoBean>> getUsersObservable(boolean refresh);

    /**
     * The adapter is built from the delegate's data list and the row layout that
     * getAdapterLayoutId returns.
     */
    protected RecyclerView.Adapter getUserAdapter() {
        UserAdapter adapter =
                new UserAdapter(mActivity, getAdapterLayoutId(), mListDelegate.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                UserInfoBean bean =
                        mListDelegate.getDataList().get(position - mListDelegate.getHeaderCount());
                PersonalCenterActivity.start(mActivity, bean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The fragment itself handles both the follow and the friend buttons through the two
        // callbacks below.
        adapter.setFollowClickListener(this);
        adapter.setFriendClickListener(this);

        return adapter;
    }

    protected boolean isEnableLoadMoreOverride(){
        return true;
    }

    /**
     * This is the default row layout; FindSomeOneListFragment overrides it.
     */
    protected int getAdapterLayoutId() {
        return R.layout.item_user_list;
    }

    @Override
    public void onUserFollowClick(int position, UserInfoBean bean, TextView tvFollow) {
        // The clicked user, this fragment and the follow label are passed to
        // UserRepository.toggleFollow.
        ServiceFactory.create(UserRepository.class).toggleFollow(bean, this, tvFollow);
    }

    @Override
    public void onUserFriendClick(int position, UserInfoBean bean, TextView tvFriend) {
        // The clicked user, this fragment and the friend label are passed to
        // ChatGroupService.toggleFriend.
        ServiceFactory.create(ChatGroupService.class).toggleFriend(bean, this, tvFriend);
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
