/*
 * Header for a reward ranking screen; it inflates R.layout.view_header_rank into itself and binds
 * its views with ButterKnife. setupMineData fills in the current user's name, avatar, rank and
 * predicted reward. setupPoolDate fills in the pool total and remaining days for one of two
 * ranking types. Both methods receive numeric values as strings and parse them only to decide
 * which text to show.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.android.entity.reward.RankBean;
import com.dradetix.android.entity.reward.RankConfigBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.tbzj.uping.ocean.R;

public class RankHeaderView extends LinearLayout {
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_remain_days)
    TextView tvRemainDays;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_rank_text)
    TextView tvRankText;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_reward_unit)
    TextView tvRewardUnit;
    protected Unbinder mButterKnifeUnbinder;

    public RankHeaderView(Context context) {
        this(context, null);
    }

    public RankHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_rank, this);
        // Binding must follow the inflate, because the bindings look up the inflated children by
        // id.
        mButterKnifeUnbinder = ButterKnife.bind(this);
    }


    /**
     * 我的排名
     */
    public void setupMineData(RankBean rank, int type) {
        // The type argument is not read by this method; every value comes from rank.
        tvName.setText(rank.getName());
        int myRank = 0;
        // A null or non-numeric rank throws NumberFormatException here and leaves myRank at 0, so
        // it displays the same as rank "0": the rank number is hidden and the label reads not
        // ranked.
        try {
            myRank = Integer.parseInt(rank.getMy_rank());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (myRank == 0) {// 未入榜
            tvRank.setVisibility(GONE);
            tvRankText.setText("未入榜");
        } else {
            tvRank.setVisibility(VISIBLE);
            tvRank.setText(rank.getMy_rank());
            tvRankText.setText("我的排名");
        }
        tvRewardUnit.setText("预计奖励（金豆）");
        MediaUtils.loadImage(ivAvatar, rank.getAvatar());
        // String.format with %s renders a null award as the text "null".
        tvReward.setText(String.format("%s金豆", rank.getPredict_award_num()));
    }

    public void setupPoolDate(RankConfigBean rankConfigBean, int type) {
        // A null config is ignored. Type 2 reads the direct_* fields and type 1 the task_* fields;
        // any other type leaves the views as they were.
        if (rankConfigBean == null)
            return;
        SpannableString tv;
        if (type == 2) {
            tvTotal.setText(rankConfigBean.getDirect_rank_pond());
            int days = 0;
            try {
                days = Integer.parseInt(rankConfigBean.getDirect_end_time());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A day count of 0, or a value that cannot be parsed, shows the period as ended; any
            // other number, negative included, shows the remaining-days tip. Example: "3" gives
            // the tip, "abc" gives the ended text.
            if (days == 0)
                tvRemainDays.setText("本期已结束");
            else {
                // The formatted R.string.text_remain_tip, the raw days string, a red color and
                // 15sp converted to pixels are handed to SpanUtils.buildSpan to produce the styled
                // tip.
                tv = SpanUtils.buildSpan(getContext()
                        .getString(R.string.text_remain_tip, rankConfigBean.getDirect_end_time())
                        , rankConfigBean.getDirect_end_time()
                        , Color.parseColor("#FF5244")
                        , DensityUtils.sp2px(getContext(), 15));
                tvRemainDays.setText(tv);
            }
        } else if (type == 1) {
            tvTotal.setText(rankConfigBean.getTask_rank_pond());
            int days = 0;
            try {
                days = Integer.parseInt(rankConfigBean.getTask_end_time());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (days == 0)
                tvRemainDays.setText("本期已结束");
            else {
                tv = SpanUtils.buildSpan(getContext().getString(R.string.text_remain_tip, rankConfigBean.getTask_end_time())
                        , rankConfigBean.getTask_end_time()
                        , Color.parseColor("#FF5244")
                        , DensityUtils.sp2px(getContext(), 15));
                tvRemainDays.setText(tv);
            }
        }
    }
}
