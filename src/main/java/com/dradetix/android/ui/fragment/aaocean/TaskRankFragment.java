/*
 * Shows one of two paged rank lists, chosen by the type argument: TYPE_TASK pages come from
 * getRankDetail and TYPE_TEAM pages from getRankList, both requested from the list delegate's
 * loadData. initView places a RankHeaderView above the rows and requests the rank configuration
 * once, which fills the header's pool data. Each successful page load also passes the whole
 * RankBean to the header for the current user's entry. Each row reads its rank string from the
 * field matching the type, showing a medal image for ranks 1 to 3 and the number as text
 * otherwise.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.reward.RankBean;
import com.dradetix.android.entity.reward.RankConfigBean;
import com.dradetix.android.entity.reward.RankItemBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.widget.RankHeaderView;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 任务排行/直推排行，由参数 type 决定
 */
public class TaskRankFragment extends ListFragment<RankItemBean> {
    /**
     * Values stored under the "type" argument; getType() compares against them to choose both the
     * request and the rank field shown in each row.
     */
    public static final int TYPE_TASK = 1;         // 任务排行
    public static final int TYPE_TEAM = 2;         // 直推排行

    /**
     * The only place the "type" argument is set; getType() reads the arguments bundle, so the
     * fragment must be created here.
     */
    public static TaskRankFragment newInstance(int type) {
        TaskRankFragment fragment = new TaskRankFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private int getType() {
        // Returns 0 when the key is absent, which matches neither constant: loadData then sends no
        // request and rows read getDirect_rank().
        return getArguments().getInt("type", 0);
    }

    /**
     * Created in initView and used by the config callback and by every page callback, so those
     * callbacks depend on initView having run first.
     */
    private RankHeaderView rankHeaderView;


    @Override
    protected BaseRefreshListFragment<RankItemBean> getListDelegate() {
        return new BaseRefreshListFragment<RankItemBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<RankItemBean>(TaskRankFragment.this.getActivity(), R.layout.item_rank, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, RankItemBean bean, int position) {
                        FrameLayout rl_container = holder.getView(R.id.rl_container);
                        View view_line = holder.getView(R.id.view_line);
                        TextView tvLevel = holder.getView(R.id.tv_level);
                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvReward = holder.getView(R.id.tv_reward);
                        ImageView ivLevel = holder.getView(R.id.iv_level);

                        MediaUtils.loadImage(holder.getView(R.id.iv_avatar), bean.getAvatar());
                        tvName.setText(bean.getName());
                        // The award count is shown with the 金豆 unit appended, e.g. 120 becomes
                        // "120金豆".
                        tvReward.setText(bean.getPredict_award_num() + "金豆");
                        if (position == dataList.size()) {
                            rl_container.setBackgroundResource(R.drawable.shape_round_13dp_white_bottom);
                            view_line.setVisibility(View.GONE);
                        } else {
                            rl_container.setBackgroundResource(R.drawable.shape_white);
                            view_line.setVisibility(View.VISIBLE);
                        }

                        // A rank that is null or not a plain integer leaves rank at 0 after the
                        // caught NumberFormatException, e.g. "abc" gives 0, so the row shows
                        // neither image nor text.
                        int rank = 0;
                        try {
                            rank = Integer.parseInt(getType() == TYPE_TASK ? bean.getTask_rank(): bean.getDirect_rank());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Both indicators are hidden first because holders are recycled and a
                        // reused row may still show the previous row's medal or number.
                        tvLevel.setVisibility(View.GONE);
                        ivLevel.setVisibility(View.GONE);
                        if (rank == 0)
                            return;
                        else if (rank == 1){
                            tvLevel.setVisibility(View.GONE);
                            // Ranks 1, 2 and 3 each show their own medal image instead of text,
                            // e.g. "2" parses to 2 and selects ic_rank_two.
                            ivLevel.setVisibility(View.VISIBLE);
                            ivLevel.setImageResource(R.mipmap.ic_rank_one);
                            return;
                        } else if (rank == 2){
                            tvLevel.setVisibility(View.GONE);
                            ivLevel.setVisibility(View.VISIBLE);
                            ivLevel.setImageResource(R.mipmap.ic_rank_two);
                            return;
                        }
                        else if (rank == 3) {
                            tvLevel.setVisibility(View.GONE);
                            ivLevel.setVisibility(View.VISIBLE);
                            ivLevel.setImageResource(R.mipmap.ic_rank_three);
                        } else {
                            // Any other nonzero rank, including negatives, shows the original
                            // string rather than the parsed int, e.g. "12" displays as 12 in
                            // tvLevel.
                            tvLevel.setVisibility(View.VISIBLE);
                            ivLevel.setVisibility(View.GONE);
                            tvLevel.setText(getType() == TYPE_TASK ? bean.getTask_rank() : bean.getDirect_rank());
                        }
                    }
                };
            }

            @Override
            public void loadData(boolean isRefresh) {
                // The two branches differ only in the endpoint: each success hands the page list
                // to onDataLoaded with the same isRefresh flag and updates the header with the
                // current type, and each error goes first to SuccessObserver, then with isRefresh
                // to showLoadError.
                if (TYPE_TEAM == getType()) {
                    ApiClient.getRewardService().getRankList(getPageIndex(), getPageSize())
                            .subscribe(new SuccessObserver<RankBean>(TaskRankFragment.this) {
                                @Override
                                protected void onSuccess(RankBean bean) {
                                    onDataLoaded(bean.getList(), isRefresh);
                                    rankHeaderView.setupMineData(bean, getType());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    showLoadError(e, isRefresh);
                                }
                            });
                } else if (TYPE_TASK == getType()) {
                    ApiClient.getRewardService().getRankDetail(getPageIndex(), getPageSize())
                            .subscribe(new SuccessObserver<RankBean>(TaskRankFragment.this) {
                                @Override
                                protected void onSuccess(RankBean bean) {
                                    onDataLoaded(bean.getList(), isRefresh);
                                    rankHeaderView.setupMineData(bean, getType());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    showLoadError(e, isRefresh);
                                }
                            });
                }
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        rankHeaderView = new RankHeaderView(mActivity);
        // Full width and wrapped height; added through the delegate as a header view so it sits
        // above the rows and scrolls with them.
        rankHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(rankHeaderView);

        getRankConfig();
    }

    /**
     * 获取配置
     */
    private void getRankConfig() {
        // Only success is handled here, filling the header's pool data for the current type;
        // failures are left to SuccessObserver's own error handling.
        ApiClient.getRewardService().getRankConfig()
                .subscribe(new SuccessObserver<RankConfigBean>(this) {
                    @Override
                    protected void onSuccess(RankConfigBean bean) {
                        rankHeaderView.setupPoolDate(bean, getType());
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void showProgressBar() {
        // Both progress overloads hand display to ProgressHelper with this fragment as owner, the
        // second adding a hint message.
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String hintMsg) {
        ProgressHelper.showProgressWithHint(this, hintMsg);
    }
}
