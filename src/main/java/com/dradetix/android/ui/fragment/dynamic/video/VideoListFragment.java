/*
 * Drives a vertical video pager of posts, paging by the id of the last loaded post.
 * getNewDataFromNet is the single loader: pull-to-refresh, onResume with an empty list, and
 * nearing the end of the list all call it. It replaces or appends mListDatas and may start playing
 * the first item. mNetDisposable keeps to one request at a time. The item delegate calls back into
 * the like, collect, follow and unfollow handlers, and follow results are copied onto every loaded
 * post by the same author. Subclasses change the source by overriding getDynamicListObservable.
 */
package com.dradetix.android.ui.fragment.dynamic.video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.video.TikTokFragment;
import com.dradetix.video.adapter.TikTokVideoAdapter;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoListFragment extends TikTokFragment<DynamicListBean>
        implements BaseView {

    /**
     * Sent as the page size with every list request.
     */
    protected static final int PAGE_SIZE = 20;

    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Holds the latest list request; while it is not disposed, further loads are dropped.
     */
    private Disposable mNetDisposable;

    /**
     * Collects subscriptions passed in through addDisposable; onDestroy clears them all.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private String getType(){
        // Null without arguments, and passed on as the feed type.
        return getArguments() != null ? getArguments().getString("type"):null;
    }

    public static VideoListFragment newInstance(String type){
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
    public void clearDisposable(){
        mCompositeDisposable.clear();
    }

    protected Observable<List<DynamicListBean>> getDynamicListObservable(long lastId) {
        return ServiceFactory.create(DynamicRepository.class)
                .loadUserFeedsPage(lastId, PAGE_SIZE, getType());
    }

    @Override
    protected TikTokVideoAdapter<DynamicListBean> getVideoAdapter() {
        TikTokVideoAdapter<DynamicListBean> adapter =
                new TikTokVideoAdapter<>(getActivity(), mListDatas);
        adapter.addItemViewDelegate(new VideoItemDelegate(this, getActivity()));
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        // The layout may lack a refresh view, so every use of mRefreshLayout is null-checked.
        if(mRefreshLayout != null ){
            mRefreshLayout.setOnRefreshListener(() -> {
                getNewDataFromNet(true);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-loads only while the list is still empty and this fragment, and its parent if any,
        // is visible.
        if(mRefreshLayout != null && mListDatas.isEmpty() && isAdded() && isVisible()
                && (getParentFragment() == null || getParentFragment().isVisible())){
            // Posted rather than run at once, and visibility is checked again because it may
            // change before the runnable runs.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if(isVisible()) {
                        mRefreshLayout.setRefreshing(true);
                        getNewDataFromNet(true);
                    }
                }
            });
        }
    }

    @Override
    protected boolean onPageSelected(int position){
        // Load the next page when the user gets close to the end of the list
        if(position > mListDatas.size() - 10){
            // With 20 posts loaded, selecting position 11 or later requests the next page; the
            // single-request guard stops repeated calls.
            getNewDataFromNet(false);
        }

        // Any failure here, such as a child without a ViewHolder tag, is only logged, and the page
        // change still returns true.
        try {
            // Scans only the attached child views to find the one whose holder has the selected
            // adapter position.
            int visibleChildCount = mViewPagerImpl.getChildCount();

            for(int i = 0;i < visibleChildCount;i++){
                View childAt = mViewPagerImpl.getChildAt(i);
                if(((ViewHolder) childAt.getTag()).getAdapterPosition() == position){

                    UserInfoBean user = mListDatas.get(position).getUser();
                    boolean showFollow = user != null
                            && user.getUser_id() != AppHelper.getUserId()
                            && !user.isFollower();
                    // Follow visibility is recomputed from the bean, which handleFollow may have
                    // changed after this page was bound.
                    childAt.findViewById(R.id.iv_follow).setVisibility(showFollow ? View.VISIBLE:View.GONE);
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    protected void getNewDataFromNet(boolean isRefresh){
        // A load still in flight makes this call do nothing, even for a refresh.
        if(mNetDisposable != null && !mNetDisposable.isDisposed()){
            return;
        }

        long lastId = 0;
        // A refresh, or an empty list, requests from lastId 0; a load-more passes the id of the
        // last item.
        if(!isRefresh && mListDatas.size() > 0){
            lastId = mListDatas.get(mListDatas.size() - 1).getId();
        }
        // The disposable is stored on subscribe so the guard above sees the running request.
        // doFinally stops the refresh spinner on success and failure alike.
        getDynamicListObservable(lastId)
                .doOnSubscribe(disposable -> mNetDisposable = disposable)
                .doFinally(() -> {
                    if(mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(new SuccessObserver<List<DynamicListBean>>(this) {
                    @Override
                    protected void onSuccess(List<DynamicListBean> result) {
                        if(isRefresh){
                            refreshData(result);
                        }else{
                            addData(result);
                        }

                        // Playback of item 0 starts only after a refresh, and only when this
                        // fragment has no parent or both it and its parent are visible.
                        if(isRefresh && (getParentFragment() == null || (isVisible() && getParentFragment().isVisible()))){
                            // Posted to the pager's queue, so it runs after the current message
                            // instead of at once.
                            mViewPagerImpl.post(() -> startPlay(0));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposable();
    }

    final void handleDynamicLike(TextView tv, DynamicListBean bean){
        // Stops here when checkLogin reports no logged-in user.
        if(!AppHelper.checkLogin(true)){
            return;
        }
        ServiceFactory.create(DynamicRepository.class)
                .toggleLike(tv, bean, this);
    }

    final void handleDynamicCollect(TextView tv, DynamicListBean bean){
        if(!AppHelper.checkLogin(true)){
            return;
        }
        ServiceFactory.create(DynamicRepository.class)
                .toggleCollect(tv, bean, this);
    }

    final void handleFollow(View view, UserInfoBean user){
        ServiceFactory.create(UserRepository.class)
                .followUser(user.getUser_id())
                .doOnSubscribe(disposable -> view.setEnabled(false))
                .doFinally(() -> view.setEnabled(true))
                .subscribe(new SuccessObserver<Object>(this) {
                    @Override
                    protected void onSuccess(Object result) {
                        ToastUtils.show("关注成功");
                        // The passed user is updated, then every loaded post by the same author
                        // id, since each post can hold its own user object.
                        user.setFollower(true);
                        for (DynamicListBean bean : mListDatas) {
                            if(bean.getUser() != null && bean.getUser().getUser_id() == user.getUser_id()){
                                bean.getUser().setFollower(true);
                            }
                        }
                    }
                });
    }

    final void handleCancelFollow(View view, UserInfoBean user){
        ServiceFactory.create(UserRepository.class)
                .unfollowUser(user.getUser_id())
                .doOnSubscribe(disposable -> view.setEnabled(false))
                .doFinally(() -> view.setEnabled(true))
                .subscribe(new SuccessObserver<Object>(this) {
                    @Override
                    protected void onSuccess(Object result) {
                        ToastUtils.show("取消成功");
                        // Mirrors handleFollow: the flag is cleared on the passed user and on
                        // every loaded post by that author.
                        user.setFollower(false);
                        for (DynamicListBean bean : mListDatas) {
                            if(bean.getUser() != null && bean.getUser().getUser_id() == user.getUser_id()){
                                bean.getUser().setFollower(false);
                            }
                        }
                    }
                });

    }
}
