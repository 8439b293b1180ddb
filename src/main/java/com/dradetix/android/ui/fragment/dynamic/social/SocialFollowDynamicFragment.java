/*
 * Shows the feed of followed users and puts a horizontal strip of recent visitors above it. Each
 * page request from the parent class is chained with a recent-visitor request. setupRecentData
 * builds the header once, when the first non-empty visitor list arrives. After that, every page
 * load refills the shared recentUsers list. The recyclerView field doubles as the "header already
 * built" flag. recentUsers is the list that the header adapter binds to.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.activity.user.RecentVisitUserListActivity;
import com.dradetix.android.ui.adapter.UserAdapter;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * <PRE>  关注动态
 * </PRE>
 */
public class SocialFollowDynamicFragment extends SocialDynamicFragment {
    /**
     * Stays null until initHeaderView runs, so setupRecentData uses it to decide whether to
     * inflate the header and whether there is anything to refresh.
     */
    RecyclerView recyclerView;
    /**
     * The header adapter keeps this same list instance, so it is refilled in place with clear and
     * addAll and never reassigned.
     */
    List<UserInfoBean> recentUsers = new ArrayList<>();

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBar(this, message);
    }

    /**
     * Stores the feed kind as the integer "type" argument (6 here), so it survives re-creation of
     * the fragment.
     */
    public static SocialFollowDynamicFragment newInstance() {
        SocialFollowDynamicFragment fragment = new SocialFollowDynamicFragment();
        Bundle args = new Bundle();
        args.putInt("type", 6);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * After each feed page loads, the recent-visitor list is fetched and the page passes through
     * unchanged. A failed recent-visitor call is treated as an empty visitor list.
     */
    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(final long lastId, final int page, final int size) {
        // flatMap starts the visitor request only after a page arrives, and the page is emitted
        // only after that request finishes or falls back to an empty list.
        return super.getDynamicListObservable(lastId, page, size).flatMap(new Function<List<DynamicListBean>, ObservableSource<List<DynamicListBean>>>() {
            @Override
            public ObservableSource<List<DynamicListBean>> apply(@NonNull List<DynamicListBean> dynamicList) throws Exception {
                // A failed visitor call counts as no visitors instead of failing the page.
                return ApiService.getInstance().getRecentVisitUserList(0, 6)
                        .onErrorReturnItem(new ArrayList<>())
                        .map(new Function<List<UserInfoBean>, List<DynamicListBean>>() {
                    @Override
                    public List<DynamicListBean> apply(@NonNull List<UserInfoBean> userList) throws Exception {
                        // Runs on every page load, including later pages, so the visitor strip is
                        // refreshed each time.
                        setupRecentData(userList);
                        // The page itself is passed on untouched; the visitor list only feeds the
                        // header.
                        return dynamicList;
                    }
                });
            }
        });
    }

    private void setupRecentData(final List<UserInfoBean> userList) {
        // An empty first visitor list builds no header, and nothing else happens until a later
        // load brings visitors. Once recyclerView is set, this block is skipped, which keeps the
        // header from being added twice.
        if (userList.size() > 0 && recyclerView == null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.view_header_for_social_follow_dynamic, null);
            // Gives the header a fixed height of 112dp.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mActivity, 112)));
            mListDelegate.addHeaderView(view);
            initHeaderView(view);
        }

        // If the header exists and the new list is empty, the strip is reduced to the single
        // "more" entry.
        if (recyclerView != null) {
            // Posting to the view runs the clear, refill and notify together on the view's thread,
            // so the adapter never sees a half-filled list.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recentUsers.clear();
                    // Caps the strip at five visitors. For example, 8 visitors give the first 5
                    // plus the "more" entry, 6 items in all, while 3 visitors give 4 items.
                    if (userList.size() > 5) {
                        recentUsers.addAll(userList.subList(0, 5));
                    } else {
                        recentUsers.addAll(userList);
                    }
                    // A user with id 0 marks the trailing "more" entry, and both convert and the
                    // click listener branch on that id.
                    UserInfoBean user = new UserInfoBean();
                    user.setName("查看更多");
                    user.setUser_id(0);
                    recentUsers.add(user);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    private void initHeaderView(View headerView) {
        recyclerView = headerView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Binds entries with the visitor-item layout over recentUsers.
        MultiItemTypeAdapter<UserInfoBean> recentVisitAdapter = new UserAdapter(mActivity,
                R.layout.item_user_list_for_recent_visit, recentUsers) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean user, int position) {
                if (user.getUser_id() != 0) { // 不为0表示用户
                    super.convert(holder, user, position);
                    // Real users get a white circular background with 2dp padding, which shows as
                    // a ring around the avatar. The "more" branch resets both the background and
                    // the padding, because recycled holders may still carry them.
                    holder.getView(R.id.fl_avatar).setBackground(getResources().getDrawable(R.drawable.shape_circle_bg_white));
                    int padding = DensityUtils.dp2px(mContext, 2);
                    holder.getView(R.id.fl_avatar).setPadding(padding, padding, padding, padding);
                } else { // 为0表示查看更多
                    MediaUtils.loadResourceId((ImageView) holder.getView(R.id.iv_avatar), R.mipmap.ic_recent_user_check_more);
                    holder.getView(R.id.fl_avatar).setBackgroundColor(Color.TRANSPARENT);
                    holder.getView(R.id.fl_avatar).setPadding(0, 0, 0, 0);
                    holder.setText(R.id.tv_nickname, user.getName());
                }

                // 设置左边距
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.fl).getLayoutParams();
                // Spaces items 8dp apart without indenting the first one. The margin is set on
                // every bind, so recycled views are reset.
                layoutParams.leftMargin = position != 0 ? DensityUtils.dp2px(mContext, 8) : 0;
                holder.getView(R.id.fl).requestLayout();
            }
        };
        recentVisitAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Uses the same id-0 rule as convert: real users open their personal page, and the
                // "more" entry opens the full recent-visitor list.
                if (recentUsers.get(position).getUser_id() != 0) { // 不为0表示用户
                    PersonalCenterActivity.start(mActivity, recentUsers.get(position));
                } else { // 为0表示查看更多
                    DensityUtils.startActivity(RecentVisitUserListActivity.class);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(recentVisitAdapter);
    }
}
