/*
 * Base list fragment for a feed of posts, paged by the id of the last loaded item. createAdapter
 * registers text, media and share item delegates, each routing its clicks back to this class;
 * subclasses supply requestDynamicList and may add more delegates through configureAdapter. Most
 * clicks open the detail, profile or reward screen or toggle likes and collects. Delete and shield
 * call the server first and remove items from dataList only when the call succeeds.
 */
package com.dradetix.android.ui.dynamic;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.activity.social.RewardActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.dynamic.DynamicBaseAdapter;
import com.dradetix.android.ui.adapter.dynamic.DynamicMediaAdapter;
import com.dradetix.android.ui.adapter.dynamic.DynamicShareAdapter;
import com.dradetix.android.ui.adapter.dynamic.DynamicTextAdapter;
import com.dradetix.android.ui.widget.dynamic.DynamicListCommentView;
import com.dradetix.android.ui.widget.popupwindow.DynamicActionPop;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表基类
 */
public abstract class DynamicListDelegate extends BaseRefreshListFragment<DynamicListBean> implements
        DynamicBaseAdapter.ItemClickListener, DynamicListCommentView.OnCommentClickListener, DynamicListCommentView.OnMoreCommentClickListener, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Called after the three built-in delegates are added and before the item click listener is
     * set.
     */
    protected void configureAdapter(MultiItemTypeAdapter<DynamicListBean> adapter) {
        // 给子类继承的
    }

    /**
     * Registers a delegate and routes its item, comment and more-comment clicks to this fragment.
     */
    protected void addItemDelegate(MultiItemTypeAdapter<DynamicListBean> adapter, DynamicBaseAdapter itemDelegate) {
        adapter.addItemViewDelegate(itemDelegate);
        itemDelegate.setClickListener(this);
        itemDelegate.setCommentListener(this);
        itemDelegate.setMoreCommentListener(this);
    }

    @Override
    public void onMoreClick(final int position, final DynamicListBean bean, View view) {
        // The popup offers delete and shield for this post and shows 6 dp to the left of the
        // tapped view.
        DynamicActionPop pop = new DynamicActionPop(ActivityStack.getInstance().getTopActivity(), bean);
        pop.setDynamicActionListener(new DynamicActionPop.OnDynamicActionListener() {
            @Override
            public void onDynamicDelete() {
                deleteDynamic(position, bean);
            }

            @Override
            public void onDynamicShield() {
                shieldUser(position, bean);
            }
        });
        pop.showAsDropDown(view, -DensityUtils.dp2px(context, 6), 0);
    }

    @Override
    public void onAvatarClick(int position, DynamicListBean bean) {
        PersonalCenterActivity.start(ActivityStack.getInstance().getTopActivity(), bean.getUser());
    }

    @Override
    public void onLikeClick(int position, DynamicListBean bean, View view) {
        // The cast requires the like view to be a TextView; listDecorator is passed along with the
        // view and bean.
        ApiService.getDynamicManager()
                .toggleLike((TextView) view, bean, this.listDecorator);
    }

    @Override
    public void onCommentClick(int position, DynamicListBean bean) {
        DynamicDetailsActivity.start(ActivityStack.getInstance().getTopActivity(), bean);
    }

    /**
     * Toggles the collect state. The view must be a TextView for the
     * cast below.
     */
    @Override
    public void onCollectClick(int position, DynamicListBean bean, View v) {
        ApiService.getDynamicManager()
                .toggleCollect((TextView) v, bean, this.listDecorator);
    }

    @Override
    public void onRewardClick(int position, DynamicListBean bean, View view) {
        RewardActivity.rewardDynamic(bean);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Delegates are tried in the order added, with the text, media and share types first.
        MultiItemTypeAdapter<DynamicListBean> adapter = new MultiItemTypeAdapter<>(context, this.dataList);
        this.addItemDelegate(adapter, new DynamicTextAdapter(context));
        this.addItemDelegate(adapter, new DynamicMediaAdapter(context));
        this.addItemDelegate(adapter, new DynamicShareAdapter(context));
        this.configureAdapter(adapter);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void loadData(boolean refresh) {
        // lastItem is 0 on refresh or when the list is empty; otherwise it is the id of the last
        // loaded post. For example, a load-more with 20 items whose last id is 987 sends 987 along
        // with the page index and size.
        requestDynamicList(refresh || dataList.size() <= 0 ? 0 : dataList.get(dataList.size() - 1).getId(),
                this.getPageIndex(), this.getPageSize())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<DynamicListBean>>(context instanceof BaseView ? (BaseView) context : null) {
                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the list shows its error state
                        // for this refresh or load-more.
                        super.onError(e);
                        showLoadError(e, refresh);
                    }

                    @Override
                    protected void onSuccess(List<DynamicListBean> result) {
                        onDataLoaded(result, refresh);
                    }
                });
    }

    protected abstract Observable<List<DynamicListBean>> requestDynamicList(long lastItem, int page, int pageSize);

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Every item gets 12 dp on its left, right and top; no bottom inset is set, so the next
        // item's top inset makes the gap.
        int spacing = DensityUtils.dp2px(context, 12);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
            }
        };
    }

    @Override
    public void onCommentContentClick(DynamicListBean bean, int position) {
        DynamicDetailsActivity.start(ActivityStack.getInstance().getTopActivity(), bean);
    }

    @Override
    public void onCommentContentLongClick(DynamicListBean bean, int position) {
    }

    @Override
    public void onCommentUserInfoClick(UserInfoBean userInfo) {
        PersonalCenterActivity.start(ActivityStack.getInstance().getTopActivity(), userInfo);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The adapter position counts header rows, so the header count is subtracted to index
        // dataList; with one header, position 3 maps to dataList[2].
        DynamicListBean dynamicListBean = dataList.get(position - headerFooterWrapper.getHeadersCount());
        DynamicDetailsActivity.start(ActivityStack.getInstance().getTopActivity(), dynamicListBean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onMoreCommentClick(View v, DynamicListBean bean) {
        DynamicDetailsActivity.start(ActivityStack.getInstance().getTopActivity(), bean);
    }

    private void shieldUser(int position, DynamicListBean bean) {
        // Shielding removes the post author as a friend; on success, every loaded post by that
        // user is removed, not only the tapped one.
        ApiService.getUserManager().removeFriend(bean.getUser_id()).subscribe(new ActivityObserver<Object>(listDecorator, dataSource) {
            @Override
            protected void onSuccess(Object obj) {
                List<DynamicListBean> beans = new ArrayList<>();
                for (DynamicListBean dynamicListBean : dataList) {
                    // The ids are compared as long values, so equal ids match even when they are
                    // separate boxed objects.
                    if (dynamicListBean.getUser_id().longValue() == bean.getUser_id().longValue()) {
                        beans.add(dynamicListBean);
                    }
                }
                // Matches are collected first and removed afterwards, since removing while
                // iterating dataList would throw.
                dataList.removeAll(beans);
                updateLoadState();
            }
        });
    }

    private void deleteDynamic(int position, DynamicListBean bean) {
        // The post is removed locally only after the server confirms the delete.
        ServiceFactory.create(DynamicRepository.class).deleteDynamic(bean.getId())
                .subscribe(new ActivityObserver<Object>(listDecorator, dataSource) {
                    @Override
                    protected void onSuccess(Object obj) {
                        ToastUtils.showToast("删除成功");
                        removeDynamic(position, bean);
                    }
                });
    }

    /**
     * Removes by the position captured when the popup opened and redraws; subclasses may override
     * this to change how the row is removed.
     */
    protected void removeDynamic(int position, DynamicListBean bean) {
        dataList.remove(position);
        updateLoadState();
    }
}
